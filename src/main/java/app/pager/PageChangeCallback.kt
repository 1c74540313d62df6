/*
 * ViewPager2 calls onPageSelected for swipes and for code that sets currentItem, so currentPage
 * follows both the user and ObserverCallback's next-page moves.
 */
package app.pager

import androidx.viewpager2.widget.ViewPager2
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.onboard.OnBoardFragment

/** Keeps the onboarding screen's currentPage on the page shown. */
class PageChangeCallback(val fragment: OnBoardFragment, val kind: Int) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        fragment.currentPage = position
    }
}
