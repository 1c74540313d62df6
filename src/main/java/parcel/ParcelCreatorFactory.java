/*
 * Rebuilds the file models from a Parcel for one fixed kind given at construction, and makes typed
 * arrays of that model.
 */
package parcel;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import filemodel.ApkModel;
import filemodel.AudioModel;
import filemodel.DocumentsModel;
import filemodel.ImageModel;
import filemodel.VideoModel;

/**
 * The CREATOR of the selectable file models: the kind picks the model (16 Apk, 17 Audio,
 * 18 Documents, 19 Image, 20 Video), read back in the order its writeToParcel writes.
 */
public final class ParcelCreatorFactory implements Parcelable.Creator {
    /**
     * Chosen once per creator; any value other than 16 to 19 falls through to VideoModel.
     */
    private final int kind;

    public ParcelCreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 16:
                // Java evaluates arguments left to right, so the reads happen in field order:
                // three strings, a Bitmap, a string, then a flag.
                return new ApkModel(parcel.readString(), parcel.readString(), parcel.readString(),
                        (Bitmap) parcel.readParcelable(ApkModel.class.getClassLoader()), parcel.readString(), parcel.readInt() != 0);
            case 17:
                // Flags travel as ints: any nonzero value reads back as true.
                return new AudioModel(parcel.readString(), parcel.readString(), parcel.readInt() != 0);
            case 18:
                return new DocumentsModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0);
            case 19:
                return new ImageModel(parcel.readString(), parcel.readString(), parcel.readInt() != 0);
            default:
                return new VideoModel(parcel.readString(), parcel.readString(), parcel.readInt() != 0);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 16:
                // A typed array lets Parcel's array helpers return the model's own array type.
                return new ApkModel[size];
            case 17:
                return new AudioModel[size];
            case 18:
                return new DocumentsModel[size];
            case 19:
                return new ImageModel[size];
            default:
                return new VideoModel[size];
        }
    }
}
