/*
 * Ad listener tied to MainActivity; its only override, onAdLoaded, just runs the library's
 * default.
 */
package com.brivenia.photo.editor.stickers.filter.face.mask;

import com.google.android.gms.ads.AdListener;

class MainAdListener extends AdListener {
    final MainActivity activity;

    MainAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }
}
