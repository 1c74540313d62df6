/*
 * Navigation action from the exit screen to the file picker.
 */
package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R

/**
 * Exit screen's quick Send tile to the file picker, opened on its first tab.
 */
class ViewPagerDirections : NavDirections {
    override fun getActionId(): Int = R.id.action_exitFragment_to_viewPagerFragment

    /**
     * A new Bundle is built on every call, so callers may change it freely.
     */
    override fun getArguments(): Bundle = Bundle().apply { putInt("initialPage", 0) }
}
