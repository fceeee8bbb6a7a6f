/*
 * Click handler for the info button; it opens SplashActivity's privacy-policy prompt.
 */
package com.brivenia.photo.editor.stickers.filter.face.mask;

import android.view.View;

class PrivacyPolicyListener implements View.OnClickListener {
    final SplashActivity activity;

    PrivacyPolicyListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showPrivacyDialog();
    }
}
