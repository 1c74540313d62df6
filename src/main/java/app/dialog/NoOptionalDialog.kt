/*
 * Shows a one-button dialog with a title, a message and a positive button, and reports its closing
 * to a waiting coroutine. The caller passes a ContinuationWrapper. bindContentView fills in the
 * texts and binds the button's clicks to a coroutine on the main dispatcher, replacing any click
 * job already tagged on the button. When the fragment is destroyed, onDestroy resumes the wrapped
 * continuation with null once, so a caller suspended on the dialog continues after it closes.
 */
package app.dialog

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.channels.BufferOverflow
import app.click.BaseDialogFragment
import app.click.BaseFlowDialog
import app.click.ClickBindCoroutine
import app.click.ClickTask
import app.click.TouchInterceptDialog
import util.DialogUtils
import kotlinx.coroutines.channels.Channel
import callbacks.ContinuationWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.AdUnits
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import androidx.viewbinding.ViewBindings

class NoOptionalDialog : BaseFlowDialog {
     /**
      * This is null when the dialog was built with the no-argument constructor, and then onDestroy
      * resumes nothing.
      */
     val continuation: ContinuationWrapper?

     val title: String?
     val message: String?
     val positiveButtonText: String?
    val destroyed = AtomicBoolean(false)

    companion object
    {
        const val DEFAULT_VALUE = 0

    }

    /**
     * The framework recreates fragments through a no-argument constructor, so a recreated instance
     * shows empty texts and has no continuation.
     */
    constructor() : super(Unit) {
        this.continuation = null
        this.title = null
        this.message = null
        this.positiveButtonText = null
    }

    constructor(title: String?, message: String, positiveButtonText: String, continuation: ContinuationWrapper?) : super(Unit) {
        this.continuation = continuation
        this.title = title
        this.message = message

        this.positiveButtonText = positiveButtonText

    }

    override fun createContentView(context: FragmentActivity, container: ViewGroup?): View {

        return LayoutInflater.from(context).inflate(R.layout.layout_no_optional_dialog, container, false)
    }

    override fun bindContentView(contentView: View) {
        // Each lookup records its ID here first, so when a view is missing the exception names
        // that view; for example, a missing positive_button reports positive_button.
        var missingId = R.id.action_button_layout
        if (ViewBindings.findChildViewById<View>(contentView, R.id.action_button_layout) as LinearLayout? != null) {
            missingId = R.id.message_tv
            val messageView = ViewBindings.findChildViewById<View>(contentView, R.id.message_tv) as TextView?
            if (messageView != null) {
                missingId = R.id.positive_button
                val positiveButton = ViewBindings.findChildViewById<View>(contentView, R.id.positive_button) as Button?
                if (positiveButton != null) {
                    missingId = R.id.title_tv
                    val titleView = ViewBindings.findChildViewById<View>(contentView, R.id.title_tv) as TextView?
                    if (titleView != null) {
                        contentView as ConstraintLayout

                        titleView.text = title?:""
                        messageView.text =   message?:""
                        positiveButton.text =   positiveButtonText?:""

                        val clickAction = PositiveClickAction(this, null)
                        val dispatcher = Dispatchers.Main
                        // Cancel the click job an earlier binding left on the button
                        val tag = positiveButton.getTag(R.id.tui_clicks_job_id)
                        // Only a ClickTask tag counts as a previous binding; any other tag is left
                        // alone and then overwritten below.
                        if (tag != null && tag is ClickTask) {
                            Log.d("tUiUtilsClicks", "Find last click task and cancel it.")
                            tag.clickChannel.cancel(null)
                            val job = tag.clickJob
                            if (job.isActive) {
                                val e = CancellationException("Cancel from new clicks.")
                                e.initCause(null)
                                job.cancel(e)
                            }
                            positiveButton.setTag(R.id.tui_clicks_job_id, null)
                        }
                        // Capacity 0 with DROP_OLDEST makes a conflated channel: a click that
                        // arrives before the previous one is taken replaces it, and the replaced
                        // element is handed to AdUnits.dropClick.
                        val channel = Channel(0, BufferOverflow.DROP_OLDEST, AdUnits.dropClick)
                        // launch runs with this dialog as its CoroutineScope, and the new job and
                        // channel are stored on the button so the next binding can cancel them.
                        val launched = launch(block = ClickBindCoroutine(positiveButton, channel, 300L, dispatcher, clickAction, null))
                        positiveButton.setTag(R.id.tui_clicks_job_id, ClickTask(launched, channel))
                        return
                    }
                }
            }
        }
        val resourceName = contentView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroy() {
        super.onDestroy()
        if (destroyed.compareAndSet(false, true)) {
            continuation?.let { cont ->
                val pending = cont.continuation
                // Resuming a continuation that has already completed throws, so one that was
                // resumed or cancelled elsewhere is skipped.
                if (pending.isActive) {
                    pending.resume(null)
                }
            }
            BaseDialogFragment.postOnMainThread(this)
        }
    }

    override fun wrapInDialog(contentView: View): TouchInterceptDialog? {
        return DialogUtils.wrapInDialog(requireActivity(), contentView, 60)
    }

    override fun onDialogReady() {

    }
}
