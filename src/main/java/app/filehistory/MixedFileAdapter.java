package app.filehistory;

import android.text.format.Formatter;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R;

import java.io.File;

import app.binding.FileItemBinding;
import callbacks.ItemCallback;
import filemodel.VideoModel;
import u2.i0_2;
import u2.q1_2;

/**
 * Binds VideoModel rows. Rows marked "ads" get the same video file layout as every other row.
 */
public final class MixedFileAdapter extends i0_2 {

    public final ka.b_2 onItemClick;

    public final ka.b_2 onItemLongClick;

    public boolean enabled;

    public MixedFileAdapter(ItemCallback onItemClick, ItemCallback onItemLongClick) {
        // The 8 is kept in DiffCallback.limit; each adapter here passes a different number.
        super(new DiffCallback(8));
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.enabled = true;
    }

    // Items whose path is "ads" get view type 1
    @Override
    public final int c(int i) {
        return w7.b_2.f(((VideoModel) c.f.get(i)).pathVideo, "ads") ? 1 : 0;
    }

    @Override
    public final void g(q1_2 holder, int i) {
        VideoModel videoModel = (VideoModel) m(i);
        // h() only ever returns AdViewHolder, so this branch binds every row.
        if (holder instanceof AdViewHolder) {
            AdViewHolder adViewHolder = (AdViewHolder) holder;
            FileItemBinding binding = adViewHolder.binding;
            String str = videoModel.pathVideo;
            g5.a_2 transformed = new g5.e_2().t(new a5.i_2(), new a5.x_2());
            g5.e_2 options = (g5.e_2) transformed;
            File file = new File(str);
            // A missing or empty file has length 0. Then thumbnail, size and name are not set, and
            // the views keep whatever the holder showed before.
            if (file.length() > 0) {
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.e(binding.checkbox.getContext())
                        .j(str).l(R.drawable.photo_place)).f(R.drawable.photo_place)).D(b5.c_2.b()).e(t4.o_2.a)).w(options)
                        .z(binding.checkbox);
                // The file length is read from disk a second time here, after the image request.
                AppCompatTextView sizeView = binding.size;
                sizeView.setText(Formatter.formatFileSize(sizeView.getContext(), file.length()));
                binding.fileName.setText(file.getName());
            }
            // The listener captures the position at bind time, so a row that moves without being
            // bound again reports its old index.
            ClickListener clickListener = new ClickListener(adViewHolder.adapter, videoModel, i, 6);
            adViewHolder.a.setOnClickListener(clickListener);
            // In this adapter the selection mark goes into fileIcon, because the thumbnail is
            // loaded into checkbox.
            if (videoModel.isCheck) {
                binding.fileIcon.setImageResource(R.drawable.selected);
            } else {
                binding.fileIcon.setImageResource(R.drawable.select);
            }
        }
    }

    @Override
    public final q1_2 h(RecyclerView parent, int i) {
        AdViewHolder adViewHolder;
        // Both view types inflate the same video layout, so "ads" rows look like ordinary file
        // rows.
        if (i == 0) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            FileItemBinding binding = FileItemBinding.inflateVideo(layoutInflater, parent);
            adViewHolder = new AdViewHolder(this, binding);
        } else {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            FileItemBinding binding = FileItemBinding.inflateVideo(layoutInflater, parent);
            adViewHolder = new AdViewHolder(this, binding);
        }
        return adViewHolder;
    }
}
