/*
 * Groups a list of FileEntry values under one date string, with null-safe equality and hashing
 * over both.
 */
package filemodel;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;

public final class RecentParentModel {
    public final String date;
    public final List<FileEntry> list;

    /**
     * The list reference is kept as passed, so later changes to that list show through this model
     * and alter its hash.
     */
    public RecentParentModel(String date, ArrayList<FileEntry> list) {
        this.date = date;
        this.list = list;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecentParentModel)) {
            return false;
        }
        RecentParentModel recentParentModel = (RecentParentModel) obj;
        if (!Intrinsics.areEqual(this.date, recentParentModel.date)) {
            return false;
        }
        return Intrinsics.areEqual(this.list, recentParentModel.list);
    }

    /**
     * A null date or a null list each adds 0. Otherwise the result is the date hash times 31 plus
     * the list hash, which depends on every element in order.
     */
    public final int hashCode() {
        int hashCode;
        String str = this.date;
        int i = 0;
        if (str == null) {
            hashCode = 0;
        } else {
            hashCode = str.hashCode();
        }
        hashCode *= 31;
        List<FileEntry> list = this.list;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode + i;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("RecentParentModel(date=");
        sb.append(this.date);
        sb.append(", list=");
        sb.append(this.list);
        sb.append(')');
        return sb.toString();
    }
}
