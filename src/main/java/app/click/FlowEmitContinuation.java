/*
 * A resume point for ThrottleCollector.emit. On resume it stores the result, sets the sign bit of
 * label, and calls emit again with a null value.
 */
package app.click;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {

    public final ThrottleCollector emitter;
    public Object result;
    public int label;


    public FlowEmitContinuation(ThrottleCollector emitter, Continuation continuation) {
        super(continuation);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label lets emit tell this resumption apart from a first call.
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
