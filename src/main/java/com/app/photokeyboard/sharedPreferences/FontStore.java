/*
 * Saves a list of FontList entries as one JSON string under "font" in the private "FontStore"
 * preferences and reads it back with Gson. The preferences and editor are static, so each
 * constructor call replaces them for every instance, and no method works before one constructor
 * call has run.
 */
package com.app.photokeyboard.sharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.photokeyboard.model.font.FontList;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class FontStore {
    public static final String PREF_NAME = "FontStore";
    public static final int MODE = Context.MODE_PRIVATE;
    private static SharedPreferences sharedPreferences;
    private static SharedPreferences.Editor editor;

    public FontStore(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME,
                MODE);
        editor = sharedPreferences.edit();
    }

    public void setDownloadedFont(ArrayList<FontList> downloadedFonts) {
        Gson gson = new Gson();
        String json = gson.toJson(downloadedFonts);
        editor.putString("font", json);
        editor.apply();
    }

    /**
     * The TypeToken carries the element type; Gson builds an ArrayList for a List, which matches
     * the return type.
     */
    public ArrayList<FontList> getFontData() {
        Gson gson = new Gson();
        String json = sharedPreferences.getString("font", "");
        return gson.fromJson(json, new TypeToken<List<FontList>>() {
        }.getType());

    }

    public void clearFontData() {
        sharedPreferences.edit().clear().commit();
    }
}
