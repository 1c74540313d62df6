package app.transfer;

/**
 * Maps each dialog state to its Optional file alone, so downstream code sees which file is in
 * flight without the progress, speed text or finished list.
 */
public final class TransferFileMapper extends ea.f_2 implements ka.c_2 {
    public Object state;

    public TransferFileMapper(ca.d_2 continuation) {
        super(2, continuation);
    }

    @Override
    public final ca.d_2 create(Object obj, ca.d_2 continuation) {
        TransferFileMapper transferFileMapper = new TransferFileMapper(continuation);
        transferFileMapper.state = obj;
        return transferFileMapper;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TransferFileMapper) create((FileTransferDialogState) obj, (ca.d_2) obj2)).invokeSuspend(z9.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        da.a_2 suspended = da.a_2.COROUTINE_SUSPENDED;
        o4.a_2.a0(obj);
        return ((FileTransferDialogState) this.state).transferFile;
    }
}
