package app.callbacks2;

import android.app.Activity;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.MainActivity;
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.beforeScanner.GoToScannerFragment;
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.dashboard.FragmentDashboard;
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.directWifiMode.DirectWifiTransferFragment;
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.exitScreen.ExitFragment;
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.fileTransferMode.FragmentTransferMode;
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.fileTransferitems.ViewPagerFragment;
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.history.FragmentAllFilesHistory;
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.howToUse.FragmentHowUse;
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.invite.FragmentInvitation;
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.localization.FragmentLocalization;
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.qrGenerator.FragmentQrViewer;
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.receiverDevice.FragmentReceiverDevice;
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.scanner.FragmentScanned;
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.setting.FragmentSetting;
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.splash.FragmentSplash;
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.synoBex.FragmentCloneStorage;
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.transfercomplete.FragmentSuccess;

import app.binding.PermissionBinding;
import navigation.AppRouter;
import barcode.model.Checks;
import app.fileops.OnBoardViewModel;

/**
 * Observer that sends each emitted value to one target, chosen by kind. The kind fixes what type
 * target must be; a mismatch fails with ClassCastException on the first value. Cases 1 and up
 * unbox the value as Boolean, so a null emission throws NullPointerException.
 */
public final class ObserverDispatcher implements androidx.lifecycle.Observer<Object> {
    public final int kind;
    public final Object target;

    public ObserverDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.i0_2
    public final void onChanged(Object obj) {
        int i = 0;
        Object v4 = obj;
        switch (this.kind) {
            // Shows the first view for true and hides it with GONE for false. The binding must be
            // set before the first value arrives in either case, or this throws.
            case 1:
                MainActivity mainActivity = (MainActivity) this.target;
                Boolean show = (Boolean) v4;
                Checks.requireParameter(mainActivity, "this$0");
                PermissionBinding permissionBinding = mainActivity.binding;
                // The visibility i starts at 0 (VISIBLE) and is set to 8 (GONE) only on this
                // branch.
                if (!show.booleanValue()) {
                    if (permissionBinding == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    i = 8;
                } else if (permissionBinding == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                ((View) (ConstraintLayout) permissionBinding.firstView).setVisibility(i);
                return;
            // Cases 2, 7, 8 and the default share one rule. A true value runs the target's pending
            // action with the type it stored earlier. A false value does nothing, so the same
            // stored type can be acted on again by a later true.
            case 2:
                GoToScannerFragment scannerFragment = (GoToScannerFragment) this.target;
                Boolean check = (Boolean) v4;
                int i2 = GoToScannerFragment.INDEX;
                Checks.requireParameter(scannerFragment, "this$0");
                if (check.booleanValue()) {
                    scannerFragment.navigate(scannerFragment.pendingType);
                    return;
                }
                return;
            case 7:
                ViewPagerFragment pagerFragment = (ViewPagerFragment) this.target;
                Boolean booleanVar = (Boolean) v4;
                int initialPage = ViewPagerFragment.INITIAL_PAGE;
                Checks.requireParameter(pagerFragment, "this$0");
                if (booleanVar.booleanValue()) {
                    pagerFragment.handleAction(pagerFragment.selectedType);
                    return;
                }
                return;
            case 8:
                FragmentAllFilesHistory history = (FragmentAllFilesHistory) this.target;
                Boolean checkValue = (Boolean) v4;
                int defaultChoice = FragmentAllFilesHistory.defaultChoice;
                Checks.requireParameter(history, "this$0");
                if (checkValue.booleanValue()) {
                    // This target reacts through its back-press handler rather than an action
                    // handler.
                    history.handleBackPress(history.selectedType);
                    return;
                }
                return;
            // Every other kind lands here and expects a FragmentSuccess target.
            default:
                FragmentSuccess success = (FragmentSuccess) this.target;
                Boolean finalCheck = (Boolean) v4;
                int i5 = FragmentSuccess.STATE;
                Checks.requireParameter(success, "this$0");
                if (finalCheck.booleanValue()) {
                    success.navigateAfterTransfer(success.pendingType);
                    return;
                }
                return;
        }
    }
}
