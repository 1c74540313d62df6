/*
 * Handles clicks for two storage-permission dialogs of the transfer-mode fragment, with the
 * behaviour fixed by which constructor built the listener. The first kind closes its dialog and
 * picks a path by platform level: from API 30 it shows a second dialog whose allow button gets a
 * listener of the second kind, and below that it either shows a go-to-settings alert or asks for
 * the legacy read and write storage permissions. The second kind opens the system all-files-access
 * page for this package through the fragment's launcher and dismisses its dialog whether or not
 * that launch succeeds. Results return through launchers held by the fragment.
 */
package app.transfermode;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R;
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.fileTransferMode.FragmentTransferMode;
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.utils.MyApp;

import app.binding.StoragePermissionDialogBinding;

import preferences.AppPreferences;

import dialogs.DialogDismissListener;
import dialogs.DialogShowListener;

import java.util.Arrays;

public final class PermissionDialogClickListener implements View.OnClickListener {
    // 0: first permission prompt, 1: allow button of the storage access dialog.
    public final int kind;
    /**
     * For kind 0 this is the dialog being answered; for kind 1 it is the all-files-access dialog
     * whose allow button owns this listener.
     */
    public final Dialog dialog;
    public final FragmentTransferMode mode;

    /**
     * Kind 0; the two constructors differ only in parameter order, and that order alone selects
     * the kind.
     */
    public PermissionDialogClickListener(Dialog dialog, FragmentTransferMode fragmentTransferMode) {
        this.kind = 0;
        this.dialog = dialog;
        this.mode = fragmentTransferMode;
    }

    /**
     * Kind 1; created inside onClick with the freshly built storage dialog.
     */
    public PermissionDialogClickListener(FragmentTransferMode fragmentTransferMode, Dialog dialog) {
        this.kind = 1;
        this.mode = fragmentTransferMode;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FragmentTransferMode fragmentTransferMode = this.mode;
        Dialog dialog = this.dialog;
        // Every path through case 0 ends in a break or a throw, so it never falls through into the
        // default branch.
        switch (this.kind) {
            case 0: {
                int flags = FragmentTransferMode.NO_FLAGS;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(fragmentTransferMode, "this$0");
                // Dismissed first, so the prompt is closed before the next dialog or system
                // request appears.
                dialog.dismiss();
                // From API 30, broad file access is granted from a settings page rather than a
                // runtime prompt, which is why a custom dialog leads there.
                if (Build.VERSION.SDK_INT >= 30) {
                    Activity activity = fragmentTransferMode.activity;
                    if (activity != null) {
                        final Dialog storageDialog = new Dialog(activity);
                        // Feature 1 is the no-title window feature; with setCancelable(false),
                        // back presses and outside taps do not close the dialog.
                        storageDialog.requestWindowFeature(1);
                        storageDialog.setCancelable(false);
                        Activity layoutActivity = fragmentTransferMode.activity;
                        if (layoutActivity != null) {
                            final StoragePermissionDialogBinding inflate = StoragePermissionDialogBinding.inflate(LayoutInflater.from(layoutActivity));
                            storageDialog.setContentView(inflate.rootView);
                            Window window = storageDialog.getWindow();
                            if (window != null) {
                                // -1 and -2 give MATCH_PARENT width and WRAP_CONTENT height,
                                // gravity 17 centres the window, and a ColorDrawable of 0 is fully
                                // transparent so the inflated layout supplies the visible
                                // background.
                                window.setLayout(-1, -2);
                            }
                            if (window != null) {
                                window.setGravity(17);
                            }
                            if (window != null) {
                                window.setBackgroundDrawable(new ColorDrawable(0));
                            }
                            // The allow button gets a kind-1 listener bound to this new dialog,
                            // which opens the all-files-access page and then dismisses it.
                            inflate.allow.setOnClickListener(new PermissionDialogClickListener(fragmentTransferMode, storageDialog));
                            inflate.cancel.setOnClickListener(new DialogDismissListener(storageDialog, 2));
                            storageDialog.show();
                            break;
                        } else {
                            // An unset activity field raises UninitializedPropertyAccessException
                            // here; the throw null after it never runs.
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                } else {
                    AppPreferences appPreferences = MyApp.appManager;
                    // Permission type 2 routes to the settings alert instead of a runtime request;
                    // any other value asks for the permissions directly.
                    if (appPreferences.getPermissionType() == 2) {
                        Activity builderActivity = fragmentTransferMode.activity;
                        if (builderActivity != null) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(builderActivity);
                            Activity messageActivity = fragmentTransferMode.activity;
                            if (messageActivity != null) {
                                AlertDialog.Builder cancelable = builder.setMessage(messageActivity.getString(R.string.get_permission_from_setting)).setCancelable(false);
                                Activity positiveActivity = fragmentTransferMode.activity;
                                if (positiveActivity != null) {
                                    // Yes uses kind 0 of SettingsDialogClickListener, which opens
                                    // the app details page; No uses the other kind, which closes
                                    // the alert and shows the permission dialog again.
                                    AlertDialog.Builder negativeButton = cancelable.setPositiveButton(positiveActivity.getString(R.string.yes), new SettingsDialogClickListener(fragmentTransferMode, 0));
                                    Activity negativeActivity = fragmentTransferMode.activity;
                                    if (negativeActivity != null) {
                                        negativeButton.setNegativeButton(negativeActivity.getString(R.string.no), new SettingsDialogClickListener(fragmentTransferMode, 1));
                                        AlertDialog create = builder.create();
                                        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
                                        Activity titleActivity = fragmentTransferMode.activity;
                                        if (titleActivity != null) {
                                            create.setTitle(titleActivity.getString(R.string.permission_not_granted));
                                            create.setOnShowListener(new DialogShowListener(create, fragmentTransferMode, 2));
                                            create.show();
                                            break;
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("activity");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                    } else {
                        // Both legacy storage permissions are requested in one call, and the
                        // outcome arrives through the fragment's permissionsLauncher callback.
                        fragmentTransferMode.permissionsLauncher.launch(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"});
                        break;
                    }
                }
            }
            default: {
                int flags = FragmentTransferMode.NO_FLAGS;
                Intrinsics.checkNotNullParameter(fragmentTransferMode, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                try {
                    Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                    intent.addCategory("android.intent.category.DEFAULT");
                    Activity packageActivity = fragmentTransferMode.activity;
                    if (packageActivity != null) {
                        // For a package named com.example.app this yields the data URI
                        // package:com.example.app, which points the settings page at this app.
                        String format = String.format("package:%s", Arrays.copyOf(new Object[]{packageActivity.getApplicationContext().getPackageName()}, 1));
                        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                        intent.setData(Uri.parse(format));
                        fragmentTransferMode.manageStorageLauncher.launch(intent);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                } catch (Exception e) {
                    // The try also covers the unset-activity throw, so that case and any exception
                    // from launch are only logged, and the dialog is still dismissed below.
                    e.printStackTrace();
                }
                dialog.dismiss();
                break;
            }
        }
    }
}
