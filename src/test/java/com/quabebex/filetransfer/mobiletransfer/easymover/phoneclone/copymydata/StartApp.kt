/*
 * Serves as a runner rather than a check. It starts MainActivity, lets the splash run for a chosen
 * number of seconds, and prints the current destination's entry name and label. It also prints
 * every visible non-blank text, and draws the window into target/screen.png. Native graphics mode
 * makes the drawing produce real pixels. The fixed 360x640 dp xhdpi qualifier keeps the picture
 * the same size on every run.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * Starts the app the way Android does (MyApp, then MainActivity), lets the splash run its
 * course, then prints the current screen and its texts and saves a picture of it to
 * target/screen.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Set with -Dseconds=N, and 8 by default. A value that is not a whole number makes toLong
        // throw before anything runs.
        val seconds = System.getProperty("seconds", "8").toLong()
        // The clock advances in 100 ms steps, so 8 seconds means 80 steps.
        repeat((seconds * 10).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        val destination = host.navController.currentDestination
        println("Current screen: " + activity.resources.getResourceEntryName(destination!!.id) + " (" + destination.label + ")")
        val texts = ArrayList<String>()
        collectTexts(activity.window.decorView, texts)
        println("Texts on screen: " + texts.joinToString(" | "))
        val root = activity.window.decorView
        // The bitmap takes the decor view's laid-out size. At xhdpi's 2x scale, 360x640 dp gives
        // about 720x1280 pixels.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        FileOutputStream("target/screen.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: target/screen.png")
    }

    /**
     * Walks the view tree depth-first, parents before children. A view that is not VISIBLE is
     * skipped together with everything inside it.
     */
    private fun collectTexts(view: View, out: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), out)
    }
}
