/*
 * Lists DocumentsModel entries as document rows, each with the file's name and size on disk, an
 * icon chosen from the entry's fileType, and a selected or unselected mark. The list updates
 * through ListAdapter diffing, and each row's taps go to a ClickListener built from the holder's
 * adapter, the model and the bound position. Entries whose path is "ads" get view type 1, yet
 * onCreateViewHolder inflates the same document layout for both types.
 */
package app.filehistory;

import android.text.format.Formatter;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R;

import java.io.File;

import app.binding.FileItemBinding;
import kotlin.jvm.functions.Function1;
import filemodel.DocumentsModel;
import androidx.recyclerview.widget.ListAdapter;
import android.view.ViewGroup;

public final class FileTypeAdapter extends ListAdapter<DocumentsModel, RecyclerView.ViewHolder> {

    /**
     * Supplied by the caller and public, so code that holds the adapter, such as the ClickListener
     * made for each row, can reach it.
     */
    public final Function1<Object, kotlin.Unit> onItemClick;

    public final Function1<Object, kotlin.Unit> onItemLongClick;

    public boolean enabled;

    public FileTypeAdapter(Function1<Object, kotlin.Unit> onItemClick, Function1<Object, kotlin.Unit> onItemLongClick) {
        // The 3 is kept in DiffCallback.kind; the other adapters pass 8, 0 and 1.
        super(new DiffCallback(3));
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.enabled = true;
    }

    // Items whose path is "ads" get view type 1
    @Override
    public final int getItemViewType(int position) {
        // Objects.equals lets a null pathFile through as type 0 instead of throwing.
        return java.util.Objects.equals(((DocumentsModel) getCurrentList().get(position)).pathFile, "ads") ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int resApkIc;
        DocumentsModel documentsModel = (DocumentsModel) getItem(position);
        if (holder instanceof FileTypeViewHolder) {
            FileTypeViewHolder fileTypeViewHolder = (FileTypeViewHolder) holder;
            // The file length is read on each bind, and a path that names no file gives length 0,
            // which shows as a zero size.
            File file = new File(documentsModel.pathFile);
            FileItemBinding binding = fileTypeViewHolder.binding;
            AppCompatTextView sizeView = binding.size;
            sizeView.setText(Formatter.formatFileSize(sizeView.getContext(), file.length()));
            binding.fileName.setText(file.getName());
            FileTypeAdapter adapter = fileTypeViewHolder.adapter;
            // The position is captured at bind time, and the 3 matches the number this adapter
            // gave DiffCallback.
            ClickListener clickListener = new ClickListener(adapter, documentsModel, position, 3);
            fileTypeViewHolder.itemView.setOnClickListener(clickListener);
            // fileType must be non-null, because its hashCode() is taken directly.
            String fileType = documentsModel.fileType;
            // Pick the icon by file type; unknown types fall back to the pdf icon
            switch (fileType.hashCode()) {
                // Each case first matches the string's hash, then confirms the string with equals,
                // so a different string that shares the hash gets the pdf icon. For example,
                // "docx" lands on its own case, passes equals and gets the doc icon, as "doc"
                // does.
                case 96796:
                    resApkIc = !fileType.equals("apk") ? R.drawable.pdf : R.drawable.apk;
                    break;
                    case 110834:
                        fileType.equals("pdf");
                        resApkIc = R.drawable.pdf;
                        break;
                    case 111220:
                        resApkIc = !fileType.equals("ppt") ? R.drawable.pdf : R.drawable.ppt;
                        break;
                        case 115312:
                            resApkIc = !fileType.equals("txt") ? R.drawable.pdf : R.drawable.txt;
                            break;
                            case 118783:
                                resApkIc = !fileType.equals("xls") ? R.drawable.pdf : R.drawable.xls;
                                break;
                                case 120609:
                                    resApkIc = !fileType.equals("zip") ? R.drawable.pdf : R.drawable.zip;
                                    break;
                                    case 99640:
                                        resApkIc = !fileType.equals("doc") ? R.drawable.pdf : R.drawable.doc;
                                        break;
                                        case 3088960:
                                            resApkIc = !fileType.equals("docx") ? R.drawable.pdf : R.drawable.doc;
                                            break;
                                            case 3447940:
                                                resApkIc = !fileType.equals("pptx") ? R.drawable.pdf : R.drawable.ppt;
                                                break;
                                                case 3682393:
                                                    resApkIc = !fileType.equals("xlsx") ? R.drawable.pdf : R.drawable.xls;
                                                    break;
                                                    default:
                                                        resApkIc = R.drawable.pdf;
                                                        break;
            }
            // The icon is set on every bind, so a recycled holder never keeps the icon of the row
            // it showed before.
            binding.fileIcon.setImageResource(resApkIc);
            // Both branches set the mark, so a recycled row never carries an old selection state.
            if (documentsModel.isCheck) {
                binding.checkbox.setImageResource(R.drawable.selected);
            } else {
                binding.checkbox.setImageResource(R.drawable.select);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The cast needs the parent to be a RecyclerView, which holds when RecyclerView itself
        // creates the holder.
        RecyclerView parent = (RecyclerView) viewGroup;
        FileTypeViewHolder fileTypeViewHolder;
        // Both branches use the same layout and holder, so view type 1 only separates "ads" rows
        // in RecyclerView's recycled pools.
        if (viewType == 0) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            FileItemBinding binding = FileItemBinding.inflateDocument(layoutInflater, parent);
            fileTypeViewHolder = new FileTypeViewHolder(this, binding);
        } else {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            FileItemBinding binding = FileItemBinding.inflateDocument(layoutInflater, parent);
            fileTypeViewHolder = new FileTypeViewHolder(this, binding);
        }
        return fileTypeViewHolder;
    }
}
