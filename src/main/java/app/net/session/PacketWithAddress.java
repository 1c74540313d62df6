/*
 * Value object holding a PackageData payload with a receiver and a sender socket address in final
 * fields. equals compares the three fields in order with null-tolerant checks, and hashCode folds
 * their hashes with multiplier 31, so equal objects hash alike.
 */
package app.net.session;

import kotlin.jvm.internal.Intrinsics;
import java.net.InetSocketAddress;

public final class PacketWithAddress {

    /**
     * Either address may be null; equals and hashCode both accept null here.
     */
    public final InetSocketAddress receiverAddress;
    public final InetSocketAddress senderAddress;
    /**
     * hashCode calls data.hashCode() directly, so data must be non-null before the object is
     * hashed or used as a map key.
     */
    public final PackageData data;

    public PacketWithAddress(InetSocketAddress receiverAddress, InetSocketAddress senderAddress, PackageData data) {
        this.receiverAddress = receiverAddress;
        this.senderAddress = senderAddress;
        this.data = data;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PacketWithAddress)) {
            return false;
        }
        PacketWithAddress packageDataWithAddress = (PacketWithAddress) object;
        if (!Intrinsics.areEqual(this.receiverAddress, packageDataWithAddress.receiverAddress)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.senderAddress, packageDataWithAddress.senderAddress)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, packageDataWithAddress.data)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        InetSocketAddress inetSocketAddress = this.receiverAddress;
        int n;
        if (inetSocketAddress == null) {
            n = 0;
        } else {
            n = inetSocketAddress.hashCode();
        }
        InetSocketAddress sender = this.senderAddress;
        // Result is (receiverHash*31 + senderHash)*31 + dataHash, with a null address counting as
        // 0; e.g. receiver null, sender hash 5, data hash 7 gives (0+5)*31 = 155, then 155+7 =
        // 162.
        int n2 = (n * 31 + (sender != null ? sender.hashCode() : 0)) * 31;
        return this.data.hashCode() + n2;
    }

    public final String toString() {
        // The label printed is PackageDataWithAddress, not the class name, so logs show that
        // label.
        return "PackageDataWithAddress(receiverAddress=" + this.receiverAddress + ", senderAddress=" + this.senderAddress + ", data=" + this.data + ")";
    }
}
