/*
 * Click listener for GoToScannerFragment whose actionType picks the action. Type 0 checks the
 * fragment's view model before navigating, and any other type navigates at once with "transfer".
 */
package ui.listeners;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.beforeScanner.GoToScannerFragment;
import app.fileops.OnBoardViewModel;

public final class GoToScannerClickListener implements View.OnClickListener {
    public final int actionType;
    public final GoToScannerFragment fragment;

    public GoToScannerClickListener(GoToScannerFragment goToScannerFragment, int type) {
        this.actionType = type;
        this.fragment = goToScannerFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            default: {
                int index = GoToScannerFragment.INDEX;
                // Kotlin's Intrinsics.checkNotNull throws if the fragment is null, so a null
                // fragment fails here before any navigation.
                Intrinsics.checkNotNull(this.fragment, "");
                this.fragment.navigateWithAd("transfer");
                return;
            }
            // Case 0 has no statements and leaves the switch, reaching the view-model check below.
            case 0: 
        }
        int index = GoToScannerFragment.INDEX;
        Intrinsics.checkNotNull(this.fragment, "");
        // Navigation runs unless the boolean state's value is exactly TRUE, so false and a null
        // value both lead to navigateWithAd("backPress").
        if (!Intrinsics.areEqual(((OnBoardViewModel) this.fragment.getViewModel()).getBooleanState().getValue(), Boolean.TRUE)) {
            this.fragment.navigateWithAd("backPress");
        }
    }
}
