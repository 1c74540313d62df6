/*
 * Shows ImageModel tiles: each bind loads the picture through Glide with a placeholder, sets a
 * ClickListener built from this adapter, the model and its position, and shows the selection cover
 * only while isCheck is true. ListAdapter compares submitted lists with DiffCallback, so rows
 * change after a new list is submitted.
 */
package app.filehistory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import filemodel.ImageModel

/**
 * Binds ImageModel tiles (item_images): the picture, and the selection cover while it is checked.
 */
class PhotoAdapter(
    @JvmField val onItemClick: (Any) -> Unit,
    @JvmField val onItemLongClick: (Any) -> Unit
) : ListAdapter<ImageModel, PhotoAdapter.PhotoViewHolder>(DiffCallback<ImageModel>(12)) {

    @JvmField
    var enabled = true

    class PhotoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes a layout lacking either view fail when the holder is created rather than
         * later during a bind.
         */
        val image: AppCompatImageView = view.findViewById(R.id.image)!!
        val viewSelection: View = view.findViewById(R.id.viewSelection)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PhotoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_images, parent, false))

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        val imageModel = getItem(position)
        Glide.with(holder.image.context).load(imageModel.pathPhoto).placeholder(R.drawable.photo_place).into(holder.image)
        holder.itemView.setOnClickListener(ClickListener(this, imageModel, position, 4))
        // Both branches are set because holders are reused, so a cover left from an earlier
        // checked item would otherwise stay.
        holder.viewSelection.visibility = if (imageModel.isCheck) View.VISIBLE else View.GONE
    }
}
