/*
 * Builds the app's store page link from its package name and opens it inside a WhatsApp send
 * address.
 */
package share

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/**
 * The invite screen's WhatsApp button: sends the app's store link through WhatsApp (its web
 * address opens the app when installed, else the browser).
 */
object ShareLinks {
    fun openLink(activity: Activity) {
        val link = "https://play.google.com/store/apps/details?id=${activity.packageName}"
        try {
            // Uri.encode escapes the link so that its ? and = stay part of the text value.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?text=" + Uri.encode(link))))
        } catch (e: ActivityNotFoundException) {
            // When no app can open the address, the error is only logged and nothing is shown to
            // the user.
            e.printStackTrace()
        }
    }
}
