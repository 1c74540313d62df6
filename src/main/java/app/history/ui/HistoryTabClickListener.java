/*
 * Handles a click whose effect depends on a captured int. A value of 1 turns FileHistoryAdapter's
 * static selectionMode on and sets the transfer buttons to "send". A value of 0 turns
 * selectionMode off and uses "receive". Any other value performs the activity's back-press
 * handling. Because selectionMode is static, every reader of FileHistoryAdapter sees the change.
 */
package app.history.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.filehistory.FileHistoryAdapter;
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.history.FragmentAllFilesHistory;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryTabClickListener implements View.OnClickListener {
    public final int $fileType;
    public final FragmentAllFilesHistory this$0;

    public HistoryTabClickListener(final FragmentAllFilesHistory this$0, final int $fileType) {
        this.$fileType = $fileType;
        this.this$0 = this$0;
    }

    @Override
    public final void onClick(final View view) {
        final int $fileType = this.$fileType;
        final FragmentAllFilesHistory this$0 = this.this$0;
        // The switch matches by value, so default handles anything other than 0 or 1, such as 2 or
        // -1.
        switch ($fileType) {
            default: {
                final int defaultChoice = FragmentAllFilesHistory.defaultChoice;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // This goes through the OnBackPressedDispatcher, so registered callbacks run
                // before the activity's own back handling.
                this$0.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 1: {
                final int defaultChoice2 = FragmentAllFilesHistory.defaultChoice;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The flag is set before notifyDataSetChanged, so rows rebound afterwards read the
                // new mode.
                FileHistoryAdapter.selectionMode = true;
                this$0.updateTransferButtons("send");
                final RecyclerView.Adapter adapter = this$0.adapter;
                // If the adapter is not set yet, only the flag and buttons change.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            case 0: {
                final int defaultChoice3 = FragmentAllFilesHistory.defaultChoice;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                FileHistoryAdapter.selectionMode = false;
                this$0.updateTransferButtons("receive");
                final RecyclerView.Adapter adapter2 = this$0.adapter;
                if (adapter2 != null) {
                    adapter2.notifyDataSetChanged();
                }
                return;
            }
        }
    }
}
