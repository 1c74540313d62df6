/*
 * Runs one attempt to show the interstitial held in AdState.interstitialAd, with the behavior set
 * by mode. Mode 0 shows at once. Mode 1 shows if loaded, else posts a mode-2 copy of itself on a
 * Handler 2000 ms later. Any other mode is the last try, and on a miss calls the lambda with false
 * and the listener's onAdNotReady. Before each show the lambda is called with false,
 * AdState.isAdShowing is set and an InterstitialContentCallback is attached.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import adstate.AdState;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShowInterstitialRunnable implements Runnable {
    // 0: show at once; 1: show if loaded, else retry after a delay; other: last attempt.
    public final int mode;
    public final Function1<Boolean, Unit> callback;
    public final String adType;
    public final Activity activity;
    public final InterstitialEventListener listener;

    /**
     * Arguments arrive in a different order from the fields; mode comes last.
     */
    public ShowInterstitialRunnable(Function1<Boolean, Unit> lambda, String type, Activity activity, InterstitialEventListener intersCallBack, int mode) {
        this.mode = mode;
        this.callback = lambda;
        this.adType = type;
        this.activity = activity;
        this.listener = intersCallBack;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        InterstitialEventListener intersCallBack = this.listener;
        Activity activity = this.activity;
        String type = this.adType;
        Function1<Boolean, Unit> lambda = this.callback;

        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(lambda, "$lambda");
                Intrinsics.checkNotNullParameter(type, "$type");
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intrinsics.checkNotNullParameter(intersCallBack, "$intersCallBack");
                // In mode 0 the lambda fires with false before the ready check, so it is called
                // whether or not an ad shows.
                lambda.invoke(false);
                InterstitialAd ad = AdState.interstitialAd;
                if (ad != null) {
                    AdState.isAdShowing = true;
                    // The content callback always gets "splash" and mode 0, whatever this
                    // runnable's own mode was.
                    ad.setFullScreenContentCallback(new InterstitialContentCallback("splash", activity, intersCallBack, 0, type));
                    ad.show(activity);
                } else {
                    Log.i("InterstitialAdClass", "loadInterstitialAdmob:The interstitial ad wasn't ready yet.");
                    intersCallBack.onAdNotReady(type);
                }
                return;
            }
            case 1:
                Intrinsics.checkNotNullParameter(lambda, "$lambda");
                Intrinsics.checkNotNullParameter(type, "$type");
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intrinsics.checkNotNullParameter(intersCallBack, "$intersCallBack");
                if (AdState.interstitialAd != null) {
                    lambda.invoke(false);
                    // The field is read again after the check; the else branch runs only if it
                    // turned null between the two reads.
                    InterstitialAd ad = AdState.interstitialAd;
                    if (ad != null) {
                        AdState.isAdShowing = true;
                        ad.setFullScreenContentCallback(new InterstitialContentCallback("splash", activity, intersCallBack, 0, type));
                        ad.show(activity);
                    } else {
                        Log.i("InterstitialAdClass", "loadInterstitialAdmob:The interstitial ad wasn't ready yet.");
                        intersCallBack.onAdNotReady(type);
                    }
                } else {
                    // The no-argument Handler binds to the current thread's Looper, so this must
                    // run on a thread that has one. Trace: ad missing at time 0, retry in mode 2
                    // at 2000 ms; if still missing then, the caller gets false and onAdNotReady.
                    new Handler().postDelayed((new ShowInterstitialRunnable(lambda, type, activity, intersCallBack, 2)), 2000L);
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(lambda, "$lambda");
                Intrinsics.checkNotNullParameter(type, "$type");
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intrinsics.checkNotNullParameter(intersCallBack, "$intersCallBack");
                if (AdState.interstitialAd != null) {
                    lambda.invoke(false);
                    InterstitialAd ad = AdState.interstitialAd;
                    if (ad != null) {
                        AdState.isAdShowing = true;
                        ad.setFullScreenContentCallback(new InterstitialContentCallback("splash", activity, intersCallBack, 0, type));
                        ad.show(activity);
                    } else {
                        Log.i("InterstitialAdClass", "loadInterstitialAdmob:The interstitial ad wasn't ready yet.");
                        intersCallBack.onAdNotReady(type);
                    }
                } else {
                    // Unlike mode 1, a miss here ends the attempt: the lambda gets false and the
                    // listener hears the type.
                    lambda.invoke(false);
                    intersCallBack.onAdNotReady(type);
                }
                return;
        }
    }
}
