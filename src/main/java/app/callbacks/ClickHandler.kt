/*
 * One listener class serves both picker buttons. onClick ignores the clicked view and maps the
 * stored id to a navigation key: 0 gives backPress, 1 gives nextShare.
 */
package app.callbacks

import android.view.View
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.fileTransferitems.ViewPagerFragment

/** File picker clicks: id 0 is the toolbar back, any other id the Next button. */
class ClickHandler(private val fragment: ViewPagerFragment, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.navigateWithAd(if (id == 0) "backPress" else "nextShare")
    }
}
