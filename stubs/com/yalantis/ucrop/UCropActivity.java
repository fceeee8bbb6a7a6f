// Stand-in for the UCrop library's crop screen (not served here): with no screen, it cuts the
// centred largest area of the asked aspect ratio from the source image, writes it as JPEG to the
// destination (which may be the source itself) and returns the destination.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri source = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri destination = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        float ratio = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 1) / intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 1);
        try {
            Bitmap image;
            try (InputStream in = getContentResolver().openInputStream(source)) {
                image = BitmapFactory.decodeStream(in);
            }
            int width = Math.min(image.getWidth(), Math.round(image.getHeight() * ratio));
            int height = Math.min(image.getHeight(), Math.round(width / ratio));
            Bitmap cropped = Bitmap.createBitmap(image, (image.getWidth() - width) / 2,
                    (image.getHeight() - height) / 2, width, height);
            try (OutputStream out = getContentResolver().openOutputStream(destination)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // Only the destination is returned here. The real screen also adds the crop's size and
            // aspect ratio.
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, destination));
        } catch (Exception e) {
            e.printStackTrace();
            // The real screen returns UCrop.RESULT_ERROR with the error attached instead.
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
