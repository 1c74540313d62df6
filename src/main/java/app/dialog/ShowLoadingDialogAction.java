/*
 * Suspend block that shows a LoadingDialog through BaseDialogFragment.showOnMainThread under a
 * fresh tag, unless the given FragmentManager is already destroyed. create copies the captured
 * manager and dialog into a new instance for a new continuation, and invoke runs that instance's
 * body once with unit. The body never suspends. Its result tells the caller what happened: true
 * once showOnMainThread has been called, false when the manager was destroyed.
 */
package app.dialog;

import androidx.fragment.app.FragmentManager;

import app.click.BaseDialogFragment;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

public final class ShowLoadingDialogAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoadingDialog $dialogFragment;
    public final FragmentManager $fragment;

    public ShowLoadingDialogAction(FragmentManager fragment, LoadingDialog dialogFragment, Continuation completion) {
        super(2, completion);
        this.$fragment = fragment;
        this.$dialogFragment = dialogFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ShowLoadingDialogAction(this.$fragment, this.$dialogFragment, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Unlike the dismiss block, this returns the body's Boolean result rather than unit.
        return ((ShowLoadingDialogAction) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);

        FragmentManager fragment = this.$fragment;
        boolean shown;
        // A destroyed manager cannot host a new fragment, so the show is skipped and false is
        // returned.
        if (!fragment.isDestroyed()) {
            // The timestamp gives each show its own tag, for example "LoadingDialog#123456". Two
            // shows within the same millisecond would share a tag.
            final String tag = "LoadingDialog#" + System.currentTimeMillis();
            BaseDialogFragment.showOnMainThread(this.$dialogFragment, fragment, tag);
            shown = true;
        } else {
            shown = false;
        }
        // The Boolean is autoboxed into the Object return value that invoke passes back.
        return shown;

    }
}
