/*
 * Rebuilds the dated groups for a category key from every stored row's sendModel JSON and posts
 * them to resultsLive, newest date first. Each row's JSON is parsed into FileEntry items, which
 * are filtered by the key and cut to the first entry for each path, then wrapped with the row's
 * date. When the repository returns no rows, nothing is posted and resultsLive keeps its previous
 * value.
 */
package app.dialog

import com.google.gson.JsonSyntaxException
import filemodel.FileEntry
import filemodel.RecentParentModel
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

internal suspend fun RecentViewModel.filterGroupsByCategory(string: String) {
    val filterGroup = arrayListOf<RecentParentModel>()
    var items = withContext(Dispatchers.IO) { repository.loadAllEntries() }
    if (items.isNotEmpty()) {
        for (item in items) {
            val filteredList = ArrayList<FileEntry>()
            var listItem: List<FileEntry> = ArrayList()
            // A null, empty or unparseable sendModel leaves listItem empty, yet the row still gets
            // a group with no entries.
            if (!item.sendModel.isNullOrEmpty() || !item.sendModel.isNullOrBlank()) {
                try {
                    listItem = parseItems(item.sendModel.toString())
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                }
            }
            // Only the five keys below filter; any other key keeps every parsed entry.
            when (string) {
                "photos" -> {
                    for (type in listItem) {
                        if (imageExtensions.any { it == type.extension.toString() })
                            filteredList.add(type)
                    }
                }

                "videos" -> {
                    for (type in listItem) {
                        if (videoExtensions.any { it == type.extension.toString() })
                            filteredList.add(type)
                    }
                }

                "apk" -> {
                    for (type in listItem) {
                        // Unlike the other keys, apk matches when the extension contains an
                        // element of apkExtensions, not only when it equals one.
                        if (apkExtensions.any { type.extension.toString().contains( it) })
                            filteredList.add(type)
                    }
                }

                "docs" -> {
                    for (type in listItem) {
                        if (documentExtensions.any { it == type.extension.toString() })
                            filteredList.add(type)
                    }
                }

                "audio" -> {
                    for (type in listItem) {
                        if (audioExtensions.any { it == type.extension.toString() })
                            filteredList.add(type)
                    }
                }

                else -> filteredList.addAll(listItem)
            }


            val filteredRecent = ArrayList<FileEntry>()
            // seen is created per row, so duplicates are dropped within a date but the same path
            // can still appear under two dates.
            val seen = HashSet<String>()
            filteredList.forEach { fileEntry ->
                if (seen.add(fileEntry.path)) {
                    filteredRecent.add(fileEntry)
                }
            }
            filterGroup.add(RecentParentModel(item.date, filteredRecent))
        }
        val sortedList = filterGroup.sortedWith(compareByDescending { it.date })
        resultsLive.postValue(sortedList)
    }
}
