package app.fileops;

import aa.m_2;
import ca.d_2;
import da.a_2;
import ea.f_2;
import filemodel.DocumentsModel;
import ka.c_2;
import java.util.ArrayList;
import java.util.List;
import zc.v_2;

public final class DeselectAllFiles extends f_2 implements c_2 {
    public final List<DocumentsModel> $items;

    public DeselectAllFiles(final List<DocumentsModel> list, final d_2 continuation) {
        super(2, continuation);
        this.$items = list;
    }

    @Override
    public final d_2 create(final Object o, final d_2 continuation) {
        return new DeselectAllFiles(this.$items, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o1) {
        return ((DeselectAllFiles) this.create((v_2) o, (d_2) o1)).invokeSuspend(z9.m_2.a);
    }

    /**
     * Clears isCheck on every item in place and returns a new list holding the same objects in the
     * same order. The caller's models change too; they are not copied. An empty input gives an
     * empty list.
     */
    @Override
    public final Object invokeSuspend(Object listOfSelected) {
        a_2 coroutine_SUSPENDED = a_2.COROUTINE_SUSPENDED;
        o4.a_2.a0(listOfSelected);
        final List<DocumentsModel> $items = this.$items;
            final ArrayList arrayList = new ArrayList(m_2.j1($items));
            for (final DocumentsModel documentsModel : $items) {
                documentsModel.isCheck = false;
                arrayList.add(documentsModel);
            }
        listOfSelected = arrayList;
        return listOfSelected;
    }
}
