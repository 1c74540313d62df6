/*
 * Bundles three unrelated two-argument actions behind one function object, with the action chosen
 * by kind at construction. Kind 0 sends a code 10 request through a TransferTask and routes the
 * reply to a HeartbeatCallback on the ConnectionManager target. Kind 1 reads a result Bundle and
 * navigates the FragmentDashboard target. Any other kind is a fold step that counts the context
 * elements matching a SafeCollector's collect context.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class)

package app.connection

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.dispatch.HeartbeatCallback
import app.navigation.DashboardTabNavigation
import app.payload.TransferTask
import navigation.NavigationHelper
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.dashboard.FragmentDashboard
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlin.coroutines.CoroutineContext

/**
 * The type that target must have depends on kind: ConnectionManager for 0, FragmentDashboard for
 * 1, SafeCollector otherwise. A mismatch throws ClassCastException on invoke.
 */
class DashboardActionLambda(
    private val target: Any,
    private val kind: Int
) : (Any, Any) -> Any? {

    override fun invoke(p1: Any, p2: Any): Any? {
        return when (kind) {
            0 -> {
                val task = p1 as TransferTask
                // The Handshake cast only checks the argument's type; its value is not used.
                val handshake = p2 as Handshake

                // Code 10 carries a Unit payload and expects a Unit reply.
                task.request(
                    10,
                    Unit,
                    Unit::class.java,
                    Unit::class.java,
                    2,
                    1000L,
                    HeartbeatCallback(target as ConnectionManager, 1)
                )
                Unit
            }
            1 -> {
                // The event string is cast but unused; only the bundle decides the destination.
                val event = p1 as String
                val bundle = p2 as Bundle

                // Picks the destination named by the returned key; unknown keys are ignored
                val backKey = bundle.getString("PREMIUM_BACK_KEY")
                if (backKey != null) {
                    val dashboard = target as FragmentDashboard
                    // Tab keys build DashboardTabNavigation with a tab name, and the other keys
                    // use fixed dashboard actions. For example, "phoneCloneBtn" gives
                    // DashboardTabNavigation("Clone").
                    val directions: NavDirections = when (backKey) {
                        "invite" -> ActionOnlyNavDirections(R.id.action_dashboardFragment_to_inviteFragment)
                        "phoneCloneBtn" -> DashboardTabNavigation("Clone")
                        "howToUse" -> ActionOnlyNavDirections(R.id.action_dashboardFragment_to_howToUseFragment)
                        "fileTransferBtn" -> DashboardTabNavigation("Transfer")
                        "exitScreen" -> ActionOnlyNavDirections(R.id.action_dashboardFragment_to_exitFragment)
                        "history" -> ActionOnlyNavDirections(R.id.action_dashboardFragment_to_fragmentAllFilesHistory)
                        "settings" -> ActionOnlyNavDirections(R.id.action_dashboardFragment_to_drawerFragment)
                        "viewDetail" -> ActionOnlyNavDirections(R.id.action_dashboardFragment_to_storageDetailFragment)
                        else -> return Unit
                    }

                    NavigationHelper.navigate(
                        dashboard,
                        R.id.dashboardFragment,
                        directions
                    )
                }
                Unit
            }
            else -> {
                // index is the running count carried over from earlier fold steps.
                val index = (p1 as Number).toInt()
                val element = p2 as CoroutineContext.Element

                val key = element.key
                val ctx = (target as SafeCollector<*>).collectContext
                // previous is the element with the same key in the collect context, or null if
                // there is none.
                val previous = ctx[key]

                // Jobs are matched by ancestry rather than by identity, because an emission may
                // run inside scope coroutines nested under the collecting job.
                if (key === Job) {
                    val parent = previous as Job?
                    var next: Job? = element as Job

                    // Climb through scope coroutines until the collecting job or a foreign one is reached
                    while (true) {
                        when {
                            next == null ->
                                break

                            next === parent ->
                                break

                            next is ScopeCoroutine<*> ->
                                next = next.parentHandle?.parent

                            else ->
                                break
                        }
                    }

                    // Fails when the walk stops at any job other than parent, which means a
                    // different coroutine emitted.
                    check(next === parent) {
                        "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $next, expected child of $parent.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                    }

                    // A Job is counted only when the collect context has one. For example, index 2
                    // with a matching parent gives 3, and with a null parent it stays 2.
                    if (parent != null) index + 1 else index
                } else {
                    // Any other element must be the same instance as the collected one; otherwise
                    // Int.MIN_VALUE replaces the count.
                    if (element !== previous) Int.MIN_VALUE else index + 1
                }
            }
        }
    }
}
