/*
 * Serves as a single function object for each adapter callback. The receiver is stored as Any and
 * cast to the fragment type implied by caseId, so a mismatched id and receiver throw
 * ClassCastException on the first call.
 */
package app.filetransfer.storage


// Even case ids forward an item click to the view model, odd ones toggle the check mark at a position.
class StorageClickHandler(private val caseId: Int, private val receiver: Any) : (Any) -> Unit {
    /**
     * Ids 0, 2, 4 and 6 pick their fragment type; 8 and any other id fall through to
     * VideoStorageFragment.
     */
    private fun dispatchItemClick(o: Any) = when (caseId) {
        0 -> (receiver as AppStorageFragment).viewModel.toggleSelection(o)
        2 -> (receiver as AudioStorageFragment).viewModel.toggleSelection(o)
        4 -> (receiver as DocumentStorageFragment).viewModel.toggleSelection(o)
        6 -> (receiver as ImageStorageFragment).viewModel.toggleSelection(o)
        else -> (receiver as VideoStorageFragment).viewModel.toggleSelection(o)
    }
    /**
     * i must be a valid index into the fragment's list, or an IndexOutOfBoundsException is thrown;
     * ids other than 1, 3, 5 and 7 are treated as video.
     */
    private fun toggleSelection(i: Int) {
        when (caseId) {
            1 -> { val f = receiver as AppStorageFragment; f.items[i].isCheck = !f.items[i].isCheck; f.adapter.notifyItemChanged(i) }
            3 -> { val f = receiver as AudioStorageFragment; f.items[i].isCheck = !f.items[i].isCheck; f.adapter.notifyItemChanged(i) }
            5 -> { val f = receiver as DocumentStorageFragment; f.documents[i].isCheck = !f.documents[i].isCheck; f.adapter.notifyItemChanged(i) }
            7 -> { val f = receiver as ImageStorageFragment; f.images[i].isCheck = !f.images[i].isCheck; f.adapter.notifyItemChanged(i) }
            else -> { val f = receiver as VideoStorageFragment; f.videos[i].isCheck = !f.videos[i].isCheck; f.adapter.notifyItemChanged(i) }
        }
    }

    override fun invoke(p1: Any) {
        // For example, caseId 3 with argument 2 flips isCheck on items[2] of the
        // AudioStorageFragment and redraws row 2. An argument that is not a Number throws.
        when (caseId) { 0, 2, 4, 6, 8 -> dispatchItemClick(p1); else -> toggleSelection((p1 as Number).toInt()) }
    }
}
