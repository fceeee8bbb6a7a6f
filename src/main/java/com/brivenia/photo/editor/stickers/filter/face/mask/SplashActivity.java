/*
 * Start screen. It requests camera and storage permissions, shows a randomly chosen picture, a
 * native ad and an interstitial, and offers rate, privacy, camera and gallery buttons. A camera
 * shot is written to a file made by createImageFile, whose path is kept in cameraImagePath and
 * survives recreation. A gallery result (request code 2) is cropped into a new file in the same
 * folder. Both paths go through UCrop with a square ratio, and the crop result opens MainActivity
 * with the cropped Uri. Request codes are 7 for permissions, 610 for the camera and
 * UCrop.REQUEST_CROP for cropping.
 */
package com.brivenia.photo.editor.stickers.filter.face.mask;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class SplashActivity extends AppCompatActivity {
    /**
     * Uri of the last gallery pick, set in onActivityResult for request code 2.
     */
    private Uri imageUri;
    /**
     * "file:" URI string of the newest file from createImageFile; the camera result crops this
     * file in place.
     */
    String cameraImagePath = "";
    /**
     * Current interstitial. loadInterstitialAd replaces it, and CameraClickListener reads it
     * directly.
     */
    InterstitialAd interstitialAd;
    private AdView adView;

    /**
     * Launches UCrop from uri into uri1 with a 5:5 ratio, which is a square crop. The result comes
     * back to onActivityResult with UCrop.REQUEST_CROP.
     */
    private void startCrop(Uri uri, Uri uri1) {
        UCrop uCrop = UCrop.of(uri, uri1);
        uCrop.withAspectRatio(5, 5);
        uCrop.start(this);
    }

    /**
     * OK and Cancel are both wired to the same listener, which tells them apart by its which
     * argument (BUTTON_POSITIVE or BUTTON_NEGATIVE).
     */
    private void showMessageDialog(String message, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setPositiveButton("OK", listener);
        alertDialogBuilder.setNegativeButton("Cancel", listener);
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Creates an empty file in DCIM/Camera, named like "JPEG_<millis>_<random>.jpg", and records
     * it in cameraImagePath. Every call replaces the recorded path, including calls made for
     * gallery picks. A missing folder is made first; if the file still can't be made, this throws.
     */
    private File createImageFile() throws IOException {
        String imageFileName = "JPEG_" + System.currentTimeMillis() + "_";
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM), "Camera");
        File imageFile = null;
        storageDir.mkdirs();
        try {
            imageFile = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }
        // The "file:" prefix lets Uri.parse in onActivityResult turn the string back into a file
        // Uri.
        cameraImagePath = "file:" + imageFile.getAbsolutePath();
        return imageFile;
    }

    /**
     * True when an active network is connected or connecting; false when there is no active
     * network at all.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Returns true only when camera, write storage and read storage are all granted. Otherwise it
     * requests just the missing ones under request code 7 and returns false, and the answer
     * arrives later in onRequestPermissionsResult. For example, with only CAMERA granted, the
     * request holds WRITE_EXTERNAL_STORAGE and then READ_EXTERNAL_STORAGE.
     */
    final boolean checkAndRequestPermissions() {
        int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int writeExtStorage = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readExtStorage = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        List<String> listPermissionsNeeded = new ArrayList<>();

        if (writeExtStorage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (readExtStorage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 7);
            return false;
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_change);
        // After the screen is recreated, for instance while the camera app was in front, the
        // pending output path comes back from onSaveInstanceState, so the camera result can still
        // find its file.
        if (savedInstanceState != null) {
            cameraImagePath = savedInstanceState.getString("cameraImagePath", "");
        }

        adView = findViewById(R.id.ad_view);
        ImageView changeImg = findViewById(R.id.imgchange);

        ImageView rate = findViewById(R.id.rate);
        ImageView camera = findViewById(R.id.camera);
        ImageView gallery = findViewById(R.id.gallery);
        Button privacy_button = findViewById(R.id.info);
        // Requests any missing permission as soon as the screen opens; the outcome is handled in
        // onRequestPermissionsResult.
        checkAndRequestPermissions();

        privacy_button.setOnClickListener(new PrivacyPolicyListener(this));


        loadInterstitialAd();

        rate.setOnClickListener(new RateAppListener(this));

        camera.setOnClickListener(new CameraClickListener(this));

        gallery.setOnClickListener(new GalleryClickListener(this));


        int max = 11;
        int min = 1;
        Random rand = new Random();
        // nextInt(11) gives 0 to 10, and adding min gives 1 to 11, one value for each case below.
        // For example, a draw of 0 shows w1 and a draw of 10 shows w11.
        int indx = rand.nextInt((max - min) + 1) + min;

        isNetworkAvailable();

        switch (indx) {
            case 1:
                changeImg.setImageResource(R.drawable.w1);
                break;
            case 2:
                changeImg.setImageResource(R.drawable.w2);
                break;

            case 3:
                changeImg.setImageResource(R.drawable.w3);
                break;

            case 4:
                changeImg.setImageResource(R.drawable.w4);
                break;

            case 5:
                changeImg.setImageResource(R.drawable.w5);
                break;


            case 6:
                changeImg.setImageResource(R.drawable.w6);
                break;


            case 7:
                changeImg.setImageResource(R.drawable.w7);
                break;


            case 8:
                changeImg.setImageResource(R.drawable.w8);
                break;


            case 9:
                changeImg.setImageResource(R.drawable.w9);
                break;

            case 10:
                changeImg.setImageResource(R.drawable.w10);
                break;

            case 11:
                changeImg.setImageResource(R.drawable.w11);
                break;
        }


        // The native ad is handed to NativeAdLoadedListener, which puts it into the template view
        // once it loads.
        MobileAds.initialize(this, getString(R.string.Appid));
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativead));
        builder.forUnifiedNativeAd(new NativeAdLoadedListener(this));

        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());


    }

    /**
     * Creates a new interstitial on each call, replacing the field, and starts loading it.
     * isLoaded() turns true only after loading completes, so callers check it before calling
     * show().
     */
    final void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.full_screen_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new SplashAdListener(this));
    }

    /**
     * Starts the camera app under request 610 and tells it to write the photo into a new file from
     * createImageFile. If that file can't be made, nothing is launched.
     */
    final void openCamera() {

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File imageFile = null;
        try {
            imageFile = createImageFile();
        } catch (Exception e) {
            e.printStackTrace();
            return;  // Don't do anything, there was a problem creating image file
        }
        Uri cameraPictureUrl;
        // From Android N, a file Uri passed to another app throws, so a FileProvider content Uri
        // under the ".provider" authority is used; older versions pass the file Uri directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cameraPictureUrl = FileProvider.getUriForFile(this,
                    "com.brivenia.photo.editor.stickers.filter.face.mask" + ".provider", imageFile);
        } else {
            cameraPictureUrl = Uri.fromFile(imageFile);
        }

        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraPictureUrl);
        startActivityForResult(cameraIntent, 610);


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d("in fragment on request", "Permission callback called-------");
        if (requestCode == 7) {

            // Each permission starts at 0, which equals PERMISSION_GRANTED, and is overwritten by
            // any result present in the arrays.
            Map<String, Integer> perms = new HashMap<>();
            // Initialize the map with all three permissions
            perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, 0);
            perms.put(Manifest.permission.CAMERA, 0);
            perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, 0);

            // Fill with actual results from user
            if (grantResults.length > 0) {
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);

                // Check for all three permissions
                if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

                        ) {
                    Log.d("in fragment on request", "CAMERA & WRITE_EXTERNAL_STORAGE READ_EXTERNAL_STORAGE permission granted");
                } else {
                    Log.d("in fragment on request", "Some permissions are not granted ask again ");
                    // Explain and ask again unless the user chose "never ask again" for all of them
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA) || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        // Choosing OK makes PermissionResultListener request the permissions
                        // again; Cancel does nothing.
                        showMessageDialog("Camera and Storage Permission required for this app", new PermissionResultListener(this));
                    } else {
                        Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_LONG)
                                .show();
                    }
                }

            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled or failed result, whether from the camera, the gallery or the crop, is
        // dropped here.
        if (resultCode == RESULT_OK) {
            // Crop finished: MainActivity opens with the cropped Uri and realPath set to false,
            // then the interstitial shows if it is ready, or a new one starts loading if it is
            // not.
            if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
                final Uri resultUri = UCrop.getOutput(data);
                if (resultUri != null) {
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    try {
                        intent.putExtra("uri", resultUri);
                        intent.putExtra("realPath", false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    startActivity(intent);
                    if (interstitialAd != null) {
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        } else {
                            Log.d("TAG", "The interstitial wasn't loaded yet.");
                            loadInterstitialAd();
                        }
                    }


                } else {
                    Log.e("Error", "Error wile fetching image from gallery");
                }
            } else {
                // Gallery result, with the picked image in data.getData(). The crop writes into a
                // new DCIM/Camera file rather than over the source, and a failure to make that
                // file only shows a toast.
                if (requestCode == 2) {
                    imageUri = data.getData();
                    try {
                        Uri outputUri = Uri.fromFile(createImageFile());
                        startCrop(imageUri, outputUri);
                    } catch (IOException e) {
                        Toast.makeText(this, "Can't save the photo to DCIM/Camera", Toast.LENGTH_LONG).show();
                    }
                }

                // Camera result: the photo was written to the file named in cameraImagePath, which
                // is parsed back into a Uri and cropped in place, with input and output being the
                // same file.
                if (requestCode == 610 && resultCode == RESULT_OK) {
                    Uri imageUri = Uri.parse(cameraImagePath);
                    startCrop(imageUri, imageUri);
                }
            }
        }
    }

    /**
     * Keeps the camera's output path while the camera app is in front and this screen may be
     * recreated.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("cameraImagePath", cameraImagePath);
    }

    /**
     * Asks the user before leaving the app to read the privacy policy; the actual actions sit in
     * PrivacyConfirmListener and PrivacyCancelListener.
     */
    public void showPrivacyDialog() {

        AlertDialog.Builder alertDialog;

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            alertDialog = new AlertDialog.Builder(this,
                    android.R.style.Theme_Material_Dialog_Alert);
        } else {
            alertDialog = new AlertDialog.Builder(this);
        }
        alertDialog.setTitle("Privacy Policy ");
        alertDialog.setMessage("Are you sure you want to exit the app to read privacy policy  ?");
        alertDialog.setPositiveButton(android.R.string.yes, new PrivacyConfirmListener(this))
                .setNegativeButton(android.R.string.no, new PrivacyCancelListener(this));

        alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
        alertDialog.show();
    }


}
