/*
 * Share button of Main2Activity: it sends the file at imagePath as image/png through the system
 * app chooser.
 */
package com.brivenia.photo.editor.stickers.filter.face.mask;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

class ShareImageListener implements View.OnClickListener {
    final Main2Activity activity;

    ShareImageListener(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        File f = new File(activity.imagePath);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        Uri uri;
        // From Android N, a file Uri handed to another app throws, so a FileProvider content Uri
        // is used. Its authority must match the provider declared for this package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity,
                    "com.brivenia.photo.editor.stickers.filter.face.mask" + ".provider", f);
        } else {
            uri = Uri.fromFile(f);
        }
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        activity.startActivity(Intent.createChooser(intent, "Share Image"));
    }
}
