/*
 * Lists the document types with their MIME strings, in a fixed declaration order.
 */
package preferences;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The document MIME types the documents list asks the media store for (the ones
 * MediaViewModel.extensionForMimeType names).
 */
public enum FileType {
    PDF("application/pdf"),
    PPTX("application/vnd.openxmlformats-officedocument.presentationml.presentation"),
    PPT("application/vnd.ms-powerpoint"),
    DOCX("application/vnd.openxmlformats-officedocument.wordprocessingml.document"),
    DOC("application/msword"),
    ZIP("application/zip"),
    TXT("text/plain"),
    XLS("application/vnd.ms-excel"),
    XLSX("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");

    /**
     * values() returns a fresh copy on each call, so this list is built once. It keeps declaration
     * order, with PDF first, and rejects changes.
     */
    public static final List<FileType> FILE_TYPES = Collections.unmodifiableList(Arrays.asList(values()));

    public final String mimeType;

    FileType(String mimeType) {
        this.mimeType = mimeType;
    }
}
