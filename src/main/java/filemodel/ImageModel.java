/*
 * Holds a photo's display name and path plus a mutable check flag, written to a Parcel in that
 * order. Equality and hashing use all three fields.
 */
package filemodel;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;
import parcel.ParcelCreatorFactory;

public final class ImageModel implements Parcelable {

    /**
     * The factory-built creator must read name, pathPhoto, then an int flag, matching
     * writeToParcel.
     */
    public static final Parcelable.Creator<ImageModel> CREATOR = new ParcelCreatorFactory(19);
    /**
     * This flag is mutable yet part of equals and hashCode, so toggling a selection changes the
     * instance's hash and equality.
     */
    public boolean isCheck;
    public final String name;
    public final String pathPhoto;

    public ImageModel(String name, String pathPhoto, boolean isCheck) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(pathPhoto, "pathPhoto");
        this.name = name;
        this.pathPhoto = pathPhoto;
        this.isCheck = isCheck;
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageModel)) {
            return false;
        }
        ImageModel imageModel = (ImageModel) obj;
        if (!Intrinsics.areEqual(this.name, imageModel.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pathPhoto, imageModel.pathPhoto)) {
            return false;
        }
        return this.isCheck == imageModel.isCheck;
    }

    /**
     * The result is (name*31 + path)*31 + flag, where the flag is 1 or 0. For name "a" (97) and
     * path "b" (98), unchecked, this gives 96255.
     */
    public final int hashCode() {
        int hashCode = this.name.hashCode() * 31;
        int hashCode2 = (hashCode + this.pathPhoto.hashCode()) * 31;
        hashCode = this.isCheck ? 1 : 0;
        return hashCode2 + hashCode;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ImageModel(name=");
        sb.append(this.name);
        sb.append(", pathPhoto=");
        sb.append(this.pathPhoto);
        sb.append(", isCheck=");
        sb.append(this.isCheck);
        sb.append(')');
        return sb.toString();
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.name);
        parcel.writeString(this.pathPhoto);
        // The boolean is written as an int, so the parcel holds exactly three values.
        parcel.writeInt(this.isCheck?1:0);
    }
}
