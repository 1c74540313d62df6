/*
 * Shows VideoModel entries as rows with a center-cropped, rounded thumbnail that Glide loads from
 * pathVideo, plus the file's size and name and a selection mark. The file's length decides whether
 * the thumbnail is loaded or the view is cleared to a placeholder. Taps go to a ClickListener
 * built from the holder's adapter, the model and the bound position, and "ads" paths get view type
 * 1 with the same layout.
 */
package app.filehistory;

import android.text.format.Formatter;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R;

import java.io.File;

import app.binding.FileItemBinding;
import kotlin.jvm.functions.Function1;
import filemodel.VideoModel;
import androidx.recyclerview.widget.ListAdapter;
import android.view.ViewGroup;

public final class MixedFileAdapter extends ListAdapter<VideoModel, RecyclerView.ViewHolder> {

    /**
     * Public, so the ClickListener made for each row, which receives this adapter, can reach the
     * caller's callback.
     */
    public final Function1<Object, kotlin.Unit> onItemClick;

    public final Function1<Object, kotlin.Unit> onItemLongClick;

    public boolean enabled;

    public MixedFileAdapter(Function1<Object, kotlin.Unit> onItemClick, Function1<Object, kotlin.Unit> onItemLongClick) {
        // The 8 is kept in DiffCallback.kind; each adapter here passes a different number.
        super(new DiffCallback(8));
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.enabled = true;
    }

    // Items whose path is "ads" get view type 1
    @Override
    public final int getItemViewType(int position) {
        // A null pathVideo gives type 0 rather than an exception.
        return java.util.Objects.equals(((VideoModel) getCurrentList().get(position)).pathVideo, "ads") ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoModel videoModel = (VideoModel) getItem(position);
        // onCreateViewHolder() only ever returns AdViewHolder, so this branch binds every row.
        if (holder instanceof AdViewHolder) {
            AdViewHolder adViewHolder = (AdViewHolder) holder;
            FileItemBinding binding = adViewHolder.binding;
            String path = videoModel.pathVideo;
            // Cropping comes first and rounding by 16 pixels second, so the corners are rounded on
            // the already cropped image.
            BaseRequestOptions transformed = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(16));
            RequestOptions options = (RequestOptions) transformed;
            File file = new File(path);
            // A missing or empty file has length 0. Then the row shows the placeholder, the name and
            // no size, not whatever the holder showed before.
            if (file.length() > 0) {
                // The placeholder shows while the thumbnail loads and the same image shows if the
                // load fails. DiskCacheStrategy.ALL keeps both the source and the transformed
                // result on disk.
                Glide.with(binding.fileIcon.getContext())
                        .load(path).placeholder(R.drawable.photo_place).error(R.drawable.photo_place).transition(DrawableTransitionOptions.withCrossFade()).diskCacheStrategy(DiskCacheStrategy.ALL).apply(options)
                        .into(binding.fileIcon);
                AppCompatTextView sizeView = binding.size;
                sizeView.setText(Formatter.formatFileSize(sizeView.getContext(), file.length()));
                binding.fileName.setText(file.getName());
            } else {
                // Clearing comes before the placeholder is set, so a request still running for the
                // holder's previous item cannot replace the placeholder later.
                Glide.with(binding.fileIcon.getContext()).clear(binding.fileIcon);
                binding.fileIcon.setImageResource(R.drawable.photo_place);
                binding.size.setText("");
                binding.fileName.setText(file.getName());
            }
            // The position is captured when the row binds.
            ClickListener clickListener = new ClickListener(adViewHolder.adapter, videoModel, position, 6);
            adViewHolder.itemView.setOnClickListener(clickListener);
            // Both branches set the mark, so a recycled holder never shows the previous row's
            // selection.
            if (videoModel.isCheck) {
                binding.checkbox.setImageResource(R.drawable.selected);
            } else {
                binding.checkbox.setImageResource(R.drawable.select);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView parent = (RecyclerView) viewGroup;
        AdViewHolder adViewHolder;
        // Both branches inflate the video row, so type 1 only keeps "ads" rows in a separate
        // recycled pool.
        if (viewType == 0) {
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
