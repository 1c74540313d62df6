/*
 * Clears isCheck on each ImageModel in a captured list and returns the same objects, in order, in
 * a new ArrayList as the coroutine result. Because the flags are set in place, the original list
 * reflects the change as well. create copies the list onto a fresh continuation, and invoke runs
 * that copy with Unit.
 */
package app.fileops;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import filemodel.ImageModel;
import kotlin.jvm.functions.Function2;
import java.util.ArrayList;
import java.util.List;
import kotlinx.coroutines.CoroutineScope;

public final class DeselectAllFolders extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<ImageModel> $items;

    public DeselectAllFolders(final List<ImageModel> list, final Continuation continuation) {
        super(2, continuation);
        this.$items = list;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new DeselectAllFolders(this.$items, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o1) {
        return ((DeselectAllFolders)
                this.create((CoroutineScope) o, (Continuation) o1))
                .invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object imageModels) {

        CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(imageModels);

        List<ImageModel> files = $items;

        // collectionSizeOrDefault gives the list's size here, so four models give capacity 4. An
        // empty list gives an empty result.
        final ArrayList list = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(files, 10));
        for (final ImageModel app : files) {
            app.isCheck = false;
            list.add(app);
        }
        // The coroutine completes with this list rather than Unit.
        imageModels = list;
        return imageModels;
    }
}
