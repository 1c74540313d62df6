/*
 * A resume point for TransformCollector.emit. It keeps emit's label, result and collector across a
 * pause. On resume it stores the result and calls emit again with a null value.
 */
package app.click;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {

    public final TransformCollector emitter;
    public Object result;
    public int label;
    public cd.h_2 flowCollector;


    public CollectContinuation(TransformCollector emitter, Continuation continuation) {
        super(continuation);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label lets emit tell this resumption apart from a first call.
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
