/*
 * Clears isCheck on each DocumentsModel in a captured list and returns those same objects, in the
 * same order, in a new ArrayList as the coroutine result. The models are changed in place, so the
 * caller's list sees the cleared flags too. create rebinds the list to a fresh continuation, and
 * invoke runs the copy with Unit.
 */
package app.fileops;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import filemodel.DocumentsModel;
import kotlin.jvm.functions.Function2;
import java.util.ArrayList;
import java.util.List;
import kotlinx.coroutines.CoroutineScope;

public final class DeselectAllFiles extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<DocumentsModel> $items;

    public DeselectAllFiles(final List<DocumentsModel> list, final Continuation continuation) {
        super(2, continuation);
        this.$items = list;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new DeselectAllFiles(this.$items, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o1) {
        return ((DeselectAllFiles) this.create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object listOfSelected) {
        CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(listOfSelected);
        final List<DocumentsModel> $items = this.$items;
            // The capacity is the list's size because $items is a Collection, so three models give
            // capacity 3. An empty list yields an empty ArrayList.
            final ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault($items, 10));
            for (final DocumentsModel documentsModel : $items) {
                documentsModel.isCheck = false;
                arrayList.add(documentsModel);
            }
        // The result is the rebuilt list, not Unit, so callers must cast it back to a list.
        listOfSelected = arrayList;
        return listOfSelected;
    }
}
