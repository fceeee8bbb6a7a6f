/*
 * Handles a tap on the camera control of SplashActivity: it shows the interstitial ad if one has
 * finished loading, then launches the camera through openCamera.
 */
package com.brivenia.photo.editor.stickers.filter.face.mask;

import android.util.Log;
import android.view.View;

class CameraClickListener implements View.OnClickListener {
    final SplashActivity activity;

    CameraClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
            // loadInterstitialAd replaces the shown ad with a new one that starts loading, so a
            // later tap can show an ad again.
            activity.loadInterstitialAd();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
        activity.openCamera();
    }
}
