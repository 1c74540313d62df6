package app.fileops;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import filemodel.AudioModel;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CopyMarkCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List items;

    public CopyMarkCoroutine(List list, Continuation continuation) {
        super(2, continuation);
        this.items = list;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CopyMarkCoroutine(this.items, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Unlike the loaders, invoke returns whatever the body returns, here the new list; the
        // body never suspends, so that list is complete.
        return ((CopyMarkCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        Iterable iterable = this.items;
        // The capacity hint is the input's size when it is a Collection, else 10; it affects only
        // allocation, not the result.
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            AudioModel audioModel = (AudioModel) it.next();
            audioModel.isCheck = false;
            arrayList.add(audioModel);
        }
        return arrayList;
    }
}
