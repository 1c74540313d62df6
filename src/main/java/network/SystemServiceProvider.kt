package network

import android.net.ConnectivityManager
import app.dispatch.DispatchTask
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.MainActivity
import compat.AppHelper
import functions.ZeroArgFunction
import kotlin.jvm.internal.Lambda
import services.ServiceFactory

class SystemServiceProvider(
    val activity: MainActivity,
    val switchId: Int
) : Lambda<Any?>(0), ZeroArgFunction {

    /**
     * switchId 0 gives the ConnectivityManager, 1 a ServiceFactory, and any other value a
     * DispatchTask.
     */
    override fun invoke(): Any? {
        return when (switchId) {

            0 -> AppHelper.getSystemService(
                activity,
                ConnectivityManager::class.java
            )

            1 -> ServiceFactory(activity, 2)

            else -> DispatchTask(
                activity,
                4
            )
        }
    }
}
