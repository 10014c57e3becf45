/*
 * Shows a screen with texts from the shared "treaty" preferences, two buttons with their own click
 * handlers, a skip button and a rating bar. onCreate reads many keys and counters into fields,
 * stores primaryKey under "gaza", and builds steroid limits from the dean31 and dean32 strings of
 * the "europa" JSON to decide which considers calls to make. "gaza" holds state shared between
 * screens: turning, tasty and this class write it, and onResume reads it to decide whether the
 * screen stays open. tasty and drugs work from the counters onCreate loaded, and tasty updates
 * dheivamaniCount together with its stored value.
 */
package com.lanveza.wallpaperhd;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.List;

/**
 * Activity for the middletown layout; most fields copy preference values taken in onCreate, so
 * handlers see start-up values unless they update the fields themselves.
 */
public class spirit extends Activity {

    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    /**
     * Counts onResume calls since onCreate; the first resume follows creation and is skipped, so
     * the "gaza" check runs only when the user comes back.
     */
    long resumeCount;
    /**
     * Stored counters loaded once in onCreate; where dheivamani and especially are raised, both
     * the stored value and the field are updated so the two stay equal.
     */
    long nixonCount, turnCount, crapCount, outingCount, braunCount, dheivamaniCount, especiallyCount;
    String purifiedValue;
    String correspondValue;
    String packageName;
    String emptyString;
    String creteValue;
    String primaryKey;
    String ethnicityValue;
    String pinkValue;
    String locatorKey;
    private InterstitialAd interstitialAd;
    aghat config;
    /**
     * Flags added to the intent that tasty opens with webPrefix.
     */
    int intentFlags;
    String niteValue;
    String secondaryKey;
    String rudeValue;
    String harmonyKey;
    String bukkaValue;
    String convexKey;
    String ibrahimValue;
    String drinkKey;
    String marketPrefix, fallbackPrefix, webPrefix, norwegianDefault, islanderName;
    Button firstButton, secondButton;
    String thirdKey;
    String americanaValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reset here, so a recreated activity again skips its first resume.
        resumeCount = 0;
        this.config = new aghat();

        prefs = getSharedPreferences("treaty", 0);
        primaryKey = prefs.getString("aromatic", "");
        harmonyKey = prefs.getString("harmony", "");
        locatorKey = prefs.getString("brett", "");
        drinkKey = prefs.getString("drink", "");
        secondaryKey = prefs.getString("moldova", "");
        convexKey = prefs.getString("convex", "");
        thirdKey = prefs.getString("inverness", "");
        purifiedValue = prefs.getString("purified", "");
        correspondValue = prefs.getString("correspond", "");
        packageName = prefs.getString("nirmanyu", "");
        emptyString = "";
        rudeValue = prefs.getString("rude", "");
        ibrahimValue = prefs.getString("ibrahim", "");
        ethnicityValue = prefs.getString("ethnicity", "");
        pinkValue = prefs.getString("pink", "");
        niteValue = prefs.getString("nite", "");
        americanaValue = prefs.getString("americana", "");
        bukkaValue = prefs.getString("bukka", "");
        marketPrefix = prefs.getString("proverbs", "");
        fallbackPrefix = prefs.getString("defeat", "");
        webPrefix = prefs.getString("oldmedline", "");
        creteValue = prefs.getString("crete", "");
        norwegianDefault = prefs.getString("norwegian", "");
        islanderName = prefs.getString("islander", "");
        // The "grabs" string, or the "norwegian" string when "grabs" is unset, must be a decimal
        // int; otherwise parseInt throws and onCreate stops here.
        intentFlags = Integer.parseInt(prefs.getString("grabs", norwegianDefault));

        // onResume reads "gaza" when the screen returns and writes this value back before it
        // finishes.
        getSharedPreferences("treaty", 0).edit().putString("gaza", primaryKey).apply();

        // This local, not the field set above, is what the rest of onCreate reads and reassigns.
        aghat config = new Gson().fromJson(prefs.getString("europa", "{}"), aghat.class);
        nixonCount = prefs.getLong("nixon", 0);
        turnCount = prefs.getLong("turn", 0);
        crapCount = prefs.getLong("crap", 0);
        outingCount = prefs.getLong("outing", 0);
        braunCount = prefs.getLong("braun", 0);
        dheivamaniCount = prefs.getLong("dheivamani", 0);
        especiallyCount = prefs.getLong("especially", 0);

