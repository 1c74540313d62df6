/*
 * A dialog that holds a suspended caller's continuation and resumes it once. Either tryResume
 * passes back a result, or onDestroy fails it. The shared AtomicBoolean decides which of the two
 * runs.
 */
package app.click;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.transfer.FileTransferDialogState;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class CancellableFlowDialog extends BaseFlowDialog {

    public final callbacks.ContinuationWrapper pendingResult;
    public final AtomicBoolean resumed;
    /** The row of the file in progress; -1 before the first file. */
    public int currentIndex = -1;

    /** The adapter that draws the dialog's file rows. */
    public abstract androidx.recyclerview.widget.RecyclerView.Adapter rowsAdapter();

    public CancellableFlowDialog(FileTransferDialogState fileTransferDialogState, callbacks.ContinuationWrapper continuationWrapper) {
        super(fileTransferDialogState);
        this.pendingResult = continuationWrapper;
        this.resumed = new AtomicBoolean(false);
    }

    @Override
    public final TouchInterceptDialog wrapInDialog(View view) {
        // Not cancelable: back presses and outside touches don't dismiss it, so it ends through
        // tryResume or destruction.
        setCancelable(false);
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        return util.DialogUtils.wrapInDialog(requireActivity, view, 60);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The first of onDestroy or tryResume to flip the flag resumes the continuation; any later
        // call sees true and does nothing.
        if (resumed.compareAndSet(false, true)) {
            callbacks.ContinuationWrapper continuationWrapper = pendingResult;
            if (continuationWrapper != null) {
                kotlinx.coroutines.CancellableContinuation continuationHandle = continuationWrapper.continuation;
                // Skips a continuation that already completed or was cancelled, so the caller is
                // not resumed again.
                if (continuationHandle.isActive()) {
                    Throwable th = new Throwable("FragmentDialog exit unexpectedly.");
                    continuationHandle.resumeWith(kotlin.ResultKt.createFailure(th));
                }
            }
        }
    }

    /**
     * Returns true only for the call that wins the flag. result goes to resumeWith as is, so it
     * must be a plain success value or one made by createFailure.
     */
    public final boolean tryResume(Object result) {
        if (!this.resumed.compareAndSet(false, true)) {
            return false;
        }
        callbacks.ContinuationWrapper continuationWrapper = this.pendingResult;
        if (continuationWrapper != null) {
            kotlinx.coroutines.CancellableContinuation continuationHandle = continuationWrapper.continuation;
            if (continuationHandle.isActive()) {
                continuationHandle.resumeWith(result);
            }
        }
        // Reached at most once, after winning the flag, so the dialog posts itself only on the
        // first successful resume.
        postOnMainThread(this);
        return true;
    }
}
