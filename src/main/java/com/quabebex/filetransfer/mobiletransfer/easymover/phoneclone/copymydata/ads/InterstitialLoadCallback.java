/*
 * Writes each load result to AdState.interstitialAd, the slot InterstitialContentCallback empties
 * after a show, and logs it under "InterstitialAdClass".
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import adstate.AdState;

/**
 * Keeps a loaded interstitial as the one the app holds; a failed load leaves none.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        Log.i("InterstitialAdClass", "onAdLoaded");
        // A new ad replaces any ad already held.
        AdState.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        Log.i("InterstitialAdClass", "onAdFailedToLoad: " + loadAdError.getMessage());
        // A failed load also drops an ad held from an earlier load.
        AdState.interstitialAd = null;
    }
}
