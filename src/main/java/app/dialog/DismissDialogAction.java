/*
 * Suspend block that dismisses a LoadingDialog, but only when its FragmentManager is not destroyed
 * and the allowDismiss flag is set. create copies the three captured values into a fresh instance
 * bound to a new continuation, and invoke builds that instance and runs its body once with unit.
 * The body never suspends and always finishes with unit.
 */
package app.dialog;

import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

public final class DismissDialogAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * When false, the body does nothing, even if the manager is still alive.
     */
    public final boolean $allowDismiss;
    public final LoadingDialog $dialogFragment;
    public final FragmentManager $fragment;

    public DismissDialogAction(FragmentManager fragment, boolean allowDismiss, LoadingDialog dialogFragment, Continuation completion) {
        super(2, completion);
        this.$fragment = fragment;
        this.$allowDismiss = allowDismiss;
        this.$dialogFragment = dialogFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DismissDialogAction(this.$fragment, this.$allowDismiss, this.$dialogFragment, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The body's own return value is discarded here, and unit is always returned.
        DismissDialogAction action = (DismissDialogAction) this.create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before any dialog work starts.
        ResultKt.throwOnFailure($result);
        // Checking isDestroyed first keeps the dismissal from running against a manager that has
        // been torn down.
        if (!this.$fragment.isDestroyed() && this.$allowDismiss) {
            // This call does not throw once the host's state is saved. In that case the dismissal
            // may not survive a restore.
            this.$dialogFragment.dismissAllowingStateLoss();
        }

        return Unit.INSTANCE;
    }
}
