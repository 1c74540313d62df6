/*
 * Keeps a mode number and one target object per instance, and implements many unrelated interfaces
 * on that pair. These include a list builder over an ArrayList, a big-endian byte reader over an
 * InputStream, cascading-menu and window callbacks, loader and fetcher factories, camera session
 * callbacks, a pager and swipe-dismiss action, and a builder that assembles a RuntimeComponent.
 * The constructors fix mode and target together, and no other method here reassigns either. Each
 * method casts target to the type it needs, and a few also branch on mode, sending every unmatched
 * mode to a default branch with its own cast.
 */
package app.dispatch

import accessibility.EntryReader
import accessibility.NodeInfo
import accessibility.NodeProvider
import adapters.HistoryAdapter
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.graphics.drawable.ColorDrawable
import android.hardware.camera2.CameraAccessException
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.f4_2
import androidx.appcompat.widget.m2_2
import androidx.appcompat.widget.v_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.viewpager2.widget.ViewPager2
import cache.LoaderCache
import camera.CameraError
import camera.CoreUtils
import camera.TargetUseCase
import camera2.CameraController
import camera2.MenuItemClickArgs
import camera2.SyncSession
import cameraimpl.ErrorListener
import cameraimpl.MutableOptions
import cameraimpl.QuirkSet
import cameraimpl.SessionSettings
import cameraimpl.SurfaceClosedException
import com.google.android.material.behavior.SwipeDismissBehavior
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.history.FragmentAllFilesHistory
import command.ViewCommand
import concurrent.ResultCallback
import coroutines.Launcher
import dialogs.DialogDismissListener
import emoji.TextViewHelper
import executors.CameraExecutors
import fetch.UrlLoader
import fonts.FontEntry
import header.ByteReader
import header.EndOfFileException
import hierarchy.TypeResolver
import historyactions.ClearHistoryTask
import historyactions.DeleteConfirmListener
import inject.InstanceProvider
import loader.AssetLoader
import loader.DataLoader
import loader.FetcherFactory
import loader.LoaderFactory
import loader.MultiLoaderFactory
import menu.BuilderCallback
import menu.CascadingPopup
import menu.HoverRunnable
import menu.MenuItemModel
import menu.MenuModel
import menu.PopupInfo
import menu.PresenterCallback
import models.HistoryItem
import pager.PagerAccessibility
import provider.Dependency
import quirk.CameraQuirk
import quirk.QuirkRegistry
import runtime.EventLogger
import runtime.RuntimeComponent
import runtime.StrategyFactory
import support.Helpers
import targetconfig.TargetConfig
import workaround.CameraWorkaround
import java.io.File
import java.io.InputStream
import java.net.URLConnection
import java.util.ArrayList
import java.util.Collections
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import kotlin.math.max
import kotlin.math.min

// The library modes of DispatchWrapper (Kotlin SpreadBuilder, CameraX, AppCompat menu, Glide,
// Material, ViewPager2 ... internals copied in; nothing in the app uses them). Not in the build: the
// app's mode, the history file menu, is in DispatchWrapper.kt.
/**
 * Behaviour depends on mode, and target holds the object that mode works on. Each interface method
 * casts target to the type its mode expects, so calling a method meant for another mode fails with
 * a ClassCastException.
 */
