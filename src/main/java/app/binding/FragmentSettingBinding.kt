/*
 * Inflates fragment_setting and resolves its views. The toolbar, premium banner and bottom ad slot
 * go through their own bindings, and seven settings rows are kept as plain views, so any view type
 * works there. The first missing id throws NullPointerException naming the resource.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R

/**
 * Views of fragment_setting that FragmentSetting binds.
 */
class FragmentSettingBinding(
    private val rootView: View,
    val toolbar: ToolbarBinding,
    val premium: DashBannerBinding,
    val localizeAppBtn: View,
    val rateOurAppBtn: View,
    val shareOurAppBtn: View,
    val policyOurAppBtn: View,
    val adsOurAppBtn: View,
    val feedbackOurAppBtn: View,
    val updateOurAppBtn: View,
    val nativeLayoutBottom: AdsContainerBinding
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * parent supplies the root's layout params and may be null when attachToParent is false.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentSettingBinding {
            val view = inflater.inflate(R.layout.fragment_setting, parent, attachToParent)
            // Non-generic, because every field here is a View or a nested binding built from one,
            // so no cast is needed.
            fun find(id: Int): View = view.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return FragmentSettingBinding(
                view,
                ToolbarBinding.bind(find(R.id.toolbar)),
                DashBannerBinding.bind(find(R.id.premium)),
                find(R.id.localizeAppBtn),
                find(R.id.rateOurAppBtn),
                find(R.id.shareOurAppBtn),
                find(R.id.policyOurAppBtn),
                find(R.id.adsOurAppBtn),
                find(R.id.feedbackOurAppBtn),
                find(R.id.updateOurAppBtn),
                AdsContainerBinding.bind(find(R.id.nativeLayoutBottom))
            )
        }
    }
}
