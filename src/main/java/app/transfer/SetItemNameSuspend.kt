package app.transfer

import kotlin.coroutines.Continuation

/**
 * Copies the speed text into the current row of the sending list and redraws it.
 */
class SetItemNameSuspend(private val viewModel: TransferSendingFragment) : (String, Continuation<*>) -> Any? {
    override fun invoke(name: String, completion: Continuation<*>): Any? {
        // Before the first file (currentIndex -1) there is no row for the speed yet.
        val model = viewModel.items.getOrNull(viewModel.currentIndex) ?: return Unit
        model.speedString = name
        viewModel.adapter.notifyItemChanged(viewModel.currentIndex)
        return Unit
    }
}
