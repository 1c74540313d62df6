package app.transfermode;

import android.os.Bundle;

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R;

import k2.g0_2;

import analytics.AnalyticsBundles;

/**
 * Navigation action to the receiver device screen. It carries callFrom as its only argument.
 */
public final class ActionTransferModeFragmentToReceiverDeviceFragment implements g0_2 {

    public final String callFrom;
    public final int actionId = R.id.action_transferModeFragment_to_receiverDeviceFragment;

    public ActionTransferModeFragmentToReceiverDeviceFragment(String str) {
        this.callFrom = str;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ActionTransferModeFragmentToReceiverDeviceFragment) && w7.b_2.f(this.callFrom, ((ActionTransferModeFragmentToReceiverDeviceFragment) obj).callFrom);
    }

    @Override
    public int b() {
        return this.actionId;
    }

    @Override
    public Bundle a() {
        Bundle bundle = new Bundle();
        // The key "callFrom" matches the name the argument classes read back.
        bundle.putString("callFrom", this.callFrom);
        return bundle;
    }

    /**
     * Only callFrom takes part, because actionId is the same for every instance. A null callFrom
     * makes this throw.
     */
    public int hashCode() {
        return this.callFrom.hashCode();
    }

    public String toString() {
        return AnalyticsBundles.appendAndClose(new StringBuilder("ActionTransferModeFragmentToReceiverDeviceFragment(callFrom="), this.callFrom, ')');
    }
}
