/*
 * Routes a click on a list row, or on a rating star, to the handler chosen by the integer type
 * code given at construction. Each code fixes what owner and data must be cast to: an adapter plus
 * its model for codes 0 to 6, or an IntRef plus a list of star ImageViews for any other code.
 * Codes 0, 1, 3, 4 and 6 gate the call through the adapter's enabled flag and post a
 * ResetRunnable. Code 2 hands off to a coroutine in the storage fragment, and code 5 updates the
 * language fragment's selection directly.
 */
package app.filehistory

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.localization.FragmentLocalization
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.synoBex.FragmentCloneStorage
import common.ResetRunnable
import filemodel.ApkModel
import filemodel.AudioModel
import filemodel.CloneStorageModel
import filemodel.DocumentsModel
import filemodel.ImageModel
import filemodel.LanguageModel
import filemodel.VideoModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * owner and data are untyped, so a cast that does not match type throws ClassCastException when
 * onClick runs.
 */
class ClickListener(
    val owner: Any,
    val position: Int,
    val data: Any,
    val type: Int
) : View.OnClickListener {

    /**
     * Accepts data before position, the argument order the adapters use, and forwards to the
     * primary constructor.
     */
    constructor(adapter: RecyclerView.Adapter<*>, data: Any, position: Int, type: Int) :
            this(adapter, position, data, type)

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val adapter = owner as ImageAdapter
                val model = data as ApkModel
                // Ignore further clicks until the reset runs 100 ms later
                if (adapter.enabled) {
                    adapter.enabled = false
                    // The view must be non-null here because postDelayed is reached through
                    // view!!. The callbacks below run only after the reset is scheduled.
                    view!!.postDelayed(
                        ResetRunnable(
                            adapter,
                            8
                        ), 100
                    )
                    // Both callbacks fire on one short tap: the model goes to onItemClick and the
                    // row position goes to onItemLongClick.
                    adapter.onItemClick.invoke(model)
                    adapter.onItemLongClick.invoke(position)
                }
            }
            1 -> {

                val adapter = owner as DocAdapter
                val model = data as AudioModel

                if (adapter.enabled) {
                    adapter.enabled = false
                    view!!.postDelayed(
                        ResetRunnable(
                            adapter,
                            9
                        ), 100
                    )
                    // Unlike the other gated branches, the position callback runs before the model
                    // callback here.
                    adapter.onItemLongClick.invoke(position)
                    adapter.onItemClick.invoke(model)
                }
            }
            2 -> {

                val adapter = owner as MultiTypeAdapter
                val model = data as CloneStorageModel
                // The adapter's listener must be FragmentCloneStorage. selectStorageItem runs in
                // that fragment's lifecycleScope, so it is cancelled with the fragment's
                // lifecycle. This branch has no enabled gate, so each tap launches its own
                // coroutine.
                val fragment = adapter.listener as FragmentCloneStorage
                fragment.lifecycleScope.launch {
                    fragment.selectStorageItem(model, position)
                }
            }
            3 -> {

                val adapter = owner as FileTypeAdapter
                val model = data as DocumentsModel

                if (adapter.enabled) {
                    adapter.enabled = false
                    view!!.postDelayed(
                        ResetRunnable(
                            adapter,
                            10
                        ), 100
                    )
                    adapter.onItemClick.invoke(model)
                    adapter.onItemLongClick.invoke(position)
                }
            }
            4 -> {

                val adapter = owner as PhotoAdapter
                val model = data as ImageModel

                if (adapter.enabled) {
                    adapter.enabled = false
                    view!!.postDelayed(
                        ResetRunnable(
                            adapter,
                            12
                        ), 100
                    )
                    adapter.onItemClick.invoke(model)
                    adapter.onItemLongClick.invoke(position)
                }
            }
            5 -> {

                val adapter = owner as MultiTypeAdapter
                val model = data as LanguageModel
                (adapter.listener as FragmentLocalization).run {
                    // textCode is the key: it is stored in applyLanguageName and compared with
                    // each entry's textCode below.
                    val languageName = model.textCode
                    applyLanguageName = languageName
                    val newList = languageList
                    var matchedIndex = -1

                    // Show each language in the header until the clicked one is reached
                    for ((index, item) in languageList.withIndex()) {
                        // Safe calls skip the header update when the fragment's binding is null,
                        // but matching still goes on.
                        binding?.selected?.selectedLanguage?.text = item.text
                        binding?.selected?.selectedFlag?.setImageResource(item.image)
                        binding?.selected?.radioState?.setImageResource(R.drawable.radio_checked)
                        if (item.textCode == languageName) {
                            matchedIndex = index
                            break
                        }
                    }
                    // If nothing matches, every isSelected flag stays as it was. Otherwise only
                    // the matched entry is selected; for example, a match at index 2 of 5 leaves
                    // indices 0, 1, 3 and 4 false.
                    if (matchedIndex != -1) {
                        newList.forEachIndexed { index, item ->
                            item.isSelected = (index == matchedIndex)
                        }
                    }

                    // Refresh the list with the new selection
                    languageAdapter?.notifyDataSetChanged()
                }
            }
            6 -> {
                val adapter = owner as MixedFileAdapter
                val model = data as VideoModel

                if (adapter.enabled) {
                    adapter.enabled = false
                    view!!.postDelayed(
                        ResetRunnable(
                            adapter,
                            13
                        ), 100
                    )
                    adapter.onItemClick.invoke(model)
                    adapter.onItemLongClick.invoke(position)
                }
            }
            else -> {
                // In rating mode, owner holds the chosen rating and data holds the star views in
                // display order.
                val click = owner as Ref.IntRef
                val stars = data as List<*>
                // The rating is 1-based: tapping the star at position 2 stores 3, so stars 0, 1
                // and 2 get rate_star and the rest get rate_un_star. Null entries are skipped.
                click.element = position + 1
                val clickedPosition = click.element
                stars.forEachIndexed { index, img ->
                    if (index < clickedPosition) {
                        (img as ImageView?)?.setImageResource(R.drawable.rate_star)
                    } else {
                        (img as ImageView?)?.setImageResource(R.drawable.rate_un_star)
                    }

                }
            }
        }
    }
}
