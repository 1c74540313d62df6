package filemodel;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "recent_table")
public final class RecentFilesModel {
    public final String date;
    /**
     * index is left out of equals, hashCode and toString, so models that differ only in index
     * compare equal. It is the row id Room assigns on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public Integer index;
    public final String receiveModel;
    public final String sendModel;

    /**
     * No argument sets index, so a newly built model has a null index.
     */
    public RecentFilesModel(String date, String sendModel, String receiveModel) {
        this.date = date;
        this.sendModel = sendModel;
        this.receiveModel = receiveModel;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecentFilesModel)) {
            return false;
        }
        RecentFilesModel recentFilesModel = (RecentFilesModel) obj;
        if (!Intrinsics.areEqual(this.date, recentFilesModel.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sendModel, recentFilesModel.sendModel)) {
            return false;
        }
        return Intrinsics.areEqual(this.receiveModel, recentFilesModel.receiveModel);
    }

    /**
     * Each null field adds 0 instead of throwing, and the running value is multiplied by 31 after
     * date and again after sendModel. For a null date, sendModel "a" and a null receiveModel:
     * (0*31 + 97)*31 + 0 = 3007.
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
        String send = this.sendModel;
        if (send != null) {
            hashCode += send.hashCode();
        }
        hashCode *= 31;
        String receive = this.receiveModel;
        if (receive != null) {
            i = receive.hashCode();
        }
        return hashCode + i;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("RecentFilesModel(date=");
        sb.append(this.date);
        sb.append(", sendModel=");
        sb.append(this.sendModel);
        sb.append(", receiveModel=");
        sb.append(this.receiveModel);
        sb.append(')');
        return sb.toString();
    }
}
