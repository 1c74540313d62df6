/*
 * Reads the start tab from the bundle's position entry and defaults to 0 when it is absent, so an
 * empty bundle opens tab 0.
 */
package app.callbacks

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the file picker: the tab it opens on (callers put it under "position"). */
class ViewPagerFragmentArgs(val initialPage: Int = 0) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ViewPagerFragmentArgs = ViewPagerFragmentArgs(bundle.getInt("position", 0))
    }
}
