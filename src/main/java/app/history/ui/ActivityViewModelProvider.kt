/*
 * Returns, by a fixed mode, the host activity's ViewModelStore, the fragment itself, or the
 * activity's default ViewModelProvider.Factory.
 */
package app.history.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

class ActivityViewModelProvider(
    private val fragment: Fragment,
    private val mode: Int
) : () -> Any {
    fun factory(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory

    fun store(): ViewModelStore = fragment.requireActivity().viewModelStore

    /**
     * Unlisted modes get the factory; requireActivity throws while the fragment is detached.
     */
    override fun invoke(): Any = when (mode) {
        0, 3, 5, 7, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 -> store()
        2 -> fragment
        else -> factory()
    }
}
