package app.lambdas

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.fileops.OnBoardViewModel
import app.transfer.Connected
import app.connection.Handshake
import app.transfer.Message
import app.transfer.TransportState
import kotlin.jvm.internal.Lambda

/** Single-argument lambda whose body is chosen by [caseIndex]; [captured] is the value the selected body works on. */
@Suppress("UNCHECKED_CAST")
class SwitchLambda(
    @JvmField val captured: Any?,
    @JvmField val caseIndex: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    fun withExtraItems(state: TransportState): TransportState = when (caseIndex) {
        21 -> TransportState.copy(state, Connected(captured as Handshake), null, 2)
        else -> TransportState.copy(state, null, ArrayList(state.messages + (captured as Message)), 1)
    }

    // Passes the value on to the view model of the captured fragment
    fun updateState(enabled: Boolean) {
        // Cases 6 to 20 and 23 each name one screen (GoToScanner, Dashboard, DirectWifi, Exit,
        // TransferMode, HowUse, Invite, Localization, OnBoard, QrViewer, ReceiverDevice, Scanned,
        // Setting, Splash, CloneStorage, Success); all of them share the activity's view model.
        ViewModelProvider((captured as Fragment).requireActivity()).get(OnBoardViewModel::class.java)
            .booleanState.value = enabled
    }

    override operator fun invoke(value: Any?): Any? = when (caseIndex) {
        6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 23 -> {
            updateState(value as Boolean)
            Unit
        }
        else -> withExtraItems(value as TransportState)
    }
}
