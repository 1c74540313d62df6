/*
 * Inflates one row of the receiver device list and binds its name label and its two selection
 * marks.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R

/** receiver_dev_item: one receiver brand row. */
class ReceiverDevItemBinding(
    @JvmField val root: ConstraintLayout,
    val deviceName: AppCompatTextView,
    val selectIcon: View,
    val unSelectIcon: View
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ReceiverDevItemBinding {
            val view = inflater.inflate(R.layout.receiver_dev_item, parent, attachToParent)
            // Each !! turns a missing id into a NullPointerException whose message does not name
            // the id.
            return ReceiverDevItemBinding(view as ConstraintLayout, view.findViewById(R.id.deviceName)!!,
                view.findViewById(R.id.selectIcon)!!, view.findViewById(R.id.unSelectIcon)!!)
        }
    }
}
