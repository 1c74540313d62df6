/*
 * Binds the main screen's root view, collecting the bottom ad container, the list and the toolbar,
 * the latter two wrapped through their own bind methods. Lookups run in a fixed order and id is
 * advanced before each, so the final throw names the first missing view.
 */
package app.binding

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R

/**
 * root is only a constructor parameter and is not kept as a property, so holders of this binding
 * cannot get the root view from it.
 */
class MainScreenBinding(root : ConstraintLayout, val nativeAd : AdsContainerBinding, val recyclerView : RecyclerView, val toolbar : ToolbarBinding) {

    companion object {
        @JvmStatic
        fun bind(rootView: View): MainScreenBinding {
            var id: Int = R.id.adAtBottom
            // adAtBottom, send and totalFiles are only checked for presence and are not kept in
            // the binding.
            if (rootView.findViewById<ConstraintLayout>(R.id.adAtBottom) != null) {
                id = R.id.nativeLayoutBottom
                val nativeLayoutBottom = rootView.findViewById<View>(R.id.nativeLayoutBottom)
                if (nativeLayoutBottom != null) {
                    // Called as soon as the container is found, so its work happens before the
                    // later IDs here are checked.
                    val nativeAd: AdsContainerBinding = AdsContainerBinding.bind(nativeLayoutBottom)
                    id = R.id.recyclerView
                    val recyclerView = rootView.findViewById<RecyclerView>(R.id.recyclerView)
                    if (recyclerView != null) {
                        id = R.id.send
                        if (rootView.findViewById<AppCompatTextView>(R.id.send) != null) {
                            id = R.id.toolbar
                            val toolbarView = rootView.findViewById<View>(R.id.toolbar)
                            if (toolbarView != null) {
                                val toolbar: ToolbarBinding = ToolbarBinding.bind(toolbarView)
                                if (rootView.findViewById<AppCompatTextView>(R.id.totalFiles) != null) {
                                    return MainScreenBinding(rootView as ConstraintLayout, nativeAd, recyclerView, toolbar)
                                }
                                // Reached only when totalFiles is missing; unlike the earlier
                                // steps id is set after the check, yet it still names totalFiles
                                // in the throw.
                                id = R.id.totalFiles
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
        }
    }


}
