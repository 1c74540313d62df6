package app.fileops;

import aa.m_2;
import ca.d_2;
import da.a_2;
import ea.f_2;
import filemodel.ImageModel;
import ka.c_2;
import java.util.ArrayList;
import java.util.List;
import zc.v_2;

public final class DeselectAllFolders extends f_2 implements c_2 {
    public final List<ImageModel> $items;

    public DeselectAllFolders(final List<ImageModel> list, final d_2 continuation) {
        super(2, continuation);
        this.$items = list;
    }

    @Override
    public final d_2 create(final Object o, final d_2 continuation) {
        return new DeselectAllFolders(this.$items, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o1) {
        return ((DeselectAllFolders)
                this.create((v_2) o, (d_2) o1))
                .invokeSuspend(z9.m_2.a);
    }

    /**
     * Sets isCheck to false on each folder in place and returns a new list of the same objects in
     * input order. An empty input gives an empty list.
     */
    @Override
    public final Object invokeSuspend(Object imageModels) {

        a_2 coroutine_SUSPENDED = a_2.COROUTINE_SUSPENDED;
        o4.a_2.a0(imageModels);

        List<ImageModel> files = $items;

        final ArrayList list = new ArrayList(m_2.j1(files));
        for (final ImageModel app : files) {
            app.isCheck = false;
            list.add(app);
        }
        imageModels = list;
        return imageModels;
    }
}
