package com.app.photokeyboard.listeners;

/**
 * Callback pair for a two-button dialog.
 */
public interface DialogActionListener {
    void OnPositive();
    void OnNegative();
}
