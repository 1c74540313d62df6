/*
 * A one-argument suspend block that closes a BlockingLoadingDialog once. It sets the dialog's
 * closed flag atomically, resumes the caller that is waiting on it, and dismisses the dialog.
 * create binds a fresh copy to a completion, and invoke creates that copy and runs it at once.
 */
package app.dialog;

import app.click.BaseDialogFragment;
import common.AdConstants;
import continuation.Resumable;
import coroutines.SuspendBlock;
import kotlin.jvm.functions.Function1;
import results.ResultChecks;
import suspension.SuspendState;
import sync.ContinuationWrapper;
import tasks.ContinuationHandle;

public final class ResumeLoadingTask extends SuspendBlock implements Function1 {
    /**
     * The dialog that every copy made by create closes.
     */
    public final BlockingLoadingDialog $loadingTask;

    public ResumeLoadingTask(BlockingLoadingDialog loadingTask, Resumable completion) {
        super(1, completion);
        this.$loadingTask = loadingTask;
    }

    @Override
    public final Resumable create(Resumable completion) {
        return new ResumeLoadingTask(this.$loadingTask, completion);
    }

    @Override
    public final Object invoke(Object p1) {
        // The body never suspends, so invoke always returns the unit value.
        ResumeLoadingTask task = (ResumeLoadingTask) this.create((Resumable) p1);
        AdConstants unit = AdConstants.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before the dialog is touched.
        ResultChecks.throwOnFailure($result);
        AdConstants unit = AdConstants.INSTANCE;
        BlockingLoadingDialog loadingTask = this.$loadingTask;
        // Only the first close resumes the waiting caller and dismisses the dialog.
        if (loadingTask.closed.compareAndSet(false, true)) {
            ContinuationWrapper pending = loadingTask.pendingResult;
            if (pending != null) {
                ContinuationHandle continuation = pending.continuation;
                // A continuation that was already cancelled or completed is left as it is.
                if (continuation.isActive()) {
                    continuation.resumeWith(unit);
                }
            }
            // The dismissal happens even when no caller is waiting.
            BaseDialogFragment.dismissDialog(loadingTask);
        }
        return unit;
    }
}
