/*
 * Holds four Boolean LiveData flags, all starting false, that screens set and observe to pass
 * events between them.
 */
package app.fileops

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The activity-wide state the screens share.
 */
class OnBoardViewModel : ViewModel() {
    /** True while an interstitial is loading: MainActivity shows its full-screen overlay. */
    val booleanState = MutableLiveData(false)

    /**
     * Set true once the interstitial step is over (shown and closed, or none shown): the screen
     * that asked for it then runs its pending action and sets it back to false.
     */
    val adClosed = MutableLiveData(false)

    /** Onboarding: a page asked for the next page (Next, Continue, arrow, tap to continue). */
    val pageEvent = MutableLiveData(false)

    /** Onboarding: a page's Skip was tapped. */
    val skipEvent = MutableLiveData(false)

    /**
     * Calls setValue, so it must run on the main thread; passing false clears the event once it
     * has been handled.
     */
    fun setSkipped(skipped: Boolean) {
        skipEvent.value = skipped
    }

    /**
     * Only raises the flag; clearing it goes through pageEvent directly.
     */
    fun goToNext() {
        pageEvent.value = true
    }
}
