/*
 * Binds an already-inflated dashboard view into typed fields and throws when a required view is
 * missing. Nested pieces are bound through their own bindings: DashBannerBinding for the premium
 * banner, AdsContainerBinding for the two ad slots. The toolbar's premium and menu buttons are
 * looked up inside the toolbar view. Nothing is inflated here; the caller supplies the view.
 */
package app.binding

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R

/**
 * Views of dashboard_fragment that FragmentDashboard binds.
 */
class FragmentDashboardBinding(
    private val rootView: View,
    val toolbar: Toolbar,
    val premiumBanner: ConstraintLayout,
    val premium: DashBannerBinding,
    val usedSpace1: View,
    val freeSpace: TextView,
    val totalSpace: TextView,
    val progressBarPercent: ProgressBar,
    val htuBtn: View,
    val history: View,
    val sendInvite: View,
    val phoneCloneBtn: View,
    val fileTransferBtn: View,
    val nativeLayoutCenter: AdsContainerBinding,
    val nativeLayoutBottom: AdsContainerBinding
) : ViewBinding {

    /** The dashboard toolbar: premium and settings buttons. */
    class Toolbar(val toolPremium: ImageView, val toolMenu: ImageView)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * The lookups run in argument order, so the first missing id stops binding and is reported
         * by its resource name.
         */
        fun bind(view: View): FragmentDashboardBinding {
            fun <T : View> find(id: Int): T = view.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            val toolbar = find<View>(R.id.toolbar)
            return FragmentDashboardBinding(
                view,
                Toolbar(toolbar.findViewById(R.id.toolPremium)!!, toolbar.findViewById(R.id.toolMenu)!!),
                find(R.id.premiumBanner),
                DashBannerBinding.bind(find(R.id.premium)),
                find(R.id.usedSpace1),
                find(R.id.freeSpace),
                find(R.id.totalSpace),
                find(R.id.progressBarPercent),
                find(R.id.htuBtn),
                find(R.id.history),
                find(R.id.sendInvite),
                find(R.id.phoneCloneBtn),
                find(R.id.fileTransferBtn),
                AdsContainerBinding.bind(find(R.id.nativeLayoutCenter)),
                AdsContainerBinding.bind(find(R.id.nativeLayoutBottom))
            )
        }
    }
}
