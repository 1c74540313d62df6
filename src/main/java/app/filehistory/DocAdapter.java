/*
 * Shows AudioModel entries as rows with the file's name, its size on disk and a selected or
 * unselected mark, and updates them through ListAdapter diffing. Each bind reads the size from the
 * file at pathAudio and builds a ClickListener from the holder's adapter, the bound position and
 * the model. Entries whose path is "ads" get their own view type, but the same layout and holder
 * as every other row.
 */
package app.filehistory;

import android.text.format.Formatter;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R;

import java.io.File;

import app.binding.AudioItemBinding;
import kotlin.jvm.functions.Function1;
import filemodel.AudioModel;
import androidx.viewbinding.ViewBinding;
import androidx.recyclerview.widget.ListAdapter;
import android.view.ViewGroup;

public final class DocAdapter extends ListAdapter<AudioModel, RecyclerView.ViewHolder> {

    /**
     * Supplied by the caller and public, so code that holds the adapter, such as the ClickListener
     * built in onBindViewHolder, can reach it.
     */
    public final Function1<Object, kotlin.Unit> onItemClick;

    public final Function1<Object, kotlin.Unit> onItemLongClick;

    public boolean enabled;

    public DocAdapter(Function1<Object, kotlin.Unit> onItemClick, Function1<Object, kotlin.Unit> onItemLongClick) {
        // The 1 is kept in DiffCallback.kind; each adapter here passes its own number.
        super(new DiffCallback(1));
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.enabled = true;
    }

    // Items whose path is "ads" get view type 1
    @Override
    public final int getItemViewType(int position) {
        // Objects.equals lets a null pathAudio through as type 0 instead of throwing.
        return java.util.Objects.equals(((AudioModel) getCurrentList().get(position)).pathAudio, "ads") ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AudioModel audioModel = (AudioModel) getItem(position);
        if (holder instanceof DocViewHolder) {
            DocViewHolder docViewHolder = (DocViewHolder) holder;
            ViewBinding viewBinding = docViewHolder.binding;
            // The field is declared as ViewBinding. A binding of any other type leaves the row unbound,
            // with no error.
            if (!(viewBinding instanceof AudioItemBinding)) {
                return;
            }
            // Size and name are read when the row binds. A path that names no file reports length
            // 0, so the row shows a zero size but still shows the last path segment as its name.
            File file = new File(audioModel.pathAudio);
            AppCompatTextView sizeView = ((AudioItemBinding) viewBinding).size;
            sizeView.setText(Formatter.formatFileSize(sizeView.getContext(), file.length()));
            ((AudioItemBinding) docViewHolder.binding).fileName.setText(file.getName());
            // The position is fixed when the row binds, and the 1 matches the number this adapter
            // gave DiffCallback.
            ClickListener clickListener = new ClickListener(docViewHolder.adapter, position, audioModel, 1);
            docViewHolder.itemView.setOnClickListener(clickListener);
            if (audioModel.isCheck) {
                ((AudioItemBinding) docViewHolder.binding).checkbox.setImageResource(R.drawable.selected);
            } else {
                ((AudioItemBinding) docViewHolder.binding).checkbox.setImageResource(R.drawable.select);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView parent = (RecyclerView) viewGroup;
        DocViewHolder docViewHolder;
        // Both branches build the same holder, so view type 1 only keeps "ads" rows in their own
        // pool of recycled holders.
        if (viewType == 0) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            AudioItemBinding binding = AudioItemBinding.inflateAudio(layoutInflater, parent);
            docViewHolder = new DocViewHolder(this, binding);
        } else {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            AudioItemBinding binding = AudioItemBinding.inflateAudio(layoutInflater, parent);
            docViewHolder = new DocViewHolder(this, binding);
        }
        return docViewHolder;
    }
}
