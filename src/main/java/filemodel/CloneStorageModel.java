/*
 * Holds a named storage category with a mutable item count, two int values image and drawable, and
 * a selected flag that always starts false. Equality and hashing cover all five fields, so
 * changing count or selected changes both.
 */
package filemodel;

import kotlin.jvm.internal.Intrinsics;

public final class CloneStorageModel {
    public final int drawable;
    public final int image;
    public int count;
    public final String name;
    public boolean selected;

    /**
     * name is not checked for null here, but hashCode calls name.hashCode(), so a null name makes
     * hashCode throw.
     */
    public CloneStorageModel(String name, int count, int image, int drawable) {
        this.name = name;
        this.count = count;
        this.image = image;
        this.drawable = drawable;
        this.selected = false;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CloneStorageModel)) {
            return false;
        }
        CloneStorageModel cloneStorageModel = (CloneStorageModel) obj;
        if (!Intrinsics.areEqual(this.name, cloneStorageModel.name)) {
            return false;
        }
        return this.count == cloneStorageModel.count && this.image == cloneStorageModel.image && this.drawable == cloneStorageModel.drawable && this.selected == cloneStorageModel.selected;
    }

    /**
     * Folds in name, count, image and drawable in that order, multiplying the running value by 31
     * between each. It then adds 1 when selected and 0 otherwise.
     */
    public final int hashCode() {
        int hashCode = this.name.hashCode() * 31;

        int hashCode2 = (Integer.hashCode(this.count) + hashCode) * 31;
        hashCode = Integer.hashCode(this.image);
        hashCode2 = (hashCode + hashCode2) * 31;
        hashCode = Integer.hashCode(this.drawable);
        hashCode2 = (hashCode + hashCode2) * 31;
        hashCode = 1;
        boolean selected = this.selected;
        if (!selected) {
            hashCode = selected ? 1 : 0;
        }
        return hashCode2 + hashCode;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CloneStorageModel(name=");
        sb.append(this.name);
        sb.append(", count=");
        sb.append(this.count);
        sb.append(", image=");
        sb.append(this.image);
        sb.append(", drawable=");
        sb.append(this.drawable);
        sb.append(", selected=");
        sb.append(this.selected);
        sb.append(')');
        return sb.toString();
    }
}
