/*
 * Sends a Boolean live-data value to one of eighteen branches, one per kind, so a single observer
 * class serves the main activity and seventeen fragment types. Each call casts target to the type
 * its case expects, checks it is not null, then reads the value. Case 1 sets a view's visibility
 * from the value. Cases 11 and 16 route through AppRouter and then reset the view model's adClosed
 * data. The rest hand a value stored on the target back to that target's own handler.
 */
package app.callbacks;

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
import kotlin.jvm.internal.Intrinsics;
import app.fileops.OnBoardViewModel;

/**
 * Observer that sends each emitted value to one target, chosen by kind. The kind fixes what type
 * target must be; a mismatch fails with ClassCastException on the first value. Cases 1 and up
 * unbox the value as Boolean, so a null emission throws NullPointerException.
 */
public final class ObserverDispatcher implements androidx.lifecycle.Observer<Object> {
    /**
     * Picks the branch in onChanged: 1 to 17 each have a case, while 0, negative values and
     * anything above 17 all reach the default branch.
     */
    public final int kind;
    /**
     * Held as Object because its type depends on kind; the cast runs on each emission, so a wrong
     * pairing shows up only when a value arrives.
     */
    public final Object target;

    /**
     * Target comes first and kind second here, the reverse of the field order above.
     */
    public ObserverDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        // Only case 1 reads this, and starting it at VISIBLE means a true value needs no
        // assignment.
        int visibility = View.VISIBLE;
        switch (this.kind) {
            // Shows the first view for true and hides it with GONE for false. The binding must be
            // set before the first value arrives in either case, or this throws.
            case 1:
                // The activity is the only target in this switch that is not a fragment.
                MainActivity mainActivity = (MainActivity) this.target;
                // A non-Boolean value fails this cast with ClassCastException before anything on
                // the activity is touched.
                Boolean show = (Boolean) value;
                // Rejects a null target before its binding is read; every case repeats this check
                // right after its casts.
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Read once into a local so both branches test the same reference.
                PermissionBinding permissionBinding = mainActivity.binding;
                // The visibility value starts at 0 (VISIBLE) and is set to 8 (GONE) only on this
                // branch.
                if (!show.booleanValue()) {
                    if (permissionBinding == null) {
                        // throwUninitializedPropertyAccessException always throws; the throw null
                        // that follows only marks the branch as ending.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    visibility = View.GONE;
                } else if (permissionBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((View) (ConstraintLayout) permissionBinding.firstView).setVisibility(visibility);
                // Returns right after the visibility change, so case 1 never runs into case 2.
                return;
            // Cases 2 to 17 and the default share one rule. A true value runs the target's pending
            // action with the type it stored earlier. A false value does nothing, so the same
            // stored type can be acted on again by a later true.
            case 2:
                // This fragment's handler is navigate rather than handleAction, and it is given
                // pendingType.
                GoToScannerFragment scannerFragment = (GoToScannerFragment) this.target;
                Boolean check = (Boolean) value;
                int i2 = GoToScannerFragment.INDEX;
                Intrinsics.checkNotNullParameter(scannerFragment, "this$0");
                if (check.booleanValue()) {
                    // pendingType is read when the value is delivered, so navigate gets whatever
                    // the fragment stored last before the true value arrived.
                    scannerFragment.navigate(scannerFragment.pendingType);
                    return;
                }
                return;
            case 3:
                FragmentDashboard fragmentDashboard = (FragmentDashboard) this.target;
                Boolean checkBoolean = (Boolean) value;
                boolean z = FragmentDashboard.isActive;
                Intrinsics.checkNotNullParameter(fragmentDashboard, "this$0");
                if (checkBoolean.booleanValue()) {
                    // selectedType is read from the dashboard instance at the moment of the call;
                    // this observer neither captures nor changes it.
                    fragmentDashboard.handleAction(fragmentDashboard.selectedType);
                    return;
                }
                return;
            case 4:
                DirectWifiTransferFragment wifiFragment = (DirectWifiTransferFragment) this.target;
                Boolean res = (Boolean) value;
                int i3 = DirectWifiTransferFragment.STATE;
                Intrinsics.checkNotNullParameter(wifiFragment, "this$0");
                if (res.booleanValue()) {
                    // Passes the Wi-Fi fragment's own selectedType back into its handleAction, so
                    // the observer keeps no state of its own.
                    wifiFragment.handleAction(wifiFragment.selectedType);
                    return;
                }
                return;
            case 5:
                ExitFragment exitFragment = (ExitFragment) this.target;
                Boolean valueOfBool = (Boolean) value;
                int defaultZero = ExitFragment.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(exitFragment, "this$0");
                if (valueOfBool.booleanValue()) {
                    // Here the stored field is lastValue rather than a selected type, and
                    // handleAction receives whatever ExitFragment last put there.
                    exitFragment.handleAction(exitFragment.lastValue);
                    return;
                }
                return;
            case 6:
                FragmentTransferMode transferMode = (FragmentTransferMode) this.target;
                Boolean isResult = (Boolean) value;
                int noFlags = FragmentTransferMode.NO_FLAGS;
                Intrinsics.checkNotNullParameter(transferMode, "this$0");
                if (isResult.booleanValue()) {
                    // selectedMode is the transfer-mode screen's stored choice, handed back
                    // unchanged.
                    transferMode.handleAction(transferMode.selectedMode);
                    return;
                }
                return;
            case 7:
                ViewPagerFragment pagerFragment = (ViewPagerFragment) this.target;
                Boolean booleanVar = (Boolean) value;
                int initialPage = ViewPagerFragment.INITIAL_PAGE;
                Intrinsics.checkNotNullParameter(pagerFragment, "this$0");
                if (booleanVar.booleanValue()) {
                    // The pager fragment forwards its selectedType, a separate field from the
                    // static INITIAL_PAGE read just above.
                    pagerFragment.handleAction(pagerFragment.selectedType);
                    return;
                }
                return;
            case 8:
                FragmentAllFilesHistory history = (FragmentAllFilesHistory) this.target;
                Boolean checkValue = (Boolean) value;
                int defaultChoice = FragmentAllFilesHistory.defaultChoice;
                Intrinsics.checkNotNullParameter(history, "this$0");
                if (checkValue.booleanValue()) {
                    // This target reacts through its back-press handler rather than an action
                    // handler.
                    history.handleBackPress(history.selectedType);
                    return;
                }
                return;
            case 9:
                FragmentHowUse howUse = (FragmentHowUse) this.target;
                Boolean howUseResult = (Boolean) value;
                boolean howUseFlag = FragmentHowUse.isActive;
                Intrinsics.checkNotNullParameter(howUse, "this$0");
                if (howUseResult.booleanValue()) {
                    // The how-to-use screen follows the same read-then-forward pattern with its
                    // selectedType.
                    howUse.handleAction(howUse.selectedType);
                    return;
                }
                return;
            case 10:
                FragmentInvitation invitation = (FragmentInvitation) this.target;
                Boolean invitationResult = (Boolean) value;
                boolean invitationFlag = FragmentInvitation.isActive;
                Intrinsics.checkNotNullParameter(invitation, "this$0");
                if (invitationResult.booleanValue()) {
                    // The invitation screen keeps its pending choice in shareType, and that field
                    // is what handleAction receives.
                    invitation.handleAction(invitation.shareType);
                    return;
                }
                return;
            // Routes away from localization. The activity must already be attached, or this throws
            // instead of routing.
            case 11:
                FragmentLocalization localization = (FragmentLocalization) this.target;
                Boolean result = (Boolean) value;
                int defaultIndex = FragmentLocalization.defaultIndex;
                Intrinsics.checkNotNullParameter(localization, "this$0");
                if (result.booleanValue()) {
                    // Uses the fragment's own activity field, not the requireActivity call that
                    // case 16 makes.
                    Activity activity = localization.activity;
                    if (activity != null) {
                        // Routing happens first, and the adClosed reset on the next line runs only
                        // if this call returns normally.
                        AppRouter.routeFromLocalization(localization, activity);
                        // getViewModel is called fresh here and FALSE goes to its adClosed data,
                        // which leaves that data false after a handled true.
                        localization.getViewModel().getAdClosed().setValue(Boolean.FALSE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                }
                return;
            case 12:
                FragmentQrViewer fragmentQrViewer = (FragmentQrViewer) this.target;
                Boolean navigate = (Boolean) value;
                int i4 = FragmentQrViewer.STATE;
                Intrinsics.checkNotNullParameter(fragmentQrViewer, "this$0");
                if (navigate.booleanValue()) {
                    // The QR viewer passes its selectedType to handleAction on a true value and
                    // ignores false.
                    fragmentQrViewer.handleAction(fragmentQrViewer.selectedType);
                    return;
                }
                return;
            case 13:
                FragmentReceiverDevice receiverDevice = (FragmentReceiverDevice) this.target;
                Boolean isValue = (Boolean) value;
                int defaultValue = FragmentReceiverDevice.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(receiverDevice, "this$0");
                if (isValue.booleanValue()) {
                    // The receiver screen forwards its selectedType in the same way.
                    receiverDevice.handleAction(receiverDevice.selectedType);
                    return;
                }
                return;
            case 14:
                FragmentScanned scanned = (FragmentScanned) this.target;
                Boolean validState = (Boolean) value;
                int defaultVal = FragmentScanned.STATE;
                Intrinsics.checkNotNullParameter(scanned, "this$0");
                if (validState.booleanValue()) {
                    // FragmentScanned is also the fragment that the frame analyzer hands to its
                    // scan listeners; here it acts on its stored selectedType.
                    scanned.handleAction(scanned.selectedType);
                    return;
                }
                return;
            case 15:
                FragmentSetting setting = (FragmentSetting) this.target;
                Boolean status = (Boolean) value;
                int index = FragmentSetting.STATE;
                Intrinsics.checkNotNullParameter(setting, "this$0");
                if (status.booleanValue()) {
                    // Unlike the other fragments, this one goes through its navigation-action
                    // handler.
                    setting.onNavigationAction(setting.selectedType);
                    return;
                }
                return;
            // Same route-then-reset order as case 11. Resetting before routing would still work,
            // but dropping the reset could repeat the route on re-delivery.
            case 16:
                FragmentSplash splash = (FragmentSplash) this.target;
                Boolean boolRes = (Boolean) value;
                boolean z2 = FragmentSplash.isActive;
                Intrinsics.checkNotNullParameter(splash, "this$0");
                if (boolRes.booleanValue()) {
                    // requireActivity throws IllegalStateException itself when the fragment has no
                    // activity, so in that state this case fails here rather than at the null
                    // check.
                    Activity activity2 = splash.requireActivity();
                    if (activity2 != null) {
                        AppRouter.routeFromSplash(splash, activity2);
                        // As in case 11, adClosed goes back to FALSE only after routeFromSplash
                        // returns.
                        splash.getViewModel().getAdClosed().setValue(Boolean.FALSE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                }
                return;
            case 17:
                FragmentCloneStorage cloneStorage = (FragmentCloneStorage) this.target;
                Boolean isResultValue = (Boolean) value;
                int defaultCount = FragmentCloneStorage.DEFAULT_COUNT;
                Intrinsics.checkNotNullParameter(cloneStorage, "this$0");
                if (isResultValue.booleanValue()) {
                    // Clone storage is the last case with its own number, and its selectedType
                    // goes to handleAction.
                    cloneStorage.handleAction(cloneStorage.selectedType);
                    return;
                }
                return;
            // Every kind above 17 lands here and expects a FragmentSuccess target.
            default:
                // A target of any other type fails this cast, including the target of any numbered
                // case if it is paired with an unlisted kind.
                FragmentSuccess success = (FragmentSuccess) this.target;
                Boolean finalCheck = (Boolean) value;
                int i5 = FragmentSuccess.STATE;
                Intrinsics.checkNotNullParameter(success, "this$0");
                if (finalCheck.booleanValue()) {
                    // The success screen keeps its pending value in pendingType and passes it to
                    // navigateAfterTransfer, not to handleAction.
                    success.navigateAfterTransfer(success.pendingType);
                    return;
                }
                return;
        }
    }
}
