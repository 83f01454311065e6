/*
 * Gson wrapper whose "data" array becomes the list of FontList entries, exposed as getFontList; it
 * stays null when absent.
 */
package com.app.photokeyboard.model.font;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetFont {
    @SerializedName("data")
    @Expose
    private List<FontList> fontList = null;

    public List<FontList> getFontList() {
        return fontList;
    }

    public void setFontList(List<FontList> fontList) {
        this.fontList = fontList;
    }
}
