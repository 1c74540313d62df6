/*
 * Three observers, chosen by kind, turn the view model's one-shot flags into a pager move, the
 * closing of onboarding, or a return through AppRouter. A false value is ignored, which is also
 * the value the reset writes.
 */
package app.onboard

import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.onboard.OnBoardFragment
import navigation.AppRouter

/**
 * The onboarding screen's observers of the shared view model. Kind 0: a page asked for the next
 * page (the last page closes onboarding). Kind 1: a page's Skip closes onboarding. Kind 2: the
 * close interstitial is over, so the dashboard opens. Each event is set back to false once acted
 * on, so it does not fire again when the view is recreated.
 */
class ObserverCallback(val fragment: OnBoardFragment, val kind: Int) : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        if (!value) return
        when (kind) {
            0 -> {
                fragment.viewModel.pageEvent.value = false
                // The event is already consumed, so with no binding it is dropped rather than
                // retried.
                val viewPager = fragment.binding?.secondView as ViewPager2? ?: return
                val count = fragment.pagerAdapter?.itemCount ?: 0
                // Example: with 3 pages, item 1 moves to 2 and item 2 closes onboarding; with no
                // adapter the count is 0, so any item closes it.
                if (viewPager.currentItem < count - 1) {
                    viewPager.currentItem = viewPager.currentItem + 1
                } else {
                    fragment.onCloseClicked()
                }
            }
            1 -> {
                fragment.viewModel.skipEvent.value = false
                fragment.onCloseClicked()
            }
            else -> {
                fragment.viewModel.adClosed.value = false
                AppRouter.goBack(fragment, fragment.requireActivity())
            }
        }
    }
}
