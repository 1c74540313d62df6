/*
 * Immutable snapshot of a transfer dialog: the file in flight (empty when there is none), its
 * progress count, a speed text, and the list of finished files. equals and hashCode use all four
 * fields, so two snapshots holding the same values compare equal. copy$default builds a changed
 * snapshot from an existing one.
 */
package app.transfer;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public final class FileTransferDialogState {
    public final List finishedFiles;
    public final long process;
    public final String speedString;
    public final Optional transferFile;

    public FileTransferDialogState() {
        // Idle state, with no file, zero progress, empty speed text and an empty finished list.
        this(Optional.empty(), 0L, "", kotlin.collections.CollectionsKt.emptyList());
    }

    public FileTransferDialogState(Optional transferFile, long process, String speedString, List finishedFiles) {
        // Each of the three reference arguments is checked, and a null one raises an exception
        // that names the parameter.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(transferFile, "transferFile");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(speedString, "speedString");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(finishedFiles, "finishedFiles");
        this.transferFile = transferFile;
        this.process = process;
        this.speedString = speedString;
        this.finishedFiles = finishedFiles;
    }

    /**
     * Mask bits are 1 transferFile, 2 process, 4 speedString and 8 finishedFiles. A set bit keeps
     * the old value. For example, mask 6 keeps process and speedString, and takes the passed
     * Optional and list.
     */
    public static FileTransferDialogState copy$default(FileTransferDialogState fileTransferDialogState, Optional optional, long j, String str, ArrayList arrayList, int mask) {
        if ((mask & 1) != 0) {
            optional = fileTransferDialogState.transferFile;
        }
        if ((mask & 2) != 0) {
            j = fileTransferDialogState.process;
        }
        if ((mask & 4) != 0) {
            str = fileTransferDialogState.speedString;
        }
        List list = arrayList;
        if ((mask & 8) != 0) {
            list = fileTransferDialogState.finishedFiles;
        }
        // Dereferences the source state, so a null source throws NullPointerException before any
        // copy is built.
        fileTransferDialogState.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(optional, "transferFile");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "speedString");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "finishedFiles");
        return new FileTransferDialogState(optional, j, str, list);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileTransferDialogState)) {
            return false;
        }
        FileTransferDialogState fileTransferDialogState = (FileTransferDialogState) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.transferFile, fileTransferDialogState.transferFile)) {
            return false;
        }
        if (this.process != fileTransferDialogState.process) {
            return false;
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.speedString, fileTransferDialogState.speedString)) {
            return kotlin.jvm.internal.Intrinsics.areEqual(this.finishedFiles, fileTransferDialogState.finishedFiles);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.transferFile.hashCode() * 31;
        long j = this.process;
        // Evaluates to ((file*31 + process)*31 + speed)*31 + list. The long process is folded to
        // an int by XOR-ing its high and low 32 bits.
        return this.finishedFiles.hashCode() + (this.speedString.hashCode() + (hashCode + ((int) (j ^ (j >>> 32)))) * 31) * 31;
    }

    @Override
    public final String toString() {
        return "FileTransferDialogState(transferFile=" + this.transferFile + ", process=" + this.process + ", speedString=" + this.speedString + ", finishedFiles=" + this.finishedFiles + ')';
    }
}
