/*
 * Binds an ad-hosting layout whose root is a RelativeLayout. bind looks up the ad container views
 * by ID and checks that each of the three loading placeholders holds an ad_text TextView and a
 * progressBar2 ProgressBar. It then wraps each placeholder in an AdLayoutBinding and passes
 * everything to the first constructor. The other three constructors fill the same eight slots with
 * different view types and orders, which is why several properties are typed View or Any. After
 * construction the binding only hands out the views it was given.
 */
package app.binding

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import androidx.viewbinding.ViewBinding
import com.google.android.material.tabs.TabLayout
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R.id as ViewIds
import androidx.viewbinding.ViewBindings

class AdsContainerBinding : ViewBinding {
    /**
     * Typed ViewGroup so it can hold both the RelativeLayout from the first constructor and the
     * ConstraintLayout the other constructors take.
     */
    val rootView: ViewGroup
    val adsLayout: ConstraintLayout
    val bannerContainer: View
    /**
     * Typed Any because the constructors store unrelated types here: bind stores an
     * AdLayoutBinding, the second and third constructors an AppCompatTextView and the fourth a
     * LanguageItemBinding, so readers must cast to whatever the constructor in use put in.
     */
    val adLoadingTop: Any
    /**
     * Holds a FrameLayout when built by bind, but an AppCompatImageView or even another
     * AdsContainerBinding from the other constructors, hence Any.
     */
    val nativeAdContainer: Any
    val nativeAdLargeContainer: View
    val nativeAdLoadingBottom: Any
    val nativeAdLoadingLarge: Any

    /**
     * This is the constructor bind calls; the three loading slots receive AdLayoutBinding wrappers
     * rather than raw views.
     */
    constructor(
        rootView: RelativeLayout,
        adsLayout: ConstraintLayout,
        bannerContainer: FrameLayout,
        adLoadingTop: AdLayoutBinding,
        nativeAdContainer: FrameLayout,
        nativeAdLargeContainer: FrameLayout,
        nativeAdLoadingBottom: AdLayoutBinding,
        nativeAdLoadingLarge: AdLayoutBinding
    ) {
        this.rootView = rootView
        this.adsLayout = adsLayout
        this.bannerContainer = bannerContainer
        this.adLoadingTop = adLoadingTop
        this.nativeAdContainer = nativeAdContainer
        this.nativeAdLargeContainer = nativeAdLargeContainer
        this.nativeAdLoadingBottom = nativeAdLoadingBottom
        this.nativeAdLoadingLarge = nativeAdLoadingLarge
    }

    /**
     * Overloads are told apart only by parameter types position by position; here rootView comes
     * fourth and must be a ConstraintLayout, unlike the RelativeLayout root that bind produces.
     */
    constructor(
        adsLayout: ConstraintLayout,
        bannerContainer: AppCompatImageView,
        adLoadingTop: AppCompatTextView,
        rootView: ConstraintLayout,
        nativeAdContainer: AppCompatImageView,
        nativeAdLargeContainer: AppCompatImageView,
        nativeAdLoadingBottom: AppCompatTextView,
        nativeAdLoadingLarge: AppCompatTextView
    ) {
        this.adsLayout = adsLayout
        this.bannerContainer = bannerContainer
        this.adLoadingTop = adLoadingTop
        this.rootView = rootView
        this.nativeAdContainer = nativeAdContainer
        this.nativeAdLargeContainer = nativeAdLargeContainer
        this.nativeAdLoadingBottom = nativeAdLoadingBottom
        this.nativeAdLoadingLarge = nativeAdLoadingLarge
    }

    constructor(
        adsLayout: ConstraintLayout,
        adLoadingTop: AppCompatTextView,
        nativeAdContainer: AppCompatImageView,
        rootView: ConstraintLayout,
        bannerContainer: ConstraintLayout,
        nativeAdLargeContainer: AppCompatImageView,
        nativeAdLoadingBottom: AppCompatTextView,
        nativeAdLoadingLarge: AppCompatImageView
    ) {
        this.adsLayout = adsLayout
        this.adLoadingTop = adLoadingTop
        this.nativeAdContainer = nativeAdContainer
        this.rootView = rootView
        this.bannerContainer = bannerContainer
        this.nativeAdLargeContainer = nativeAdLargeContainer
        this.nativeAdLoadingBottom = nativeAdLoadingBottom
        this.nativeAdLoadingLarge = nativeAdLoadingLarge
    }

    /**
     * Fills the slots with a LanguageItemBinding, another AdsContainerBinding, a TabLayout, a
     * plain ViewBinding and a ViewPager2, so the Any-typed properties may hold bindings rather
     * than views.
     */
    constructor(
        adsLayout: ConstraintLayout,
        rootView: ConstraintLayout,
        bannerContainer: ConstraintLayout,
        adLoadingTop: LanguageItemBinding,
        nativeAdContainer: AdsContainerBinding,
        nativeAdLargeContainer: TabLayout,
        nativeAdLoadingBottom: ViewBinding,
        nativeAdLoadingLarge: ViewPager2
    ) {
        this.adsLayout = adsLayout
        this.rootView = rootView
        this.bannerContainer = bannerContainer
        this.adLoadingTop = adLoadingTop
        this.nativeAdContainer = nativeAdContainer
        this.nativeAdLargeContainer = nativeAdLargeContainer
        this.nativeAdLoadingBottom = nativeAdLoadingBottom
        this.nativeAdLoadingLarge = nativeAdLoadingLarge
    }

