package app.dialog

import kotlinx.coroutines.withContext
import zc.f0_2

/**
 * Both views use `date` as the filter key, so any value other than the five keys takes the else
 * branch.
 */
internal suspend fun RecentViewModel.runSyncSteps(date: String) {
    withContext(f0_2.b) {
        filterGroupsByCategory(date)
    }
    withContext(f0_2.b) {
        filterGroupsByType(date)
    }
}
