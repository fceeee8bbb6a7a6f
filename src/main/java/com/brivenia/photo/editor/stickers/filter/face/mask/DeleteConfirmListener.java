/*
 * Positive button of Main2Activity's unsaved-image prompt: it removes the file at imagePath and
 * closes the screen.
 */
package com.brivenia.photo.editor.stickers.filter.face.mask;

import android.content.DialogInterface;

import java.io.File;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final Main2Activity activity;

    DeleteConfirmListener(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        File f = new File(activity.imagePath);
        // The result of delete() is not checked, so the screen closes even if the file remains.
        f.delete();
        activity.finish();
    }
}
