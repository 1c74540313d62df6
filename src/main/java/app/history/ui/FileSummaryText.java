package app.history.ui;

import aa.r_2;

import android.content.Context;

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R;
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.history.FragmentAllFilesHistory;

import ca.d_2;
import da.a_2;
import ea.f_2;
import filemodel.FileEntry;
import filemodel.RecentParentModel;
import ka.c_2;

import java.util.Arrays;
import java.util.List;

import z9.m_2;

import zc.v_2;

public final class FileSummaryText extends f_2 implements c_2 {
    public final List<RecentParentModel> $items;
    public final FragmentAllFilesHistory this$0;

    public FileSummaryText(final FragmentAllFilesHistory this$0, final List<RecentParentModel> list, final d_2 continuation) {
        this.$items = list;
        this.this$0 = this$0;
        super(2, continuation);
    }

    @Override
    public final d_2 create(final Object o, final d_2 continuation) {
        final List<RecentParentModel> $items = this.$items;
        return new FileSummaryText(this.this$0, $items, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o1) {
        return ((FileSummaryText) this.create((v_2) o, (d_2) o1)).invokeSuspend(m_2.a);
    }

    /**
     * Builds "<count>  <files label> <size> MB" over all groups, or returns "" when no entries are
     * counted.
     */
    @Override
    public final Object invokeSuspend(final Object o) {
        a_2 coroutine_SUSPENDED = a_2.COROUTINE_SUSPENDED;
        o4.a_2.a0(o);
        int n2 = 0;
        long n = 0L;
        for (final RecentParentModel recentParentModel : this.$items) {
            List list = recentParentModel.list;
            // A null group list is treated as empty here, and an entry with a null size adds 0.
            if (list == null) {
                list = r_2.b;
            }
            for (final FileEntry fileEntry : (List<FileEntry>) list) {
                final Long size = fileEntry.size;
                n += size != null ? size.longValue() : 0L;
            }
            final List<FileEntry> list2 = recentParentModel.list;
            w7.b_2.k(list2);
            if (!list2.isEmpty()) {
                w7.b_2.k(list2);
                n2 += list2.size();
            }
        }
        // total size in megabytes
        final double n3 = n / 1048576.0;
        // Two spaces follow the count. Example: 3 entries totalling 5,242,880 bytes (5 × 1048576)
        // give "3  <files label> 5.00 MB".
        final StringBuilder builder = new StringBuilder().append(n2).append("  ");
        final Context activity = this.this$0.activity;
        // The activity must be set before this runs; otherwise this ends in throw null.
        if (activity == null) {
            w7.b_2.n0("activity");
            throw null;
        }
        final String back = builder.append(activity.getString(R.string.files)).toString();
        // With no Locale given, the default locale decides the decimal separator, which may be a
        // comma.
        final String format = String.format("%.2f MB", Arrays.copyOf(new Object[] { n3 }, 1));
        w7.b_2.m(format, "format(...)");
        // This check comes after the text is built, so a missing activity still throws even when
        // the result would be "".
        if (n2 == 0) {
            return "";
        }
        return back + " " + format;
    }
}
