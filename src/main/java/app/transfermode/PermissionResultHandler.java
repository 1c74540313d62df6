/*
 * Receives the results of launchers owned by the transfer-mode fragment and decides the next
 * permission step, keyed by a kind value set at construction. None of the branches reads the
 * delivered result object; each re-checks the current permission state instead. When storage
 * access is still missing, the fragment's permission dialog is shown again. In the first and last
 * branches, once location permissions are also held, the flow continues with requestPermissionFor
 * using the fragment's pending action.
 */
package app.transfermode;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.os.Build;
import android.os.Environment;

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.fileTransferMode.FragmentTransferMode;

import java.util.Map;

public final class PermissionResultHandler implements ActivityResultCallback<Object> {
    // Selects which activity result this callback handles.
    public final int kind;
    public final FragmentTransferMode mode;

    public PermissionResultHandler(FragmentTransferMode fragmentTransferMode, int i) {
        this.kind = i;
        this.mode = fragmentTransferMode;
    }

    @Override
    public final void onActivityResult(Object obj) {
        FragmentTransferMode fragmentTransferMode = this.mode;
        // 0 re-checks all-files access, 1 re-checks each entry of storagePermissions, and any
        // other value expects a permission map.
        switch (this.kind) {
            case 0: {
                ActivityResult result = (ActivityResult) obj;
                int flags = FragmentTransferMode.NO_FLAGS;
                Intrinsics.checkNotNullParameter(fragmentTransferMode, "this$0");
                // Below API 30 this branch does nothing at all.
                if (Build.VERSION.SDK_INT >= 30) {
                    if (!Environment.isExternalStorageManager()) {
                        fragmentTransferMode.showPermissionDialog();
                        break;
                    } else {
                        Activity activity = fragmentTransferMode.activity;
                        if (activity == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                        // Location permissions are requested next when missing, and the sender or
                        // receiver step is not taken on this pass.
                        if (!fragmentTransferMode.hasLocationPermissions(activity)) {
                            fragmentTransferMode.nearbyPermissionsLauncher.launch(fragmentTransferMode.nearbyPermissions);
                            break;
                        } else if (Intrinsics.areEqual(fragmentTransferMode.pendingAction, "sender")) {
                            fragmentTransferMode.requestPermissionFor("sender");
                            break;
                        } else {
                            fragmentTransferMode.requestPermissionFor("receiver");
                            break;
                        }
                    }
                }
                break;
            }
            case 1: {
                ActivityResult result = (ActivityResult) obj;
                int flags = FragmentTransferMode.NO_FLAGS;
                Intrinsics.checkNotNullParameter(fragmentTransferMode, "this$0");
                boolean granted = true;
                // checkSelfPermission returns 0 only when granted, and the loop stops at the first
                // denial; an empty storagePermissions array leaves granted true. requireActivity
                // throws IllegalStateException if the fragment is detached.
                for (String str : fragmentTransferMode.storagePermissions) {
                    if (ContextCompat.checkSelfPermission(fragmentTransferMode.requireActivity(), str) == 0) {
                        granted = true;
                    } else {
                        granted = false;
                    }
                    if (!granted) {
                        break;
                    }
                }
                // When every permission is granted, this branch does nothing further.
                if (!granted) {
                    fragmentTransferMode.showPermissionDialog();
                    break;
                }
                break;
            }
            default: {
                // The per-permission map is cast but never read; location state is checked again
                // directly on the activity.
                Map permissions = (Map) obj;
                int flags = FragmentTransferMode.NO_FLAGS;
                Intrinsics.checkNotNullParameter(fragmentTransferMode, "this$0");
                if (Build.VERSION.SDK_INT >= 30) {
                    Activity activity = fragmentTransferMode.activity;
                    if (activity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    // If location is still missing nothing happens, and below API 30 this branch
                    // is likewise a no-op.
                    if (fragmentTransferMode.hasLocationPermissions(activity)) {
                        if (Intrinsics.areEqual(fragmentTransferMode.pendingAction, "sender")) {
                            fragmentTransferMode.requestPermissionFor("sender");
                            break;
                        } else {
                            fragmentTransferMode.requestPermissionFor("receiver");
                            break;
                        }
                    }
                }
                break;
            }
        }
    }
}
