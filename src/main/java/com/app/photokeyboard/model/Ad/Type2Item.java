package com.app.photokeyboard.model.Ad;

/**
 * One entry of the ad payload's "type2" list. Nothing in the app reads its fields yet, so it maps
 * none.
 */
public class Type2Item {
}
