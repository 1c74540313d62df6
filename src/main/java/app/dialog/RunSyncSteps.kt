/*
 * Runs both regroupings in order on Dispatchers.IO, passing date as their category key.
 */
package app.dialog

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

internal suspend fun RecentViewModel.runSyncSteps(date: String) {
    withContext(Dispatchers.IO) {
        filterGroupsByCategory(date)
    }
    withContext(Dispatchers.IO) {
        filterGroupsByType(date)
    }
}
