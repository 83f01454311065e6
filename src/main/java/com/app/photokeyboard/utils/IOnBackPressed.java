/*
 * Declares one back-press callback that returns a boolean to its caller.
 */
package com.app.photokeyboard.utils;

public interface IOnBackPressed {
    boolean onBackPressed();
}
