/*
 * Writes an incoming speed text into the list row of the current file. invoke makes a fresh job
 * holding the text and runs it at once, without suspending. The row is chosen by the fragment's
 * currentIndex within fileList, which ConnectAndSendJob fills with one row per file, in order.
 */
package app.transfer;

import filemodel.TransferModel;

public final class ItemNameUpdateJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object name;

    public final DownloadingFilesFragment transporter;

    public ItemNameUpdateJob(DownloadingFilesFragment transporter, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.transporter = transporter;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object name, kotlin.coroutines.Continuation continuation) {
        ItemNameUpdateJob job = new ItemNameUpdateJob(transporter, continuation);
        job.name = name;
        return job;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ItemNameUpdateJob) create((String) value, (kotlin.coroutines.Continuation) completion))
                .invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        String name = (String) this.name;

        DownloadingFilesFragment transporter = this.transporter;
        // Before the first file (currentIndex -1) there is no row for the speed yet.
        if (transporter.currentIndex < 0) return kotlin.Unit.INSTANCE;
        // currentIndex must stay below fileList's size; only the negative case is checked above.
        TransferModel model = (TransferModel) transporter.fileList.get(transporter.currentIndex);

        // A null text throws here, before the row is changed.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "<set-?>");

        // The incoming speed text is stored as the model's speedString; no other field of the
        // model changes.
        model.speedString = name;

        // Returns Unit without suspending; nothing here redraws the list.
        return kotlin.Unit.INSTANCE;
    }
}
