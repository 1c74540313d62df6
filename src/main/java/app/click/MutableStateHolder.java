package app.click;

import app.lambdas.CollectLambda;
import barcode.model.Checks;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.internal.ChannelFlowOperatorImpl;
import kotlinx.coroutines.flow.internal.FusibleFlow;

public final class MutableStateHolder implements DialogFlow {

    public final MutableStateFlow state;

    public MutableStateHolder(Object obj) {
        this.state = StateFlowKt.MutableStateFlow(obj);
    }

    public final void launchCollect(CoroutineScope coroutineScope, Function2 function2, Function2 function22) {
        Checks.checkNotNullParameter(coroutineScope, "$receiver");
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> collectFlow(function2, function22, continuation));
    }

    @Override
    public final Object collectFlow(Function2 function2, Function2 function22, Continuation continuation) {
        FlowWrapper collectLambda = new FlowWrapper(this.state, function2, 0);
        Flow flowNative = collectLambda;
        // Wraps the flow so that repeated equal values are skipped, unless it already does so
        if (!(flowNative instanceof StateFlow)) {
            flowNative = FlowKt.distinctUntilChanged(collectLambda);
        }
        // Reading this static field initializes its class before the context is fetched
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        CoroutineContext desc = Dispatchers.getMain().getImmediate();
        // A context with an entry under this key is rejected with IllegalArgumentException before
        // any collection starts.
        if (!(desc.get(Job.Key) == null)) {
            throw new IllegalArgumentException(("Flow context cannot contain job in it. Had " + desc).toString());
        }
        // An empty context leaves the flow unchanged. Otherwise fusible flows fuse the context,
        // and others are wrapped; SUSPEND makes the producer wait when the buffer is full.
        Flow buffered = Checks.areEqual(desc, EmptyCoroutineContext.INSTANCE) ? flowNative : flowNative instanceof FusibleFlow ? ((FusibleFlow) flowNative).fuse(desc, -3, BufferOverflow.SUSPEND) : new ChannelFlowOperatorImpl(flowNative, desc, -3, BufferOverflow.SUSPEND);
        Object collect = buffered.collect(new CollectLambda(function22, 4), continuation);
        // COROUTINE_SUSPENDED passes through to the caller; otherwise Unit is returned once
        // collection ends.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }


    /**
     * Retries until noise.g accepts the pair, re-reading the value each time, so adFunction may
     * run more than once. The returned value is
     * re-read and may already reflect a later writer.
     */
    public final Object updateState(Function1 adFunction) {
        Object invoke;
        Object value;
        MutableStateFlow noise;
        do {
            noise = this.state;
            value = noise.getValue();

            invoke = adFunction.invoke(value);
        } while (!noise.compareAndSet(value, invoke));
        return this.state.getValue();
    }
}
