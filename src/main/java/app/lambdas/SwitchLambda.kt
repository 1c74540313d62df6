package app.lambdas

import android.view.View
import cb.s0_2
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.beforeScanner.GoToScannerFragment
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.dashboard.FragmentDashboard
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.directWifiMode.DirectWifiTransferFragment
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.exitScreen.ExitFragment
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.fileTransferMode.FragmentTransferMode
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.howToUse.FragmentHowUse
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.invite.FragmentInvitation
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.localization.FragmentLocalization
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.onboard.OnBoardFragment
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.qrGenerator.FragmentQrViewer
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.receiverDevice.FragmentReceiverDevice
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.scanner.FragmentScanned
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.setting.FragmentSetting
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.splash.FragmentSplash
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.synoBex.FragmentCloneStorage
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.transfercomplete.FragmentSuccess
import hb.q0_2
import java.lang.reflect.Method
import java.util.Arrays
import java.util.Optional
import kotlin.jvm.internal.Lambda
import app.transfer.p0_2
import app.lambdas.i_2
import app.lambdas.l0_2
import app.lambdas.z_2

/** Single-argument lambda whose body is chosen by [caseIndex]; [captured] is the value the selected body works on. */
@Suppress("UNCHECKED_CAST")
class SwitchLambda(
    @JvmField val captured: Any?,
    @JvmField val caseIndex: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Case 25 also requires a DECLARATION kind. Case 28 checks only captured against q0_2.j,
     * ignoring the descriptor.
     */
    fun matchesDescriptor(descriptor: za.d_2): Boolean = when (caseIndex) {
        // Declarations whose containing class is a key of the built-ins map
        25 -> descriptor.kind == za.c_2.DECLARATION &&
            ya.d_2.j.containsKey(ac.d_2.g(descriptor.g_3() as za.g_2))
        else -> q0_2.j.containsKey(nd.b_2.r(captured as s0_2))
    }

    fun withExtraItems(e: q9.m0_2): q9.m0_2 = when (caseIndex) {
        21 -> q9.m0_2.a(e, p0_2(captured as o8.s_2), null, 2)
        else -> q9.m0_2.a(e, null, (e.b as Collection<Any?>) + (captured as q9.n0_2), 1)
    }

    // Passes the value on to the view model of the captured fragment
    fun updateState(enabled: Boolean) {
        when (caseIndex) {
            // Cases 6 to 20 map to the fragments below. Case 23, like any other index, falls to
            // FragmentSuccess.
            6 -> (captured as GoToScannerFragment).viewModel.value.booleanState.j(enabled)
            7 -> (captured as FragmentDashboard).viewModel.booleanState.j(enabled)
            8 -> (captured as DirectWifiTransferFragment).viewModel.booleanState.j(enabled)
            9 -> (captured as ExitFragment).viewModel.booleanState.j(enabled)
            10 -> (captured as FragmentTransferMode).dashboardViewModel.booleanState.j(enabled)
            11 -> (captured as FragmentHowUse).viewModel.booleanState.j(enabled)
            12 -> (captured as FragmentInvitation).viewModel.booleanState.j(enabled)
            13 -> (captured as FragmentLocalization).viewModel.value.booleanState.j(enabled)
            14 -> (captured as OnBoardFragment).viewModel.booleanState.j(enabled)
            15 -> (captured as FragmentQrViewer).viewModel.booleanState.j(enabled)
            16 -> (captured as FragmentReceiverDevice).viewModel.booleanState.j(enabled)
            17 -> (captured as FragmentScanned).viewModel.booleanState.j(enabled)
            18 -> (captured as FragmentSetting).viewModel.value.booleanState.j(enabled)
            19 -> (captured as FragmentSplash).viewModel.value.booleanState.j(enabled)
            20 -> (captured as FragmentCloneStorage).cloneViewModel.booleanState.j(enabled)
            else -> (captured as FragmentSuccess).viewModel.booleanState.j(enabled)
        }
    }

    override operator fun invoke(param0: Any?): Any? = when (caseIndex) {
        // Publishes the failure, then drops the file from the set of active files
        0 -> {
            val e = param0 as Throwable?
            if (e != null) (captured as l0_2).g.f(i_2(e))
            val dataStore = captured as l0_2
            // Removal from the shared l0_2.j happens while holding l0_2.k.
            synchronized(l0_2.k) {
                l0_2.j.remove(dataStore.c().absolutePath)
            }
            Unit
        }
        1 -> {
            val entry = param0 as Map.Entry<*, *>
            // The result is a Boolean. The entry's value must be a View, or the cast throws.
            val value = entry.value as View
            (captured as Collection<Any?>).contains(k1.h0_2.k(value))
        }
        // True when the key is not one of the known argument names
        2 -> {
            val key = param0 as String
            val deepLink = captured as k2.d0_2
            val pathArgs = deepLink.d
            val names = ArrayList<Any?>()
            for (argument in (deepLink.h.value as Map<*, *>).values) {
                names.addAll((argument as k2.a0_2).b)
            }
            // Example: arguments naming a and b, d = [id], k = [q]. Key "id" gives false; key "x"
            // gives true.
            val withPathArgs = names + pathArgs
            !((deepLink.k.value as List<Any?>) + withPathArgs).contains(key)
        }
        3 -> m2.i_2(captured as m2.l_2, param0 as k2.n_2)
        // Keeps the current selection if it is still listed, otherwise selects the first item
        4 -> {
            val oldState = param0 as c8.b_2
            val items = captured as List<Any?>
            // An empty list clears the selection as well as the items.
            if (items.isEmpty()) {
                c8.b_2(Optional.empty<Any?>(), emptyList<Any?>())
            } else {
                var selected: Optional<*> = oldState.a
                // Example: old selection B with items [A, C] selects A. With items [C, B], B is
                // kept.
                if (!selected.isPresent || !items.contains(selected.get())) {
                    selected = Optional.of(items[0])
                }
                c8.b_2(selected, items)
            }
        }
        5 -> {
            val clientTask = param0 as k8.c_2
            val owner = captured as q8.x_2
            owner.c(z_2(clientTask, 6), q8.s_2(owner, clientTask))
            Unit
        }
        6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 23 -> {
            updateState(param0 as Boolean)
            Unit
        }
        21, 22 -> withExtraItems(param0 as q9.m0_2)
        // The identity check makes the captured collection print as "(this Collection)" instead of
        // recursing into itself.
        24 -> if (param0 === (captured as aa.a_2)) "(this Collection)" else param0.toString()
        25, 28 -> matchesDescriptor(param0 as za.d_2)
        26 -> {
            val module = param0 as za.b0_2
            module.f().h((captured as wa.k_2).v())
        }
        // Rejects synthetic methods and, when h() holds, values() and valueOf(String)
        27 -> {
            val method = param0 as Method
            if (method.isSynthetic) {
                false
            } else if ((captured as fb.q_2).h()) {
                // Only values() with no parameters and valueOf with exactly one String parameter
                // are rejected. Overloads with other parameters are kept.
                val isEnumMethod = when (method.name) {
                    "values" -> method.parameterTypes.isEmpty()
                    "valueOf" -> Arrays.equals(method.parameterTypes, arrayOf<Class<*>>(String::class.java))
                    else -> false
                }
                !isEnumMethod
            } else {
                true
            }
        }
        else -> {
            val name = param0 as xb.c_2
            // LinkedHashMap keeps b's entry order, so on a length tie the earliest matching entry
            // wins. No match gives null.
            val matching = LinkedHashMap<Any?, Any?>()
            for (entry in (captured as hb.i0_2).b.entries) {
                val key = entry.key as xb.c_2
                // A key matches the name itself or, only when name.d() is false, name.e().
                if (name == key || (if (!name.d()) name.e() else null) == key) {
                    matching[entry.key] = entry.value
                }
            }
            // The matching entry that leaves the shortest remainder of the name wins
            (if (matching.isEmpty()) null else matching)?.entries
                ?.minByOrNull { w7.k_2.V0(it.key as xb.c_2, name).b().length }
                ?.value
        }
    }
}
