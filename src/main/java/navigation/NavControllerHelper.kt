/*
 * Runs an interstitial step in two forms and always ends it by calling the listener. Both forms
 * first pass through loadingOrGoOn, which wraps the caller's lambda so that one call also drives
 * the activity's booleanState, and which ends the step at once for a purchased user. All delayed
 * work is posted to the main looper.
 */
package navigation

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.Navigation
import adstate.AdState
import app.fileops.OnBoardViewModel
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.InterstitialAdLoader
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.InterstitialEventListener
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.ShowInterstitialRunnable
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.ShowInterstitialTask
import preferences.AppPreferences

/**
 * "Show an interstitial, then go on": the screen's next step runs in its listener, onAdClosed(type)
 * after the ad is closed, or onAdNotReady(type) at once when the user has purchased or no ad is
 * held. While the ad is coming up the shared view model's booleanState is true (MainActivity's
 * loading overlay); the loading lambda then gets false.
 */
object NavControllerHelper {
    /** How long the loading overlay stands before a held ad is shown. */
    const val LOADING_DELAY = 1000L

    /**
     * Searches the view and its parents for an attached NavController; the platform call throws
     * IllegalStateException when there is none.
     */
    @JvmStatic
    fun findNavController(view: View): NavController = Navigation.findNavController(view)

    /**
     * Screens' form: shows the held ad after the loading overlay; with none held, asks for one
     * (adUnitId) for the next time and goes on at once.
     */
    @JvmStatic
    fun showInterstitial(
        type: String,
        activity: Activity,
        lambda: (Boolean) -> Unit,
        listener: InterstitialEventListener,
        from: String,
        adUnitId: String?
    ) {
        // A null here means the listener has already had onAdNotReady, so nothing more may run.
        val loading = loadingOrGoOn(activity, listener, type, lambda) ?: return
        val task = ShowInterstitialTask(activity, listener, type, from, loading)
        // With no held ad the overlay is never raised: a load is started for a later call and the
        // task runs now.
        if (AdState.interstitialAd == null) {
            InterstitialAdLoader.loadInterstitialAd(activity, adUnitId ?: "")
            task.run()
            return
        }
        loadingState(activity)?.value = true
        // The overlay goes up first and the task runs 1000 ms later on the main thread, so the
        // loading screen shows before the ad.
        Handler(Looper.getMainLooper()).postDelayed(task, LOADING_DELAY)
    }

    /**
     * Start-flow form (splash, language, onboarding, premium close): shows the held ad, or waits
     * once for one still loading (ShowInterstitialRunnable mode 1) before going on without it.
     */
    @JvmStatic
    fun showInterstitialAd(
        activity: Activity,
        listener: InterstitialEventListener,
        type: String,
        lambda: (Boolean) -> Unit
    ) {
        // Unlike showInterstitial, there is no held-ad check here; the runnable decides after the
        // delay.
        val loading = loadingOrGoOn(activity, listener, type, lambda) ?: return
        loadingState(activity)?.value = true
        Handler(Looper.getMainLooper()).postDelayed(ShowInterstitialRunnable(loading, type, activity, listener, 1), LOADING_DELAY)
    }

    /**
     * The loading callback both forms hand on (it drives the activity's overlay too), or null
     * once a purchased user has gone on without an ad.
     */
    private fun loadingOrGoOn(
        activity: Activity,
        listener: InterstitialEventListener,
        type: String,
        lambda: (Boolean) -> Unit
    ): ((Boolean) -> Unit)? {
        val loadingState = loadingState(activity)
        // Each call sets the overlay and then the caller's lambda, so both always show the same
        // state.
        val loading: (Boolean) -> Unit = { visible ->
            loadingState?.value = visible
            lambda(visible)
        }
        if (!AppPreferences.instance.appPurchased) return loading
        // A purchased user gets the overlay hidden and the listener's not-ready path right away,
        // so no ad is shown or loaded.
        loading(false)
        listener.onAdNotReady(type)
        return null
    }

    /**
     * Scoped to the activity, so every screen gets the same OnBoardViewModel. An activity that is
     * not a ViewModelStoreOwner gives null, and the overlay steps are then skipped.
     */
    private fun loadingState(activity: Activity): MutableLiveData<Boolean>? =
        (activity as? ViewModelStoreOwner)?.let { ViewModelProvider(it).get(OnBoardViewModel::class.java).booleanState }
}
