/*
 * Shows the files being received in a dialog and keeps its rows, progress and speed text in step
 * with dialog state through three selector and collector pairs. onAttach must run first, because
 * bindContentView and onDialogReady both use the stored activity. Binding also logs an analytics
 * event and places an ad whose settings come from shared preferences. When the fragment was built
 * with sender details, onDialogReady starts the connect job. onDestroy closes whatever downloader
 * and stops whatever transfer manager the shared references hold at that moment.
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
import app.click.CancellableFlowDialog
import app.dialog.RecentViewModel
import app.filehistory.TransferAdapter
import app.filesender.DependencyProvider
import app.filesender.TransferManager
import app.filesender.FileDownloader
import filemodel.FileEntry
import callbacks.ContinuationWrapper
import com.google.firebase.analytics.FirebaseAnalytics
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.AdLauncher
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.databinding.LayoutDownloadingFilesDialogBinding
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.utils.MyApp
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model.FileExploreFile
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.net.InetAddress
import java.util.concurrent.atomic.AtomicReference

class DownloadingFilesFragment : CancellableFlowDialog {

    /**
     * onDestroy reads this as an AtomicReference holding the FileDownloader to close.
     */
    val downloaderRef by lazy(DependencyProvider.downloaderRef)
    /**
     * onDestroy reads this as an AtomicReference holding the TransferManager to stop.
     */
    val managerRef by lazy(DependencyProvider.managerRef)
    /**
     * Lazy, so the cast runs only on first access, and it throws ClassCastException if the
     * provider returns another type.
     */
    val recentViewModel: RecentViewModel by lazy { DependencyProvider.receivingViewModel() as RecentViewModel }

    /**
     * Assigned only in bindContentView, so calling rowsAdapter before binding throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapterReceiver: TransferAdapter

    internal lateinit var activity: Activity

    @JvmField val selectedFiles = ArrayList<FileEntry>()

    /**
     * Handed to TransferAdapter as its row data in bindContentView.
     */
    @JvmField val fileList = ArrayList<Any?>()

    override fun rowsAdapter(): androidx.recyclerview.widget.RecyclerView.Adapter<*> = adapterReceiver

    val downloadPath = "/storage/emulated/0/Download/Smart Switch/"

    /**
     * These four sender fields are either all set or all null, depending on which constructor
     * built the fragment.
     */
    val senderAddress: InetAddress?

    val files: List<*>?

    val downloadDir: File?

    val senderPort: Int?

    constructor() : super(FileTransferDialogState(), null) {
        // With no sender details, onDialogReady returns before launching any connect job, so the
        // dialog only shows state.
        this.senderAddress = null
        this.files = null
        this.downloadDir = null
        this.senderPort = null
    }

    /**
     * The port is stored as senderPort, and cont goes to the superclass with the initial dialog
     * state.
     */
    constructor(
        senderAddress: InetAddress, files: List<*>, downloadDir: File, port: Int, cont: ContinuationWrapper?
    ) : super(FileTransferDialogState(), cont) {
        this.senderAddress = senderAddress
        this.files = files
        this.downloadDir = downloadDir
        this.senderPort = port
    }

    override fun bindContentView(view: View) {
        val binding = LayoutDownloadingFilesDialogBinding.bind(view)
        adapterReceiver = TransferAdapter(activity, fileList)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapterReceiver

        // Any exception from logging is caught and printed, so an analytics failure never stops
        // the rest of binding.
        val analytics = FirebaseAnalytics.getInstance(activity)
        val bundle = Bundle()
        try {
            Log.d("Analytics09", "File_Download")
            analytics.logEvent("File_Download", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("Analytics09", Unit.toString(), e)
        }

        // Ad placement settings come from the app's shared preferences
        val prefs = MyApp.appManager.prefs!!
        // The prefs!! above throws if preferences were never set up. Missing keys fall back to 0,
        // empty text or false.
        val ads = binding.nativeLayoutBottom
        AdLauncher.showAd(
            activity,
            "QuickShare",
            prefs.getInt("transFragChoiceAd", 0),
            ads.root,
            ads.nativeAdLarge,
            ads.nativeAdLargeLoading.root,
            ads.nativeAd,
            ads.nativeAdLoading.root,
            ads.banner,
            ads.bannerLoading.root,
            prefs.getString("transFragBannerAd", "").toString(),
            prefs.getString("transFragNativeAd", "").toString(),
            prefs.getInt("transFragNatCTAHeight", 0),
            prefs.getInt("transFragNatCTASize", 0),
            prefs.getBoolean("transFragAdClickAble", false),
            prefs.getString("transFragNatTxtColor", "").toString(),
            prefs.getString("transFragNatBtnColor", "").toString(),
            prefs.getBoolean("transFragShowAdLoading", false),
            prefs.getInt("transFragAdRefresh", 0)
        )

        // Each selector and collector pair reacts to one slice of dialog state: the file in flight
        // (row index), its progress, or the speed text.
        collectIn(this, TransferFileMapper(null), IncrementReceiveCounterSuspend(this, null))
        collectIn(this, ToFilePairMapper(null), SetReceiveFileProgressSuspend(this, null))
        collectIn(this, SpeedReader(null), ItemNameUpdateJob(this, null))

        val toolbar = binding.toolbar
        toolbar.toolTitle.text = activity.getString(R.string.transfering)
        toolbar.toolBack.setImageResource(R.drawable.toolber_back)
        toolbar.toolPremium.visibility = View.INVISIBLE
        // Calling onBackPressed routes through the dispatcher, so once onDialogReady has
        // registered its callback, this button only shows the wait message.
        toolbar.toolBack.setOnClickListener { activity.onBackPressed() }
    }

    override fun createContentView(context: FragmentActivity, parent: ViewGroup?): View {
        // Inflated with attachToRoot false, so the caller attaches the returned view.
        val v = LayoutInflater.from(context).inflate(R.layout.layout_downloading_files_dialog, parent, false)
        return v
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host context is not an Activity. Binding needs this
        // activity later.
        this.activity = context as Activity
    }

    override fun onDestroy() {
        super.onDestroy()
        // The references are read when the fragment is destroyed, so a downloader or manager
        // stored after the connect job started is still cleaned up. A null value means there is
        // nothing to close.
        val session = (downloaderRef as AtomicReference<*>).get() as FileDownloader?
        if (session != null) {
            session.close()
        }

        val man = (managerRef as AtomicReference<*>).get() as TransferManager?
        if (man != null) {
            man.stop()
        }
    }

    override fun onDialogReady() {
        // While the dialog is up, back (the toolbar's too) only asks to wait for the transfer.
        requireActivity().onBackPressedDispatcher.addCallback(this) { @Suppress("UNCHECKED_CAST") launch(block = ShowBackToastJob(this@DownloadingFilesFragment, null) as suspend CoroutineScope.() -> Unit) }
        if (senderAddress == null) return
        if (files == null) return
        if (downloadDir == null) return
        if (senderPort == null) return
        // The connect job is skipped when the activity has no application yet.
        if (activity.application == null) return
        @Suppress("UNCHECKED_CAST")
        launch(block = ConnectAndSendJob(senderPort, downloadDir, files, senderAddress, this@DownloadingFilesFragment, null) as suspend CoroutineScope.() -> Unit)
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
