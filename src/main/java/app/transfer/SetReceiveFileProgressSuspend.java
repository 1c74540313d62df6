package app.transfer;

import filemodel.TransferModel;

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model.FileExploreFile;

import java.util.Optional;

/**
 * Receive-side counterpart of SetFileProgressSuspend: writes the current file's progress into
 * its row of fileList and redraws that row.
 */
public final class SetReceiveFileProgressSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DownloadingFilesFragment fragment;
    public Object state;

    public SetReceiveFileProgressSuspend(DownloadingFilesFragment downloadingFilesFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = downloadingFilesFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        SetReceiveFileProgressSuspend setReceiveFileProgressSuspend = new SetReceiveFileProgressSuspend(fragment, continuation);
        setReceiveFileProgressSuspend.state = obj;
        return setReceiveFileProgressSuspend;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetReceiveFileProgressSuspend) create((kotlin.Pair) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        kotlin.Pair fileProgress = (kotlin.Pair) this.state;
        FileExploreFile file = (FileExploreFile) ((Optional) fileProgress.getFirst()).orElse(null);
        long longValue = ((Number) fileProgress.getSecond()).longValue();
        // An empty Optional leaves the list untouched. The row is the file's own: this collector and
        // IncrementReceiveCounterSuspend see the same change in either order, so currentIndex may
        // still be -1 or the previous row here.
        int row = FileRows.rowOf(fragment.fileList, file);
        if (file != null && row >= 0) {
            ((TransferModel) fragment.fileList.get(row)).process = longValue;
            androidx.recyclerview.widget.RecyclerView.Adapter adapter = fragment.adapterReceiver;
            if (adapter != null) {
                adapter.notifyItemChanged(row);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapterReceiver");
                throw null;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