open class DispatchWrapper :  PresenterCallback, m2_2, BuilderCallback,
    ResultCallback,  ViewCommand, EntryReader, InstanceProvider, LoaderFactory, FetcherFactory,
    ByteReader {

    //region constructors
     var mode: Int=0
     /**
      * Typed Any because its class differs per mode: an ArrayList in mode 25, MutableOptions in
      * mode 6, the CoreUtils handler in mode 16. It stays null where a constructor sets nothing.
      */
     var target: Any? = null

    /**
     * Mode 25 backs the list methods below with an ArrayList that starts with the given capacity.
     */
    constructor(size: Int){
        mode = 25
        target = ArrayList<Any?>(size)
    }
    /**
     * Modes not listed fall to the else branch, which stores the CameraQuirk lookup and resets
     * mode to 5. Mode 22 leaves target null.
     */
    constructor(mode:Int,obj:Int){
        // mode is stored first. Only the else branch below overwrites it, so modes 22, 6, 16, 20
        // and 11 keep the number they were given.
        this.mode = mode
        when (mode){
            22 -> {}
            // Mode 6 validates and fills freshly created options along the same path as the
            // MutableOptions constructor.
            6 -> applyTargetConfig(MutableOptions.create())
            16 -> target = CoreUtils.createHandler(Looper.getMainLooper())
            // The typed null picks the LoaderCache constructor that takes this parameter type.
            // createDataFetcher's default branch casts target back to LoaderCache.
            20 -> target = LoaderCache(null as com.google.android.gms.internal.mlkit_vision_barcode.a_2?)
            // The provider receives this wrapper itself, so it is created while the wrapper is
            // still being constructed.
            11 -> target = NodeProvider(this@DispatchWrapper);
            else -> {
                // Worked case: DispatchWrapper(7, 0) falls through to here and ends as mode 5,
                // with the CameraQuirk registry entry as target.
                target = QuirkRegistry.get(CameraQuirk::class.java);
                this.mode = 5
            }
        }
    }

    constructor (target: MutableOptions) {
        // mode is not set here directly; applyTargetConfig sets it to 6 along with target.
        applyTargetConfig(target)
    }

    /**
     * Sets mode 6 and stores the options. A target class that is already set must be
     * TargetUseCase, otherwise require throws. An IllegalArgumentException from retrieveOption
     * counts as unset.
     */
    private fun applyTargetConfig(target: MutableOptions) {
        this.mode = 6
        this.target = target
        // Read before the insert below, so the check sees the caller's value. The insert then
        // stores TargetUseCase whether the option was unset or already equal.
        val callback = (try { target.retrieveOption(TargetConfig.optionTargetClass) } catch (e: IllegalArgumentException) { null }) as Class<*>?
        require(callback == null || callback == TargetUseCase::class.java) { "Invalid target class configuration for $this: $callback" }
        (this.target as MutableOptions).insertOption(TargetConfig.optionTargetClass , TargetUseCase::class.java)

        // When no name is set, a unique one is built as the canonical class name plus "-" plus a
        // random UUID, so two unnamed configs never share a name.
        val name = try { target.retrieveOption(TargetConfig.optionTargetName) } catch (e: IllegalArgumentException) { null }
        if (name == null) {
            // No identifier set.

            val id = TargetUseCase::class.java.canonicalName + "-" + UUID.randomUUID()
            (this.target as MutableOptions).insertOption(TargetConfig.optionTargetName, id)
        }
    }

    constructor(textView: TextView) {
        this.mode = 13
        CoreUtils.checkNotNull(textView, "textView cannot be null")
        // Mode 13 keeps only the helper built around textView, not the view itself.
        target = TextViewHelper(textView)
    }
   /**
    * Mode 24 leaves target unset. Each value is clamped to 0..1: min(max(0, 0.1), 1) stays 0.1,
    * and 0.6 stays 0.6.
    */
   constructor(behavior: SwipeDismissBehavior<*>) {
        this.mode = 24
        behavior.f=min(max(0.0f, 0.1f), 1.0f)
        behavior.g  = min(max(0.0f, 0.6f), 1.0f)
        behavior.d = 0
    }
    constructor(quirkSet: QuirkSet) {
        this.mode = 8
        // Mode 8 keeps only the CameraWorkaround entry looked up from quirkSet, not the set
        // itself.
        target = quirkSet.get(CameraWorkaround::class.java)
    }

    //endregion

    //region decoder
    final override fun readUnsignedShort(): Int {
        // Big-endian, first byte high. readByte is 0..255, so nothing is sign-extended. For bytes
        // 0x12, 0x34 the result is 0x1234 = 4660. The infix shl and or bind left to right, giving
        // (a shl 8) or b.
        val t = readByte().toInt() shl 8 or readByte().toInt()
        // With only one byte left, the second readByte throws EndOfFileException, so a truncated
        // value is never returned.
        return t
    }

    /**
     * Returns 0..255 and throws EndOfFileException at end of stream instead of returning -1.
     */
    final override fun readByte (): Short {

        // Every decoder method casts target to InputStream, so they need an instance whose target
        // is a stream.
        val ch = (target as InputStream).read()
        if (ch == -1) {
            throw EndOfFileException()
        }

        // read gives 0..255 or -1, and -1 was handled above, so toShort keeps the value unchanged:
        // byte 0xFF becomes 255, not -1.
        return ch.toShort()
    }
    /**
     * read may return fewer bytes than asked, so it loops until len bytes arrive or the stream
     * ends. It returns the count read, which can be short of len. It throws only when nothing at
     * all was read, and len 0 returns 0.
     */
    final override fun readFully(len: Int, buf: ByteArray): Int {
        var n = 0
        var count = 0
        while (n < len) {
            // Each read writes at offset n, just after the bytes already placed, and asks only for
            // the len - n bytes still missing. buf must hold at least len bytes.
            count = (target as InputStream).read(buf, n, len - n)
            if (count == -1) {
                break
            }
            n += count
        }
        // count is -1 only if the last read hit the end of the stream. For len 8, a stream with
        // three bytes left returns 3, and an empty stream throws.
        if (n == 0 && count == -1) {
            throw EndOfFileException()
        }
        return n
    }
        /**
         * A negative n skips nothing and returns 0. InputStream.skip may return 0 before the end,
         * so one byte is read to tell a stall from end of stream. It returns the bytes actually
         * skipped: asking for 10 with 4 left returns 4.
         */
        final override fun skip(n: Long): Long {
            var total: Long = 0
            var cur: Long
            if (n < 0) {
                return  total
            }
            // total holds the bytes still to skip. Each pass subtracts what skip or the probing
            // read consumed.
            total = n
            while (total > 0) {
                cur = (target as InputStream?)!!.skip(total)
                // A zero or negative result is probed with one read. -1 means end of stream and
                // stops the loop; any other byte counts as one byte skipped, and the loop
                // continues.
                if (cur <= 0) {
                    if ((target as InputStream).read() == -1) {
                        break
                    } else {
                        cur = 1
                    }
                }
                total-=cur
            }
            return n - total
        }

    //endregion

    //region spread list
    fun addAllItems(items: Any?) {
        // A null argument adds nothing.
        if (items == null) {
            return
        }
            // target must be the ArrayList made by the mode 25 constructor. The same holds for
            // copyToArray, addItem and the default branch of size2.
            val targetList = target as ArrayList<Any?>
        // Order matters. Collection is tested before Iterable so the bulk addAll is used. An
        // Iterator is consumed. Any other type throws UnsupportedOperationException.
        when (items) {
            is Array<*> -> {
                // An empty array adds nothing and leaves the capacity unchanged.
                if (items.isNotEmpty()) {
                    // Grows the list once before copying instead of once per element.
                    targetList.ensureCapacity(targetList.size + items.size)
                    // Elements are appended one at a time, in array order, after the existing
                    // items.
                    Collections.addAll(targetList, *items)
                }
            }
            is Collection<*> -> {
                // Collection's own addAll appends everything in its iteration order in one call.
                targetList.addAll(items as Collection<Any?>)
            }
            is Iterable <*> -> {
                for (item in (items as Iterable<Any?>)) {
                    targetList.add(item)
                }
            }
            is Iterator<*> -> {
                // The iterator is drained, so passing the same iterator again adds nothing more.
                val iterator = items as Iterator<*>
                while (iterator.hasNext()) {
                    targetList.add(iterator.next())
                }
            }
            else -> {
                throw UnsupportedOperationException(
                    "Don't know how to spread ${items.javaClass}"
                )
            }
        }
    }

    /**
     * If the given array is large enough it is filled in place; otherwise a new array is returned.
     */
    fun copyToArray(array: Array<Any?>): Array<Any?>{
        // Elements come out in list order. When the given array is longer than the list, the slot
        // right after the last element is set to null.
        return (target as ArrayList<Any?>).toArray(array)
    }
    /**
     * Appends to the end of the mode 25 list. A null item is stored like any other value.
     */
    fun addItem(item:Any?){
        (target as ArrayList<Any?>).add(item)
    }
    /**
     * Mode 12 reads the size from j_2. Every other mode assumes an ArrayList target.
     */
    val size2:Int
        get() {
            return when(mode){
                12 -> (target as androidx.datastore.preferences.protobuf.j_2).size()
                else -> (target as ArrayList<*>).size
            }
        }
    //endregion

    //region menu
    final override fun onMenuChanged(menu: MenuModel) {
    }
    /**
     * Always returns true, whether or not a window callback exists.
     */
    final override fun notifyMenuOpened(newAnchorMenu: MenuModel): Boolean {
        // target must be a WindowDelegate. The window callback is looked up again on every open
        // rather than kept.
        val cb = (target as WindowDelegate).getWindowCallback()
        if (cb != null) {
            cb.onMenuOpened(108, newAnchorMenu)
        }
            return true
    }
    final override fun dismissMenu(newMenu: MenuModel, allMenusAreClosing: Boolean) {
        (target as WindowDelegate).closeActionMenu(newMenu)
    }
    /**
     * Cancels only the hover posts made with token m, as posted by e().
     */
    final override fun f(m: MenuModel, item: MenuItem) {
        (target as CascadingPopup).subMenuHoverHandler.removeCallbacksAndMessages(m)
    }
    /**
     * Clears every pending hover post, then finds m among the showing menus. If m is not showing,
     * nothing is posted. The runnable gets the next popup, or null when m is last, and runs 200 ms
     * later with m as its token.
     */
    final override fun e(m: MenuModel, item: MenuItemModel) {
        val mPopupHandler: Handler = (target as CascadingPopup).subMenuHoverHandler
        mPopupHandler.removeCallbacksAndMessages(null)
        var i = 0
        val count: Int = (target as CascadingPopup).showingMenus.size
        // Matching uses identity (===), so only the exact MenuModel object being shown matches.
        // count is read once, before the loop.
        while (i < count) {
            if (m === ((target as CascadingPopup).showingMenus[i] as PopupInfo).menu) {
                break
            }
            i++
        }
        if (i == count) {
            return
        }
        // Steps past m. With three showing menus and m at index 1, the runnable gets the entry at
        // index 2. With m at index 2, i becomes 3 and the runnable gets null.
        i++
        val nextHandler = if (i < (target as CascadingPopup).showingMenus.size) (target as CascadingPopup).showingMenus[i] as PopupInfo else null
        val runnable: Runnable = HoverRunnable(this,nextHandler
            ,item , m ,0)
        // postAtTime uses uptimeMillis time, so this runs about 200 ms from now and does not shift
        // with wall-clock changes. m is the token that f() later clears.
        val menuTime: Long = SystemClock.uptimeMillis() + 200
        (target as CascadingPopup).subMenuHoverHandler.postAtTime(runnable, m, menuTime)
    }
    /**
     * Both default to null; a subclass overrides them to supply node info for index i.
     */
    open fun getAltItem(i:Int): NodeInfo? {
        return null
    }
    open fun getCompatItem(i:Int): NodeInfo? {
        return null
    }

    //endregion

    //region entry
    final override fun getEntryIndex(o: Any?): Int {
        // o must be a FontEntry, or the cast throws ClassCastException. isEntrySelected follows
        // the same rule.
        return (o as FontEntry).index
    }

    final override fun isEntrySelected(o:Any?): Boolean {
        return (o as FontEntry).selected
    }
    //endregion

    //region other
    final override fun perform(view: View): Boolean {
        // Mode 15 moves the pager one page back with smooth scrolling, only while pager1.t0 holds,
        // and reports true either way. From page 0 the requested index is -1.
        return when (mode) {
            15 -> {
                val pager = view as ViewPager2
                val provider = target as PagerAccessibility
                val i = pager.currentItem - 1
                val pager1 = provider.viewPager
                if (pager1.t0) {
                    pager1.c(i, true)
                }
                true
            }
            else -> {
                // Every mode except 15 needs a SwipeDismissBehavior target. When the view cannot
                // be swipe-dismissed, nothing moves and false is returned.
                if ((target as SwipeDismissBehavior<*>).canSwipeDismissView(view)) {
                    // Layout direction 1 is right-to-left. The view is dismissed to the left when
                    // d is 0 in RTL or d is 1 in LTR. It moves by its full width and becomes
                    // transparent: with width 300, leftward gives an offset of -300.
                    val isRtl = view.layoutDirection == 1
                    val direction = (target as SwipeDismissBehavior<*>).d
                    // && binds tighter than ||, so this reads (direction 0 and RTL) or (direction
                    // 1 and LTR). Any other direction value, such as 2, moves the view to the
                    // right.
                    val dismissToLeft = direction == 0 && isRtl || direction == 1 && !isRtl
                    val width = view.width
                    view.offsetLeftAndRight(if (dismissToLeft) -width else width)
                    view.alpha = 0.0f
                    true
                } else {
                    false
                }
            }
        }
    }
    final override fun openAssetFetcher(manager: AssetManager, path: String): com.bumptech.glide.load.data.k_2 {
        return com.bumptech.glide.load.data.k_2(manager,path,1)
    }
    /**
     * Mode 19 needs an AssetManager target. Every other mode needs a LoaderCache, as the mode 20
     * constructor creates.
     */
    final override fun createDataFetcher(o: MultiLoaderFactory): DataLoader {
        return when (mode) {
            19-> {
                // The wrapper passes itself along; it also implements FetcherFactory through
                // openAssetFetcher.
                AssetLoader(target as AssetManager,this)
            }
            else -> {
                UrlLoader(target as LoaderCache)
            }
        }
    }
    /**
     * Builder fields a to g map in order onto the component's constructor arguments.
     */
    final override fun buildResult(): Any {
        val builder = target as f4_2
        // Every field is cast before the component is built, so a field of the wrong type throws
        // ClassCastException and nothing is created.
        val postingStrategy: Dependency = builder.a as Dependency
        val eventInvoker: Dependency = builder.b as Dependency
        val ownerResolver: Dependency = builder.c as Dependency
        val manager: Dependency = builder.d as Dependency
        val logger: EventLogger = builder.e as EventLogger
        val strategyFactory: StrategyFactory = builder.f as StrategyFactory
        val eventTypeHierarchyResolver: TypeResolver = builder.g as TypeResolver
        return RuntimeComponent(
            postingStrategy,
            eventInvoker,
            ownerResolver,
            manager,
            logger,
            strategyFactory,
            eventTypeHierarchyResolver)
    }
   /**
    * Only mode 3 reacts to success.
    */
   final override  fun onSuccess(p0: Any?) {
       when(mode){
           3->{
               updateCameraState()
           }
       }
    }
    /**
     * In mode 3 a closed surface is traced to the first attached session that uses it. Only that
     * session's first error listener is posted, on the main thread. A cancellation is only logged.
     * Other failures move state 4 to an error state and log by exception type. In other modes
     * target is a SyncSession that is closed, reported to its repository, then removed from the
     * repository's set.
     */
    final override fun onFailure(throwable: Throwable) {
        when(mode){
            3->{
                if (throwable is SurfaceClosedException) {
                    var recoverable: SessionSettings? = null

                    // Sessions are scanned in the order the attach state gives them, and the loop
                    // stops at the first one whose surfaces include the closed surface.
                    for (session in ((target as CameraController).attachState.getAttachedConfigs() as Collection<SessionSettings>)) {
                        val deferrableSurface = throwable.surface
                        if (session.getSurfaces().contains(deferrableSurface)) {
                            recoverable = session
                            break
                        }
                    }
                    if (recoverable != null) {
                        val callback: CameraController = target as CameraController
                        val executor = CameraExecutors
                            .mainThreadExecutor()
                        val stateCallbacks: List<*> = recoverable.errorListeners
                        // A matching session with no error listeners posts nothing.
                        if (stateCallbacks.isNotEmpty()) {
                            val stateCallback = stateCallbacks[0] as ErrorListener
                            callback.debugLog(
                                "Posting surface closed",
                                Throwable()
                            )
                            // The listener runs later on the main-thread executor, not on the
                            // thread delivering this failure. TaskRunnable receives 8, the
                            // listener and the session.
                            executor.execute(
                                TaskRunnable(
                                    8, stateCallback, recoverable
                                )
                            )
                        }
                    }
                } else if (throwable is CancellationException) {
                    (target as CameraController).debugLog(
                        "Unable to configure camera cancelled",
                        null
                    )
                } else {
                    if ((target as CameraController).state == 4) {
                        (target as CameraController).updateState(4, CameraError(4, throwable), true)
                    }
                    // Logging is independent of the state change above and depends only on the
                    // exception type. A failure that is neither an access exception nor a timeout
                    // is not logged here.
                    if (throwable is CameraAccessException) {
                        (target as CameraController).debugLog(
                            "Unable to configure camera due to " + throwable.message, null
                        )
                    } else if (throwable is TimeoutException) {
                        Helpers.logError(
                            "Camera2CameraImpl",
                            "Unable to configure camera " + (target
                                    as CameraController).cameraInfo.cameraId + ", timeout!"
                        )
                    }
                }
            }
            else->{
                (target as SyncSession).closeInternal()
                // Order matters here: the session is closed first, then reported through
                // onSessionClosed outside the lock, and only then removed from the repository's
                // set.
                val session = target as SyncSession
                val repository = session.repository
                repository.onSessionClosed(session)
                // The session set is changed only while holding repository.lock.
                synchronized(repository.lock) {
                    (repository.sessions as MutableSet<Any?>).remove(session)
                }
            }
        }
    }
    /**
     * Only mode 3 acts. It moves state 4 to 5, and only when the operating mode is 2.
     */
    fun updateCameraState() {
        when(mode){
            3->{
                if ((target as CameraController).coordinator.operatingMode == 2 && (target as CameraController).state == 4) {
                    (target as CameraController).setState(5)
                }
            }
            else->{

            }
        }
    }
    /**
     * Default handles nothing. Subclasses override it to claim a transaction.
     */
    open fun onTransact(code: Int, args: Int, onSuccess: Bundle): Boolean {
        return false
    }
    //endregion



}
