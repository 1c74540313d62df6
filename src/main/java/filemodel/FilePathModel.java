/*
 * Pairs a file name with its path; both must be non-null, and the class defines no equality or
 * other behaviour.
 */
package filemodel;

import kotlin.jvm.internal.Intrinsics;

public final class FilePathModel {
    public final String fileName;
    public final String filePath;

    public FilePathModel(String fileName, String filePath) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        this.fileName = fileName;
        this.filePath = filePath;
    }
}
