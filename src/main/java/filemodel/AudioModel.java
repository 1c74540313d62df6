/*
 * Holds an audio item's display name, file path and a mutable check flag, and writes them to a
 * Parcel in that order. Equality and hashing use all three fields.
 */
package filemodel;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;
import parcel.ParcelCreatorFactory;

public final class AudioModel implements Parcelable {

    public static final Parcelable.Creator<AudioModel> CREATOR = new ParcelCreatorFactory(17);
    public boolean isCheck;
    public final String name;
    public final String pathAudio;

    /**
     * Throws if name or pathAudio is null, which lets hashCode call their hashCode without guards.
     */
    public AudioModel(String name, String pathAudio, boolean isCheck) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(pathAudio, "pathAudio");
        this.name = name;
        this.pathAudio = pathAudio;
        this.isCheck = isCheck;
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioModel)) {
            return false;
        }
        AudioModel audioModel = (AudioModel) obj;
        if (!Intrinsics.areEqual(this.name, audioModel.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pathAudio, audioModel.pathAudio)) {
            return false;
        }
        return this.isCheck == audioModel.isCheck;
    }

    /**
     * Computes (name*31 + path)*31 and then adds a flag term. That term starts as 1 and the branch
     * resets it to 0 only when isCheck is false. For name "a" (97) and path "b" (98): (3007+98)*31
     * = 96255, or 96256 when checked.
     */
    public final int hashCode() {
        int hashCode = this.name.hashCode() * 31;
        int hashCode2 = (hashCode + this.pathAudio.hashCode()) * 31;
        hashCode = 1;
        boolean isCheck = this.isCheck;
        if (!isCheck) {
            hashCode = isCheck ? 1 : 0;
        }
        return hashCode2 + hashCode;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("AudioModel(name=");
        sb.append(this.name);
        sb.append(", pathAudio=");
        sb.append(this.pathAudio);
        sb.append(", isCheck=");
        sb.append(this.isCheck);
        sb.append(')');
        return sb.toString();
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.name);
        parcel.writeString(this.pathAudio);
        parcel.writeInt(this.isCheck ? 1 : 0);
    }
}
