/*
 * Resumption point for a suspended emit on the collector it holds. On resume it stores the result,
 * sets label's top bit, and calls emit again with itself.
 */
package app.transfer;

public final class StateEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final u1.w_2 outer;

    public StateEmitContinuation(u1.w_2 collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        outer = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return outer.emit(null, this);
    }
}
