/*
 * Two notifications for an interstitial request, each given the ad type string.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads;

public interface InterstitialEventListener {
    void onAdClosed(String type);

    void onAdNotReady(String type);
}
