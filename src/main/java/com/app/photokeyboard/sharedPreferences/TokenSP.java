/*
 * Keeps one Token as Gson JSON under "userToken" in the private "Token" preferences, with static
 * preferences and editor that each constructor call resets.
 */
package com.app.photokeyboard.sharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.photokeyboard.model.Token.Token;
import com.google.gson.Gson;

public class TokenSP {

    public static final String PREF_NAME = "Token";
    public static final int MODE = Context.MODE_PRIVATE;
    private static SharedPreferences sharedPreferences;
    private static SharedPreferences.Editor editor;

    public TokenSP(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME,
                MODE);
        editor = sharedPreferences.edit();
    }

    public void setTokenSP(Token token) {
        Gson gson = new Gson();
        String json = gson.toJson(token);
        editor.putString("userToken", json);
        editor.apply();
    }

    public Token getTokenData() {
        Gson gson = new Gson();
        String json = sharedPreferences.getString("userToken", "");
        return gson.fromJson(json, Token.class);
    }

    /**
     * commit clears the whole "Token" file synchronously, unlike the apply in setTokenSP, and it
     * uses the shared editor rather than a new one.
     */
    public void clearData() {
        editor.clear().commit();
    }
}
