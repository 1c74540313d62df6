// Stand-in for Google Mobile Ads (Google library, not taken from Maven Central in this build): the media (image or video) of a native ad.
package com.google.android.gms.ads;

public interface MediaContent {
    VideoController getVideoController();
}
