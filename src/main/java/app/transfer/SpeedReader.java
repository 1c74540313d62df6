package app.transfer;

/**
 * Maps each dialog state to its speed text alone, so downstream code does not see the file,
 * progress or finished list.
 */
public final class SpeedReader extends ea.f_2 implements ka.c_2 {
    public Object state;

    public SpeedReader(ca.d_2 continuation) {
        super(2, continuation);
    }

    @Override
    public final ca.d_2 create(Object obj, ca.d_2 continuation) {
        SpeedReader speedReader = new SpeedReader(continuation);
        speedReader.state = obj;
        return speedReader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SpeedReader) create((FileTransferDialogState) obj, (ca.d_2) obj2)).invokeSuspend(z9.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        da.a_2 suspended = da.a_2.COROUTINE_SUSPENDED;
        o4.a_2.a0(obj);
        return ((FileTransferDialogState) this.state).speedString;
    }
}
