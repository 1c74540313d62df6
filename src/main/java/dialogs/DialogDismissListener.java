/*
 * Dismisses the held dialog on any click of the view it is attached to.
 */
package dialogs;

import android.app.Dialog;
import android.view.View;

/**
 * Closes its dialog when the view it is set on is clicked (the Cancel button of the storage access
 * dialog). kind only tells the callers' uses apart.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    /**
     * onClick never reads this.
     */
    public final int kind;

    public DialogDismissListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