    override fun getRoot(): View {
        return rootView
    }

    companion object {
        /**
         * Lookups run in a fixed order, and the first missing ID ends binding with a
         * NullPointerException naming it; a child found with the wrong class fails its cast with
         * ClassCastException. For example, if nativeAd is absent, adsLayout, banner and
         * bannerAdLoading with its two children have already passed, and nativeAdLarge and later
         * IDs are never searched.
         */
        fun bind(view: View): AdsContainerBinding {
            val adsLayout = ViewBindings.findChildViewById<View>(view, ViewIds.adsLayout) as ConstraintLayout?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(ViewIds.adsLayout)}")

            // The ID banner is stored as bannerContainer; below, bannerAdLoading becomes
            // adLoadingTop and nativeAdLoading becomes nativeAdLoadingBottom, so property names do
            // not echo the IDs.
            val bannerContainer = ViewBindings.findChildViewById<View>(view, ViewIds.banner) as FrameLayout?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(ViewIds.banner)}")

            // Kept as a plain View because it is only searched for children here and is cast to
            // ConstraintLayout once those are confirmed.
            val bannerAdLoading = ViewBindings.findChildViewById<View>(view, ViewIds.bannerAdLoading)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(ViewIds.bannerAdLoading)}")

            // Validate required children
            if (ViewBindings.findChildViewById<View>(bannerAdLoading, ViewIds.ad_text) as TextView? == null)
                throw NullPointerException("Missing required view with ID: ${bannerAdLoading.resources.getResourceName(ViewIds.ad_text)}")

            if (ViewBindings.findChildViewById<View>(bannerAdLoading, ViewIds.progressBar2) as ProgressBar? == null)
                throw NullPointerException("Missing required view with ID: ${bannerAdLoading.resources.getResourceName(ViewIds.progressBar2)}")

            // The placeholder root must be a ConstraintLayout or this cast throws; this wrapper is
            // built with 0, while the bottom and large placeholders get 2 and 1.
            val adLoadingTop = AdLayoutBinding(bannerAdLoading as ConstraintLayout, 0)

            val nativeAdContainer = ViewBindings.findChildViewById<View>(view, ViewIds.nativeAd) as FrameLayout?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(ViewIds.nativeAd)}")

            val nativeAdLargeContainer = ViewBindings.findChildViewById<View>(view, ViewIds.nativeAdLarge) as FrameLayout?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(ViewIds.nativeAdLarge)}")

            val nativeAdLoading = ViewBindings.findChildViewById<View>(view, ViewIds.nativeAdLoading)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(ViewIds.nativeAdLoading)}")

            // ad_text and progressBar2 are searched inside each placeholder separately, so the
            // same IDs can repeat across all three placeholders and each search finds its own
            // child.
            if (ViewBindings.findChildViewById<View>(nativeAdLoading, ViewIds.ad_text) as TextView? == null)
                throw NullPointerException("Missing required view with ID: ${nativeAdLoading.resources.getResourceName(ViewIds.ad_text)}")

            if (ViewBindings.findChildViewById<View>(nativeAdLoading, ViewIds.progressBar2) as ProgressBar? == null)
                throw NullPointerException("Missing required view with ID: ${nativeAdLoading.resources.getResourceName(ViewIds.progressBar2)}")

            val nativeAdLoadingBottom = AdLayoutBinding(nativeAdLoading as ConstraintLayout, 2)

            val nativeAdLoadingLarge = ViewBindings.findChildViewById<View>(view, ViewIds.nativeAdLoadingLarge)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(ViewIds.nativeAdLoadingLarge)}")

            if (ViewBindings.findChildViewById<View>(nativeAdLoadingLarge, ViewIds.ad_text) as TextView? == null)
                throw NullPointerException("Missing required view with ID: ${nativeAdLoadingLarge.resources.getResourceName(ViewIds.ad_text)}")

            if (ViewBindings.findChildViewById<View>(nativeAdLoadingLarge, ViewIds.progressBar2) as ProgressBar? == null)
                throw NullPointerException("Missing required view with ID: ${nativeAdLoadingLarge.resources.getResourceName(ViewIds.progressBar2)}")

            val loadingLargeBinding = AdLayoutBinding(nativeAdLoadingLarge as ConstraintLayout, 1)

            // The root cast runs last, so a root that is not a RelativeLayout is reported only
            // after every child check has passed.
            return AdsContainerBinding(
                view as RelativeLayout,
                adsLayout,
                bannerContainer,
                adLoadingTop,
                nativeAdContainer,
                nativeAdLargeContainer,
                nativeAdLoadingBottom,
                loadingLargeBinding
            )
        }
    }
}
