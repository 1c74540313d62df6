/*
 * Holds a device name and a selection flag that starts false; both drive equality and hashing.
 */
package filemodel;

import kotlin.jvm.internal.Intrinsics;

public final class ReceiverDevItemModel {
    public final String devName;
    public boolean selected;

    /**
     * devName is not checked for null, but hashCode calls devName.hashCode(), so it must be
     * non-null before the model is hashed.
     */
    public ReceiverDevItemModel(String devName) {
        this.devName = devName;
        this.selected = false;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReceiverDevItemModel)) {
            return false;
        }
        ReceiverDevItemModel receiverDevItemModel = (ReceiverDevItemModel) obj;
        if (!Intrinsics.areEqual(this.devName, receiverDevItemModel.devName)) {
            return false;
        }
        return this.selected == receiverDevItemModel.selected;
    }

    /**
     * Returns devName's hash times 31, plus 1 when selected. For devName "a" (97) this gives 3007
     * when unselected and 3008 when selected.
     */
    public final int hashCode() {
        int hashCode = this.devName.hashCode() * 31;
        int i = 1;
        boolean selected = this.selected;
        if (!selected) {
            i = selected ? 1 : 0;
        }
        return hashCode + i;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ReceiverDevItemModel(devName=");
        sb.append(this.devName);
        sb.append(", selected=");
        sb.append(this.selected);
        sb.append(')');
        return sb.toString();
    }
}
