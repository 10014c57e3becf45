/*
 * Shows a full-screen page with one centred white message, then finishes with RESULT_OK after a
 * delay taken from the launching intent. The message comes from the "cheese" extra and the delay
 * in milliseconds from "paras". With no extras the message is empty, the delay is 0 and no timer
 * starts, so the page stays until it is closed another way. On start it writes the stored "drink"
 * value to "gaza", which spirit.onResume accepts as a reason to stay open.
 */
package com.lanveza.wallpaperhd;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class turning extends Activity {

    long durationMillis;
    SharedPreferences prefs;
    String resultKey;
    Bundle extras;
    String message;
    CountDownTimer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        extras = getIntent().getExtras();
        if (extras == null) {
            durationMillis = 0;
            message = "";
        } else {
            durationMillis = extras.getLong("paras");
            message = extras.getString("cheese");
        }
        prefs = getSharedPreferences("treaty", 0);
        // Read from "steep" and used only as the name of the extra in the returned Intent.
        resultKey = prefs.getString("steep", "");
        prefs.edit().putString("gaza", prefs.getString("drink", "")).apply();

        // requestWindowFeature has to run before setContentView, which comes after it here.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        RelativeLayout slav = new RelativeLayout(this);
        TextView textview = new TextView(this);
        slav.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        textview.setText(message);
        textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        textview.setTextColor(Color.WHITE);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        slav.addView(textview, lp);
        setContentView(slav);

        if (durationMillis > 0) {

            // onTick is empty, so only onFinish matters; it fires once durationMillis has passed,
            // so 3000 closes the page after about three seconds.
            timer = new CountDownTimer(durationMillis, durationMillis) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {

                    final Intent intent = new Intent();
                    intent.putExtra(resultKey, "");
                    setResult(RESULT_OK, intent);
                    finish();
                }
            };
            timer.start();
        }
    }

    @Override
    protected void onDestroy() {

        // Cancelling stops onFinish from setting a result on a destroyed activity; timer stays
        // null when the delay was 0.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
