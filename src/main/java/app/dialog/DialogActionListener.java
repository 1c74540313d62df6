/*
 * A click listener for dialog buttons that runs one of three actions, chosen by the integer given
 * at construction, using the given activity and dialog. Action 0 shares the app's own installed
 * package file through a content URI, preferring a Bluetooth app as the target. Action 1 closes
 * the dialog and opens Wi-Fi settings. Any other value opens the app's store details page. Every
 * branch dismisses the dialog.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.File;
import java.net.URLConnection;
import java.util.List;

public final class DialogActionListener implements View.OnClickListener {
    /**
     * Branch selector read on each click: 0 shares, 1 opens Wi-Fi settings, and any other value,
     * including negatives, opens the store page.
     */
    public final int action;
    public final Activity activity;
    public final Dialog dialog;

    public DialogActionListener(int action, Activity activity, Dialog dialog) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Always builds the Wi-Fi settings action; its parameters come in the reverse order of the
     * three-argument constructor.
     */
    public DialogActionListener(Dialog dialog, Activity activity) {
        this.action = 1;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        Dialog dialog = this.dialog;
        Activity activity = this.activity;
        switch (action) {
            case 0:
                // These checks throw NullPointerException before any work if the activity or
                // dialog is null.
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                ApplicationInfo applicationInfo;
                try {
                    applicationInfo = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    // Passed on unchecked, as onClick declares no checked exceptions.
                    throw sneakyThrow(e);
                }
                Intrinsics.checkNotNullExpressionValue(applicationInfo.sourceDir, "sourceDir");
                // sourceDir is the filesystem path of the installed base package file, so the
                // share sends the app itself.
                File file = new File(applicationInfo.sourceDir);
                try {
                    // The authority must match a FileProvider declared for this package whose
                    // paths cover the file; otherwise this throws, and the catch below only logs
                    // it.
                    Uri uri = FileProvider.getUriForFile(activity.getApplicationContext(), activity.getPackageName() + ".fileprovider", file);
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setDataAndType(uri, URLConnection.guessContentTypeFromName(file.getName()));
                    // Lets whichever app receives the intent read the content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    intent.setType("*/*");
                    // The result is used only to look for a preferred package; the chooser is
                    // built from the intent either way.
                    List<ResolveInfo> queryIntentActivities = activity.getPackageManager().queryIntentActivities(intent, 65536);
                    Intrinsics.checkNotNullExpressionValue(queryIntentActivities, "queryIntentActivities(...)");
                    // Prefer a Bluetooth app as the share target when one is installed.
                    for (ResolveInfo resolveInfo : queryIntentActivities) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        Intrinsics.checkNotNull(packageName);
                        // The match ignores case, so a package such as "x.bluetooth" or
                        // "x.BlueTooth" qualifies; the first match wins. With no match, no package
                        // is set and every handler stays available.
                        if (StringsKt.contains(packageName, "bluetooth", true)) {
                            intent.setPackage(packageName);
                            break;
                        }
                    }
                    // With a package set, the chooser is limited to that one app.
                    activity.startActivity(Intent.createChooser(intent, "Share File"));
                } catch (Exception e) {
                    // A failure in URI creation or launch is only logged, and the dialog is still
                    // dismissed.
                    e.printStackTrace();
                }
                dialog.dismiss();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(activity, "$activity");
                // Closes the dialog before leaving for the settings screen.
                dialog.dismiss();
                activity.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intrinsics.checkNotNullParameter(dialog, "$ratingDialog");
                try {
                    // For package a.b the URL ends in "?id=a.b".
                    String url = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
                    try {
                        // An https VIEW intent opens in whatever handles the link, either a store
                        // app or a browser.
                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception outer) {
                    outer.printStackTrace();
                }
                dialog.dismiss();
                return;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
