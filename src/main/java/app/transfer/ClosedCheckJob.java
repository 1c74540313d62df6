package app.transfer;

/**
 * Predicate on ConnectionStatus: true only for a status equal to Closed.INSTANCE; Connecting and
 * Connected give false.
 */
public final class ClosedCheckJob extends ea.f_2 implements ka.c_2 {
    public Object status;

    public ClosedCheckJob(ca.d_2 continuation) {
        super(2, continuation);
    }

    @Override
    public final ca.d_2 create(Object status, ca.d_2 continuation) {
        ClosedCheckJob job = new ClosedCheckJob(continuation);
        job.status = status;
        return job;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ClosedCheckJob) this.create((ConnectionStatus) value, (ca.d_2) completion))
                .invokeSuspend(z9.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        da.a_2 suspended = da.a_2.COROUTINE_SUSPENDED;
        o4.a_2.a0(result);

        ConnectionStatus status = (ConnectionStatus) this.status;
        return w7.b_2.f(status, Closed.INSTANCE);
    }
}
