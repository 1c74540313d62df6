/*
 * Holds the one required string argument of the transfer-mode screen and rebuilds it from a
 * Bundle, rejecting a bundle that lacks the "callFrom" key or holds null under it.
 */
package app.transfermode;

import android.os.Bundle;

import analytics.AnalyticsBundles;

public final class FragmentTransferModeArgs implements androidx.navigation.NavArgs {

    public final String callFrom;

    public FragmentTransferModeArgs(String str) {
        this.callFrom = str;
    }

    public static final FragmentTransferModeArgs fromBundle(Bundle bundle) {
        java.util.Objects.requireNonNull(bundle, "bundle");
        // The class loader is set before any read so that values unparcelled from the bundle
        // resolve against this app's classes.
        bundle.setClassLoader(FragmentTransferModeArgs.class.getClassLoader());
        // Example: a bundle with "callFrom" set to "sender" yields args holding "sender"; the key
        // mapped to null throws the non-null message, and a bundle without the key throws the
        // missing-argument message.
        if (bundle.containsKey("callFrom")) {
            String string = bundle.getString("callFrom");
            if (string != null) {
                return new FragmentTransferModeArgs(string);
            }
            throw new IllegalArgumentException("Argument \"callFrom\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"callFrom\" is missing and does not have an android:defaultValue");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof FragmentTransferModeArgs) && java.util.Objects.equals(this.callFrom, ((FragmentTransferModeArgs) obj).callFrom);
    }

    public int hashCode() {
        return this.callFrom.hashCode();
    }

    public String toString() {
        return AnalyticsBundles.appendAndClose(new StringBuilder("FragmentTransferModeArgs(callFrom="), this.callFrom, ')');
    }
}
