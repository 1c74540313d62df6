package app.transfer;

/**
 * Maps a FileTransferDialogState to its speedString; create keeps the state so invokeSuspend can
 * read it.
 */
public final class StateValueJob extends ea.f_2 implements ka.c_2 {
    public Object value;

    public StateValueJob(ca.d_2 continuation) {
        super(2, continuation);
    }

    @Override
    public final ca.d_2 create(Object value, ca.d_2 continuation) {
        StateValueJob job = new StateValueJob(continuation);
        job.value = value;
        return job;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((StateValueJob) create((FileTransferDialogState) value, (ca.d_2) completion)).invokeSuspend(z9.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        da.a_2 suspended = da.a_2.COROUTINE_SUSPENDED;
        o4.a_2.a0(result);
        return ((FileTransferDialogState) value).speedString;
    }
}
