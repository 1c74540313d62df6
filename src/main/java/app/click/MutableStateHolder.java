package app.click;

import app.lambdas.CollectLambda;
import barcode.model.Checks;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.internal.ChannelFlowOperatorImpl;
import kotlinx.coroutines.flow.internal.FusibleFlow;

public final class MutableStateHolder implements DialogFlow {

    public final cd.d0_2 state;

    public MutableStateHolder(Object obj) {
        this.state = new cd.d0_2(obj);
    }

    public final void launchCollect(CoroutineScope coroutineScope, Function2 function2, Function2 function22) {
        Checks.checkNotNullParameter(coroutineScope, "$receiver");
        nd.b_2.e0(coroutineScope, null, new LaunchCollectCoroutine(this, function2, function22, null), 3);
    }

    @Override
    public final Object collectFlow(Function2 function2, Function2 function22, Continuation continuation) {
        FlowWrapper collectLambda = new FlowWrapper(this.state, function2, 0);
        Flow flowNative = collectLambda;
        // Wraps the flow so that repeated equal values are skipped, unless it already does so
        if (!(flowNative instanceof StateFlow)) {
            ta.c0_2 defaultSelector = ta.c0_2.l0;
            u1.s_2 defaultComparison = u1.s_2.Z;
            cd.f_2 distinctFlow;
            if (!(flowNative instanceof cd.f_2) || (distinctFlow = (cd.f_2) flowNative).f != defaultSelector || distinctFlow.i != defaultComparison) {
                flowNative = new cd.f_2(collectLambda);
            }
        }
        // Reading this static field initializes its class before the context is fetched
        fd.d_2 dispatcher = zc.f0_2.a;
        zc.t_2 desc = ((ad.d_2) ed.o_2.a).X;
        // A context with an entry under this key is rejected with IllegalArgumentException before
        // any collection starts.
        if (!(desc.get(y1.u_2.X) == null)) {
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
     * run more than once. A null on either side becomes the fallback first. The returned value is
     * re-read and may already reflect a later writer.
     */
    public final Object updateState(Function1 adFunction) {
        Object invoke;
        Object value;
        cd.d0_2 noise;
        do {
            noise = this.state;
            value = noise.getValue();

            invoke = adFunction.invoke(value);
            v.b_2 fallback = zc.w_2.g;
            if (value == null) {
                value = fallback;
            }
            if (invoke == null) {
                invoke = fallback;
            }
        } while (!noise.g(value, invoke));
        return this.state.getValue();
    }
}
