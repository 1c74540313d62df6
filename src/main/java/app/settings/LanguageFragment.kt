/*
 * Supplies the drawer-to-localization navigation action with an empty argument Bundle, so the
 * destination receives no arguments at all.
 */
package app.settings

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R

/**
 * Settings to the language picker. No FROM_SPLASH, so the picker goes back here after Apply.
 */
class LanguageFragment : NavDirections {
    override fun getActionId(): Int = R.id.action_drawerFragment_to_localizationFragment

    override fun getArguments(): Bundle = Bundle()
}
