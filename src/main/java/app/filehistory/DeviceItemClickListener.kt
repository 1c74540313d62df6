/*
 * Makes a tapped receiver-device row the single selected one.
 */
package app.filehistory

import android.view.View
import filemodel.ReceiverDevItemModel

/** A receiver-device row click: the clicked brand becomes the only selected one and the list redraws. */
class DeviceItemClickListener(val adapter: MultiTypeAdapter, val position: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Every item must be a ReceiverDevItemModel; all other rows get false, and the full redraw
        // refreshes each row's state.
        adapter.items.forEachIndexed { index, item ->
            (item as ReceiverDevItemModel).selected = index == position
        }
        adapter.notifyDataSetChanged()
    }
}
