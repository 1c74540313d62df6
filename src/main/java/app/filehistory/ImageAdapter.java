package app.filehistory;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R;

import app.binding.FileItemBinding;
import callbacks.ItemCallback;
import filemodel.ApkModel;
import u2.i0_2;
import u2.q1_2;

/**
 * Binds ApkModel rows. Name, size and icon come from the model, and no file is read.
 */
public final class ImageAdapter extends i0_2 {

    public final ka.b_2 onItemClick;

    public final ka.b_2 onItemLongClick;

    public boolean enabled;

    public ImageAdapter(ItemCallback onItemClick, ItemCallback onItemLongClick) {
        // The 0 is kept in DiffCallback.limit; the other adapters pass 8, 1 and 3.
        super(new DiffCallback(0));
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.enabled = true;
    }

    // Items whose package name is "ads" get view type 1
    @Override
    public final int c(int i) {
        return w7.b_2.f(((ApkModel) c.f.get(i)).packageName, "ads") ? 1 : 0;
    }

    @Override
    public final void g(q1_2 holder, int i) {
        ApkModel apkModel = (ApkModel) m(i);
        // h() only ever returns ImageViewHolder, so this branch binds every row.
        if (holder instanceof ImageViewHolder) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            FileItemBinding binding = imageViewHolder.binding;
            binding.fileName.setText(apkModel.appName);
            binding.size.setText(apkModel.size);
            binding.fileIcon.setImageBitmap(apkModel.icon);
            // The position is captured at bind time. The last argument differs per adapter in this
            // package.
            ClickListener clickListener = new ClickListener(imageViewHolder.adapter, apkModel, i, 0);
            imageViewHolder.a.setOnClickListener(clickListener);
            // Here checkbox shows the selection and fileIcon holds the app icon.
            if (apkModel.isCheck) {
                binding.checkbox.setImageResource(R.drawable.selected);
            } else {
                binding.checkbox.setImageResource(R.drawable.select);
            }
        }
    }

    @Override
    public final q1_2 h(RecyclerView parent, int i) {
        ImageViewHolder imageViewHolder;
        // Both view types inflate the apk layout, so "ads" rows get an ordinary row.
        if (i == 0) {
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
