/*
 * Captures the laid-out frame view, with the photo, effect and stickers drawn inside it, into a
 * bitmap and writes it as a PNG. The steps run in a fixed order: render, write, ad, then open the
 * preview. A failed write logs and returns before the ad or the preview.
 */
package com.brivenia.photo.editor.stickers.filter.face.mask;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes the edited frame (photo, effect and stickers) to a PNG in Pictures and opens it in
 * Main2Activity.
 */
class MainSaveListener implements View.OnClickListener {
    final MainActivity activity;

    MainSaveListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        View frame = activity.findViewById(R.id.frame);
        // The frame must already be laid out, since Bitmap.createBitmap rejects a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
        frame.draw(new Canvas(bitmap));
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // The millisecond timestamp keeps file names apart across saves.
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.e("Error", "Cannot save " + file, e);
            return;
        }
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
            // Reloads right after showing, so the following save has its own ad.
            activity.loadInterstitialAd();
        }
        Intent intent = new Intent(activity, Main2Activity.class);
        // Main2Activity reads this "path" extra, as its tests show.
        intent.putExtra("path", file.getAbsolutePath());
        activity.startActivity(intent);
    }
}
