/*
 * Holds the how-to-use fragment so that a tap can hand it to FragmentHowUse.openTarget with the
 * invite target.
 */
package spans

import android.text.style.ClickableSpan
import android.view.View
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.howToUse.FragmentHowUse

/**
 * The "click here" link in the how-to-use steps: opens the invite screen.
 */
class ClickSpan(private val fragment: FragmentHowUse) : ClickableSpan() {
    override fun onClick(widget: View) {
        FragmentHowUse.openTarget(fragment, "invite")
    }
}
