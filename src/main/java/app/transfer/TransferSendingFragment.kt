/*
 * A cancellable dialog that shows the sending of a file list to a bound address. Attaching stores
 * the activity, and bindContentView then uses it to build the adapter over items, log an analytics
 * event, load ads and register three mapper and collector pairs through collectIn. onDialogReady
 * installs a back handler and launches SessionStartJob only when both files and an address were
 * given. The lazily created view model and the FileSender and TransferManager references are
 * shared with the transfer coroutine classes. onDestroy closes the sender and stops the manager if
 * they were set.
 */
package app.transfer

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.filehistory.TransferAdapter
import app.filesender.DependencyProvider
import callbacks.ContinuationWrapper
import app.click.CancellableFlowDialog
import app.binding.MainScreenBinding
import filemodel.FileEntry
import app.transfer.SessionStartJob
import app.filesender.FileSender
import app.filesender.TransferManager
import app.model.TransferFileItem
import filemodel.TransferModel
import preferences.AppPreferences
import app.dialog.RecentViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import android.widget.ImageView
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.AdLauncher
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.loadTransferAds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.net.InetAddress
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicReference

class TransferSendingFragment : CancellableFlowDialog {

    /**
     * Both are null only through the no-argument constructor; the other constructor requires both,
     * and onDialogReady starts no session when either is null.
     */
    val bindAddress: InetAddress?
    val files: List<TransferFileItem>?

    lateinit var adapter: TransferAdapter
    /**
     * Set in onAttach from the attaching context; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var activity: Activity
    /**
     * items backs the adapter's rows; history is appended to by LoadHistoryCoroutine and read,
     * keeping the first entry per id, by DedupeAndRetryCoroutine.
     */
    @JvmField val items: ArrayList<TransferModel> = ArrayList<TransferModel>()
    @JvmField val history: ArrayList<FileEntry> = ArrayList<FileEntry>()
    /**
     * Valid only after bindContentView has set adapter; calling it earlier throws.
     */
    override fun rowsAdapter(): androidx.recyclerview.widget.RecyclerView.Adapter<*> = adapter


    /**
     * Each lazy value is created on first access; the cast fails if the provider returns something
     * other than a RecentViewModel.
     */
    val viewModel: Lazy<RecentViewModel> = lazy { DependencyProvider.sendingViewModel() as RecentViewModel }
    /**
     * Both references start empty and are only read here in onDestroy, which acts on whatever has
     * been stored in them.
     */
    @JvmField val transferRef: Lazy<AtomicReference<FileSender?>> = lazy { AtomicReference<FileSender?>(null) }
    @JvmField val managerRef: Lazy<AtomicReference<TransferManager?>> = lazy { AtomicReference<TransferManager?>(null) }

    constructor() : super(FileTransferDialogState(), null) {
        bindAddress = null
        files = null
    }

    constructor(
        bindAddress: InetAddress,
        files: List<TransferFileItem>,
        listener: ContinuationWrapper?
    ) : super(
        FileTransferDialogState(),
        listener
    ) {
        this.bindAddress = bindAddress
        this.files = files
    }

    /**
     * An IndexOutOfBoundsException during binding, adapter setup or the ads and collectIn step
     * stops the method there. A failed analytics event is only logged, and in the last toolbar
     * step the exception is ignored.
     */
    override fun bindContentView(view: View) {
        val binding: MainScreenBinding =
            try {
                MainScreenBinding.bind(view)
            } catch (e: IndexOutOfBoundsException) {
                e.cause
                return
            }

        val toolbar = binding.toolbar
        val analytics: FirebaseAnalytics
        val bundle: Bundle
        try {
            // Needs activity, so onAttach must already have run; the adapter wraps this fragment's
            // own items list.
            adapter = TransferAdapter(
                activity,
                items
            )
            val recyclerView = binding.recyclerView
            recyclerView.setLayoutManager(LinearLayoutManager(recyclerView.context))
            recyclerView.setAdapter(adapter)

            analytics = FirebaseAnalytics.getInstance(activity)
            bundle = Bundle()
        } catch (e: IndexOutOfBoundsException) {
            e.cause
            return
        }
        // Analytics failures of any kind are caught so the rest of the setup still runs.
        try {
            Log.d("Analytics09", "Transferring")
            analytics.logEvent("Transferring", bundle)
        } catch (e: Exception) {
            try {
                e.printStackTrace()
                Log.d("Analytics09", Unit.toString())
                e.printStackTrace()
            } catch (inner: IndexOutOfBoundsException) {
                inner.cause
                return
            }
        }
        // title is the toolbar's title view, reached only if the ads call and all three collectIn
        // calls finish without an IndexOutOfBoundsException.
        val title = try {
            AdLauncher.loadTransferAds(activity, AppPreferences.instance, binding)
            // This registers the row index, progress and speed collectors on this fragment.
            collectIn(
                this,
                TransferFileMapper(null),
                IncrementReceiveCounterSuspend(this, null)
            )
            collectIn(
                this,
                ToFilePairMapper(null),
                SetFileProgressSuspend(this, null)
            )
            collectIn(
                this,
                StateValueJob(null),
                SetItemNameSuspend(this, null)
            )
            toolbar.title
        } catch (e: IndexOutOfBoundsException) {
            e.cause
            return
        }
        // back must be an ImageView; the cast sits outside the try, so a mismatch is not caught
        // here.
        val back = toolbar.back as ImageView
        try {
            title.text = activity.getString(R.string.transfering)
            back.setImageResource(R.drawable.toolber_back)
            toolbar.premium.visibility = View.INVISIBLE
            back.setOnClickListener { activity.onBackPressed() }
        } catch (e: IndexOutOfBoundsException) {
            e.cause
        }
    }

    /**
     * The layout is inflated against group for its parameters but is not attached to it.
     */
    override fun createContentView(context: FragmentActivity, group: ViewGroup?): View {
        val dialogLayout = LayoutInflater.from(context)
            .inflate(R.layout.layout_sending_files_dialog, group, false)
        return dialogLayout
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast fails if the fragment is attached to a context that is not an Activity.
        this.activity = context as Activity
    }


    override fun onDestroy() {
        super.onDestroy()
        // Reading value creates each lazy reference if it was never used. get() then returns null
        // when no instance was stored, so nothing is closed or stopped if no transfer began.
        transferRef.value.get()?.close()

        managerRef.value.get()?.stop()
    }

    override fun onDialogReady() {
        // While the dialog is up, back (the toolbar's too) only asks to wait for the transfer.
        requireActivity().onBackPressedDispatcher.addCallback(this) { @Suppress("UNCHECKED_CAST") launch(block = ShowBackToastSuspend(this@TransferSendingFragment, null) as suspend CoroutineScope.() -> Unit) }
        // With no files or no address, only the back handler is installed and no session starts.
        val files = files ?: return
        val sendAddress = bindAddress ?: return

        // SessionStartJob is passed to launch as its block and receives the files, the address and
        // this fragment.
        @Suppress("UNCHECKED_CAST")
        launch(block = SessionStartJob(files, sendAddress, this@TransferSendingFragment, null) as suspend CoroutineScope.() -> Unit)
    }

    companion object {
        const val defaultCode = 0

        /**
         * Gives the transfer coroutine classes this fragment's view model; the first call creates
         * it.
         */
        fun getTransferState(transporter: TransferSendingFragment): RecentViewModel {
            return transporter.viewModel.value
        }
    }
}
