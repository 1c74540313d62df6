/*
 * Reads the cached JSON for limit from the repository on Dispatchers.IO and parses it into
 * FileEntry items.
 */
package app.dialog

import com.google.gson.JsonSyntaxException
import filemodel.FileEntry
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

internal suspend fun RecentViewModel.loadCachedEntries(limit: Int): List<FileEntry> {
    var items = emptyList<FileEntry>()
    val repo = repository
    val json = withContext(Dispatchers.IO) {
        repo.loadCachedJson(limit)
    }
    // Whitespace-only JSON still reaches parseItems, and its JsonSyntaxException is printed.
    if (!json.isNullOrEmpty() || !json.isNullOrBlank()) {
        try {
            items = parseItems(json)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
        }
    }
    // Null, empty or unparseable JSON returns the empty list set at the start.
    return items
}
