/*
 * Set as a shown interstitial's full-screen callback; the constructor values tie it to one show.
 * Both ending paths clear AdState's ad and showing flag before telling the listener, so the
 * listener already sees no ad held and none showing.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import adstate.AdState;
import preferences.AppPreferences;

/**
 * Ends one interstitial show: the ad is used up, so the slot is emptied and the listener hears
 * onAdClosed(type), or onAdNotReady(type) when the ad could not be shown. After a screen's ad
 * (mode 1) the next one is requested with the time-based interstitial id; the splash ad (mode 0)
 * is followed by the dashboard's own load.
 */
public final class InterstitialContentCallback extends FullScreenContentCallback {
    /**
     * from only appears in the dismissal log.
     */
    public final String from;
    public final Activity activity;
    public final InterstitialEventListener listener;
    public final int mode;
    /**
     * type goes back to the listener unchanged, so it can tell which show ended.
     */
    public final String type;

    public InterstitialContentCallback(String from, Activity activity, InterstitialEventListener listener, int mode, String type) {
        this.from = from;
        this.activity = activity;
        this.listener = listener;
        this.mode = mode;
        this.type = type;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.i("InterstitialAdClass", "onAdDismissed: " + from);
        AdState.interstitialAd = null;
        AdState.isAdShowing = false;
        listener.onAdClosed(type);
        if (mode == 1) {
            // Any mode other than 1 loads nothing here. AppPreferences.instance must be set, or
            // this line throws NullPointerException.
            InterstitialAdLoader.loadInterstitialAd(activity, AppPreferences.instance.getTimeBaseInterstitial());
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        Log.i("InterstitialAdClass", "onAdFailedToShow: " + adError.getMessage());
        AdState.interstitialAd = null;
        AdState.isAdShowing = false;
        // A failed show never starts a new load, whatever the mode.
        listener.onAdNotReady(type);
    }
}
