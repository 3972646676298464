package com.syriRix.treeimage.treebackgroundwallpaper.Treebeautifulwallpaper;

import android.app.Activity;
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

/**
 * Full-screen, title-less screen that shows one centered line of white text and, when the extras
 * give a positive duration, closes itself with RESULT_OK after that many milliseconds.
 */
public class arena extends Activity {

    long beneficial;
    String forrest;
    Bundle filling;

    SharedPreferences disagree;
    String patriotic;
    CountDownTimer waiting;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without extras the text is empty and the duration is 0, so the screen stays open until
        // closed some other way.
        filling = getIntent().getExtras();
        if (filling == null) {
            beneficial= 0;
            forrest="";
        } else {
            beneficial= filling.getLong("applying");
            forrest = filling.getString("aria");
        }

        disagree = getSharedPreferences("dash", 0);

        patriotic = disagree.getString("ramon", "");


        // Copies the "penalty" value into "encarta" so that later reads of "encarta" see it while
        // this screen is up.
        SharedPreferences.Editor securities = disagree.edit();
        String mindesire = disagree.getString("penalty", "");
        securities.putString("encarta", mindesire);
        securities.apply();



        // requestWindowFeature must run before setContentView below, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        RelativeLayout pleran = new RelativeLayout(this);
        TextView bertram = new TextView(this);

        pleran.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        bertram.setText(forrest);
        bertram.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        bertram.setTextColor(Color.WHITE);
        RelativeLayout.LayoutParams bertramlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        bertramlp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        pleran.addView(bertram, bertramlp);

        setContentView(pleran);



        // A zero or negative duration never starts the timer.
        if (beneficial > 0) {

            // Tick interval equals the total time, so onTick does no useful work and only onFinish
            // matters.
            waiting = new CountDownTimer(beneficial, beneficial) {
                public void onTick(long millisUntilFinished) {

                }

                public void onFinish() {
                    Intent boyz = new Intent();
                    // The result carries one extra whose key is the stored "ramon" value and whose
                    // value is empty; an empty "ramon" gives an empty key.
                    boyz.putExtra(patriotic, "");
                    setResult(RESULT_OK, boyz);
                    finish();
                }
            }.start();
        }






    }

    protected void onDestroy() {
                // A screen that is left or recreated must not be closed later by its old timer.
                if (waiting != null) {
                    waiting.cancel();
                }
                super.onDestroy();
    }

    protected void onResume() {
            super.onResume();
    }
}
