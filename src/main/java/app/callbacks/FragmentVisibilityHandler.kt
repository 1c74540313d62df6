/*
 * Routes a callback by switchId. Id 0 casts the value to Boolean and stores it in the main view
 * model's booleanState. Any other id treats the value as a list and shows or hides the fragment's
 * bottom sheet, depending on whether that list is empty.
 */
package app.callbacks

import android.view.View
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.fileTransferitems.ViewPagerFragment

class FragmentVisibilityHandler(
    val fragment: ViewPagerFragment,
    val switchId: Int
) : (Any?) -> Unit {

    override fun invoke(param: Any?) {
        when (switchId) {
            0 -> {
                val isLoading = param as Boolean
                fragment.mainViewModel.booleanState.value = isLoading
            }

            else -> {
                val files = param as List<*>
                if (files.isNotEmpty()) {

                    // The count comes from the view model's selected items, not from the list
                    // passed in. For example, if three items are selected the counter shows 3; a
                    // null selection shows 0.
                    val fileCount = (fragment.viewModel.selectedItemsLiveData.value as List<*>?)?.size ?: 0

                    // Show the counter and put the number of files into it.
                    val bottomSheet = fragment.binding?.bottomSheet
                    bottomSheet?.root?.visibility = View.VISIBLE

                    val counter = fragment.binding?.bottomSheet
                    counter?.textView?.text = fileCount.toString()

                } else {

                    val bottomSheet = fragment.binding?.bottomSheet
                    bottomSheet?.root?.visibility = View.GONE
                }
            }
        }
    }
}
