/*
 * Gson wrapper whose "data" array becomes the list of Keyboard entries; the list stays null when
 * that key is absent.
 */
package com.app.photokeyboard.model.Keyboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetKeyboard {
    @SerializedName("data")
    @Expose
    private List<Keyboard> data = null;

    public List<Keyboard> getData() {
        return data;
    }

    public void setData(List<Keyboard> data) {
        this.data = data;
    }
}
