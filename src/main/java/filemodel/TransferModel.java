/*
 * Tracks one file in transit. Name, path, byte size and last-modified time are fixed at
 * construction. process and speedString are mutable progress fields that start at 0 and an empty
 * string, while status and dealSize are final and set once by the only constructor. Equality and
 * hashing span all eight fields, so an entry's hash changes as progress updates.
 */
package filemodel;

import kotlin.jvm.internal.Intrinsics;

public final class TransferModel {
    public final String dealSize;
    public final long lastModify;
    public final String name;
    public final String path;
    /**
     * This progress value is mutable and takes part in equals and hashCode. Update it only while
     * the instance is not a key in a hash-based collection.
     */
    public long process;
    public final long size;
    public String speedString;
    public final String status;

    /**
     * name and path throw if null; size and lastModify are stored as given.
     */
    public TransferModel(String name, String path, long size, long lastModify) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(path, "path");
        this.name = name;
        this.path = path;
        this.size = size;
        this.lastModify = lastModify;
        this.process = 0;
        this.speedString = "";
        this.status = "";
        this.dealSize = "";
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransferModel)) {
            return false;
        }
        TransferModel transferModel = (TransferModel) obj;
        if (!Intrinsics.areEqual(this.name, transferModel.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.path, transferModel.path)) {
            return false;
        }
        if (size != transferModel.size) {
            return false;
        }
        if (lastModify != transferModel.lastModify) {
            return false;
        }
        if (process != transferModel.process) {
            return false;
        }
        if (!Intrinsics.areEqual(this.speedString, transferModel.speedString)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, transferModel.status)) {
            return false;
        }
        return Intrinsics.areEqual(this.dealSize, transferModel.dealSize);
    }

    /**
     * Eight terms fold in field order, with a multiply by 31 between each. The three longs pass
     * through Long.hashCode, so a process of 5 contributes 5 as its term.
     */
    public final int hashCode() {
        int hashCode = this.name.hashCode() * 31;
        int hashCode2 = (hashCode + this.path.hashCode()) * 31;
        hashCode = Long.hashCode(size);
        hashCode2 = (hashCode + hashCode2) * 31;
        hashCode = Long.hashCode(lastModify);
        hashCode2 = (hashCode + hashCode2) * 31;
        hashCode = Long.hashCode(process);
        hashCode2 = (hashCode + hashCode2) * 31;
        hashCode2 = (hashCode2 + this.speedString.hashCode()) * 31;
        hashCode2 = (hashCode2 + this.status.hashCode()) * 31;
        return hashCode2 + this.dealSize.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("TranporterModel(name=");
        sb.append(this.name);
        sb.append(", path=");
        sb.append(this.path);
        sb.append(", size=");
        sb.append(this.size);
        sb.append(", lastModify=");
        sb.append(this.lastModify);
        sb.append(", process=");
        sb.append(this.process);
        sb.append(", speedString=");
        sb.append(this.speedString);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", dealSize=");
        sb.append(this.dealSize);
        sb.append(')');
        return sb.toString();
    }
}
