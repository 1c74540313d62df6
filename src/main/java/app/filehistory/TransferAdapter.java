/*
 * Shows file transfers from a list the caller supplies, one row each with the name, total size,
 * progress and speed, and a thumbnail or icon picked by the name's extension. Binding computes a
 * percentage from process and size, then swaps the progress bar for a check mark at 80 and above.
 * The extension is tested against the image, video, audio, document and APK lists in that order,
 * and the first match decides how the image is filled. The list is stored by reference, so the
 * caller must notify the adapter whenever it changes.
 */
package app.filehistory;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.binding.FileTransferItemBinding;
import filemodel.TransferModel;

public final class TransferAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared with the caller; getItemCount and onBindViewHolder read it directly, so it must hold
     * TransferModel items.
     */
    public final List fileTransfers;

    /**
     * Serves as the Glide context and supplies the PackageManager that reads APK icons.
     */
    public final Activity activity;

    /**
     * Tested second, after images, and a match loads a Glide thumbnail just as for images.
     */
    public final List videoExtensions;

    /**
     * Tested before every other list, so any extension listed here is loaded through Glide as an
     * image.
     */
    public final List imageExtensions;

    /**
     * Membership only selects the document branch, and the icon itself comes from documentIcons by
     * path suffix.
     */
    public final List documentExtensions;

    /**
     * A match shows the fixed headphone icon.
     */
    public final List audioExtensions;

    /**
     * Tested last, and a match reads the icon from the archive at the transfer's path.
     */
    public final List apkExtensions;

    // Document icons keyed by file suffix
    public final Map documentIcons;

    /**
     * Keeps the caller's list by reference, while the extension lists and the icon map are fixed
     * here for every row.
     */
    public TransferAdapter(Activity activity, ArrayList fileTransfers) {
        this.fileTransfers = fileTransfers;
        this.activity = activity;
        this.videoExtensions = kotlin.collections.CollectionsKt.listOf(new String[]{"mp4", "avi", "mov", "wmv", "mkv", "flv", "webm"});
        this.imageExtensions = kotlin.collections.CollectionsKt.listOf(new String[]{"png", "jpeg", "webp", "mpeg", "mpg", "jpg", "3gp", "m4v", "wma"});
        this.documentExtensions = kotlin.collections.CollectionsKt.listOf(new String[]{"pdf", "ppt", "pptx", "xlsx", "xls", "txt", "doc", "docx", "zip"});
        this.audioExtensions = kotlin.collections.CollectionsKt.listOf(new String[]{"mp3", "wav", "m4a", "m4r", "aac", "ogg", "flac", "a.iff"});
        this.apkExtensions = kotlin.collections.CollectionsKt.listOf(new String[]{"apk", "apk1", "apk2", "apk3", "apk4", "apk5", "apk6", "apk7"});
        Integer pdfIcon = R.drawable.pdf;
        Integer pptIcon = R.drawable.ppt;
        Integer xlsIcon = R.drawable.xls;
        Integer txtIcon = R.drawable.txt;
        Integer docIcon = R.drawable.doc;
        Integer apkIcon = R.drawable.apk;
        // Kotlin mapOf keeps insertion order, so onBindViewHolder tries the suffixes in the order
        // they are listed here.
        this.documentIcons = kotlin.collections.MapsKt.mapOf(new kotlin.Pair[]{new kotlin.Pair(".pdf", pdfIcon), new kotlin.Pair(".ppt", pptIcon), new kotlin.Pair(".pptx", pptIcon), new kotlin.Pair(".xlsx", xlsIcon), new kotlin.Pair(".xls", xlsIcon), new kotlin.Pair(".txt", txtIcon), new kotlin.Pair(".doc", docIcon), new kotlin.Pair(".docx", docIcon), new kotlin.Pair(".apk", apkIcon)});
    }

    @Override
    public final int getItemCount() {
        return this.fileTransfers.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder() only creates TransferProgressViewHolder.
        RecyclerView.ViewHolder transferHolder = (TransferProgressViewHolder) holder;
        // Positions index straight into the shared list, so the list must not change without the
        // adapter being notified.
        TransferModel transferModel = (TransferModel) this.fileTransfers.get(position);
        // The holder keeps no binding, so a binding is made from itemView on every bind.
        FileTransferItemBinding binding = FileTransferItemBinding.Companion.bind(transferHolder.itemView);
        // This is an integer percentage: a process of 160 with a size of 200 gives 16000 / 200 =
        // 80. size must be non-zero because the division is on longs.
        long scaled = transferModel.process * 100L;
        long size = transferModel.size;
        long percent = scaled / size;
        ProgressBar progressBar = (ProgressBar) binding.progressBar;
        int progress = (int) percent;
        progressBar.setProgress(progress);
        String progressText = FileHistoryAdapter.Companion.formatSize(transferModel.process) + "/" + FileHistoryAdapter.Companion.formatSize(size);
        binding.fileDealSizeText.setText(progressText);
        String name = transferModel.name;
        ((TextView) binding.fileNameText).setText(name);
        ((TextView) binding.fileSizeText).setText(FileHistoryAdapter.Companion.formatSize(size));
        ((TextView) binding.speedText).setText(transferModel.speedString);
        View checkIcon = (AppCompatImageView) binding.checkIcon;
        // From 80% on the check mark replaces the progress bar
        if (progress >= 80) {
            // Both views are set in each branch so a recycled holder shows the right one, and
            // INVISIBLE keeps the check icon's space while it is hidden.
            checkIcon.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        } else {
            checkIcon.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        }
        // A row that no list or icon matches shows the placeholder, not the holder's previous image.
        ((AppCompatImageView) binding.image).setImageResource(R.drawable.photo_place);
        // Takes the text after the name's last dot, or an empty string when there is no dot, so
        // "a.tar.gz" gives "gz". The lists are compared with equals, so "clip.MP4" yields "MP4",
        // matches no list and keeps the placeholder.
        String extension = kotlin.text.StringsKt.substringAfterLast(name, '.', "");
        Iterable iterable = this.imageExtensions;
        boolean isCollection = iterable instanceof Collection;
        boolean isImage = false;
        // The empty-collection test only skips making an iterator, since an empty list would match
        // nothing either way.
        if (!isCollection || !((Collection) iterable).isEmpty()) {
            Iterator it = iterable.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                if (extension.equals((String) it.next())) {
                    isImage = true;
                    break;
                }
            }
        }
        // ALL keeps both the original and the transformed image in Glide's disk cache.
        DiskCacheStrategy cacheStrategy = DiskCacheStrategy.ALL;
        AppCompatImageView image = (AppCompatImageView) binding.image;
        Activity activity = this.activity;
        // The name supplies the extension, while the loads and icon lookups use path.
        String path = transferModel.path;
        // Each match returns, so the later lists are not tested.
        if (isImage) {
            BaseRequestOptions transformed = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(16));
            RequestOptions options = (RequestOptions) transformed;
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(activity).load(path).placeholder(R.drawable.photo_place)).error(R.drawable.photo_place)).transition(DrawableTransitionOptions.withCrossFade()).diskCacheStrategy(cacheStrategy)).apply(options).into(image);
            return;
        }
        boolean isVideo = false;
        Iterable iterable2 = this.videoExtensions;
        // Runs the same membership scan as for images, this time against the video extensions.
        if ((iterable2 instanceof Collection) && ((Collection) iterable2).isEmpty()) {
            isVideo = false;
        } else {
            Iterator it2 = iterable2.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }
                if (extension.equals((String) it2.next())) {
                    isVideo = true;
                    break;
                }
            }
        }
        // Videos load through Glide just like images, with the same crop, rounding, placeholder
        // and cache settings.
        if (isVideo) {
            BaseRequestOptions transformed2 = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(16));
            RequestOptions options2 = (RequestOptions) transformed2;
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(activity).load(path).placeholder(R.drawable.photo_place)).error(R.drawable.photo_place)).transition(DrawableTransitionOptions.withCrossFade()).diskCacheStrategy(cacheStrategy)).apply(options2).into(image);
            return;
        }
        boolean isAudio = false;
        Iterable iterable3 = this.audioExtensions;
        if ((iterable3 instanceof Collection) && ((Collection) iterable3).isEmpty()) {
            isAudio = false;
        } else {
            Iterator it3 = iterable3.iterator();
            while (true) {
                if (!it3.hasNext()) {
                    break;
                }
                if (extension.equals((String) it3.next())) {
                    isAudio = true;
                    break;
                }
            }
        }
        // Audio gets a static icon, and nothing is read from the file.
        if (isAudio) {
            image.setImageResource(R.drawable.headphone);
            return;
        }
        boolean isDocument = false;
        Iterable iterable4 = this.documentExtensions;
        if ((iterable4 instanceof Collection) && ((Collection) iterable4).isEmpty()) {
            isDocument = false;
        } else {
            Iterator it4 = iterable4.iterator();
            while (true) {
                if (!it4.hasNext()) {
                    break;
                }
                if (extension.equals((String) it4.next())) {
                    isDocument = true;
                    break;
                }
            }
        }
        // If no suffix matches, as with "zip", the placeholder set above stays.
        if (isDocument) {
            // Use the first icon whose suffix ends the path, ignoring case
            Object entry;
            // Matches against path while ignoring case, unlike the case-sensitive extension test
            // on the name, so "/x/r.DOCX" ends with ".docx" and gets the doc icon.
            Iterator it5 = this.documentIcons.entrySet().iterator();
            while (true) {
                if (!it5.hasNext()) {
                    entry = null;
                    break;
                }
                // Entries are tried in map order, and the loop stops at the first suffix that ends
                // the path; otherwise entry ends as null.
                entry = it5.next();
                if (kotlin.text.StringsKt.endsWith(path, (CharSequence) ((Map.Entry) entry).getKey(), true)) {
                    break;
                }
            }
            if (entry != null) {
                Integer icon = (Integer) ((Map.Entry) entry).getValue();
                if (icon != null) {
                    image.setImageResource(icon.intValue());
                }
            }
            return;
        }
        boolean isApk = false;
        Iterable iterable5 = this.apkExtensions;
        if ((iterable5 instanceof Collection) && ((Collection) iterable5).isEmpty()) {
            isApk = false;
        } else {
            Iterator it6 = iterable5.iterator();
            while (true) {
                if (!it6.hasNext()) {
                    break;
                }
                if (extension.equals((String) it6.next())) {
                    isApk = true;
                    break;
                }
            }
        }
        // An extension that matches no list keeps the placeholder.
        if (isApk) {
            // Show the icon stored in the APK file, or the generic APK icon
            PackageManager packageManager = activity.getPackageManager();
            // Flags 0 asks only for basic package info, and an archive that cannot be parsed gives
            // null, which falls through to the generic icon.
            PackageInfo packageArchiveInfo = packageManager.getPackageArchiveInfo(path, 0);
            Object shown = null;
            Bitmap bitmap = null;
            // Either the archive info or its application info may be null, and both cases leave
            // bitmap null.
            if (packageArchiveInfo != null) {
                ApplicationInfo applicationInfo = packageArchiveInfo.applicationInfo;
                if (applicationInfo != null) {
                    // Points the info at the archive, so loadIcon reads the icon from that file.
                    applicationInfo.sourceDir = path;
                    applicationInfo.publicSourceDir = path;
                    Drawable drawable = applicationInfo.loadIcon(packageManager);
                    if (drawable instanceof BitmapDrawable) {
                        // A BitmapDrawable's own bitmap is used as it is.
                        bitmap = ((BitmapDrawable) drawable).getBitmap();
                    } else {
                        // A drawable that is not a bitmap is drawn at its intrinsic size, at least
                        // one pixel, since one with no intrinsic size reports -1.
                        bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
                        // The canvas wraps the new bitmap and the bounds cover it fully, so a
                        // drawable with a 48x48 intrinsic size fills a 48x48 bitmap.
                        Canvas canvas = new Canvas(bitmap);
                        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                        drawable.draw(canvas);
                    }
                }
            }
            if (bitmap != null) {
                image.setImageBitmap(bitmap);
                // shown is non-null only after a bitmap was shown, and the fallback below depends on
                // that.
                shown = kotlin.Unit.INSTANCE;
            }
            if (shown == null) {
                // Reached when no archive info, no application info or no bitmap was obtained.
                image.setImageResource(R.drawable.apk);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        FileTransferItemBinding binding = FileTransferItemBinding.Companion.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.file_transpoter_item, parent, false));
        return new TransferProgressViewHolder(binding);
    }
}
