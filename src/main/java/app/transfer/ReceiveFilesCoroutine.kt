/*
 * Gathers what sendFiles needs from the transporter and the settings and returns its result. It
 * passes the activity's fragment manager, the remote address parsed from the fragment's arguments,
 * the files list, the port, and the download directory from the current settings value.
 */
package app.transfer

import app.common.sendFiles
import app.settings.SettingsData
import app.settings.SettingsRepository
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model.FileExploreFile
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.transfer.FragmentTransporter
import java.io.File

class ReceiveFilesCoroutine(
    private val transporter: FragmentTransporter,
    private val files: List<FileExploreFile>,
    private val port: Int
) {
    suspend fun run(): Any? {
        val fragmentManager = transporter.requireActivity().supportFragmentManager
        val arguments = transporter.arguments
        // address is null when the fragment has no arguments, and then the !! below throws
        // NullPointerException.
        val address = if (arguments != null) FragmentTransporter.parseRemoteAddress(arguments) else null
        // The download directory is read when run executes, so a settings change made before then
        // applies to this transfer.
        return sendFiles(
            fragmentManager,
            address!!,
            this@ReceiveFilesCoroutine.files,
            File((SettingsRepository.INSTANCE.store.state.value as SettingsData).downloadDir),
            this@ReceiveFilesCoroutine.port
        )
    }
}
