package app.filehistory;

import android.text.format.Formatter;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R;

import java.io.File;

import app.binding.AudioItemBinding;
import callbacks.ItemCallback;
import filemodel.AudioModel;
import g3.a_2;
import u2.i0_2;
import u2.q1_2;

/**
 * Binds AudioModel rows with the audio layout. Size and name are read from the file at pathAudio.
 */
public final class DocAdapter extends i0_2 {

    public final ka.b_2 onItemClick;

    public final ka.b_2 onItemLongClick;

    public boolean enabled;

    public DocAdapter(ItemCallback onItemClick, ItemCallback onItemLongClick) {
        // The 1 is kept in DiffCallback.limit; each adapter here passes its own number.
        super(new DiffCallback(1));
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.enabled = true;
    }

    // Items whose path is "ads" get view type 1
    @Override
    public final int c(int i) {
        return w7.b_2.f(((AudioModel) c.f.get(i)).pathAudio, "ads") ? 1 : 0;
    }

    @Override
    public final void g(q1_2 holder, int i) {
        AudioModel audioModel = (AudioModel) m(i);
        if (holder instanceof DocViewHolder) {
            DocViewHolder docViewHolder = (DocViewHolder) holder;
            a_2 viewBinding = docViewHolder.binding;
            // The field is declared as a_2. A binding of any other type leaves the row unbound,
            // with no error.
            if (!(viewBinding instanceof AudioItemBinding)) {
                return;
            }
            // pathAudio must not be null, because new File throws on null. A missing file has
            // length 0 and shows a zero size, but its name still comes from the path.
            File file = new File(audioModel.pathAudio);
            AppCompatTextView sizeView = ((AudioItemBinding) viewBinding).size;
            sizeView.setText(Formatter.formatFileSize(sizeView.getContext(), file.length()));
            ((AudioItemBinding) docViewHolder.binding).fileName.setText(file.getName());
            // Unlike the other adapters, this one passes the position before the model. The
            // position is the one at bind time.
            ClickListener clickListener = new ClickListener(docViewHolder.adapter, i, audioModel, 1);
            docViewHolder.a.setOnClickListener(clickListener);
            // Only the checkbox changes with selection; the file icon is left as the layout sets
            // it.
            if (audioModel.isCheck) {
                ((AudioItemBinding) docViewHolder.binding).checkbox.setImageResource(R.drawable.selected);
            } else {
                ((AudioItemBinding) docViewHolder.binding).checkbox.setImageResource(R.drawable.select);
            }
        }
    }

    @Override
    public final q1_2 h(RecyclerView parent, int i) {
        DocViewHolder docViewHolder;
        // Both view types inflate the same audio layout.
        if (i == 0) {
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
