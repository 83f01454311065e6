/*
 * Holds mutable static values shared across the app: background, colour and alpha settings, a font
 * name, a drawable, and fixed label strings for flags and ad kinds.
 */
package com.app.photokeyboard.utils;

import android.graphics.drawable.Drawable;

public class SaveConstant {
    public static String setBack = "";
    public static String setColorBG = "000000";
    public static int setColor = -32473;
    public static int setBGAlpha = 50;
    public static String setFont = "";
    public static Drawable drawable;
    public static String flagDrawable = "drawable", flagURI = "uri";
    public static String banner = "Banner", fullScreen = "Full Screen", rewardId = "Reward ID";

}
