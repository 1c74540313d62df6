package app.transfer;

import app.lambdas.StateCollector;

/**
 * This class is a custom continuation used to manage the state
 * of an asynchronous emit operation.
 */
public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public int label;

    public final StateCollector collector;

    public EmitContinuation(StateCollector collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Resuming sets label's high bit and then calls collector.emit again with a null value and
        // this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit((Object)null, this);
    }
}
