package com.app.photokeyboard.model.Category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wrapper for the category list response. getData() returns null when the "data" key is missing or
 * null.
 */
public class GetCategory {
    @SerializedName("data")
    @Expose
    private List<Category> data = null;

    public List<Category> getData() {
        return data;
    }
}
