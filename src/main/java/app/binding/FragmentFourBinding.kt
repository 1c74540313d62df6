package app.binding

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
) : ChunkDownloader(nativeAdLoading, actionAd), ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentFourBinding {
            val root = inflater.inflate(R.layout.fragment_four, null, false) as ConstraintLayout
            return FragmentFourBinding(
                root,
                root.requireViewById(R.id.adsLayout),
                root.requireViewById(R.id.nativeAd),
                root.requireViewById(R.id.nativeAdLoading),
                root.requireViewById(R.id.actionAd)
            )
        }
    }
}
