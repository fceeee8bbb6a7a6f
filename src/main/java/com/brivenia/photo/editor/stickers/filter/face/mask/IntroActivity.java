/*
 * Intro screen built on AppIntro. As soon as it is created, it starts SplashActivity and finishes
 * itself. Pressing Done does the same, while Skip and slide changes only run the library's default
 * handling.
 */
package com.brivenia.photo.editor.stickers.filter.face.mask;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.github.paolorotolo.appintro.AppIntro;

public class IntroActivity extends AppIntro {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // finish() does not return from onCreate, so the AppIntro setup calls below still run on
        // the closing screen.
        startActivity(new Intent(IntroActivity.this, SplashActivity.class));
        finish();


        showSkipButton(true);
        setProgressButtonEnabled(true);

        setVibrate(true);
        setVibrateIntensity(30);

    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);

        startActivity(new Intent(IntroActivity.this, SplashActivity.class));
        finish();

    }

    @Override
    public void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);

    }

    @Override
    public void onSlideChanged(Fragment oldFragment, Fragment newFragment) {
        super.onSlideChanged(oldFragment, newFragment);
    }


}
