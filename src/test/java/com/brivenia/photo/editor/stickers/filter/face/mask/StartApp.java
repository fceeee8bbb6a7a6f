/*
 * Boots the launcher activity under Robolectric, builds whichever activity it starts next and
 * renders that activity's window into a PNG. Both classes come from the intents rather than from
 * fixed names, so the test follows whatever the manifest and the first activity choose.
 */
package com.brivenia.photo.editor.stickers.filter.face.mask;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as Android does from the manifest's launcher, follows the intro to the home
 * screen and saves a picture of it as target/home.png. Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity intro = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Robolectric only records the intents the first activity starts. If it started none
        // during setup(), next is null and the following line throws.
        Intent next = shadowOf(intro).getNextStartedActivity();
        Activity home = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Runs the work posted to the main looper during setup before the screen is drawn, such as
        // queued callbacks.
        shadowOf(Looper.getMainLooper()).idle();
        View screen = home.getWindow().getDecorView();
        // setup() has already laid out the decor view. A zero width or height would make
        // createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is resolved against the working directory, and FileOutputStream throws if the
        // target folder does not exist.
        File file = new File("target/home.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Home screen: " + file);
    }
}
