/*
 * Checks that a data-only push message ends in a posted notification built from its fields. The
 * test writes an 8 by 8 PNG into the cache directory and passes its path as both the icon and the
 * feature picture. It starts the messaging service under Robolectric and hands it the message
 * directly. Because the pictures load off the main thread, it drains the main looper and sleeps in
 * turns until the notification manager holds a notification. It then inflates the notification's
 * custom content view to read the title, description and feature picture, and reads the content
 * intent to see which activity it starts.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.fcm

import android.app.Application
import android.app.NotificationManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.google.firebase.messaging.RemoteMessage
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.MainActivity
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    @Test
    fun dataMessagePostsNotificationThatOpensTheApp() {
        val app = RuntimeEnvironment.getApplication()
        val picture = File(app.cacheDir, "picture.png")
        // The bitmap is compressed at full quality and `use` closes the stream, so the file is
        // complete before the service reads it.
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        service.onMessageReceived(RemoteMessage("sender", mapOf("icon" to picture.path, "title" to "New feature",
            "short_desc" to "Send files faster", "feature" to picture.path, "app_url" to "https://example.org", "my_app" to "true"), null))
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The pictures load on Glide's threads; the notification is posted once they are in.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (manager.allNotifications.isNotEmpty()) break
            Thread.sleep(50)
        }
        val notification = manager.allNotifications.single()
        // apply inflates the RemoteViews into a throwaway FrameLayout parent, giving real views
        // that can be searched by id.
        val content = notification.contentView.apply(app, FrameLayout(app))
        assertEquals("New feature", content.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        assertEquals("Send files faster", content.findViewById<TextView>(R.id.tv_short_desc)!!.text.toString())
        // The feature picture is decoded (Glide needs androidx.exifinterface for that) and carried.
        val feature = content.findViewById<ImageView>(R.id.iv_feature)!!.drawable as BitmapDrawable
        // Width 8 matches the source PNG written above.
        assertEquals(8, feature.bitmap.width)
        assertEquals(MainActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
    }
}
