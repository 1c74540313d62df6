/*
 * Binds the downloading-files dialog into a tree of plain holders: the root, its list, an ads
 * container with three ad slots each paired with a loading view, and a toolbar. bind finds the two
 * included containers first and searches each one for its own children, so the ads and toolbar ids
 * resolve within their include. Any absent id throws a NullPointerException naming it, so a layout
 * change shows up as soon as the dialog binds.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R

/** View binding of layout_downloading_files_dialog: the list, the ads container and the toolbar. */
class LayoutDownloadingFilesDialogBinding(
    val root: ConstraintLayout,
    val recyclerView: RecyclerView,
    val nativeLayoutBottom: AdsContainer,
    val toolbar: Toolbar,
) {
    /**
     * Wraps a slot's loading view and exposes only its root.
     */
    class Loading(val root: ConstraintLayout)

    /**
     * Each ad slot (large native, native, banner) is followed by its own loading view.
     */
    class AdsContainer(
        val root: ConstraintLayout,
        val nativeAdLarge: FrameLayout,
        val nativeAdLargeLoading: Loading,
        val nativeAd: FrameLayout,
        val nativeAdLoading: Loading,
        val banner: FrameLayout,
        val bannerLoading: Loading,
    )

    class Toolbar(val toolTitle: TextView, val toolBack: ImageView, val toolPremium: ImageView)

    companion object {
        @JvmStatic
        fun bind(view: View): LayoutDownloadingFilesDialogBinding {
            // The message uses the outer view's resources, which resolve the name of an id found
            // in any child.
            fun <T : View> find(parent: View, id: Int): T = parent.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            val ads = find<View>(view, R.id.nativeLayoutBottom)
            val toolbar = find<View>(view, R.id.toolbar)
            return LayoutDownloadingFilesDialogBinding(
                view as ConstraintLayout,
                find(view, R.id.recyclerView),
                AdsContainer(
                    find(ads, R.id.adsLayout),
                    find(ads, R.id.nativeAdLarge),
                    Loading(find(ads, R.id.nativeAdLoadingLarge)),
                    find(ads, R.id.nativeAd),
                    Loading(find(ads, R.id.nativeAdLoading)),
                    find(ads, R.id.banner),
                    Loading(find(ads, R.id.bannerAdLoading)),
                ),
                Toolbar(find(toolbar, R.id.toolbar_title), find(toolbar, R.id.back), find(toolbar, R.id.toolPremium)),
            )
        }
    }
}
