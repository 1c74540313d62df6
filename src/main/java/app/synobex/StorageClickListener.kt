/*
 * Click handler shared by two views that are told apart by id. Id 0 opens the "transfer" request
 * only when the active network is Wi-Fi and otherwise shows a toast. Any other id sets clickedOn
 * to "home" and opens "backPress".
 */
package app.synobex

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.view.View
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.synoBex.FragmentCloneStorage
import android.widget.Toast
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R

class StorageClickListener(
    private val fragment: FragmentCloneStorage,
    private val id: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (id) {
            0 -> {
                val connectivityManager = fragment.activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

                // Only Wi-Fi counts: from Android Q on by its transport, before by its type
                val isConnected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val network = connectivityManager.activeNetwork
                    val capabilities = connectivityManager.getNetworkCapabilities(network)
                    // Null capabilities, for example when there is no active network, count as not
                    // connected.
                    capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
                } else {
                    @Suppress("DEPRECATION")
                    val activeNetwork = connectivityManager.activeNetworkInfo
                    // The network must be both connected and of Wi-Fi type, so a connected mobile
                    // network gives false.
                    activeNetwork?.isConnected == true && activeNetwork.type == ConnectivityManager.TYPE_WIFI
                }

                if (isConnected) {
                    fragment.openRequest("transfer")
                } else {
                    Toast.makeText(fragment.activity, R.string.connect_wifi, Toast.LENGTH_SHORT).show()
                }
            }

            else -> {
                // Navigation goes ahead unless booleanState is exactly true, so a null value also
                // lets it through.
                if (fragment.cloneViewModel.booleanState.value != true) {
                    fragment.clickedOn = "home"
                    fragment.openRequest("backPress")
                }
            }
        }
    }
}
