/*
 * Handles the two buttons of the go-to-settings alert: one kind opens this app's system details
 * page through the fragment's settingsLauncher, and the other closes the alert and shows the
 * fragment's permission dialog again; the button index from the framework is ignored, since the
 * kind fixed at construction decides.
 */
package app.transfermode;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.fileTransferMode.FragmentTransferMode;

public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {
    // 0: open the app settings screen, otherwise: dismiss and show the exit dialog.
    public final int kind;
    public final FragmentTransferMode mode;

    public SettingsDialogClickListener(FragmentTransferMode fragmentTransferMode, int i) {
        this.kind = i;
        this.mode = fragmentTransferMode;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        FragmentTransferMode fragmentTransferMode = this.mode;
        switch (this.kind) {
            case 0: {
                int flags = FragmentTransferMode.NO_FLAGS;
                Intrinsics.checkNotNullParameter(fragmentTransferMode, "this$0");
                Intrinsics.checkNotNullParameter(dialogInterface, "<anonymous parameter 0>");
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                // Uri.fromParts("package", name, null) yields package:name, which targets this
                // app's own details page; requireActivity throws IllegalStateException if the
                // fragment is detached.
                intent.setData(Uri.fromParts("package", fragmentTransferMode.requireActivity().getPackageName(), null));
                fragmentTransferMode.settingsLauncher.launch(intent);
                return;
            }
            default: {
                int flags = FragmentTransferMode.NO_FLAGS;
                Intrinsics.checkNotNullParameter(fragmentTransferMode, "this$0");
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                // The declined alert is closed before showPermissionDialog, so the permission
                // dialog reopens on its own.
                dialogInterface.dismiss();
                fragmentTransferMode.showPermissionDialog();
                return;
            }
        }
    }
}
