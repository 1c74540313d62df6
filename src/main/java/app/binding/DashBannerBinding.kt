/*
 * Binds an already inflated dashboard banner by finding five required children under a given root
 * view. Each nested check first records the ID it is about to look up, so when any lookup returns
 * null the single throw at the end reports that ID's resource name; for example, if dash_icon is
 * missing, id holds R.id.dash_icon when the throw is reached.
 */
package app.binding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R

/**
 * title is typed Any, so callers must cast it before use; bind stores an AppCompatTextView there.
 */
class DashBannerBinding(@JvmField val root: ConstraintLayout, val banner : View, val description : TextView, val icon : View, val title : Any, val limitText : View) : ViewBinding {

    override fun getRoot(): ConstraintLayout = root

    /**
     * Reorders its arguments into the primary order but takes narrower types; the call in bind
     * matches the primary constructor's types instead.
     */
    constructor(root: ConstraintLayout, description: AppCompatTextView, icon: LottieAnimationView, title: ToolbarBinding, banner: ConstraintLayout, limitText: AppCompatButton) : this(root, banner, description, icon, title, limitText)

    companion object {
        @JvmStatic
        fun bind(rootView: View): DashBannerBinding {
            var id: Int = R.id.bannerP
            val bannerP = rootView.findViewById<ConstraintLayout>(R.id.bannerP)
            if (bannerP != null) {
                id = R.id.dash_description
                val dashDescription = rootView.findViewById<AppCompatTextView>(R.id.dash_description)
                if (dashDescription != null) {
                    id = R.id.dash_icon
                    val dashIcon = rootView.findViewById<AppCompatImageView>(R.id.dash_icon)
                    if (dashIcon != null) {
                        id = R.id.dash_title
                        val dashTitle = rootView.findViewById<AppCompatTextView>(R.id.dash_title)
                        if (dashTitle != null) {
                            id = R.id.limitTxt
                            val limitText = rootView.findViewById<AppCompatTextView>(R.id.limitTxt)
                            if (limitText != null) {
                                // The root must itself be a ConstraintLayout or this cast throws
                                // ClassCastException, even after every child was found.
                                return DashBannerBinding(rootView as ConstraintLayout, bannerP, dashDescription, dashIcon, dashTitle, limitText)
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
        }
    }
}
