/*
 * Starts an interstitial ad load unless the app is marked purchased, the ad unit id is empty or
 * "0", or an ad is already held in AdState.interstitialAd. Both entry points reset
 * AdState.adCounter first. They then run the same checks inside a try that logs and swallows
 * exceptions raised there. The splash variant also logs a Splash_Int_Call analytics event before
 * requesting. The load result goes to an InterstitialLoadCallback; neither method returns anything
 * or waits for it.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;
import preferences.AppPreferences;

import adstate.AdState;

public abstract class InterstitialAdLoader {

    public static void loadInterstitialAd(Activity activity, String adUnitId) {
        // This check sits outside the try, so a null activity reaches the caller instead of being
        // swallowed.
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The counter is reset on every call, even when the method then returns without loading.
        AdState.adCounter = 0;

        try {
            AppPreferences appManager = AppPreferences.instance;
            if (!appManager.getAppPurchased()) {
                // Concatenating a null adUnitId throws NullPointerException here, caught below, so
                // a null id loads nothing.
                Log.i("InterstitialAdClass", "loadInterstitialAdmob: ID ".concat(adUnitId));
                // An empty id or the literal "0" means no load; that branch only logs.
                if (adUnitId.length() != 0 && !Intrinsics.areEqual(adUnitId, "0")) {
                    // Only one ad is held at a time. A new request is made only while
                    // AdState.interstitialAd is null.
                    if (AdState.interstitialAd != null) {
                        Log.i("InterstitialAdClass", "loadInterstitialAdmob: return");
                        return;
                    }

                    AdRequest request = (new AdRequest.Builder()).build();
                    Intrinsics.checkNotNullExpressionValue(request, "build(...)");
                    // Loading is asynchronous: this call returns at once and the outcome is
                    // delivered to the new InterstitialLoadCallback.
                    InterstitialAd.load(
                            activity,
                            adUnitId,
                            request,
                            new InterstitialLoadCallback()
                    );
                } else {
                    Log.i("InterstitialAdClass", "loadInterstitialAdmob: isEmpty");
                }
            } else {
                Log.i("InterstitialAdClass", "App Purchased");
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same gates and counter reset as loadInterstitialAd; it differs in logging an analytics event
     * before the request.
     */
    public static void loadSplashInterstitialAd(Activity activity, String adUnitId, InterstitialCallback interstitialCallback) {
        Intrinsics.checkNotNullParameter(interstitialCallback, "intersCallBack");
        AdState.adCounter = 0;

        try {
            AppPreferences appManager = AppPreferences.instance;
            if (!appManager.getAppPurchased()) {
                Log.i("InterstitialAdClass", "loadInterstitialAdmob: ID ".concat(adUnitId));
                if (adUnitId.length() != 0 && !Intrinsics.areEqual(adUnitId, "0")) {
                    if (AdState.interstitialAd != null) {
                        Log.i("InterstitialAdClass", "loadInterstitialAdmob: return");
                        return;
                    }

                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
                    Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(...)");
                    Bundle bundle = new Bundle();

                    // The analytics event has its own try so a logging failure does not stop the
                    // ad request below.
                    try {
                        Log.d("Analytics09", "Splash_Int_Call");
                        firebaseAnalytics.logEvent("Splash_Int_Call", bundle);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("Analytics09", String.valueOf(kotlin.Unit.INSTANCE));
                        e.printStackTrace();
                    }

                    AdRequest request = (new AdRequest.Builder()).build();
                    Intrinsics.checkNotNullExpressionValue(request, "build(...)");
                    InterstitialAd.load(
                            activity,
                            adUnitId,
                            request,
                            new InterstitialLoadCallback()
                    );
                } else {
                    Log.i("InterstitialAdClass", "loadInterstitialAdmob: isEmpty");
                }
            } else {
                Log.i("InterstitialAdClass", "App Purchased");
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
