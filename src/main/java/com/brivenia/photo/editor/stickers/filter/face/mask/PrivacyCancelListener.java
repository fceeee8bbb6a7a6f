/*
 * Holds a SplashActivity but never reads it; onClick returns at once for any dialog and button
 * index.
 */
package com.brivenia.photo.editor.stickers.filter.face.mask;

import android.content.DialogInterface;

/**
 * No adds no action beyond the dialog closing.
 */
class PrivacyCancelListener implements DialogInterface.OnClickListener {
    final SplashActivity activity;

    PrivacyCancelListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // do nothing
    }
}
