/*
 * Runs as a coroutine body that sets the history fragment's transfer buttons to "receive". If the
 * fragment has an adapter, it also calls notifyDataSetChanged so every row is rebound. It
 * completes with Unit. Unlike the click handler's 0 case, it leaves
 * FileHistoryAdapter.selectionMode unchanged. create binds the fragment to a fresh continuation,
 * and invoke runs that copy.
 */
package app.history.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.history.FragmentAllFilesHistory;
import kotlin.jvm.functions.Function2;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class ShowReceiveTab extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FragmentAllFilesHistory this$0;

    public ShowReceiveTab(final FragmentAllFilesHistory this$0, final Continuation continuation) {
        super(2, continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new ShowReceiveTab(this.this$0, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o1) {
        return ((ShowReceiveTab)this.create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the buttons change.
        kotlin.ResultKt.throwOnFailure(o);
        final int defaultChoice = FragmentAllFilesHistory.defaultChoice;
        final FragmentAllFilesHistory this$0 = this.this$0;
        this$0.updateTransferButtons("receive");
        final RecyclerView.Adapter adapter = this$0.adapter;
        // A null adapter is skipped; the buttons are still updated.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
