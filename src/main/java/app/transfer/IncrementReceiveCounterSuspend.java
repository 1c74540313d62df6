/*
 * Each collected value is an Optional, and an empty one leaves the dialog untouched. The first
 * present value only moves currentIndex from -1 to 0. Each later present value redraws the old row
 * and then steps the index forward. In both cases the row at the new index is redrawn last.
 */
package app.transfer;

import java.util.Optional;

/**
 * For each new file, received or sent (TransferSendingFragment), moves currentIndex forward and
 * redraws both the row just finished and the new current row.
 */
public final class IncrementReceiveCounterSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Filled by create before invokeSuspend reads it, which casts it to Optional.
     */
    public Object fileState;
    public final app.click.CancellableFlowDialog dialog;

    public IncrementReceiveCounterSuspend(app.click.CancellableFlowDialog dialog, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.dialog = dialog;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        IncrementReceiveCounterSuspend incrementReceiveCounterSuspend = new IncrementReceiveCounterSuspend(dialog, continuation);
        incrementReceiveCounterSuspend.fileState = obj;
        return incrementReceiveCounterSuspend;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((IncrementReceiveCounterSuspend) create((Optional) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        if (((Optional) this.fileState).orElse(null) != null) {
            int i = dialog.currentIndex;
            // Trace: with index -1 it becomes 0 and row 0 is redrawn. With index 2, row 2 is
            // redrawn, the index becomes 3, and row 3 is redrawn.
            if (i == -1) {
                dialog.currentIndex = 0;
            } else {
                androidx.recyclerview.widget.RecyclerView.Adapter adapter = dialog.rowsAdapter();
                if (adapter != null) {
                    adapter.notifyItemChanged(i);
                    dialog.currentIndex++;
                } else {
                    // With no adapter this throws an exception naming adapterReceiver, and
                    // currentIndex is left unadvanced.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapterReceiver");
                    throw null;
                }
            }
            androidx.recyclerview.widget.RecyclerView.Adapter adapter2 = dialog.rowsAdapter();
            if (adapter2 != null) {
                adapter2.notifyItemChanged(dialog.currentIndex);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapterReceiver");
                throw null;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
