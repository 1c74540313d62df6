/*
 * Handles a click on a dialog button in the history fragment. It launches a FetchHistoryCoroutine
 * for the captured FileEntry and date string in the fragment's lifecycle scope, then dismisses the
 * dialog. Dismissal follows as soon as launch returns; it does not wait for the coroutine to
 * finish.
 */
package app.history.ui;

import android.app.Dialog;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.internal.Intrinsics;

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.history.FragmentAllFilesHistory;
import filemodel.FileEntry;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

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

    @Override
    public final void onClick(final View view) {
        final int defaultChoice = FragmentAllFilesHistory.defaultChoice;
        final FragmentAllFilesHistory this$0 = this.this$0;
        // Each captured value is null-checked before anything is launched. A null throws, leaving
        // the dialog open. The date is reported under the name "$date".
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        final Dialog $dialog = this.$dialog;
        Intrinsics.checkNotNullParameter($dialog, "$dialog");
        final FileEntry $model = this.$model;
        Intrinsics.checkNotNullParameter($model, "$model");
        final String $selectedDateString = this.$selectedDateString;
        Intrinsics.checkNotNullParameter($selectedDateString, "$date");
        // Using the lifecycle scope ties the coroutine to the fragment, so it is cancelled when
        // that lifecycle is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this$0), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new FetchHistoryCoroutine(this$0, $model, $selectedDateString).run(continuation));
        $dialog.dismiss();
    }
}
