/*
 * Drives the real MainActivity under Robolectric against an in-memory media store and one
 * installed package. Before each test, MediaProvider is registered under the media authority,
 * seven rows go in, and a package with an existing apk file is installed through the shadow
 * package manager. Each test opens a destination directly, polls the main looper until background
 * loading shows up, taps list rows, and then checks both the view models and the visible text. The
 * tall screen qualifier lets every row be laid out, so view holders exist for all positions.
 */
package app.filetransfer

import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.database.sqlite.SQLiteDatabase
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.fileops.MediaViewModel
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.MainActivity
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import filemodel.ApkModel
import filemodel.DocumentsModel
import filemodel.ImageModel
import filemodel.VideoModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.time.Duration

/** The file picker, phone clone and storage detail screens on media rows and packages put in here. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class PickerTest {
    private val context get() = RuntimeEnvironment.getApplication()

    /** The media store: one table of rows, each under the collection (images, video, audio, file) it was put in. */
    class MediaProvider : ContentProvider() {
        // An in-memory SQLite table: every collection writes into it, and kind records which one.
        private val db = SQLiteDatabase.create(null).apply {
            execSQL("CREATE TABLE files (kind TEXT, _data TEXT, _size INTEGER, mime_type TEXT, date_modified INTEGER)")
        }
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // pathSegments[1] is the collection: images, video or audio for the media URIs, and
            // file for the files URI.
            values!!.put("kind", uri.pathSegments[1])
            // Returns the inserted row id appended to the collection address.
            return Uri.withAppendedPath(uri, db.insert("files", null, values).toString())
        }
        // The file collection applies the caller's selection across all rows. The other
        // collections ignore the selection and return only rows of their own kind, still with the
        // caller's projection and sort.
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            if (uri.pathSegments[1] == "file") db.query("files", projection, selection, args, null, null, sort)
            else db.query("files", projection, "kind = ?", arrayOf(uri.pathSegments[1]), null, null, sort)
        override fun getType(uri: Uri): String? = null
        // Nothing is ever deleted or changed.
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Before
    fun putMedia() {
        // Registered before the inserts, so the resolver reaches this provider.
        Robolectric.setupContentProvider(MediaProvider::class.java, MediaStore.AUTHORITY)
        // date_modified is set equal to the size, so ordering by date matches ordering by size:
        // b.jpg (2500), then a.jpg (1000), then c.jpg (500).
        media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "/sdcard/DCIM/a.jpg", 1000, "image/jpeg")
        media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "/sdcard/DCIM/b.jpg", 2500, "image/jpeg")
        media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "/sdcard/DCIM/c.jpg", 500, "image/jpeg")
        media(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "/sdcard/Movies/v.mp4", 4_000_000, "video/mp4")
        media(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "/sdcard/Music/s.mp3", 3000, "audio/mpeg")
        // Two documents of 700 and 300 bytes, which the storage check later sums to 1000.
        media(MediaStore.Files.getContentUri("external"), "/sdcard/Documents/r.pdf", 700, "application/pdf")
        media(MediaStore.Files.getContentUri("external"), "/sdcard/Documents/n.txt", 300, "text/plain")
        // Writes a 2048-byte temporary file so that the package's sourceDir names a file that
        // exists.
        val apk = File.createTempFile("notes", ".apk").apply { writeBytes(ByteArray(2048)) }
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.notes"
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.example.notes"
                sourceDir = apk.path
                publicSourceDir = apk.path
            }
        })
    }

    private fun media(uri: Uri, path: String, size: Long, mime: String) {
        context.contentResolver.insert(uri, ContentValues().apply {
            put("_data", path); put("_size", size); put("mime_type", mime); put("date_modified", size)
        })
    }

    /**
     * Advances the main looper 100 ms per round, with a short real sleep for background threads,
     * for up to 100 rounds. It returns quietly when the check never passes, leaving the next
     * assertion to fail.
     */
    private fun idleUntil(check: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (check()) return
            Thread.sleep(20)
        }
    }

    private fun open(destination: Int): Pair<MainActivity, NavHostFragment> {
        // setup() takes the activity through create, start, resume and visible.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Navigates straight to the destination with position 0, then idles so the fragment is
        // created and laid out.
        host.navController.navigate(destination, android.os.Bundle().apply { putInt("position", 0) })
        shadowOf(Looper.getMainLooper()).idle()
        return activity to host
    }

    /**
     * The host's primary navigation fragment is the current destination; the !! throws when there
     * is none.
     */
    private fun current(host: NavHostFragment): Fragment = host.childFragmentManager.primaryNavigationFragment!!

    private fun tap(list: RecyclerView, position: Int) {
        // The row must already be bound, or the !! throws; the 200 ms idle lets the click's posted
        // work run.
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    @Test
    fun pickTwoImagesAVideoAndAnAppThenGoToTheScanner() {
        val (activity, host) = open(R.id.viewPagerFragment)
        val picker = current(host)
        val pager = picker.requireView().requireViewById<ViewPager2>(R.id.viewPager)
        // Only the visible pager page is resumed, so this finds that page's list.
        fun tabList(): RecyclerView? = picker.childFragmentManager.fragments
            .firstOrNull { it.isResumed }?.view?.findViewById<RecyclerView>(R.id.imageRv)

        // Three image rows. The taps at 0 and 1 must pick b.jpg and a.jpg, as the final check
        // expects.
        idleUntil { (tabList()?.adapter?.itemCount ?: 0) == 3 }
        tap(tabList()!!, 0)
        tap(tabList()!!, 1)
        // Page 1 holds the single video.
        pager.currentItem = 1
        idleUntil { (tabList()?.adapter?.itemCount ?: 0) == 1 }
        // The video's file is not on disk: its row still names it and shows the placeholder.
        val video = tabList()!!.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("v.mp4", video.requireViewById<TextView>(R.id.fileName).text.toString())
        assertEquals(R.drawable.photo_place, shadowOf(video.requireViewById<ImageView>(R.id.image).drawable).createdFromResId)
        tap(tabList()!!, 0)
        // Page 4 lists apps, which include more than the installed package, so the row is looked
        // up by package name in the view model's list.
        pager.currentItem = 4
        idleUntil { (tabList()?.adapter?.itemCount ?: 0) > 0 }
        val apps = tabList()!!
        val notes = ViewModelProvider(activity).get(MediaViewModel::class.java).appsLiveData.value!!
            .indexOfFirst { it.packageName == "com.example.notes" }
        tap(apps, notes)

        assertEquals(View.VISIBLE, picker.requireView().requireViewById<View>(R.id.bottomSheet).visibility)
        // Two images, one video and one app make 4.
        assertEquals("4", picker.requireView().requireViewById<TextView>(R.id.file_number).text.toString())

        val cm = activity.getSystemService(ConnectivityManager::class.java)!!
        // The active network is reported as Wi-Fi before next is pressed.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        picker.requireView().requireViewById<View>(R.id.next_btn).performClick()
        idleUntil { host.navController.currentDestination?.id == R.id.goToScannerFragment }

        assertEquals(R.id.goToScannerFragment, host.navController.currentDestination?.id)
        val selected = ViewModelProvider(activity).get(MediaViewModel::class.java).getSelectedParcelables()
        // Selection order is kept: the images in tap order, then the video, then the app.
        assertEquals(listOf("/sdcard/DCIM/b.jpg", "/sdcard/DCIM/a.jpg", "/sdcard/Movies/v.mp4", "com.example.notes"),
            selected.map {
                when (it) {
                    is ImageModel -> it.pathPhoto
                    is VideoModel -> it.pathVideo
                    else -> (it as ApkModel).packageName
                }
            })
    }

    @Test
    fun phoneCloneSelectsAllImagesAndDocuments() {
        val (activity, host) = open(R.id.cloneFragment)
        val clone = current(host)
        val rows = clone.requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        val viewModel = ViewModelProvider(activity).get(MediaViewModel::class.java)
        // Waits until the view model holds all three images and both documents before tapping.
        idleUntil { viewModel.imagesLiveData.value?.size == 3 && viewModel.documentsLiveData.value?.size == 2 }

        // Row 0 selects all three images at once, and row 2 adds both documents, giving 5.
        tap(rows, 0)
        idleUntil { viewModel.selectedItemsLiveData.value?.size == 3 }
        tap(rows, 2)
        idleUntil { viewModel.selectedItemsLiveData.value?.size == 5 }

        val selected = viewModel.selectedItemsLiveData.value!!
        assertEquals(3, selected.filterIsInstance<ImageModel>().size)
        // Sorted, because the document order is not asserted.
        assertEquals(listOf("/sdcard/Documents/n.txt", "/sdcard/Documents/r.pdf"),
            selected.filterIsInstance<DocumentsModel>().map { it.pathFile }.sorted())
        assertEquals(activity.getString(R.string.s_selected_files, 5), clone.requireView().requireViewById<TextView>(R.id.counter).text.toString())
    }

    @Test
    fun storageDetailCountsMediaRowsAndApps() {
        val (_, host) = open(R.id.storageDetailFragment)
        val rows = current(host).requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        fun row(i: Int) = rows.findViewHolderForAdapterPosition(i)!!.itemView
        fun count(i: Int) = row(i).requireViewById<TextView>(R.id.itemCount).text.toString()
        // Waits for the image row to reach 3 and the apps row to reach 2 before reading any row.
        idleUntil { count(0).startsWith("3") && count(4).startsWith("2") }

        // Apps: the one put in and the app itself.
        assertEquals(listOf("3", "1", "1", "2", "2"), (0..4).map { count(it).substringBefore(' ') })
        // Row 0 sums the three images, 1000 + 2500 + 500 = 4000 bytes, and row 3 sums the two
        // documents, 700 + 300 = 1000. Both go through formatFileSize so the text matches its
        // units, while the counts compare only the number before the first space.
        assertEquals(android.text.format.Formatter.formatFileSize(context, 4000),
            row(0).requireViewById<TextView>(R.id.itemSize).text.toString())
        assertEquals(android.text.format.Formatter.formatFileSize(context, 1000),
            row(3).requireViewById<TextView>(R.id.itemSize).text.toString())
    }
}
