/*
 * Negative button of Main2Activity's delete prompt: it keeps the image and the screen as they are,
 * and the dialog dismisses on its own.
 */
package com.brivenia.photo.editor.stickers.filter.face.mask;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {
    final Main2Activity activity;

    DeleteCancelListener(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // nothing to do, the dialog just closes
    }
}
