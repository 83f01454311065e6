/*
 * Describes one keyboard theme: colors, alpha and file references read as raw strings from the
 * API, plus two fields with no JSON key annotation. The object goes through Gson both from API
 * responses and when KeyboardProperty stores the chosen keyboard, and through Java serialization.
 */
package com.app.photokeyboard.model.Keyboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable lets an instance be written with Java serialization; every field is a String,
 * Integer or int, and all of those serialize.
 */
public class Keyboard implements Serializable {

    /**
     * Boxed Integer, so a missing "id" leaves null, and unboxing that null throws a
     * NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("category_id")
    @Expose
    private String categoryId;

    /**
     * This and the color fields below stay as the server's strings; turning them into numbers or
     * colors is left to the code that reads them.
     */
    @SerializedName("background_alpha")
    @Expose
    private String backgroundAlpha;

    @SerializedName("key_background_color")
    @Expose
    private String keyBackgroundColor;

    @SerializedName("key_text_color")
    @Expose
    private String keyTextColor;

    @SerializedName("key_border_color")
    @Expose
    private String keyBorderColor;

    @SerializedName("file_keyboard")
    @Expose
    private String fileKeyboard;

    @SerializedName("file_background")
    @Expose
    private String fileBackground;

    @SerializedName("file_font")
    @Expose
    private String fileFont;

    private String flag;

    /**
     * Defaults to 0 until setKeyBackgroundImageDrawable is called; like flag, it is saved and
     * restored by KeyboardProperty.
     */
    private int keyBackgroundImageDrawable;

    public int getKeyBackgroundImageDrawable() {
        return keyBackgroundImageDrawable;
    }

    public void setKeyBackgroundImageDrawable(int keyBackgroundImageDrawable) {
        this.keyBackgroundImageDrawable = keyBackgroundImageDrawable;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getKeyTextColor() {
        return keyTextColor;
    }

    public void setKeyTextColor(String keyTextColor) {
        this.keyTextColor = keyTextColor;
    }

    public String getBackgroundAlpha() {
        return backgroundAlpha;
    }

    public void setBackgroundAlpha(String backgroundAlpha) {
        this.backgroundAlpha = backgroundAlpha;
    }

    public String getKeyBackgroundColor() {
        return keyBackgroundColor;
    }

    public void setKeyBackgroundColor(String keyBackgroundColor) {
        this.keyBackgroundColor = keyBackgroundColor;
    }

    public String getFileFont() {
        return fileFont;
    }

    public void setFileFont(String fileFont) {
        this.fileFont = fileFont;
    }

    public String getKeyBorderColor() {
        return keyBorderColor;
    }

    public void setKeyBorderColor(String keyBorderColor) {
        this.keyBorderColor = keyBorderColor;
    }

    public String getFileBackground() {
        return fileBackground;
    }

    public void setFileBackground(String fileBackground) {
        this.fileBackground = fileBackground;
    }

    public String getFileKeyboard() {
        return fileKeyboard;
    }

    public void setFileKeyboard(String fileKeyboard) {
        this.fileKeyboard = fileKeyboard;
    }
}
