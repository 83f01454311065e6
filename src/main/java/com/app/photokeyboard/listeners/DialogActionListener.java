package com.app.photokeyboard.listeners;

/**
 * Callback pair for a two-button dialog; method names are used as declared.
 */
public interface DialogActionListener {
    void OnPositive();
    void OnOnNegative();
}
