/*
 * Navigation Component directions: the action id picks the dashboard-to-transfer-mode route, and
 * the bundle carries callFrom under the key "callFrom" for the destination to read.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R

/**
 * Dashboard to the transfer-mode screen; callFrom says which entry opened it ("Clone" or
 * "Transfer").
 */
data class DashboardTabNavigation(val callFrom: String) : NavDirections {
    override fun getActionId(): Int = R.id.action_dashboardFragment_to_transferModeFragment

    override fun getArguments(): Bundle = Bundle().apply { putString("callFrom", callFrom) }
}
