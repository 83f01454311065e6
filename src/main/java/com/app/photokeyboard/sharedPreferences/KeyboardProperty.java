/*
 * Stores one Keyboard as Gson JSON under "staffstudent" in the private "Keyboard" preferences and
 * reads it back. The preferences and editor are static and set by the constructor, which must run
 * before any other method.
 */
package com.app.photokeyboard.sharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.photokeyboard.model.Keyboard.Keyboard;
import com.google.gson.Gson;

public class KeyboardProperty {
    public static final String PREF_NAME = "Keyboard";
    public static final int MODE = Context.MODE_PRIVATE;
    private static SharedPreferences sharedPreferences;
    private static SharedPreferences.Editor editor;

    public KeyboardProperty(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME,
                MODE);
        editor = sharedPreferences.edit();
    }

    public void setKeyboardData(Keyboard keyboard) {
        Gson gson = new Gson();
        String json = gson.toJson(keyboard);
        editor.putString("staffstudent", json);
        // Written in the same apply batch as the keyboard JSON, so the flag and the JSON are saved
        // together; clearData removes both.
        editor.putBoolean("isLoggedIn", true);
        editor.apply();
    }

    public Keyboard getKeyboardData() {
        Gson gson = new Gson();
        String json = sharedPreferences.getString("staffstudent", "");
        return gson.fromJson(json, Keyboard.class);
    }

    public void clearData() {
        sharedPreferences.edit().clear().commit();
    }


}
