/*
 * Shows history grouped by date: each RecentParentModel row gets a date header and a nested
 * RecyclerView that lists that day's entries through its own FileHistoryAdapter. ListAdapter diffs
 * the outer list, while each bind rebuilds the inner adapter from the row's list.
 */
package app.filehistory

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.databinding.ItemHistoryRecyclerBinding
import filemodel.RecentParentModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import listeners.FileSizeListener

class HistoryAdapter(
    val activity: Activity,
    val fileSize: FileSizeListener,
) : ListAdapter<RecentParentModel, RecyclerView.ViewHolder>(DiffCallback(5)) {

    lateinit var historyDetailAdapter: FileHistoryAdapter
    val filterType = "all"

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val current = getItem(position)
        if (holder is HistoryViewHolder) {
            current!!.let {
                // isEmpty is null when the row's list is null. Only an empty list hides the date
                // header; a null list keeps it visible.
                val isEmpty = current.list?.isEmpty()
                if (isEmpty == true) {
                    holder.binding.fileDate.visibility = View.GONE
                } else {
                    holder.binding.fileDate.visibility = View.VISIBLE
                }
                holder.adapter.run {
                    // Today's date is formatted as yyyy-MM-dd in the default locale, so the Today
                    // label appears only when current.date is stored in that same text form.
                    val currentDate =
                        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
                    if (currentDate == current.date) {
                        holder.binding.fileDate.text = activity.getString(R.string.today)
                    } else {
                        holder.binding.fileDate.text = current.date
                    }
                    // A new inner adapter and a new vertical LinearLayoutManager are created on
                    // every bind, so a recycled row never keeps the previous day's items.
                    historyDetailAdapter =
                        FileHistoryAdapter(filterType, activity, fileSize, current.date.toString())
                    val layoutManager = LinearLayoutManager(activity)
                    holder.binding.recyclerView.layoutManager = layoutManager
                    holder.binding.recyclerView.adapter = historyDetailAdapter
                    // isEmpty?.let passes current.list whenever the list exists, empty or not.
                    // When the list is null it passes null, which clears the inner list.
                    historyDetailAdapter.submitList(isEmpty?.let { current.list })
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return HistoryViewHolder(
            this,
            ItemHistoryRecyclerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}
