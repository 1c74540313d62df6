package app.transfer;

import filemodel.TransferModel;

/**
 * Writes the incoming string into the TransferModel at transporter.currentIndex.
 */
public final class ItemNameUpdateJob extends ea.f_2 implements ka.c_2 {
    public Object name;

    public final DownloadingFilesFragment transporter;

    public ItemNameUpdateJob(DownloadingFilesFragment transporter, ca.d_2 continuation) {
        this.transporter = transporter;
        super(2, continuation);
    }

    @Override
    public final ca.d_2 create(Object name, ca.d_2 continuation) {
        ItemNameUpdateJob job = new ItemNameUpdateJob(transporter, continuation);
        job.name = name;
        return job;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ItemNameUpdateJob) create((String) value, (ca.d_2) completion))
                .invokeSuspend(z9.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        da.a_2 suspended = da.a_2.COROUTINE_SUSPENDED;
        o4.a_2.a0(result);
        String name = (String) this.name;

        DownloadingFilesFragment transporter = this.transporter;
        // currentIndex must be a valid index into fileList, or get throws.
        TransferModel model = (TransferModel) transporter.fileList.get(transporter.currentIndex);

        w7.b_2.n(name, "<set-?>");

        // The incoming speed text is stored as the model's speedString; no other field of the
        // model changes.
        model.speedString = name;

        return z9.m_2.a;
    }
}
