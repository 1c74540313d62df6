/*
 * Builds a one-line summary of a list of RecentParentModel groups: the number of file entries
 * across all groups and their total size in megabytes. It runs as a coroutine body. create copies
 * the fragment and list onto a fresh continuation, and invoke runs that copy with Unit. The
 * fragment is used only to reach its activity for the localized files string.
 */
package app.history.ui;


import android.content.Context;

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R;
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.history.FragmentAllFilesHistory;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import filemodel.FileEntry;
import filemodel.RecentParentModel;
import kotlin.jvm.functions.Function2;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

public final class FileSummaryText extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<RecentParentModel> $items;
    public final FragmentAllFilesHistory this$0;

    public FileSummaryText(final FragmentAllFilesHistory this$0, final List<RecentParentModel> list, final Continuation continuation) {
        super(2, continuation);
        this.$items = list;
        this.this$0 = this$0;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        final List<RecentParentModel> $items = this.$items;
        return new FileSummaryText(this.this$0, $items, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o1) {
        return ((FileSummaryText) this.create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(o);
        // n2 counts entries across every group, and n sums their sizes in bytes.
        int n2 = 0;
        long n = 0L;
        for (final RecentParentModel recentParentModel : this.$items) {
            List list = recentParentModel.list;
            // In this loop a group with a null list adds no bytes.
            if (list == null) {
                list = kotlin.collections.CollectionsKt.emptyList();
            }
            for (final FileEntry fileEntry : (List<FileEntry>) list) {
                final Long size = fileEntry.size;
                // An entry whose size is null counts as 0 bytes.
                n += size != null ? size.longValue() : 0L;
            }
            final List<FileEntry> list2 = recentParentModel.list;
            kotlin.jvm.internal.Intrinsics.checkNotNull(list2);
            if (!list2.isEmpty()) {
                kotlin.jvm.internal.Intrinsics.checkNotNull(list2);
                // The entry count grows by the size of each non-empty group, so groups of 2 and 3
                // give n2 = 5.
                n2 += list2.size();
            }
        }
        // total size in megabytes
        final double n3 = n / 1048576.0;
        final StringBuilder builder = new StringBuilder().append(n2).append("  ");
        final Context activity = this.this$0.getActivity();
        // A missing activity throws here, before the zero-count check, so even an empty list fails
        // when the fragment is detached.
        if (activity == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        final String back = builder.append(activity.getString(R.string.files)).toString();
        // The size keeps two decimals; 1,572,864 bytes gives 1.5 and "1.50 MB". String.format uses
        // the default locale, so the decimal separator can vary.
        final String format = String.format("%.2f MB", Arrays.copyOf(new Object[] { n3 }, 1));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        // With no entries the result is an empty string, not a "0 ... 0.00 MB" line.
        if (n2 == 0) {
            return "";
        }
        // For example, 2 entries totalling 1,572,864 bytes give the count, two spaces, the files
        // string, then " 1.50 MB".
        return back + " " + format;
    }
}
