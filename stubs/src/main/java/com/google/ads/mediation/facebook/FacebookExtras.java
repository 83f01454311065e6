package com.google.ads.mediation.facebook;

import android.os.Bundle;

/**
 * Stand-in for the Facebook mediation adapter's extras builder, which no registry here serves. It
 * builds the extras Bundle the ad request would carry for that network.
 */
public class FacebookExtras {
    public static final String NATIVE_BANNER = "native_banner";
    private boolean nativeBanner;

    public FacebookExtras setNativeBanner(boolean nativeBanner) {
        this.nativeBanner = nativeBanner;
        return this;
    }

    public Bundle build() {
        Bundle extras = new Bundle();
        extras.putBoolean(NATIVE_BANNER, nativeBanner);
        return extras;
    }
}
