/*
 * Shows the held interstitial once with no retry, tagging its content callback with the
 * caller-supplied from string and mode 1. The lambda always gets false first; if no ad is held,
 * the listener's onAdNotReady receives the type instead.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import adstate.AdState;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShowInterstitialTask implements Runnable {
    public final Function1<Boolean, Unit> callback;
    public final String adType;
    public final Activity activity;
    public final InterstitialEventListener listener;
    public final String from;
    public final int mode;

    public ShowInterstitialTask(Activity activity, InterstitialEventListener intersCallBack, String type, String from, Function1<Boolean, Unit> lambda) {
        this.callback = lambda;
        // Mode is fixed at 1 for every instance and is only passed on to
        // InterstitialContentCallback.
        this.mode = 1;
        this.adType = type;
        this.activity = activity;
        this.listener = intersCallBack;
        this.from = from;
    }

    public final void run() {
        int mode = this.mode;
        Function1<Boolean, Unit> lambda = this.callback;
        Intrinsics.checkNotNullParameter(lambda, "$lambda");
        String type = this.adType;
        Intrinsics.checkNotNullParameter(type, "$type");
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        InterstitialEventListener intersCallBack = this.listener;
        Intrinsics.checkNotNullParameter(intersCallBack, "$intersCallBack");
        String from = this.from;
        Intrinsics.checkNotNullParameter(from, "$from");
        // Called before the ad check, so callers are told false in both the show and the not-ready
        // paths.
        lambda.invoke(false);
        if (AdState.interstitialAd != null) {
            AdState.isAdShowing = true;
            InterstitialAd ad = AdState.interstitialAd;
            // The second read guards against the shared field changing after the check; if it did,
            // nothing is shown and no listener call is made.
            if (ad != null) {
                // The content callback goes on before show(), so a close is never missed.
                ad.setFullScreenContentCallback(new InterstitialContentCallback(from, activity, intersCallBack, mode, type));
                ad.show(activity);
            }
        } else {
            Log.i("InterstitialAdClass", "loadInterstitialAdmob:The interstitial ad wasn't ready yet.");
            intersCallBack.onAdNotReady(type);
        }
    }
}
