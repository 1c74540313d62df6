/*
 * Turns Firebase Cloud Messaging data messages into custom-layout notifications. onMessageReceived
 * reads the payload under the companion's keys, takes an id from the shared counter, and calls
 * sendNotification only when every required field is present. sendNotification builds the tap
 * intent, one RemoteViews used for both the collapsed and expanded views, the builder and the
 * channel, then hands them to two Glide targets that fill in the images. Messages that carry only
 * a notification payload are logged and nothing more.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.net.toUri
import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.MainActivity
import java.util.concurrent.atomic.AtomicInteger

class MyFirebaseMessagingService : FirebaseMessagingService() {

    val TAG = "FcmMessagingService"

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        Log.i(TAG, "From: ${remoteMessage.from}")

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            Log.i(TAG, "Message data payload: " + remoteMessage.data)
            val icon = remoteMessage.data[ICON_KEY]
            val appTitle = remoteMessage.data[APP_TITLE_KEY]
            val shortDesc = remoteMessage.data[SHORT_DESC_KEY]
            val longDesc = remoteMessage.data[LONG_DESC_KEY]
            val feature = remoteMessage.data[APP_FEATURE_KEY]
            val url = remoteMessage.data[APP_URL_KEY]
            // String?.toBoolean() is true only for "true" in any letter case, so a missing key or
            // any other value opens app_url instead of the app.
            val openApp = remoteMessage.data[OPEN_APP].toBoolean()

            // The id is taken before the field check, so a message that is skipped still uses up a
            // number, e.g. ids 1 and 3 shown with 2 unused.
            val id = seed.incrementAndGet()

            // long_desc is the only optional field; if any other is missing, the message is
            // silently dropped.
            if (icon != null && appTitle != null && shortDesc != null && feature != null && url != null) {
                sendNotification(
                    icon,
                    appTitle,
                    shortDesc,
                    longDesc,
                    feature,
                    url,
                    openApp,
                    id
                )
            }
        }

        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            Log.i(TAG, "Message Notification Body: ${it.body}")
        }
    }

    private fun sendNotification(
        icon: String,
        title: String,
        shortDesc: String,
        longDesc: String?,
        feature: String,
        appUrl: String,
        openApp: Boolean,
        id: Int
    ) {
        // openApp launches the app; otherwise the URL is opened with ACTION_VIEW.
        val intent = if (openApp) {
            Intent(this, MainActivity::class.java)
        } else {
            Intent(Intent.ACTION_VIEW, appUrl.toUri())
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Request code 0 is shared, so notifications with equal intents (the same URL, or any two
        // that open the app) get the same PendingIntent.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)

        // Both content views below point at this one instance, so text and images set on it show
        // in both sizes.
        val remoteViews = RemoteViews(packageName, R.layout.notification_app)

        remoteViews.setTextViewText(R.id.tv_title, title)
        remoteViews.setTextViewText(R.id.tv_short_desc, shortDesc)
        remoteViews.setTextViewText(R.id.tv_long_desc, longDesc)
        // Hiding the view rather than leaving it blank lets the layout close the gap when there is
        // no long description.
        remoteViews.setViewVisibility(
            R.id.tv_long_desc,
            if (longDesc.isNullOrEmpty()) View.GONE else View.VISIBLE
        )

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val channelId = "0000000000000000000000000000"

        val notificationBuilder =
            NotificationCompat.Builder(this, channelId).apply {
                setSmallIcon(R.drawable.ic_ad_small)
                setAutoCancel(true)
                setOnlyAlertOnce(true)
                setCustomContentView(remoteViews)
                setCustomBigContentView(remoteViews)
                setAutoCancel(true)
                setSound(defaultSoundUri)
                setContentIntent(pendingIntent)
            }
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        val channel = NotificationChannel(
            channelId,
            "Channel human readable title",
            NotificationManager.IMPORTANCE_DEFAULT
        )
        // The channel is created on every notification; creating an existing id again leaves its
        // importance as the user set it.
        notificationManager.createNotificationChannel(channel)


        // Nothing is posted in this method. Both images load asynchronously into the shared view
        // remoteViews, and the manager, id and builder go to LargeIconTarget with the feature image.
        Glide.with(this)
            .asBitmap()
            .load(icon)
            .into(SmallIconTarget(this@MyFirebaseMessagingService, remoteViews))

        // Only this target gets the builder, manager and id, so the icon load has no way to post
        // on its own.
        Glide.with(this)
            .asBitmap()
            .load(feature)
            .into(
                LargeIconTarget(
                    this@MyFirebaseMessagingService,
                    remoteViews,
                    notificationManager,
                    id,
                    notificationBuilder
                )
            )
    }

    /**
     * These strings must match the keys in the sender's data payload.
     */
    companion object {
        const val ICON_KEY = "icon"
        const val APP_FEATURE_KEY = "feature"
        const val APP_TITLE_KEY = "title"
        const val SHORT_DESC_KEY = "short_desc"
        const val APP_URL_KEY = "app_url"
        const val LONG_DESC_KEY = "long_desc"
        const val OPEN_APP = "my_app"
        /**
         * Static, so ids keep rising across service instances within one process and restart from
         * 1 in a new process.
         */
        private val seed = AtomicInteger()
    }
}
