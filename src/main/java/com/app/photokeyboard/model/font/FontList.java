/*
 * Gson model for one font: a string id, a name, font file and image references, a download status
 * string and a selection flag. FontStore saves this class as JSON, so whatever its fields hold
 * when saved, both statuses included, comes back on reading.
 */
package com.app.photokeyboard.model.font;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FontList {

    /**
     * Read as a String, so a numeric "id" arrives as its text; for example, 7 becomes "7".
     */
    @SerializedName("id")
    @Expose
    private String fontId;
    @SerializedName("name")
    @Expose
    private String fontName;
    @SerializedName("file_font")
    @Expose
    private String fontUrl;
    @SerializedName("file_image")
    @Expose
    private String fontImage;
    @SerializedName("download_status")
    @Expose
    private String downloadStatus;
    /**
     * A primitive boolean, so a font whose JSON lacks "select_status" reads as false.
     */
    @SerializedName("select_status")
    @Expose
    private boolean selectStatus;

    public String getFontId() {
        return fontId;
    }

    public void setFontId(String fontId) {
        this.fontId = fontId;
    }

    public String getFontName() {
        return fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public String getFontUrl() {
        return fontUrl;
    }

    public void setFontUrl(String fontUrl) {
        this.fontUrl = fontUrl;
    }

    public String getFontImage() {
        return fontImage;
    }

    public void setFontImage(String fontImage) {
        this.fontImage = fontImage;
    }

    public String getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(String downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public boolean isSelectStatus() {
        return selectStatus;
    }

    public void setSelectStatus(boolean selectStatus) {
        this.selectStatus = selectStatus;
    }
}
