/*
 * Handles a view click in one of two ways, chosen by the action code fixed at construction. The
 * three untyped constructor values are cast to whatever that way needs. With action 0 they are a
 * history adapter, its row holder and the row's file, and the click opens that row's popup menu.
 * With any other code they are an activity, a boxed star count and a rating dialog, and the click
 * reacts to the chosen rating. Callers must pass values of the matching types, because a mismatch
 * only fails, with a ClassCastException, when the view is clicked.
 */
package app.filehistory

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.PopupMenu
import app.dispatch.DispatchWrapper
import camera2.MenuItemClickArgs
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import filemodel.FileEntry
import kotlin.jvm.internal.Ref

class ClickHandler (
    private val target: Any,
    private val secondary: Any,
    private val extra: Any,
    private val action: Int
)  : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {

            0 -> {
                val adapter = target as FileHistoryAdapter
                val holder = secondary as FooterViewHolder
                val fileEntry = extra as FileEntry

                // menuEnabled debounces the popup: clearing it before building the menu means a
                // second tap within 100 ms finds it false and opens no second popup.
                if (adapter.menuEnabled) {
                    adapter.menuEnabled = false
                    val anchorView = holder.binding.menu as AppCompatImageView
                    val popupMenu = PopupMenu(adapter.activity, anchorView)
                    val inflater = popupMenu.menuInflater
                    inflater.inflate(R.menu.item_menu, popupMenu.menu)
                    popupMenu.setOnMenuItemClickListener(
                        DispatchWrapper(MenuItemClickArgs(adapter, fileEntry), 14)
                    )
                    popupMenu.show()
                }
                // Posted on every click, even a blocked one, so the flag returns to true 100 ms
                // after the latest tap.
                view.postDelayed({ adapter.menuEnabled = true }, 100)

            }

            else ->{
                val activity = target as Activity
                // The star count is read from the shared IntRef at click time, so it reflects
                // whatever the dialog stored after this listener was created.
                val selectedStarRef = secondary as Ref.IntRef
                val dialog = extra as Dialog

                val selectedStars = selectedStarRef.element

                // Low ratings go to the in-app handler, high ratings open the store page.
                when (selectedStars) {
                    // Zero means no star is chosen yet, so the toast asks for one and the dialog
                    // stays open.
                    0 -> {
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.please_select_stars),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    in 1..3 -> {
                        // Ratings of 1 to 3 only show a thank-you toast and close the dialog.
                        Toast.makeText(activity, "Thanks For Rating", Toast.LENGTH_SHORT).show()
                        dialog.dismiss()
                    }

                    in 4..5 -> {
                        // startActivity throws when no app can handle the view intent, and the
                        // catch keeps that from skipping the dismiss. A count outside 0..5 matches
                        // no branch, and the dialog stays open.
                        try {
                            val uri = Uri.parse("https://play.google.com/store/apps/details?id=${activity.packageName}")
                            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        dialog.dismiss()
                    }
                }

            }
        }
    }
}
