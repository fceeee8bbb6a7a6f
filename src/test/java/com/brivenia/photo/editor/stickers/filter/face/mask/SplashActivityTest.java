/*
 * Robolectric tests of the intro and home screens. They cover the permission requests under code 7
 * and their results, the privacy and rate buttons, and the two routes into the editor. Camera and
 * gallery both go through a real UCropActivity run whose result crop() feeds back, and both must
 * open MainActivity on an 80x80 JPEG. The static helpers phoneStorage, writeJpeg, startHome, home
 * and answer are shared with the other screen tests, so their storage root and dialog handling
 * must stay stable.
 */
package com.brivenia.photo.editor.stickers.filter.face.mask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.ads.nativetemplates.TemplateView;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplashActivityTest {
    /**
     * The three permissions that the home screen asks for under code 7; startHome grants them all
     * so that no request is made.
     */
    static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * The DCIM/Camera folder where both the camera photo and the gallery crop are expected to
     * land.
     */
    private File camera;

    /**
     * As on a phone, DCIM and Pictures lie under external storage. It stays in one place for all
     * tests, since FileProvider keeps the first root that it sees.
     */
    static void phoneStorage() {
        // Made absolute so that every File built on it, and every Uri path the tests compare, is
        // absolute.
        File sdcard = new File("target/sdcard").getAbsoluteFile();
        ShadowEnvironment.setExternalStorageDirectory(sdcard.toPath());
        // Both roots point at the same folder, so DCIM and Pictures resolve as its subfolders.
        ShadowEnvironment.setExternalStoragePublicDirectory(sdcard.toPath());
    }

    @Before
    public void cameraFolder() {
        phoneStorage();
        camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        camera.mkdirs();
    }

    /** Writes a real 120x80 JPEG. */
    static void writeJpeg(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A new ARGB_8888 bitmap is fully transparent and JPEG keeps no alpha, so the photo
            // decodes as black; 120 by 80 makes the square crop 80 by 80.
            Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** Starts the home screen as the intro does, with every permission granted. */
    static ActivityController<SplashActivity> startHome() {
        // Granting before the home screen starts means onCreate finds every permission and asks
        // for none.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        IntroActivity intro = Robolectric.setupActivity(IntroActivity.class);
        // Builds the home screen from the intent the intro started, so it gets whatever the intro
        // puts in it.
        return Robolectric.buildActivity(SplashActivity.class, shadowOf(intro).getNextStartedActivity()).setup();
    }

    /** Taps a button of the latest dialog and lets its click run. */
    static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Runs the work posted by the click, such as started activities or a new permission
        // request.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static SplashActivity home() {
        return startHome().get();
    }

    /** Runs the crop that the home screen started and hands its result back; returns the next started intent. */
    private static Intent crop(SplashActivity home) {
        // The home screen must have started the crop for a result.
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), request.intent.getComponent().getClassName());
        // Runs the real crop on the request's own intent, so its result comes from the actual
        // input file.
        Activity crop = Robolectric.buildActivity(UCropActivity.class, request.intent).setup().get();
        // Cleared so the returned intent can only be one started while handling the crop result.
        shadowOf(home).clearNextStartedActivities();
        // Hands the crop result back under the original request.
        shadowOf(home).receiveResult(request.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(home).getNextStartedActivity();
    }

    private static void assertOpensSquareInEditor(Intent editor) {
        assertEquals(MainActivity.class.getName(), editor.getComponent().getClassName());
        // The default true makes the check fail if the extra is missing.
        assertEquals(false, editor.getBooleanExtra("realPath", true));
        Bitmap cropped = BitmapFactory.decodeFile(((Uri) editor.getParcelableExtra("uri")).getPath());
        // From a 120x80 source the square keeps the shorter side, 80.
        assertEquals(80, cropped.getWidth());
        assertEquals(80, cropped.getHeight());
    }

    @Test
    public void introOpensHomeWithPictureAndNativeAd() {
        IntroActivity intro = Robolectric.setupActivity(IntroActivity.class);
        // The intro finishes itself and starts the home screen on creation.
        assertTrue(intro.isFinishing());
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        // The done button must also start the home screen.
        intro.onDonePressed(null);
        assertEquals(SplashActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());

        SplashActivity home = Robolectric.buildActivity(SplashActivity.class, next).setup().get();
        assertNotNull(((ImageView) home.findViewById(R.id.imgchange)).getDrawable());
        // Lets the native ad load before the template is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(((TemplateView) home.findViewById(R.id.my_template)).getNativeAd());
    }

    @Test
    public void missingPermissionsAreAskedUnderCode7() {
        // With nothing granted, onCreate must ask for all three permissions.
        SplashActivity home = Robolectric.setupActivity(SplashActivity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(7, request.requestCode);
        assertEquals(3, request.requestedPermissions.length);

        // With everything granted through startHome, no request is made.
        assertNull(shadowOf(home()).getLastRequestedPermission());
    }

    @Test
    public void permissionResults() {
        SplashActivity home = Robolectric.setupActivity(SplashActivity.class);
        ShadowActivity.PermissionsRequest first = shadowOf(home).getLastRequestedPermission();
        // 0 and -1 are the values of PackageManager.PERMISSION_GRANTED and PERMISSION_DENIED.
        int granted = 0;
        int denied = -1;
        home.onRequestPermissionsResult(7, PERMISSIONS, new int[]{granted, granted, granted});
        // All granted: no dialog and no toast.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(ShadowToast.getLatestToast());

        home.onRequestPermissionsResult(7, PERMISSIONS, new int[]{granted, denied, granted});
        // A denial with no rationale sends the user to settings through a toast.
        assertEquals("Go to settings and enable permissions", ShadowToast.getTextOfLatestToast());

        shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        // With a rationale, a dialog explains instead.
        home.onRequestPermissionsResult(7, PERMISSIONS, new int[]{granted, denied, granted});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        answer(DialogInterface.BUTTON_NEGATIVE);
        // Negative: no new request, so the last request is still the first one.
        assertSame(first, shadowOf(home).getLastRequestedPermission());

        home.onRequestPermissionsResult(7, PERMISSIONS, new int[]{granted, denied, granted});
        answer(DialogInterface.BUTTON_POSITIVE);
        // Positive: the permissions are asked again, which gives a new request object.
        assertNotSame(first, shadowOf(home).getLastRequestedPermission());
    }

    @Test
    public void privacyDialogOpensPolicyOrCloses() {
        SplashActivity home = home();
        home.findViewById(R.id.info).performClick();
        // Negative on the privacy dialog must start nothing.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertNull(shadowOf(home).getNextStartedActivity());

        home.findViewById(R.id.info).performClick();
        // Positive must open the privacypolicylink resource with ACTION_VIEW.
        answer(DialogInterface.BUTTON_POSITIVE);
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(home.getString(R.string.privacypolicylink), view.getDataString());
    }

    @Test
    public void rateOpensStorePage() {
        SplashActivity home = home();
        home.findViewById(R.id.rate).performClick();
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(home.getString(R.string.rateuslink), view.getDataString());
        // The rate button also shows a "More app" toast.
        assertEquals("More app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cameraPhotoIsCroppedSquareAndOpensEditor() throws Exception {
        ActivityController<SplashActivity> controller = startHome();
        SplashActivity home = controller.get();
        // Lets the interstitial load so that its loaded state can be checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.interstitialAd.isLoaded());
        home.findViewById(R.id.camera).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // 610 is the camera request code, apart from the gallery's 2.
        assertEquals(610, capture.requestCode);
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera gets a content Uri from the app's FileProvider, whose path lies in
        // DCIM/Camera.
        assertEquals("com.brivenia.photo.editor.stickers.filter.face.mask.provider", output.getAuthority());

        File photo = new File(Uri.parse(home.cameraImagePath).getPath());
        assertEquals(camera, photo.getParentFile());
        // Writes the photo as the camera app would, at the path the home screen stored.
        writeJpeg(photo);
        // The home screen may be recreated while the camera app is in front.
        home = controller.recreate().get();
        // The result carries no data intent, so the home screen must rely on cameraImagePath,
        // which has to survive recreation.
        shadowOf(home).receiveResult(capture.intent, Activity.RESULT_OK, null);
        Intent editor = crop(home);
        assertOpensSquareInEditor(editor);
        // The crop writes back over the camera file itself.
        assertEquals(photo.getPath(), ((Uri) editor.getParcelableExtra("uri")).getPath());
    }

    @Test
    public void galleryPickIsCroppedIntoNewFileAndOpensEditor() throws Exception {
        // Deletes the Camera folder so the test shows it is made again for the crop output.
        for (File file : camera.listFiles()) {
            file.delete();
        }
        camera.delete();
        SplashActivity home = home();
        home.findViewById(R.id.gallery).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(2, pick.requestCode);
        assertEquals("image/*", pick.intent.getType());

        File picked = File.createTempFile("picked", ".jpg");
        writeJpeg(picked);
        // Returns a file Uri outside DCIM as the picked image.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent editor = crop(home);
        assertOpensSquareInEditor(editor);
        // The crop output must be a new file in DCIM/Camera, not the picked file.
        assertEquals(camera, new File(((Uri) editor.getParcelableExtra("uri")).getPath()).getParentFile());
    }

    @Test
    public void cancelledResultsDoNothing() {
        SplashActivity home = home();
        home.findViewById(R.id.gallery).performClick();
        // Also consumes the pick intent so the later check sees only what the result starts.
        Intent pick = shadowOf(home).getNextStartedActivity();
        shadowOf(home).receiveResult(pick, Activity.RESULT_CANCELED, null);
        // A cancelled pick must not start the crop.
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
