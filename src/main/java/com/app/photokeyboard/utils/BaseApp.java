/*
 * Acts as the application object: it enables multidex before anything else loads, then in onCreate
 * publishes itself through a static field, creates the keyboard, token and font preference stores
 * and starts the ads SDK. Other classes reach these stores through getInstance(), which returns
 * null until onCreate has run.
 */
package com.app.photokeyboard.utils;

import android.app.Activity;
import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.app.photokeyboard.R;
import com.app.photokeyboard.sharedPreferences.FontStore;
import com.app.photokeyboard.sharedPreferences.KeyboardProperty;
import com.app.photokeyboard.sharedPreferences.TokenSP;
import com.google.android.gms.ads.MobileAds;

public class BaseApp extends MultiDexApplication {
    private static final String TAG = BaseApp.class.getSimpleName();
    public static BaseApp baseAppClass;
    public static Activity activity;
    public KeyboardProperty preferences;
    public FontStore fontPreference;
    public TokenSP tokenSP;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate so classes placed in secondary dex files can load.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        baseAppClass = this;
        preferences = new KeyboardProperty(this);
        tokenSP = new TokenSP(this);
        fontPreference = new FontStore(this);
        // The ads SDK is started with the app id read from string resources.
        MobileAds.initialize(this, getString(R.string.admob_app_id));
    }

    public static BaseApp getInstance() {
        return baseAppClass;
    }

    public TokenSP getTokenSP() {
        return tokenSP;
    }

    public KeyboardProperty getPreferences() {
        return preferences;
    }

    public FontStore getFontPreferences() {
        return fontPreference;
    }
}
