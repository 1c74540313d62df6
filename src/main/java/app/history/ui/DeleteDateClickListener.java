package app.history.ui;

import a0.q_2;

import android.app.Dialog;
import android.view.View;

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.history.FragmentAllFilesHistory;
import filemodel.FileEntry;

public final class DeleteDateClickListener implements View.OnClickListener {
    public final FragmentAllFilesHistory this$0;
    public final Dialog $dialog;
    public final FileEntry $model;
    public final String $selectedDateString;

    public DeleteDateClickListener(final FragmentAllFilesHistory this$0, final Dialog $dialog, final FileEntry $model, final String $selectedDateString) {
        this.this$0 = this$0;
        this.$dialog = $dialog;
        this.$model = $model;
        this.$selectedDateString = $selectedDateString;
    }

    /**
     * Captures the fragment, dialog, entry and date when the listener is built, so the click acts
     * on those values, not on later ones.
     */
    @Override
    public final void onClick(final View view) {
        final int defaultChoice = FragmentAllFilesHistory.defaultChoice;
        final FragmentAllFilesHistory this$0 = this.this$0;
        w7.b_2.n(this$0, "this$0");
        final Dialog $dialog = this.$dialog;
        w7.b_2.n($dialog, "$dialog");
        final FileEntry $model = this.$model;
        w7.b_2.n($model, "$model");
        final String $selectedDateString = this.$selectedDateString;
        w7.b_2.n($selectedDateString, "$date");
        // The fetch is launched in a coroutine and not awaited. The dialog is dismissed right
        // after the launch, before that work completes.
        nd.b_2.e0(q_2.l(this$0), null, new FetchHistoryCoroutine(this$0, $model, $selectedDateString, null), 3);
        $dialog.dismiss();
    }
}
