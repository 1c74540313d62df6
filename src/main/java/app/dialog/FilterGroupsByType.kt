/*
 * Builds the dated groups of received files for a category key from each stored row's receiveModel
 * JSON and posts them to messageLive, newest date first. Parsing, key matching and per-path
 * de-duplication follow filterGroupsByCategory, but every kept entry must also have direction
 * "receive". saveEntries blanks the direction and path of a removed entry and then calls this
 * function, so such entries drop out of every key here. When there are no rows, nothing is posted.
 */
package app.dialog

import android.util.Log
import com.google.gson.JsonSyntaxException
import filemodel.FileEntry
import filemodel.RecentParentModel
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

internal suspend fun RecentViewModel.filterGroupsByType(string: String) {
    val filterGroup = arrayListOf<RecentParentModel>()
    var items = withContext(Dispatchers.IO) { repository.loadAllEntries() }
    if (items.isNotEmpty()) {
        for (item in items) {
            var listItem = emptyList<FileEntry>()
            // A null, empty or unparseable receiveModel leaves listItem empty, and the row is
            // still grouped with an empty list.
            if (!item.receiveModel.isNullOrEmpty() || !item.receiveModel.isNullOrBlank()) {
                try {
                    listItem = parseItems(item.receiveModel.toString())
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                }
            }


            val filteredList = ArrayList<FileEntry>()
            when (string) {
                "photos" -> {
                    for (type in listItem) {
                        if (imageExtensions.any { it == type.extension.toString() } && type.direction == "receive")
                            filteredList.add(type)
                    }
                }

                "videos" -> {
                    for (type in listItem) {
                        if (videoExtensions.any { it == type.extension.toString() } && type.direction == "receive")
                            filteredList.add(type)
                    }
                }

                "apk" -> {
                    for (type in listItem) {
                        // apk matches when the extension contains an apkExtensions element; the
                        // other keys need equality.
                        if (apkExtensions.any { type.extension.toString().contains( it) } && type.direction == "receive")
                            filteredList.add(type)
                    }
                }

                "docs" -> {
                    for (type in listItem) {
                        if (documentExtensions.any { it == type.extension.toString() } && type.direction == "receive")
                            filteredList.add(type)
                    }
                }

                "audio" -> {
                    for (type in listItem) {
                        if (audioExtensions.any { it == type.extension.toString() } && type.direction == "receive")
                            filteredList.add(type)
                    }
                }

                else -> {
                    for (type in listItem) {
                        // With any other key, entries are kept only when received and with a
                        // non-empty path, which also excludes entries cleared by saveEntries.
                        if (type.direction == "receive" && type.path != "")
                            filteredList.add(type)
                    }
                }
            }


            val filteredRecent = ArrayList<FileEntry>()
            val seen = HashSet<String>()
            filteredList.forEach { fileEntry ->
                if (seen.add(fileEntry.path)) {
                    filteredRecent.add(fileEntry)
                }
            }
            filterGroup.add(RecentParentModel(item.date, filteredRecent))
        }
        val sortedList = filterGroup.sortedWith(compareByDescending { it.date })
        messageLive.postValue(sortedList)
        // The logged size counts date groups, not file entries.
        Log.d("sdjaskd", "sortedList: ${sortedList.size}")
    }
}
