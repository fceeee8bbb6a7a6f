// Stand-in for AppIntro 5 on androidx (not served here; 4.1.0 is on the old support library): a
// plain screen with no slides, a Done button while the progress button is enabled and a Skip button
// once it is shown; each vibrates when asked to and calls its hook with the current slide (none).
package com.github.paolorotolo.appintro;

import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

public abstract class AppIntro extends AppCompatActivity {
    private Button doneButton;
    private Button skipButton;
    private boolean vibrate;
    private int vibrateIntensity = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        skipButton = new Button(this);
        skipButton.setText("Skip");
        skipButton.setVisibility(View.GONE);
        skipButton.setOnClickListener(v -> {
            vibrate();
            onSkipPressed(null);
        });
        doneButton = new Button(this);
        doneButton.setText("Done");
        doneButton.setOnClickListener(v -> {
            vibrate();
            onDonePressed(null);
        });
        layout.addView(skipButton);
        layout.addView(doneButton);
        setContentView(layout);
    }

    private void vibrate() {
        if (vibrate) {
            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(vibrateIntensity);
        }
    }

    public void showSkipButton(boolean show) {
        skipButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setProgressButtonEnabled(boolean enabled) {
        doneButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    public void setVibrateIntensity(int intensity) {
        vibrateIntensity = intensity;
    }

    public void onDonePressed(Fragment currentFragment) {
    }

    public void onSkipPressed(Fragment currentFragment) {
    }

    /**
     * This stub never calls it, unlike AppIntro, which calls it when the shown slide changes.
     */
    public void onSlideChanged(Fragment oldFragment, Fragment newFragment) {
    }
}
