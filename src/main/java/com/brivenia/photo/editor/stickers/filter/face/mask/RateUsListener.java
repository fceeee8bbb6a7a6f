/*
 * "Rate" button of Main2Activity's rate prompt: it opens the rateuslink string resource with a
 * view intent, the same link RateAppListener uses.
 */
package com.brivenia.photo.editor.stickers.filter.face.mask;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class RateUsListener implements DialogInterface.OnClickListener {
    final Main2Activity activity;

    RateUsListener(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(activity.getString(R.string.rateuslink))));
    }
}
