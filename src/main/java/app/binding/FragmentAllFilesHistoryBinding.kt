/*
 * Inflates fragment_all_files_history and gathers its views into one holder, so the whole tree is
 * resolved once at inflate time. The back and title views are searched for only inside the
 * included toolbar view. The bottom ad container is handed to AdsContainerBinding.bind.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R

/**
 * Views of fragment_all_files_history that FragmentAllFilesHistory binds.
 */
class FragmentAllFilesHistoryBinding(
    private val rootView: View,
    val toolbar: Toolbar,
    val receive: View,
    val receiveT: TextView,
    val viewline1: View,
    val sender: View,
    val sendT: TextView,
    val viewline2: View,
    val imageRv: RecyclerView,
    val noFiles: View,
    val nativeLayoutBottom: AdsContainerBinding
) : ViewBinding {

    /** The included toolbar: back button and title. */
    class Toolbar(val back: ImageView, val title: TextView)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * parent supplies the root's layout params and may be null when attachToParent is false.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentAllFilesHistoryBinding {
            val view = inflater.inflate(R.layout.fragment_all_files_history, parent, attachToParent)
            // A missing id throws NullPointerException naming the resource. For example, a layout
            // without receiveT fails here rather than at first use.
            fun <T : View> find(id: Int): T = view.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            val toolbar = find<View>(R.id.toolbar)
            return FragmentAllFilesHistoryBinding(
                view,
                Toolbar(toolbar.findViewById<ImageView>(R.id.back)!!, toolbar.findViewById<TextView>(R.id.toolbar_title)!!),
                find(R.id.receive),
                find(R.id.receiveT),
                find(R.id.viewline1),
                find(R.id.sender),
                find(R.id.sendT),
                find(R.id.viewline2),
                find(R.id.imageRv),
                find(R.id.noFiles),
                AdsContainerBinding.bind(find(R.id.nativeLayoutBottom))
            )
        }
    }
}
