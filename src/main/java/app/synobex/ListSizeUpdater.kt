/*
 * Receives a list, stores its size as the count of the category at the fixed index, and then
 * refreshes that adapter row.
 */
package app.synobex

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.synoBex.FragmentCloneStorage

class ListSizeUpdater(
    private val fragment: FragmentCloneStorage,
    private val index: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The cast throws if p1 is null or not a List.
        val nonNullList = p1 as List<*>
        fragment.items?.get(index)?.let { category -> category.count = nonNullList.size }
        fragment.adapter?.notifyItemChanged(index)
    }
}
