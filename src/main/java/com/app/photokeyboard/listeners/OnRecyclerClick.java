/*
 * Click callback passing an item's position, its view and an int value.
 */
package com.app.photokeyboard.listeners;

import android.view.View;

public interface OnRecyclerClick {
    void onClick(int position,View view,int value);
}
