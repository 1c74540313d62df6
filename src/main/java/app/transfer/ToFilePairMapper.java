package app.transfer;

/**
 * Reduces a dialog state to a pair of the Optional file and its progress, dropping the speed text
 * and the finished list.
 */
public final class ToFilePairMapper extends ea.f_2 implements ka.c_2 {
    public Object state;

    public ToFilePairMapper(ca.d_2 continuation) {
        super(2, continuation);
    }

    @Override
    public final ca.d_2 create(Object obj, ca.d_2 continuation) {
        ToFilePairMapper toFilePairMapper = new ToFilePairMapper(continuation);
        toFilePairMapper.state = obj;
        return toFilePairMapper;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ToFilePairMapper) create((FileTransferDialogState) obj, (ca.d_2) obj2)).invokeSuspend(z9.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        da.a_2 suspended = da.a_2.COROUTINE_SUSPENDED;
        o4.a_2.a0(obj);
        FileTransferDialogState fileTransferDialogState = (FileTransferDialogState) this.state;
        // Progress is boxed as a Long so it can sit in the generic pair. The progress setters read
        // the second slot as a Number.
        return new z9.g_2(fileTransferDialogState.transferFile, new Long(fileTransferDialogState.process));
    }
}
