/*
 * Glide targets that receive decoded bitmaps for a custom notification layout held in RemoteViews.
 * SmallIconTarget only writes its bitmap into the views and posts nothing, so its icon appears
 * only through a notify of those same views. LargeIconTarget writes the feature picture and then
 * posts the notification under its id. It also posts when the load fails.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.fcm

import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R

/**
 * Puts the message's icon into the notification layout.
 */
class SmallIconTarget(private val context: Context, private val views: RemoteViews) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        views.setImageViewBitmap(R.id.iv_icon, resource)
    }

    /**
     * No bitmap is held here, so there is nothing to clear.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}
}

/**
 * Puts the feature picture into the notification layout and posts the notification; a picture
 * that fails to load leaves the notification without it.
 */
class LargeIconTarget(
    private val context: Context,
    private val views: RemoteViews,
    private val manager: NotificationManager,
    private val id: Int,
    private val builder: NotificationCompat.Builder
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        views.setImageViewBitmap(R.id.iv_feature, resource)
        // Building after setting the bitmap puts the picture into the posted notification.
        // Notifying again with the same id replaces the earlier one.
        manager.notify(id, builder.build())
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // The notification is still posted, just without the feature picture.
        manager.notify(id, builder.build())
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}
