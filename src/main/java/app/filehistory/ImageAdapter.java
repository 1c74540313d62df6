/*
 * Lists ApkModel entries as rows with an app name, a size string, an icon bitmap and a selection
 * mark. Unlike the file adapters, it reads nothing from disk: every value comes from the model.
 * Each row's taps go to a ClickListener given the adapter, the model and the bound position.
 */
package app.filehistory;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R;

import app.binding.FileItemBinding;
import kotlin.jvm.functions.Function1;
import filemodel.ApkModel;
import androidx.recyclerview.widget.ListAdapter;
import android.view.ViewGroup;

public final class ImageAdapter extends ListAdapter<ApkModel, RecyclerView.ViewHolder> {

    /**
     * Public, so the ClickListener, which receives this adapter, can reach the caller's callback.
     */
    public final Function1<Object, kotlin.Unit> onItemClick;

    public final Function1<Object, kotlin.Unit> onItemLongClick;

    public boolean enabled;

    public ImageAdapter(Function1<Object, kotlin.Unit> onItemClick, Function1<Object, kotlin.Unit> onItemLongClick) {
        // The 0 is kept in DiffCallback.kind; the other adapters pass 8, 1 and 3.
        super(new DiffCallback(0));
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.enabled = true;
    }

    // Items whose package name is "ads" get view type 1
    @Override
    public final int getItemViewType(int position) {
        // A null packageName gives type 0.
        return java.util.Objects.equals(((ApkModel) getCurrentList().get(position)).packageName, "ads") ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ApkModel apkModel = (ApkModel) getItem(position);
        // onCreateViewHolder() only ever returns ImageViewHolder, so this branch binds every row.
        if (holder instanceof ImageViewHolder) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            FileItemBinding binding = imageViewHolder.binding;
            binding.fileName.setText(apkModel.appName);
            // The size is shown exactly as the model's string, with no formatting here.
            binding.size.setText(apkModel.size);
            // The bitmap is set directly, so a null icon leaves the view empty instead of showing
            // the previous row's image.
            binding.fileIcon.setImageBitmap(apkModel.icon);
            // The position is captured at bind time, and the 0 matches this adapter's DiffCallback
            // number.
            ClickListener clickListener = new ClickListener(imageViewHolder.adapter, apkModel, position, 0);
            imageViewHolder.itemView.setOnClickListener(clickListener);
            if (apkModel.isCheck) {
                binding.checkbox.setImageResource(R.drawable.selected);
            } else {
                binding.checkbox.setImageResource(R.drawable.select);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView parent = (RecyclerView) viewGroup;
        ImageViewHolder imageViewHolder;
        // Both view types inflate the APK row layout, so the type split only decides which
        // recycled pool a holder returns to.
        if (viewType == 0) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            FileItemBinding binding = FileItemBinding.inflateApk(layoutInflater, parent);
            imageViewHolder = new ImageViewHolder(this, binding);
        } else {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            FileItemBinding binding = FileItemBinding.inflateApk(layoutInflater, parent);
            imageViewHolder = new ImageViewHolder(this, binding);
        }
        return imageViewHolder;
    }
}
