/*
 * Ad listener for SplashActivity's interstitial; its only override, onAdLoaded, just runs the
 * library's default.
 */
package com.brivenia.photo.editor.stickers.filter.face.mask;

import com.google.android.gms.ads.AdListener;

class SplashAdListener extends AdListener {
    final SplashActivity activity;

    SplashAdListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }
}
