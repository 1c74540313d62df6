package filemodel;

import barcode.model.Checks;

/**
 * Both fields are required. Without equals or hashCode, instances compare by identity.
 */
public final class FilePathModel {
    public final String fileName;
    public final String filePath;

    public FilePathModel(String fileName, String filePath) {
        Checks.checkNotNullParameter(fileName, "fileName");
        Checks.checkNotNullParameter(filePath, "filePath");
        this.fileName = fileName;
        this.filePath = filePath;
    }
}
