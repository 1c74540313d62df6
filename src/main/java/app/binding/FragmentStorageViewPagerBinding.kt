/*
 * Typed holder for the file picker: the tab strip and ViewPager2 pager, the selection bar with its
 * bottom sheet binding, the toolbar and the ad slot. root is exposed both as a field and through
 * getRoot.
 */
package app.binding

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

/** fragment_storage_view_pager: the file picker's tabs, pager and selection bar. */
class FragmentStorageViewPagerBinding(
    @JvmField val root: ConstraintLayout,
    val adAtBottom: ConstraintLayout,
    val bottomLayout: ConstraintLayout,
    val bottomSheet: LanguageItemBinding,
    val nativeLayoutBottom: AdsContainerBinding,
    val tabLayout: TabLayout,
    val toolbar: ToolbarBinding,
    val viewPager: ViewPager2
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = root
}
