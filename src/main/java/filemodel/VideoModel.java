/*
 * Holds a video's display name and path plus a mutable check flag, written to a Parcel in that
 * order; equality and hashing use all three fields.
 */
package filemodel;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;
import parcel.ParcelCreatorFactory;

public final class VideoModel implements Parcelable {

    /**
     * The creator from ParcelCreatorFactory must read name, pathVideo, then an int flag, matching
     * writeToParcel.
     */
    public static final Parcelable.Creator<VideoModel> CREATOR = new ParcelCreatorFactory(20);
    public boolean isCheck;
    public final String name;
    public final String pathVideo;

    /**
     * Throws if name or pathVideo is null, which lets hashCode call their hashCode with no guard.
     */
    public VideoModel(String name, String pathVideo, boolean isCheck) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(pathVideo, "pathVideo");
        this.name = name;
        this.pathVideo = pathVideo;
        this.isCheck = isCheck;
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoModel)) {
            return false;
        }
        VideoModel videoModel = (VideoModel) obj;
        if (!Intrinsics.areEqual(this.name, videoModel.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pathVideo, videoModel.pathVideo)) {
            return false;
        }
        return this.isCheck == videoModel.isCheck;
    }

    /**
     * The result is (name*31 + path)*31 + flag, where the flag is 1 or 0. For name "x" (120) and
     * path "y" (121): (3720+121)*31 = 119071, or 119072 when checked.
     */
    public final int hashCode() {
        int hashCode = this.name.hashCode() * 31;
        int hashCode2 = (hashCode + this.pathVideo.hashCode()) * 31;
        hashCode = this.isCheck ? 1 : 0;
        return hashCode2 + hashCode;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("VideoModel(name=");
        sb.append(this.name);
        sb.append(", pathVideo=");
        sb.append(this.pathVideo);
        sb.append(", isCheck=");
        sb.append(this.isCheck);
        sb.append(')');
        return sb.toString();
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.name);
        parcel.writeString(this.pathVideo);
        // Writing the flag last, as an int, keeps the parcel to three values in a fixed order.
        parcel.writeInt(this.isCheck?1:0);
    }
}
