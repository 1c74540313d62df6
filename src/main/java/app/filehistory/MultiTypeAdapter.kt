/*
 * Backs three different lists with one adapter class: storage categories, languages or receiver
 * devices. Which public constructor is called fixes the private viewType code (0 for storage, 1
 * for language, 2 for devices). Item count, holder creation and binding all branch on that code,
 * so every row in one instance shares a layout. Rows pass their clicks to ClickListener with code
 * 2 or 5, or to DeviceItemClickListener, and these reach back to the listener stored here.
 */
package app.filehistory

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.databinding.LocalizeItemBinding
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.databinding.ReceiverDevItemBinding
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.databinding.SynoBexItemBinding
import filemodel.CloneStorageModel
import filemodel.LanguageModel
import filemodel.ReceiverDevItemModel
import listeners.LanguageItemClickListener
import listeners.ReceiverDeviceListener
import listeners.StorageItemClickListener

/**
 * listener is kept as Any. ClickListener later casts it to FragmentCloneStorage for storage rows
 * and to FragmentLocalization for language rows, so those fragments must be the objects passed in.
 */
class MultiTypeAdapter private constructor(
    val viewType: Int,
    val items: List<*>,
    val listener: Any,
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The language and device constructors both take an ArrayList and differ only in listener
     * type, which is what selects code 1 or 2 at compile time.
     */
    constructor(items: ArrayList<*>, itemClick: LanguageItemClickListener, activity: Activity) :
            this(1, items, itemClick, activity)

    constructor(mList: ArrayList<*>, onClick: ReceiverDeviceListener, activity: Activity) :
            this(2, mList, onClick, activity)

    constructor(items: List<*>, onClick: StorageItemClickListener, activity: Activity) :
            this(0, items, onClick, activity)

    override fun getItemCount(): Int {
        return when (viewType) {
            // Every branch returns items.size. The ArrayList cast for code 1 holds because that
            // constructor accepts only an ArrayList.
            1 -> (items as ArrayList<*>).size
            0 -> items.size
            else -> items.size
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // getItemViewType is not overridden, so the viewType parameter is always the default 0.
        // this.viewType decides the holder instead.
        return when (this.viewType) {
            0 -> HeaderViewHolder(
                this,
                SynoBexItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            1 -> EmptyViewHolder(
                this,
                LocalizeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            else -> ViewTypeHolder(
                this, ReceiverDevItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                (holder as HeaderViewHolder).binding.run {
                    (items as List<CloneStorageModel>)[position].let {
                        title.text = it.name
                        icon.setImageResource(it.image)
                        // The count is joined directly to the localized suffix; for example, count
                        // 12 becomes "12" followed by the files string, with no separator added.
                        count.text = it.count.toString() + context.getString(R.string.files)
                        icon.background = ContextCompat.getDrawable(context, it.drawable)
                        // The selected flag sets both icons and the background together, so a
                        // recycled row has all three reset for the current item.
                        if (it.selected) {
                            selectIcon.visibility = View.VISIBLE
                            unSelectIcon.visibility = View.GONE
                            root.setBackgroundResource(R.drawable.selected_dev_bg)
                        } else {
                            selectIcon.visibility = View.GONE
                            unSelectIcon.visibility = View.VISIBLE
                            root.setBackgroundResource(R.drawable.unselected_bg)
                        }
                        // Code 2 makes ClickListener launch selectStorageItem for this model and
                        // position in the storage fragment.
                        root.setOnClickListener(ClickListener(this@MultiTypeAdapter, it, position, 2))
                    }

                }
            }
            1 -> {
                (holder as EmptyViewHolder).binding.run {

                    val itemText: LanguageModel = this@MultiTypeAdapter.items[position] as LanguageModel
                    // A missing flag or radio drawable throws Resources.NotFoundException. It is
                    // only logged, which leaves the row partly bound, and the click listener below
                    // is still attached.
                    try {

                        textView.text = itemText.text
                        flagImg.setImageResource(itemText.image)
                        if (itemText.isSelected) {
                            imgSelect.setImageResource(R.drawable.radio_checked)
                        } else {
                            imgSelect.setImageResource(R.drawable.radio_unchecked)
                        }

                    } catch (resNotFound: Resources.NotFoundException) {
                        resNotFound.printStackTrace()
                    }

                    // Code 5 makes ClickListener update the language fragment's selected entry and
                    // refresh its adapter.
                    holder.itemView.setOnClickListener(
                        ClickListener(
                            this@MultiTypeAdapter, itemText, position, 5
                        )
                    )
                }
            }

            else -> {
                (holder as ViewTypeHolder).binding.run {
                    (items as List<ReceiverDevItemModel>)[position].let {
                        deviceName.text = it.devName
                        if (it.selected) {
                            selectIcon.visibility = View.VISIBLE
                            unSelectIcon.visibility = View.GONE
                            root.setBackgroundResource(R.drawable.selected_dev_bg)
                        } else {
                            selectIcon.visibility = View.GONE
                            unSelectIcon.visibility = View.VISIBLE
                            root.setBackgroundResource(R.drawable.unselected_bg)
                        }
                        // Device rows pass only the position, not the model, to their click
                        // handler.
                        holder.itemView.setOnClickListener(
                            DeviceItemClickListener(this@MultiTypeAdapter, position)
                        )

                    }


                }
            }
        }
    }
}
