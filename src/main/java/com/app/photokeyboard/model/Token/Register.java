/*
 * Gson wrapper for the register response; the "data" object is read into a Token and exposed as
 * getSuccess.
 */
package com.app.photokeyboard.model.Token;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Register {
    @SerializedName("data")
    @Expose
    private Token success;

    public Token getSuccess() {
        return success;
    }

    public void setSuccess(Token success) {
        this.success = success;
    }
}
