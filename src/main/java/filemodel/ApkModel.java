/*
 * Holds one APK entry: its path, app name, package name, an optional icon bitmap, a size string
 * and a mutable check flag, and writes them to an Android Parcel. Equality and hashing cover all
 * six fields, including the check flag. Only the icon may be null; the constructor rejects the
 * four strings when null.
 */
package filemodel;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;
import parcel.ParcelCreatorFactory;

public final class ApkModel implements Parcelable {

    /**
     * The creator comes from the shared ParcelCreatorFactory, and it must read values back in
     * exactly the order writeToParcel writes them, since a Parcel is read sequentially.
     */
    public static final Parcelable.Creator<ApkModel> CREATOR = new ParcelCreatorFactory(16);
    public final String appName;
    public final String appPath;
    public final Bitmap icon;
    /**
     * This is the only mutable field, and equals and hashCode both use it. Toggling it on an
     * instance held in a hash set or as a map key leaves that entry filed under its old hash.
     */
    public boolean isCheck;
    public final String packageName;
    public final String size;

    public ApkModel(String appPath, String appName, String packageName, Bitmap icon, String size, boolean isCheck) {
        // Each check throws before any field is assigned, so a null string never reaches a field;
        // icon is not checked and may be null.
        Intrinsics.checkNotNullParameter(appPath, "appPath");
        Intrinsics.checkNotNullParameter(appName, "appName");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(size, "size");
        this.appPath = appPath;
        this.appName = appName;
        this.packageName = packageName;
        this.icon = icon;
        this.size = size;
        this.isCheck = isCheck;
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApkModel)) {
            return false;
        }
        ApkModel apkModel = (ApkModel) obj;
        if (!Intrinsics.areEqual(this.appPath, apkModel.appPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appName, apkModel.appName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.packageName, apkModel.packageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon, apkModel.icon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.size, apkModel.size)) {
            return false;
        }
        return this.isCheck == apkModel.isCheck;
    }

    public final int hashCode() {
        int hashCode = this.appPath.hashCode() * 31;
        int hashCode2 = (hashCode + this.appName.hashCode()) * 31;
        hashCode2 = (hashCode2 + this.packageName.hashCode()) * 31;
        Bitmap bitmap = this.icon;
        // A null icon adds 0 here. The string fields need no such guard because the constructor
        // already rejected null for them.
        hashCode2 = (hashCode2 + (bitmap == null ? 0 : bitmap.hashCode())) * 31;
        hashCode2 = (hashCode2 + this.size.hashCode()) * 31;
        return hashCode2 + (this.isCheck ? 1 : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ApksModel(appPath=");
        sb.append(this.appPath);
        sb.append(", appName=");
        sb.append(this.appName);
        sb.append(", packageName=");
        sb.append(this.packageName);
        sb.append(", icon=");
        sb.append(this.icon);
        sb.append(", size=");
        sb.append(this.size);
        sb.append(", isCheck=");
        sb.append(this.isCheck);
        sb.append(')');
        return sb.toString();
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.appPath);
        parcel.writeString(this.appName);
        parcel.writeString(this.packageName);
        parcel.writeParcelable(this.icon, flags);
        parcel.writeString(this.size);
        // The flag is written last, as an int (1 for true, 0 for false), after path, name,
        // package, icon and size; readers must take the six values in this order.
        parcel.writeInt(this.isCheck ? 1 : 0);
    }
}