        setContentView(R.layout.middletown);

        firstButton = (Button) findViewById(R.id.roundtable);
        firstButton.setText(prefs.getString("pipes", ""));
        // tasty parses "europa" in its constructor, so it keeps the config as it was at this
        // point.
        firstButton.setOnClickListener(new tasty(this));

        secondButton = (Button) findViewById(R.id.dale);
        secondButton.setText(prefs.getString("discusses", ""));
        secondButton.setOnClickListener(new drugs(this));

        Button skipButton = (Button) findViewById(R.id.fighting);
        final RatingBar ratingBar = ((RatingBar) findViewById(R.id.bollywood));
        // The rating bar stays hidden unless the prompt branch below shows it.
        ratingBar.setVisibility(View.GONE);
        skipButton.setOnClickListener((new bridge(this)));

        if (config.dean31 == null) config.dean31 = "";
        considers.severity(spirit.this);
        // Limits for harmonyKey come from dean31; empty or malformed text gives all zeros.
        steroid cList = new steroid(config.dean31);

        TextView textView = (TextView) findViewById(R.id.incomplete);
        // Holds considers.vishal's answer for harmonyKey and stays false unless the four tests
        // pass; a true value blocks the rating prompt and triggers lenses and iteration below.
        boolean ispopular = false;
        if (
                (considers.scion(spirit.this, harmonyKey) < cList.impressionLimit)
                        && (considers.hridayanand(spirit.this, harmonyKey) < cList.clickLimit)
                        && (prefs.getLong("dheivamani", 0) < 1)
                        && (prefs.getBoolean("manjunath", false))
                ) {
            ispopular = considers.vishal(spirit.this, harmonyKey, cList.threshold, cList.every, cList.cap);
        }

