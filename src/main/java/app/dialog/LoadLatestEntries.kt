package app.dialog

import d7.t_2
import filemodel.FileEntry
import kotlinx.coroutines.withContext
import zc.f0_2

/**
 * Returns an empty list on null, empty or unparsable JSON, never null.
 */
internal suspend fun RecentViewModel.loadLatestEntries(limit: Int): List<FileEntry> {
    var items = emptyList<FileEntry>()
    val repo = repository
    val json = withContext(f0_2.b) {
        repo.loadLatestJson(limit)
    }
    // Whitespace-only JSON still reaches parseItems, and its t_2 failure is printed.
    if (!json.isNullOrEmpty() || !json.isNullOrBlank()) {
        try {
            items = parseItems(json)
        } catch (e: t_2) {
            e.printStackTrace()
        }
    }
    return items
}
