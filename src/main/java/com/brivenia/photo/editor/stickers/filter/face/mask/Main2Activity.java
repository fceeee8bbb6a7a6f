/*
 * Result screen that shows the image whose file path arrives in the "path" extra, together with a
 * banner ad, a save button and a share button. Saving (SaveImageListener) only sets saved and
 * shows a rate prompt, and sharing (ShareImageListener) sends the file at imagePath. The back
 * button depends on saved: before a save it asks whether to delete the file, where confirming
 * removes the file and finishes the screen; after a save it just closes.
 */
package com.brivenia.photo.editor.stickers.filter.face.mask;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;

public class Main2Activity extends AppCompatActivity {
    /**
     * Absolute path of the shown image file, read from the launching Intent. The share and delete
     * listeners both read it.
     */
    public String imagePath = "";
    /**
     * Set to true by SaveImageListener; it decides whether back closes the screen directly or
     * first offers to delete the image.
     */
    public boolean saved = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        Intent intent = getIntent();
        // The launching Intent must carry the "path" extra: without extras, getExtras() is null,
        // and a null path makes new File throw below.
        imagePath = intent.getExtras().getString("path");

        AdView ad = findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        ad.loadAd(adRequest);


        File imgFile = new File(imagePath);
        FloatingActionButton saveBtn = findViewById(R.id.floatingActionButton2);
        FloatingActionButton shareBtn = findViewById(R.id.floatingActionButton);

        // A missing file leaves the image view empty, but both buttons are still wired.
        if (imgFile.exists()) {
            Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
            ImageView myImage = findViewById(R.id.rate);
            myImage.setImageBitmap(myBitmap);

        }

        saveBtn.setOnClickListener(new SaveImageListener(this));
        shareBtn.setOnClickListener(new ShareImageListener(this));

    }

    public void showRateDialog() {

        AlertDialog.Builder alertDialog;

        // The device-default alert theme is applied only from Lollipop up; older versions get the
        // builder's default theme.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            alertDialog = new AlertDialog.Builder(this,
                    android.R.style.Theme_DeviceDefault_Dialog_Alert);
        } else {
            alertDialog = new AlertDialog.Builder(this);
        }
        alertDialog.setTitle("Image Saved ! \uD83D\uDC4D ");
        alertDialog.setMessage("you look so Beautiful. if you liked this app please rate us on Google play !");


        // Rate opens the store link through RateUsListener; No thanks only closes the dialog.
        alertDialog.setPositiveButton("Rate", new RateUsListener(this)).setNegativeButton("No thanks", new RateCancelListener(this));


        alertDialog.setIcon(android.R.drawable.ic_menu_agenda);
        alertDialog.show();
    }


    @Override
    public void onBackPressed() {
        // super is not called, so back never closes an unsaved screen by itself: only confirming
        // deletion finishes it, and No keeps the user here.
        if (!saved) {

            AlertDialog.Builder alertDialog;

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                alertDialog = new AlertDialog.Builder(this,
                        android.R.style.Theme_Material_Dialog_Alert);
            } else {
                alertDialog = new AlertDialog.Builder(this);
            }
            alertDialog.setTitle("Delete entry");
            alertDialog.setMessage("Are you sure you want to delete this entry?");
            alertDialog.setPositiveButton(android.R.string.yes, new DeleteConfirmListener(this))
                    .setNegativeButton(android.R.string.no, new DeleteCancelListener(this));


            alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
            alertDialog.show();
        } else {
            finish();
        }
    }

}
