/*
 * Holds a document's name, file path and file type string, plus a mutable check flag, and can be
 * written to a Parcel. All four fields take part in equals and hashCode, compared null-safely
 * through Intrinsics.areEqual.
 */
package filemodel;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;
import parcel.ParcelCreatorFactory;

public final class DocumentsModel implements Parcelable {

    /**
     * The creator built by ParcelCreatorFactory must read name, pathFile and fileType, then the
     * flag as an int, matching the order in writeToParcel.
     */
    public static final Parcelable.Creator<DocumentsModel> CREATOR = new ParcelCreatorFactory(18);
    public final String fileType;
    public boolean isCheck;
    public final String name;
    public final String pathFile;

    /**
     * The three string arguments are checked before assignment and a null one throws. That is why
     * hashCode can call their hashCode without guards.
     */
    public DocumentsModel(String name, String pathFile, String fileType, boolean isCheck) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(pathFile, "pathFile");
        Intrinsics.checkNotNullParameter(fileType, "fileType");
        this.name = name;
        this.pathFile = pathFile;
        this.fileType = fileType;
        this.isCheck = isCheck;
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DocumentsModel)) {
            return false;
        }
        DocumentsModel documentsModel = (DocumentsModel) obj;
        if (!Intrinsics.areEqual(this.name, documentsModel.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pathFile, documentsModel.pathFile)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fileType, documentsModel.fileType)) {
            return false;
        }
        return this.isCheck == documentsModel.isCheck;
    }

    /**
     * Each string hash is added and the running value multiplied by 31. The last term is 1 when
     * isCheck is true, because the branch replaces the preset 1 with 0 only when the flag is
     * false.
     */
    public final int hashCode() {
        int hashCode = this.name.hashCode() * 31;
        int hashCode2 = (hashCode + this.pathFile.hashCode()) * 31;
        hashCode2 = (hashCode2 + this.fileType.hashCode()) * 31;
        hashCode = 1;
        boolean isCheck = this.isCheck;
        if (!isCheck) {
            hashCode = isCheck ? 1 : 0;
        }
        return hashCode2 + hashCode;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("DocumentsModel(name=");
        sb.append(this.name);
        sb.append(", pathFile=");
        sb.append(this.pathFile);
        sb.append(", fileType=");
        sb.append(this.fileType);
        sb.append(", isCheck=");
        sb.append(this.isCheck);
        sb.append(')');
        return sb.toString();
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.name);
        parcel.writeString(this.pathFile);
        parcel.writeString(this.fileType);
        parcel.writeInt(this.isCheck ? 1 : 0);
    }
}
