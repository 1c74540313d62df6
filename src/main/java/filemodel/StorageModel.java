/*
 * Immutable summary of one storage category: an item name, a count, two long memory totals and two
 * int values, image and drawable. Every field takes part in equals and hashCode.
 */
package filemodel;

import kotlin.jvm.internal.Intrinsics;

public final class StorageModel {
    public final int count;
    public final int drawable;
    public final int image;
    public final long itemTotalMemory;
    public final String itemName;
    public final long totalMemory;

    /**
     * Only itemName is checked for null; negative counts or memory values are stored as given.
     */
    public StorageModel(int count, long itemTotalMemory, String itemName, int image, int drawable, long totalMemory) {
        Intrinsics.checkNotNullParameter(itemName, "itemName");
        this.count = count;
        this.itemTotalMemory = itemTotalMemory;
        this.itemName = itemName;
        this.image = image;
        this.drawable = drawable;
        this.totalMemory = totalMemory;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StorageModel)) {
            return false;
        }
        StorageModel storageModel = (StorageModel) obj;
        if (this.count != storageModel.count) {
            return false;
        }
        if (this.itemTotalMemory != storageModel.itemTotalMemory) {
            return false;
        }
        if (!Intrinsics.areEqual(this.itemName, storageModel.itemName)) {
            return false;
        }
        if (this.image != storageModel.image) {
            return false;
        }
        if (this.drawable != storageModel.drawable) {
            return false;
        }
        return this.totalMemory == storageModel.totalMemory;
    }

    /**
     * Folds in count, itemTotalMemory, itemName, image, drawable and totalMemory, multiplying the
     * running value by 31 between steps. Long fields go through Long.hashCode, which XORs their
     * high and low 32 bits.
     */
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so a count of 2 makes this first term 62.
        int hashCode = Integer.hashCode(this.count) * 31;
        hashCode = (Long.hashCode(this.itemTotalMemory) + hashCode) * 31;
        hashCode = (this.itemName.hashCode() + hashCode) * 31;
        hashCode = (Integer.hashCode(this.image) + hashCode) * 31;
        hashCode = (Integer.hashCode(this.drawable) + hashCode) * 31;
        return Long.hashCode(this.totalMemory) + hashCode;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("StorageModel(count=");
        sb.append(this.count);
        sb.append(", itemTotalMemory=");
        sb.append(this.itemTotalMemory);
        sb.append(", itemName=");
        sb.append(this.itemName);
        sb.append(", image=");
        sb.append(this.image);
        sb.append(", drawable=");
        sb.append(this.drawable);
        sb.append(", totalMemory=");
        sb.append(this.totalMemory);
        sb.append(')');
        return sb.toString();
    }
}
