/*
 * Clears one entry, matched by path, from the stored received list of a date and writes the
 * de-duplicated list back. The cleared entry keeps its place but gets an empty direction and path.
 * messageLive is then refreshed, and filterGroupsByType leaves that entry out. The write uses a
 * pooled update statement inside a transaction, without switching dispatcher.
 */
package app.dialog

import com.google.gson.JsonSyntaxException
import filemodel.FileEntry
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

internal suspend fun RecentViewModel.saveEntries(date: String, entry: FileEntry, category: String) {
    val repo = repository
    val entriesString = withContext(Dispatchers.IO) { repo.loadAllEntries() }
    val recentThreeDays = ArrayList<FileEntry>()
    val allList = ArrayList<FileEntry>()

    // Whitespace-only text still passes this test and reaches parseItems. A JsonSyntaxException is printed
    // and nothing is written, so the stored entries of that date stay.
    if (entriesString.isNotEmpty()) {
        var items = emptyList<FileEntry>()
        for (item in entriesString) {
            if (item.date == date) {
                if (!item.receiveModel.isNullOrEmpty() || !item.receiveModel.isNullOrBlank()) {
                    try {
                        items = parseItems(item.receiveModel.toString())
                    } catch (e: JsonSyntaxException) {
                        e.printStackTrace()
                        return
                    }
                }
            }
            // items keeps its last parsed list across rows, so that list is appended for the
            // matching row and again for each row after it. The de-duplication below keeps one
            // copy per path.
            for (i in items) {
                if (i.path == entry.path) {
                    i.direction = ""
                    i.path = ""
                }
                allList.add(i)
                recentThreeDays.add(i)
            }
        }

        val filteredRecent = ArrayList<FileEntry>()
        val seen = HashSet<String>()
        // Every cleared entry has the path "", so only the first of them is kept. If no row has
        // this date, an empty list is written.
        recentThreeDays.forEach { fileEntry ->
            if (seen.add(fileEntry.path)) {
                filteredRecent.add(fileEntry)
            }
        }

        val jsonFull = gson.toJson(filteredRecent)

        // Store the de-duplicated list for this date
        val dao = repo.dao
        dao.db.assertNotSuspendingTransaction()
        val statement = dao.updateStatement.acquire()
        statement.bindString(1, jsonFull)
        statement.bindString(2, date)
        // The outer finally returns the statement to the pool even when the update throws.
        // endTransaction commits only if setTransactionSuccessful ran.
        try {
            dao.db.beginTransaction()
            try {
                statement.executeUpdateDelete()
                dao.db.setTransactionSuccessful()
            } finally {
                dao.db.endTransaction()
            }
        } finally {
            dao.updateStatement.release(statement)
        }

        withContext(Dispatchers.IO) { filterGroupsByType(category) }
    }
}
