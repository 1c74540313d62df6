/*
 * Converts ScanDirResp to and from a JSON object with path, childrenDirs and childrenFiles. The
 * two list adapters are built from parameterized List types, so each element goes to whatever
 * adapter the Moshi instance has for FileExploreDir or FileExploreFile. fromJson gathers the three
 * values in any order, drops unknown keys, and requires all three to be present and non-null.
 * toJson writes them back in the fixed order path, childrenDirs, childrenFiles.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ScanDirRespJsonAdapter(moshi: Moshi) : JsonAdapter<ScanDirResp>() {
  private val options: JsonReader.Options = JsonReader.Options.of("path", "childrenDirs",
      "childrenFiles")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "path")

  /**
   * An empty JSON array passes the null check and yields an empty list, and only a literal null or
   * a missing key is rejected.
   */
  private val fileExploreDirListAdapter: JsonAdapter<List<FileExploreDir>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FileExploreDir::class.java),
      emptySet(), "childrenDirs")

  private val fileExploreFileListAdapter: JsonAdapter<List<FileExploreFile>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FileExploreFile::class.java),
      emptySet(), "childrenFiles")

  override fun fromJson(reader: JsonReader): ScanDirResp {
    var path: String? = null
    var childrenDirs: List<FileExploreDir>? = null
    var childrenFiles: List<FileExploreFile>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indices 1 and 2 follow the order given to Options.of above, so reordering that call
      // without changing these branches would send values to the wrong variable.
      when (reader.selectName(options)) {
        0 -> path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path", "path",
            reader)
        1 -> childrenDirs = fileExploreDirListAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("childrenDirs", "childrenDirs", reader)
        2 -> childrenFiles = fileExploreFileListAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("childrenFiles", "childrenFiles", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in argument order, so when several keys are missing the error names path
    // first.
    return ScanDirResp(
        path = path ?: throw Util.missingProperty("path", "path", reader),
        childrenDirs = childrenDirs ?: throw Util.missingProperty("childrenDirs", "childrenDirs",
            reader),
        childrenFiles = childrenFiles ?: throw Util.missingProperty("childrenFiles",
            "childrenFiles", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ScanDirResp?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("path")
    stringAdapter.toJson(writer, value_.path)
    writer.name("childrenDirs")
    fileExploreDirListAdapter.toJson(writer, value_.childrenDirs)
    writer.name("childrenFiles")
    fileExploreFileListAdapter.toJson(writer, value_.childrenFiles)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ScanDirResp)"
}
