package app.dialog2;

import androidx.fragment.app.b1_2;

import app.click.BaseDialogFragment;
import common.AdConstants;
import continuation.Resumable;
import coroutines.SuspendBlock;
import functions.BinaryFunction;
import results.ResultChecks;
import suspension.SuspendState;
import tasks.TaskScope;

public final class ShowLoadingDialogAction extends SuspendBlock implements BinaryFunction {
    public final LoadingDialog $dialogFragment;
    public final b1_2 $fragment;

    public ShowLoadingDialogAction(b1_2 fragment, LoadingDialog dialogFragment, Resumable completion) {
        super(2, completion);
        this.$fragment = fragment;
        this.$dialogFragment = dialogFragment;
    }

    @Override
    public final Resumable create(Object value, Resumable completion) {
        return new ShowLoadingDialogAction(this.$fragment, this.$dialogFragment, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Unlike the dismiss block, this returns the body's Boolean result rather than unit.
        return ((ShowLoadingDialogAction) this.create((TaskScope) p1, (Resumable) p2)).invokeSuspend(AdConstants.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure($result);

        b1_2 fragment = this.$fragment;
        boolean shown;
        if (!fragment.I) {
            // The timestamp gives each show its own tag, for example "LoadingDialog#123456". Two
            // shows within the same millisecond would share a tag.
            final String tag = "LoadingDialog#" + System.currentTimeMillis();
            BaseDialogFragment.showOnMainThread(this.$dialogFragment, fragment, tag);
            shown = true;
        } else {
            shown = false;
        }
        return shown;

    }
}
