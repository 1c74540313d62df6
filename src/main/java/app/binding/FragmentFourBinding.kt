/*
 * Inflates the first onboarding ad page and binds its four named views; requireViewById throws
 * IllegalArgumentException if one is missing. nativeAdLoading and actionAd are passed to
 * AdPageBinding as its content and layout views.
 */
package app.binding

import androidx.core.view.ViewCompat
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R

/** The first full-screen ad page of onboarding (fragment_four). */
class FragmentFourBinding(
    val rootView: ConstraintLayout,
    val adsLayout: ConstraintLayout,
    val nativeAd: FrameLayout,
    val nativeAdLoading: ConstraintLayout,
    val actionAd: ConstraintLayout
) : AdPageBinding(nativeAdLoading, actionAd), ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentFourBinding {
            // Inflated with no parent, so the root's layout_ attributes from the XML are not
            // applied until a container adds it.
            val root = inflater.inflate(R.layout.fragment_four, null, false) as ConstraintLayout
            return FragmentFourBinding(
                root,
                ViewCompat.requireViewById(root, R.id.adsLayout),
                ViewCompat.requireViewById(root, R.id.nativeAd),
                ViewCompat.requireViewById(root, R.id.nativeAdLoading),
                ViewCompat.requireViewById(root, R.id.actionAd)
            )
        }
    }
}
