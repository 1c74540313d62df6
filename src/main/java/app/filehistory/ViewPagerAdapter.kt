/*
 * Supplies the file picker's pages to a ViewPager2; FragmentStateAdapter asks createFragment for a
 * page when needed and may recreate it, so each call returns a new fragment.
 */
package app.filehistory

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.filetransfer.storage.AppStorageFragment
import app.filetransfer.storage.AudioStorageFragment
import app.filetransfer.storage.DocumentStorageFragment
import app.filetransfer.storage.ImageStorageFragment
import app.filetransfer.storage.VideoStorageFragment
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R

/** The file picker's five tabs: images, videos, audio, documents, apps. */
class ViewPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * The page count follows TITLES, one tab per title.
     */
    override fun getItemCount() = TITLES.size

    /**
     * Positions map in TITLES order; any position above 3 gets AppStorageFragment, so a title
     * added without a new branch opens the apps page.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> ImageStorageFragment()
        1 -> VideoStorageFragment()
        2 -> AudioStorageFragment()
        3 -> DocumentStorageFragment()
        else -> AppStorageFragment()
    }

    companion object {
        @JvmField
        val TITLES = intArrayOf(R.string.images, R.string.videos, R.string.audios, R.string.documents, R.string.apps)
    }
}
