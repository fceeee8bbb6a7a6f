/*
 * "No thanks" button of Main2Activity's rate prompt: the dialog closes by itself, and nothing else
 * happens.
 */
package com.brivenia.photo.editor.stickers.filter.face.mask;

import android.content.DialogInterface;

class RateCancelListener implements DialogInterface.OnClickListener {
    final Main2Activity activity;

    RateCancelListener(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // do nothing
    }
}
