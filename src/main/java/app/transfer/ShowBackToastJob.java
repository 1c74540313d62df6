/*
 * Shows a short toast with the toast_back string, using the fragment's activity. invoke makes a
 * fresh job that ignores the scope value and runs it at once.
 */
package app.transfer;

import android.content.Context;
import android.widget.Toast;

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R;

public final class ShowBackToastJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DownloadingFilesFragment transporter;

    public ShowBackToastJob(DownloadingFilesFragment transporter, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.transporter = transporter;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new ShowBackToastJob(transporter, continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ShowBackToastJob) create((kotlinx.coroutines.CoroutineScope) value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

        kotlin.ResultKt.throwOnFailure(result);

        Context context = transporter.activity;
        // A null activity throws UninitializedPropertyAccessException naming activity, so the job
        // must not run before the fragment's activity is set.
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        Context context1 = context;
        if (context1 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        // The text is resolved from resources through the activity, so it follows that activity's
        // current configuration, such as its locale.
        String string = context1.getString(R.string.toast_back);
        // Toast.makeText needs a thread with a Looper, so this job has to run on such a thread,
        // normally the main one.
        Toast.makeText(context, string, Toast.LENGTH_SHORT).show();

        // Returns Unit without suspending.
        return kotlin.Unit.INSTANCE;
    }
}
