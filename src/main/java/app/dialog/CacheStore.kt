/*
 * Passes reads straight to AppDao. Each read blocks on the database, and the two JSON reads return
 * null for a missing row or a NULL column.
 */
package app.dialog

import filemodel.RecentFilesModel

/**
 * The history repository over the DAO; its calls block, so callers run them on the IO dispatcher.
 */
class CacheStore(@JvmField val dao: AppDao) {
    fun loadAllEntries(): List<RecentFilesModel> = dao.getAll()

    /** The receive JSON of row `id`. */
    fun loadCachedJson(id: Int): String? = dao.getReceiveModel(id)

    /** The send JSON of row `id`. */
    fun loadLatestJson(id: Int): String? = dao.getSendModel(id)
}
