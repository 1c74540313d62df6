package app.filehistory

import androidx.recyclerview.widget.RecyclerView
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.databinding.ItemHistoryRecyclerBinding

/** One date group row of HistoryAdapter. */
class HistoryViewHolder(val adapter: HistoryAdapter, val binding: ItemHistoryRecyclerBinding) :
    RecyclerView.ViewHolder(binding.root)
