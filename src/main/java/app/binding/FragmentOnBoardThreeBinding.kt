/*
 * Binds one of the onboarding pages that share a view layout: five page dots, the next, continue
 * and arrow buttons, the skip button and animation, and the bottom ad slot. inflate always uses
 * fragment_ob_three and records page 2. bind accepts any such view and records the page it is
 * given, 1 by default. requireViewById throws IllegalArgumentException on the first missing id,
 * and the root cast throws if the root is not a ConstraintLayout.
 */
package app.binding

import androidx.core.view.ViewCompat
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R

/**
 * An onboarding page (fragment_ob_one / _two / _three share their views): page dots one..five,
 * the Next / Continue / arrow buttons, the skip controls and the bottom ads container. page tells
 * the page, 0 to 2.
 */
class FragmentOnBoardThreeBinding(
    val rootView: ConstraintLayout,
    val Two: ImageView,
    val btnArrow: ImageView,
    val btnNext: TextView,
    val continueBtn: TextView,
    val continueBtnDown: TextView,
    val five: ImageView,
    val four: ImageView,
    val nativeLayoutBottom: AdsContainerBinding,
    val one: ImageView,
    val skipAnim: LottieAnimationView,
    val skipBtn: AppCompatButton,
    val three: ImageView,
    val page: Int
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentOnBoardThreeBinding =
            bind(inflater.inflate(R.layout.fragment_ob_three, null, false), 2)

        @JvmStatic
        fun bind(view: View, page: Int = 1): FragmentOnBoardThreeBinding = FragmentOnBoardThreeBinding(
            view as ConstraintLayout,
            ViewCompat.requireViewById(view, R.id.Two),
            ViewCompat.requireViewById(view, R.id.btnArrow),
            ViewCompat.requireViewById(view, R.id.btnNext),
            ViewCompat.requireViewById(view, R.id.continueBtn),
            ViewCompat.requireViewById(view, R.id.continueBtnDown),
            ViewCompat.requireViewById(view, R.id.five),
            ViewCompat.requireViewById(view, R.id.four),
            AdsContainerBinding.bind(ViewCompat.requireViewById(view, R.id.nativeLayoutBottom)),
            ViewCompat.requireViewById(view, R.id.one),
            ViewCompat.requireViewById(view, R.id.skipAnim),
            ViewCompat.requireViewById(view, R.id.skipBtn),
            ViewCompat.requireViewById(view, R.id.three),
            page
        )
    }
}
