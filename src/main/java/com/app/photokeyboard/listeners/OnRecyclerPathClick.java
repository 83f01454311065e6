/*
 * Click callback passing an item's position, its view and a path string.
 */
package com.app.photokeyboard.listeners;

import android.view.View;

public interface OnRecyclerPathClick {
    void onClick(int position,View view,String path);
}
