/*
 * Recolors an alert dialog's positive and negative buttons once it is on screen.
 */
package dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R;

/**
 * Once the permission dialog is shown, its Yes and No buttons take the app's blue. kind only tells
 * the callers' uses apart.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final Fragment fragment;
    public final int kind;

    public DialogShowListener(AlertDialog dialog, Fragment fragment, int kind) {
        this.dialog = dialog;
        this.fragment = fragment;
        this.kind = kind;
    }

    /**
     * This runs on show because AlertDialog creates its buttons only when shown; before that,
     * getButton returns null.
     */
    @Override
    public void onShow(DialogInterface dialogInterface) {
        // requireContext throws if the fragment is no longer attached when the dialog shows.
        int color = ContextCompat.getColor(fragment.requireContext(), R.color.brand_blue);
        for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            Button button = dialog.getButton(which);
            // A dialog built without one of the two buttons returns null for it, and that button
            // is skipped. The neutral button keeps its color.
            if (button != null) {
                button.setTextColor(color);
            }
        }
    }
}
