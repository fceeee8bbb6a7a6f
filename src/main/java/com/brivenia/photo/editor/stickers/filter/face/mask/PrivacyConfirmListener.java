/*
 * Starts an ACTION_VIEW intent whose data is the privacypolicylink string parsed as a Uri. The
 * tests expect the started intent's data string to equal that resource exactly.
 */
package com.brivenia.photo.editor.stickers.filter.face.mask;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the privacypolicylink string resource with any app that can view it.
 */
class PrivacyConfirmListener implements DialogInterface.OnClickListener {
    final SplashActivity activity;

    PrivacyConfirmListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(activity.getString(R.string.privacypolicylink))));
    }
}
