/*
 * Shows one row per StorageModel, with a category name, an icon, the total size, a file count and
 * a progress bar. onCreateViewHolder inflates storage_item, checks every required child view and
 * wraps them in a DashBannerBinding held by a StorageViewHolder. onBindViewHolder then fills that
 * binding from the item at the given position. The bar's drawable is chosen by comparing the item
 * name with the localized category strings.
 */
package app.filehistory

import adapter.AppAdapterBinder
import adapter.BaseViewHolder
import android.app.Activity
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import android.widget.ProgressBar
import app.binding.DashBannerBinding
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import filemodel.StorageModel
import android.text.format.Formatter
import android.view.View
import androidx.viewbinding.ViewBindings

class StorageAdapter(val activity:  Activity) : AppAdapterBinder(DiffCallback<StorageModel>(7)) {

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns a StorageViewHolder.
        val vh1 = holder as StorageViewHolder

        val item = getItem(position) as  StorageModel
        vh1.viewBinding.apply {
            (icon as AppCompatTextView).text = item.itemName

          (banner as AppCompatImageView).apply {
                setImageResource(item.image)
                background = ContextCompat.getDrawable(activity,item.drawable)
            }


            (title as AppCompatTextView).text = Formatter.formatFileSize(activity, item.itemTotalMemory)
            (description as AppCompatTextView).text = "${item.count} ${activity.getString(R.string.files)}"


            val totalSize = item.itemTotalMemory


            // Progress counts whole gigabytes; anything under 1 GB shows as 1
            val initialGb = when {
                // Worked numbers: 0 and 500_000_000 both give 1, and 3_758_096_384 (3.5 GiB)
                // floors to 3. A negative size or Long.MAX_VALUE matches no range and ends up as
                // 0.
                totalSize in 0 until 1_024L -> 1
                totalSize in 1_024L until 1_048_576L -> 1
                totalSize in 1_048_576L until 1_073_741_824L -> 1
                totalSize in 1_073_741_824L until Long.MAX_VALUE -> (totalSize / 1_073_741_824L).toInt()
                else -> null
            }

            val progress =    initialGb ?:0


            // The bar's max is this value while its progress counts whole gigabytes, so the two
            // only line up when totalMemory also counts gigabytes.
            val totalLimit = item.totalMemory.toInt()


            val maxLimit = totalLimit

            with(limitText as ProgressBar) {

                max = maxLimit
                setProgress(progress)


                // Branches are checked in order against strings read at bind time, so itemName
                // must equal the translated category name for the current locale; otherwise it
                // falls through to the default drawable.
                val background =  when(item.itemName)

                {
                    activity.getString(R.string.images) ->  R.drawable.progress_background1
                    activity.getString(R.string.audios) ->  R.drawable.progress_background2
                    activity.getString(R.string.videos) ->  R.drawable.progress_background3
                    activity.getString(R.string.documents) ->  R.drawable.progress_background4
                    activity.getString(R.string.apps) -> R.drawable.progress_background5

                    else -> R.drawable.progress_background
                }

                progressDrawable = ContextCompat.getDrawable(activity,background)
            }

        }
    }

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.storage_item, parent, false)
        // Each ID is recorded before its lookup, so the exception names the first missing child;
        // for example, it reports itemSize when only that view is absent.
        var missingId = R.id.icon
        val iconView = ViewBindings.findChildViewById<View>(view, R.id.icon) as AppCompatImageView?
        if (iconView != null) {
            missingId = R.id.itemCount
            val countView = ViewBindings.findChildViewById<View>(view, R.id.itemCount) as AppCompatTextView?
            if (countView != null) {
                missingId = R.id.itemName
                val nameView = ViewBindings.findChildViewById<View>(view, R.id.itemName) as AppCompatTextView?
                if (nameView != null) {
                    missingId = R.id.itemSize
                    val sizeView = ViewBindings.findChildViewById<View>(view, R.id.itemSize) as AppCompatTextView?
                    if (sizeView != null) {
                        missingId = R.id.progressBar
                        val progressBar = ViewBindings.findChildViewById<View>(view, R.id.progressBar) as ProgressBar?
                        if (progressBar != null) {
                            // The root must be a ConstraintLayout, and the views are passed to the
                            // binding in the order icon, count, name, size, progress bar.
                            val binding = DashBannerBinding(view as ConstraintLayout, iconView, countView, nameView, sizeView, progressBar)
                            return StorageViewHolder(binding)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
