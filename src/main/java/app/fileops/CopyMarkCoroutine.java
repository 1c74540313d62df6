package app.fileops;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ca.Continuation;
import da.CoroutineSingletons;
import ea.SuspendLambda;
import filemodel.AudioModel;
import ka.Function2;
import zc.CoroutineScope;

/**
 * Sets isCheck to false on every item and returns the items in a new list.
 */
public final class CopyMarkCoroutine extends SuspendLambda implements Function2 {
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
        // Unlike its sibling coroutines, invoke returns the list produced by invokeSuspend.
        return ((CopyMarkCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(z9.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        o4.a_2.a0(result);
        Iterable iterable = this.items;
        ArrayList arrayList = new ArrayList(aa.m_2.j1(iterable));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            // Every element must be an AudioModel, or the cast throws. The items themselves are
            // changed rather than copies, so the input list also sees isCheck false.
            AudioModel audioModel = (AudioModel) it.next();
            audioModel.isCheck = false;
            arrayList.add(audioModel);
        }
        return arrayList;
    }
}
