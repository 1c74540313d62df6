/*
 * When run in a coroutine scope, this shows a short toast with the back-press text, using the
 * sending fragment's activity as the context. It reads nothing from the scope and returns Unit
 * once the toast is shown.
 */
package app.transfer;

import android.content.Context;
import android.widget.Toast;

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R;

public final class ShowBackToastSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final TransferSendingFragment fragment;

    public ShowBackToastSuspend(TransferSendingFragment transferSendingFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = transferSendingFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The scope argument is not stored. Only the fragment captured at construction is used.
        return new ShowBackToastSuspend(fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowBackToastSuspend) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // activity must be set before this runs. If it is null, the field name is reported and
        // the coroutine ends with an UninitializedPropertyAccessException.
        Context context = fragment.activity;
        if (context != null) {
            if (context != null) {
                // Toast.makeText needs a thread with a Looper, so the scope this runs in must
                // dispatch to one, usually the main thread. The text is resolved through the
                // activity's resources.
                Toast.makeText(context, context.getString(R.string.toast_back), Toast.LENGTH_SHORT).show();
                return kotlin.Unit.INSTANCE;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("activity");
        throw null;
    }
}
