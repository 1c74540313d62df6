/*
 * Describes one navigation step from the transfer-mode screen to the receiver-device screen,
 * carrying a single string that getArguments hands over in a Bundle and from which equals,
 * hashCode and toString are all derived.
 */
package app.transfermode;

import android.os.Bundle;

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R;

import androidx.navigation.NavDirections;

import analytics.AnalyticsBundles;

public final class ActionTransferModeFragmentToReceiverDeviceFragment implements NavDirections {

    public final String callFrom;
    /**
     * Fixed for every instance; the navigation controller uses this resource id to find the action
     * and its destination.
     */
    public final int actionId = R.id.action_transferModeFragment_to_receiverDeviceFragment;

    public ActionTransferModeFragmentToReceiverDeviceFragment(String str) {
        this.callFrom = str;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ActionTransferModeFragmentToReceiverDeviceFragment) && java.util.Objects.equals(this.callFrom, ((ActionTransferModeFragmentToReceiverDeviceFragment) obj).callFrom);
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The key "callFrom" matches the name the argument classes read back.
        // The receiver-device screen reads the flow as "mode".
        bundle.putString("mode", this.callFrom);
        // A new Bundle is built on each call, so a caller that changes it does not affect this
        // object or later calls.
        return bundle;
    }

    /**
     * Hashes only callFrom, matching equals; a null callFrom would throw here, so the constructor
     * argument is expected to be non-null.
     */
    public int hashCode() {
        return this.callFrom.hashCode();
    }

    public String toString() {
        return AnalyticsBundles.appendAndClose(new StringBuilder("ActionTransferModeFragmentToReceiverDeviceFragment(callFrom="), this.callFrom, ')');
    }
}
