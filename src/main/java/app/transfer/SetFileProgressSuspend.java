package app.transfer;

import filemodel.TransferModel;

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model.FileExploreFile;

import java.util.Optional;

/**
 * Writes the latest progress of the file being sent into its row of the sending list, then
 * redraws only that row.
 */
public final class SetFileProgressSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final TransferSendingFragment fragment;
    public Object state;

    public SetFileProgressSuspend(TransferSendingFragment transferSendingFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = transferSendingFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        SetFileProgressSuspend setFileProgressSuspend = new SetFileProgressSuspend(fragment, continuation);
        // Each call gets a fresh instance, and the incoming pair is stored here for invokeSuspend
        // to read.
        setFileProgressSuspend.state = obj;
        return setFileProgressSuspend;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetFileProgressSuspend) create((kotlin.Pair) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        kotlin.Pair fileProgress = (kotlin.Pair) this.state;
        FileExploreFile file = (FileExploreFile) ((Optional) fileProgress.getFirst()).orElse(null);
        long longValue = ((Number) fileProgress.getSecond()).longValue();
        // An empty Optional means no file is in flight, so the list and the adapter are left
        // untouched. The row is the file's own, whichever collector saw the change first.
        int row = FileRows.rowOf(fragment.items, file);
        if (file != null && row >= 0) {
            ((TransferModel) fragment.items.get(row)).process = longValue;
            androidx.recyclerview.widget.RecyclerView.Adapter adapter = fragment.adapter;
            if (adapter != null) {
                adapter.notifyItemChanged(row);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapterFileTransporter");
                throw null;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
