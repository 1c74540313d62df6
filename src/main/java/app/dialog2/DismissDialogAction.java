package app.dialog2;

import androidx.fragment.app.b1_2;

import common.AdConstants;
import continuation.Resumable;
import coroutines.SuspendBlock;
import functions.BinaryFunction;
import results.ResultChecks;
import suspension.SuspendState;
import tasks.TaskScope;

public final class DismissDialogAction extends SuspendBlock implements BinaryFunction {
    public final boolean $allowDismiss;
    public final LoadingDialog $dialogFragment;
    public final b1_2 $fragment;

    public DismissDialogAction(b1_2 fragment, boolean allowDismiss, LoadingDialog dialogFragment, Resumable completion) {
        super(2, completion);
        this.$fragment = fragment;
        this.$allowDismiss = allowDismiss;
        this.$dialogFragment = dialogFragment;
    }

    @Override
    public final Resumable create(Object value, Resumable completion) {
        return new DismissDialogAction(this.$fragment, this.$allowDismiss, this.$dialogFragment, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The body's own return value is discarded here, and unit is always returned.
        DismissDialogAction action = (DismissDialogAction) this.create((TaskScope) p1, (Resumable) p2);
        AdConstants unit = AdConstants.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure($result);
        if (!this.$fragment.I && this.$allowDismiss) {
            // This call does not throw once the host's state is saved. In that case the dismissal
            // may not survive a restore.
            this.$dialogFragment.dismissAllowingStateLoss();
        }

        return AdConstants.INSTANCE;
    }
}
