/*
 * A resume point for TimestampCollector.emit. It keeps the collector, a timestamp and a value
 * across a pause. On resume it stores the result and calls emit again with a null value.
 */
package app.click;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReceiverEmitContinuation extends ContinuationImpl {

    public final TimestampCollector emitter;
    public int label;
    /**
     * Hold the values emit needs after a pause, so it can pick up with the same collector, time
     * and value.
     */
    public TimestampCollector source;
    public long timestamp;
    public Object value;
    public Object result;

    public ReceiverEmitContinuation(TimestampCollector timestampCollector, Continuation continuation) {
        super(continuation);
        this.emitter = timestampCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
