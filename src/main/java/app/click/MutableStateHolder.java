/*
 * Holds one MutableStateFlow and offers a mapped view of it and an atomic way to change it.
 * collectFlow passes the state through FlowWrapper and drops consecutive equal results. It then
 * moves upstream work onto the main immediate dispatcher and hands each value to action through
 * CollectLambda. launchCollect runs that same collection in a new coroutine of a given scope, and
 * updateState changes the value with a compare-and-set loop.
 */
package app.click;

import app.lambdas.CollectLambda;
import kotlin.jvm.internal.Intrinsics;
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

    public MutableStateHolder(Object initialValue) {
        this.state = StateFlowKt.MutableStateFlow(initialValue);
    }

    /**
     * Returns at once; the collection runs in a child coroutine of the given scope and stops when
     * that scope is cancelled.
     */
    public final void launchCollect(CoroutineScope coroutineScope, Function2 mapper, Function2 action) {
        Intrinsics.checkNotNullParameter(coroutineScope, "$receiver");
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> collectFlow(mapper, action, continuation));
    }

    @Override
    public final Object collectFlow(Function2 mapper, Function2 action, Continuation continuation) {
        FlowWrapper mappedFlow = new FlowWrapper(this.state, mapper, 0);
        Flow flowNative = mappedFlow;
        // Wraps the flow so that repeated equal values are skipped, unless it already does so
        if (!(flowNative instanceof StateFlow)) {
            flowNative = FlowKt.distinctUntilChanged(mappedFlow);
        }
        // Reading this static field initializes its class before the context is fetched
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // Main.immediate runs on the main thread without a redispatch when the caller is already
        // there.
        CoroutineContext context = Dispatchers.getMain().getImmediate();
        // A context carrying a Job is refused, since the upstream would then be tied to an outside
        // lifetime.
        if (!(context.get(Job.Key) == null)) {
            throw new IllegalArgumentException(("Flow context cannot contain job in it. Had " + context).toString());
        }
        // Follows flowOn's steps with the same buffer arguments: an empty context leaves the flow
        // unchanged, and a fusible flow absorbs the context. Any other flow is wrapped in a
        // channel operator that runs upstream in that context; SUSPEND makes a full buffer wait.
        Flow buffered = Intrinsics.areEqual(context, EmptyCoroutineContext.INSTANCE) ? flowNative : flowNative instanceof FusibleFlow ? ((FusibleFlow) flowNative).fuse(context, -3, BufferOverflow.SUSPEND) : new ChannelFlowOperatorImpl(flowNative, context, -3, BufferOverflow.SUSPEND);
        Object collect = buffered.collect(new CollectLambda(action, 4), continuation);
        // When collect suspends, the marker is passed up so the caller suspends too; otherwise
        // collection has ended and Unit is returned.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }


    /**
     * Retries until state.compareAndSet accepts the pair, re-reading the value each time, so update may
     * run more than once. The returned value is
     * re-read and may already reflect a later writer.
     */
    public final Object updateState(Function1 update) {
        Object updated;
        Object value;
        MutableStateFlow stateFlow;
        do {
            stateFlow = this.state;
            value = stateFlow.getValue();

            // update should have no side effects, since a lost race calls it again with the newer
            // value.
            updated = update.invoke(value);
        } while (!stateFlow.compareAndSet(value, updated));
        return this.state.getValue();
    }
}
