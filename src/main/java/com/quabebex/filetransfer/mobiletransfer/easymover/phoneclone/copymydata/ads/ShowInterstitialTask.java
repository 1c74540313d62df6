package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import adstate.CoroutineScopes;

/**
 * One show attempt. The callback always gets false first, then the held ad is shown or
 * onAdNotReady is reported.
 */
public final class ShowInterstitialTask implements Runnable {
    public final ka.b_2 callback;
    public final String adType;
    public final Activity activity;
    public final InterstitialEventListener listener;
    public final String from;
    public final int mode;

    public ShowInterstitialTask(Activity activity, InterstitialEventListener intersCallBack, String type, String from, ka.b_2 lambda) {
        this.callback = lambda;
        // Always 1 here. It is passed on to the full-screen content callback.
        this.mode = 1;
        this.adType = type;
        this.activity = activity;
        this.listener = intersCallBack;
        this.from = from;
    }

    public final void run() {
        int mode = this.mode;
        ka.b_2 lambda = this.callback;
        w7.b_2.n(lambda, "$lambda");
        String type = this.adType;
        w7.b_2.n(type, "$type");
        Activity activity = this.activity;
        w7.b_2.n(activity, "$activity");
        InterstitialEventListener intersCallBack = this.listener;
        w7.b_2.n(intersCallBack, "$intersCallBack");
        String from = this.from;
        w7.b_2.n(from, "$from");
        lambda.invoke(false);
        if (CoroutineScopes.interstitialAd != null) {
            CoroutineScopes.isAdShowing = true;
            InterstitialAd ad = CoroutineScopes.interstitialAd;
            if (ad != null) {
                ad.show(activity);
            }
        } else {
            Log.i("InterstitialAdClass", "loadInterstitialAdmob:The interstitial ad wasn't ready yet.");
            intersCallBack.onAdNotReady(type);
        }

        // The field is read again after show(). If it is null by then, no content callback is
        // attached.
        InterstitialAd shownAd = CoroutineScopes.interstitialAd;
        if (shownAd != null) {
            shownAd.setFullScreenContentCallback(new InterstitialAdClass$Companion$showInterstitialAdFragment$1(from, activity, intersCallBack, mode, type));
        }

    }
}