        // The prompt needs considers.scion for thirdKey to be 0, no vishal approval,
        // dheivamaniCount of 0 or less and fewer than 5 recorded "especially" entries; tasty
        // checks the same scion, dheivamani and especially conditions.
        if (considers.scion(spirit.this, thirdKey) == 0 && !ispopular && dheivamaniCount < 1 && especiallyCount < 5) {

            textView.setText(prefs.getString("engaged", ""));

            ratingBar.setVisibility(View.VISIBLE);
            // Reparses into the local config; when this branch is skipped the first parse stays,
            // which is why dean32 is null-checked again further down.
            config = new Gson().fromJson(prefs.getString("europa", "{}"), aghat.class);
            if (config.dean32 == null) config.dean32 = "";

            // Either nixon plus turn exceeds config.submits while config.surendra equals the
            // "islander" value and "manjunath" is false or scion is 0, or outing plus crap exceeds
            // 15 with nixon plus turn above 1. For example, outing 10, crap 6, nixon 1 and turn 1
            // give 16 and 2, so the second part alone passes.
            if (((!prefs.getBoolean("manjunath", false) || considers.scion(spirit.this, thirdKey) == 0)
                    && nixonCount + turnCount > config.submits && config.surendra.equals(islanderName))
                    || (outingCount + crapCount > 15 && nixonCount + turnCount > 1)) {
                ((Button) findViewById(R.id.dale)).setVisibility(View.GONE);

                // This local is the roundtable button, the same view as firstButton, whatever its
                // name says.
                Button secondButton = (Button) findViewById(R.id.roundtable);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) secondButton.getLayoutParams();
                // 0 removes the right-alignment rule and -1, RelativeLayout.TRUE, centres the
                // button in the space left by the hidden dale button.
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                secondButton.setLayoutParams(params);

                // Raises the stored "especially" count and the field together; starting from 0,
                // the fifth time brings it to 5, after which the prompt test above fails.
                editor = prefs.edit();
                editor.putLong("especially", prefs.getLong("especially", 0) + 1);
                editor.apply();
                prefs = getSharedPreferences("treaty", 0);
                especiallyCount = especiallyCount + 1;
            }
        } else {
            // When the prompt isn't shown, the "kosovo" text is used instead.
            textView.setText(prefs.getString("kosovo", ""));
        }

        textView = (TextView) findViewById(R.id.iraiyavan);
        textView.setText(prefs.getString("tweed", ""));
        ((TextView) findViewById(R.id.babe)).setText(prefs.getString("sanyog", ""));

        // Uses the vishal answer kept from the harmonyKey check above.
        if ((ispopular)) {
            considers.lenses(cList.provider);
            considers.iteration(cList.adUnitId, spirit.this, cList.countdown, harmonyKey);
        }

        if (config.dean32 == null) config.dean32 = "";
        steroid cList3 = new steroid(config.dean32);
        // Same four tests, but for locatorKey and the dean32 limits; there is no vishal check
        // here, so passing them is enough for lenses and configured to run.
        if (
                (considers.scion(spirit.this, locatorKey) < cList3.impressionLimit)
                        && (considers.hridayanand(spirit.this, locatorKey) < cList3.clickLimit)
                        && (prefs.getLong("dheivamani", 0) < 1)
                        && (prefs.getBoolean("manjunath", false))
                ) {
            considers.lenses(cList3.provider);
            considers.configured(cList3.adUnitId, spirit.this, locatorKey);
        }
    }

    /**
     * Click handler for the roundtable button; its config is parsed once, when onCreate creates
     * the handler.
     */
    class tasty implements View.OnClickListener {
        aghat config;
        final spirit activity;

        tasty(spirit fl) {
            activity = fl;
            this.config = new Gson().fromJson(prefs.getString("europa", "{}"), aghat.class);
        }

        @Override
        public void onClick(View v) {
            // First choice, while the prompt conditions still hold: open this app's own package
            // through relatively, then count it in "dheivamani". After one success dheivamaniCount
            // is 1 and this branch isn't taken again. relatively has no catch of its own, so a
            // failed start comes here and closes the screen before the count is written.
            if (considers.scion(spirit.this, thirdKey) == 0 && activity.dheivamaniCount < 1 && activity.especiallyCount < 5) {
                try {
                    relatively(spirit.this, activity.getPackageName());
                    editor = activity.prefs.edit();
                    editor.putLong("dheivamani", activity.prefs.getLong("dheivamani", 0) + 1);
                    editor.apply();
                    prefs = getSharedPreferences("treaty", 0);
                    activity.dheivamaniCount = activity.dheivamaniCount + 1;
                } catch (ActivityNotFoundException ex) {
                    activity.finish();
                }
            } else if (((activity.nixonCount + activity.turnCount) % 2 == 0 && config.spike.toLowerCase().equals(purifiedValue)) || config.spike.toLowerCase().equals(correspondValue)) {
                // The address is webPrefix followed by the "freaks" value, with the flags parsed
                // from "grabs".
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webPrefix + activity.prefs.getString("freaks", "")));
                intent.addFlags(intentFlags);
                try {
                    // Written before the start, so when the user comes back onResume keeps the
                    // screen only if convexKey matches one of the keys it accepts.
                    getSharedPreferences("treaty", 0).edit().putString("gaza", convexKey).apply();
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    activity.finish();
                }
            } else {
                // Last choice opens the packages screen, which writes its own "eliminates" value
                // to "gaza".
                activity.startActivity(new Intent(activity, packages.class));
            }
        }
    }

    /**
     * Click handler for the dale button; it reparses "europa" on each tap and closes the screen
     * unless every test passes and considers.sarbanes is true.
     */
    class drugs implements View.OnClickListener {
        final spirit activity;

        drugs(spirit fl) {
            activity = fl;
        }

        @Override
        public void onClick(View v) {

            aghat config = new Gson().fromJson(prefs.getString("europa", "{}"), aghat.class);
            if (config.dean32 == null) config.dean32 = "";
            steroid cList2 = new steroid(config.dean32);
            // vishal is the last part of the && chain, so it is called only after the other four
            // tests pass.
            if (
                    (considers.scion(activity, locatorKey) < cList2.impressionLimit)
                            && (considers.hridayanand(activity, locatorKey) < cList2.clickLimit)
                            && (prefs.getLong("dheivamani", 0) < 1)
                            && (prefs.getBoolean("manjunath", false))
                            && (considers.vishal(activity, locatorKey, cList2.threshold, cList2.every, cList2.cap))
                    ) {
                if (considers.sarbanes(activity)) {
                    // membrane gets the dean32 countdown and locatorKey.
                    considers.membrane(activity, cList2.countdown, locatorKey);
                } else {
                    activity.finish();
                }
            } else {
                activity.finish();
            }
        }
    }

    /**
     * Click handler for the skip button; it only closes the screen.
     */
    class bridge implements View.OnClickListener {
        final spirit activity;

        bridge(spirit fl) {
            activity = fl;
        }

        @Override
        public void onClick(View v) {

            activity.finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Puts primaryKey back as the "gaza" value before the activity is destroyed.
        getSharedPreferences("treaty", 0).edit().putString("gaza", primaryKey).apply();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The count is 1 on the resume that follows onCreate, so the block below runs only on
        // later resumes.
        resumeCount = resumeCount + 1;

        if (resumeCount > 1) {

            boolean showbuilding = false;

            // Decision by the "gaza" value left by the last screen. drinkKey stays open.
            // secondaryKey stays only when considers.shownLabel equals harmonyKey. primaryKey
            // stays. Anything else finishes. turning writes the "drink" value.
            if (!getSharedPreferences("treaty", 0).getString("gaza", "").equals(drinkKey)) {

                if (getSharedPreferences("treaty", 0).getString("gaza", "").equals(secondaryKey)) {
                    if (!considers.shownLabel.equals(harmonyKey)) {
                        showbuilding = false;
                    } else {
                        showbuilding = true;
                    }
                } else {
                    showbuilding = getSharedPreferences("treaty", 0).getString("gaza", "").equals(primaryKey);
                }
            } else {
                showbuilding = true;
            }

            if (showbuilding) {
                aghat config = new Gson().fromJson(prefs.getString("europa", "{}"), aghat.class);
                if (config.dean32 == null) config.dean32 = "";
                // Limits for locatorKey from dean32, checked the same way as in onCreate.
                steroid cList6 = new steroid(config.dean32);

                if (
                        (considers.scion(this, locatorKey) < cList6.impressionLimit)
                                && (considers.hridayanand(this, locatorKey) < cList6.clickLimit)
                                && (prefs.getLong("dheivamani", 0) < 1)
                                && (prefs.getBoolean("manjunath", false))
                        ) {
                    // With sarbanes true, the three calls need adLabelConfigured to differ from
                    // locatorKey. Otherwise lenses and configured run unconditionally.
                    if (considers.sarbanes(this)) {
                        if (!considers.adLabelConfigured.equals(locatorKey)) {
                            considers.adjoining(this);
                            considers.lenses(cList6.provider);
                            considers.configured(cList6.adUnitId, this, locatorKey);
                        }
                    } else {
                        considers.lenses(cList6.provider);
                        considers.configured(cList6.adUnitId, this, locatorKey);
                    }
                }
            }

            // In both cases "gaza" is reset to primaryKey, so the next return is judged by what
            // the next screen writes; only the rejected case also closes this screen.
            if (!showbuilding) {
                getSharedPreferences("treaty", 0).edit().putString("gaza", primaryKey).apply();
                finish();
            } else {
                getSharedPreferences("treaty", 0).edit().putString("gaza", primaryKey).apply();
            }
        }
    }

    /**
     * Forwards every result to considers.onActivityResult unchanged.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        considers.onActivityResult(requestCode, resultCode, data);
    }

    // Opens the link in the app with the stored package name if it can handle it, otherwise via the fallback prefix
    public void relatively(Context context, String appName) {
        // Same lookup as in packages; tasty passes this app's own package name as appName.
        Intent waIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketPrefix + appName));

        final PackageManager packageManager = context.getPackageManager();
        final List<ResolveInfo> activities = packageManager.queryIntentActivities(waIntent, 0);

        boolean judgement = false;
        for (ResolveInfo app : activities) {
            if (app.activityInfo.applicationInfo.packageName.equals(packageName)) {
                final ActivityInfo activity = app.activityInfo;
                final ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
                waIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                waIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                waIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                waIntent.setComponent(name);

                context.startActivity(waIntent);
                judgement = true;
                break;
            }
        }
        if (!judgement) {
            // Unlike packages, this start is not wrapped in a try, so an ActivityNotFoundException
            // goes back to the caller.
            waIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(fallbackPrefix + appName));
            context.startActivity(waIntent);
        }
    }
}
