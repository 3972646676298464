/*
 * Shows a full-screen, title-less page with one centered white line of text taken from the
 * launching intent, and can close itself after a delay. When the "applying" extra is above zero, a
 * one-shot timer sets RESULT_OK with an empty-string extra keyed by the "ramon" preference, then
 * finishes. During creation it copies the "penalty" preference into "encarta". findlaw treats that
 * value as countdownMarker, so findlaw stays open when it resumes after this page.
 */
package com.syriRix.treeimage.treebackgroundwallpaper.Treebeautifulwallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class arena extends Activity {

    long duration;
    String text;
    Bundle extras;

    SharedPreferences prefs;
    String resultKey;
    CountDownTimer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        extras = getIntent().getExtras();
        if (extras == null) {
            duration= 0;
            text="";
        } else {
            // Bundle.getLong returns 0 when "applying" is absent, which skips the timer below; the
            // value is in milliseconds, as CountDownTimer expects.
            duration= extras.getLong("applying");
            text = extras.getString("aria");
        }

        prefs = getSharedPreferences("dash", Context.MODE_PRIVATE);

        resultKey = prefs.getString("ramon", "");


        // Written with apply before any UI work, so the marker is already in "encarta" when
        // findlaw resumes and reads it.
        SharedPreferences.Editor editor = prefs.edit();
        String marker = prefs.getString("penalty", "");
        editor.putString("encarta", marker);
        editor.apply();



        // Window features must be requested before setContentView, otherwise Android throws, so
        // this comes before the layout is built.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        RelativeLayout layout = new RelativeLayout(this);
        TextView label = new TextView(this);

        layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        label.setText(text);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        label.setTextColor(Color.WHITE);
        RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        labelParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        layout.addView(label, labelParams);

        setContentView(layout);



        if (duration > 0) {

            // The interval equals the total, so the timer exists only for its single onFinish; a
            // duration of 0 or less never creates it, and the page then stays until the user
            // leaves it.
            timer = new CountDownTimer(duration, duration) {
                public void onTick(long millisUntilFinished) {

                }

                public void onFinish() {
                    Intent result = new Intent();
                    result.putExtra(resultKey, "");
                    setResult(RESULT_OK, result);
                    finish();
                }
            }.start();
        }






    }

    protected void onDestroy() {
                // A screen that is left or recreated must not be closed later by its old timer.
                if (timer != null) {
                    timer.cancel();
                }
                super.onDestroy();
    }

    protected void onResume() {
            super.onResume();
    }
}
