/*
 * Starts a pick limited to image MIME types from SplashActivity; the tests expect the picked image
 * to be cropped square into DCIM/Camera and then opened in the editor.
 */
package com.brivenia.photo.editor.stickers.filter.face.mask;

import android.content.Intent;
import android.view.View;

/**
 * Opens the system picker for an image. The result comes back under request code 2.
 */
class GalleryClickListener implements View.OnClickListener {
    final SplashActivity activity;

    GalleryClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // 2 must match the gallery branch in onActivityResult.
        activity.startActivityForResult(intent, 2);
    }
}
