/*
 * Saves a new history row off the main thread, then records its id as the current row.
 */
package app.dialog

import androidx.lifecycle.viewModelScope
import filemodel.RecentFilesModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import preferences.AppPreferences

/**
 * Inserts a history row and keeps its id as the current row (AppPreferences dbIndex), which the
 * transfer's later loads and saves address.
 */
class DialogLaunchCoroutine(private val viewModel: RecentViewModel, private val model: RecentFilesModel) {
    /**
     * If viewModelScope is cancelled while the insert runs, the row may still be written, but its
     * id is not stored.
     */
    fun launch() = viewModel.viewModelScope.launch {
        val id = withContext(Dispatchers.IO) { viewModel.repository.dao.insert(model) }
        AppPreferences.instance.setDbIndex(id.toInt())
    }
}
