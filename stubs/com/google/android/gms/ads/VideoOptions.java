// Stand-in for Google Mobile Ads (Google library, not taken from Maven Central in this build): video settings for native ads; the stand-in's ads hold no video.
package com.google.android.gms.ads;

public final class VideoOptions {
    private VideoOptions() {
    }

    public static final class Builder {
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
