package app.binding

import android.view.View

/**
 * What FragmentLayoutObserver watches on a full-screen ad page: while contentView (the ad's
 * loading view) shows, layoutView (the tap-to-continue area) is kept invisible.
 */
abstract class AdPageBinding(@JvmField val contentView: View?, @JvmField val layoutView: View?)
