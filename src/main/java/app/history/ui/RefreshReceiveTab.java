package app.history.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.history.FragmentAllFilesHistory;
import kotlin.jvm.functions.Function2;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class RefreshReceiveTab extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FragmentAllFilesHistory this$0;

    /**
     * @param this$0 The {@link FragmentAllFilesHistory} that this {@link RefreshReceiveTab}
     * instance was constructed from.
     * @param continuation The continuation used by this {@link RefreshReceiveTab} instance.
     */
    public RefreshReceiveTab(final FragmentAllFilesHistory this$0, final Continuation continuation) {
        super(2, continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new RefreshReceiveTab(this.this$0, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o1) {
        return ((RefreshReceiveTab)this.create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Performs the same steps as ShowReceiveTab; keep the two in step. selectionMode is not
     * touched here.
     */
    @Override
    public final Object invokeSuspend(final Object o) {
        CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(o);

        final int $i$a = FragmentAllFilesHistory.defaultChoice;
        final FragmentAllFilesHistory this$0 = this.this$0;

        this$0.updateTransferButtons("receive");

        final RecyclerView.Adapter $this$apply = this$0.adapter;
        // A null adapter is skipped, so the buttons still update. The result is Unit either way.
        if ($this$apply != null) {
            $this$apply.notifyDataSetChanged();
        }

        return Unit.INSTANCE;
    }
}
