/*
 * Loads and shows interstitial ads from AdMob, Facebook Audience Network or Unity Ads. The network
 * is picked by comparing the name given to lenses with provider names that severity reads from the
 * "treaty" preferences. iteration loads an ad and shows it as soon as it arrives, mostly through
 * arithmetic. configured preloads an ad that sarbanes reports as ready and membrane shows later.
 * The show paths count daily impressions under "badri" keys, and the ad listeners count clicks or
 * finished views under "kanishta" keys; scion and hridayanand read these counts back. All state is
 * static and shared, so severity must run first and lenses must run before any load.
 */
package com.lanveza.wallpaperhd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

public class considers {
    /**
     * The AdMob ad preloaded by configured. sarbanes checks it, showLoaded shows it when
     * rewardFlow is false, and adjoining drops it.
     */
    public static InterstitialAd adMobAdConfigured;
    /**
     * The AdMob ad loaded by iteration. Its onAdLoaded passes control to arithmetic, and
     * showLoaded shows it when rewardFlow is true.
     */
    private static InterstitialAd adMobAd;
    private static com.facebook.ads.InterstitialAd facebookAd, facebookAdConfigured;
    /**
     * The activity of the latest load call. sarbanes and membrane compare its class name with the
     * caller's, and arithmetic and showLoaded launch and show from it.
     */
    private static Activity currentActivity;
    private static Context context;
    /**
     * Provider names read from preferences by severity. Each is compared with provider using
     * case-sensitive equals.
     */
    private static String adMobProvider, facebookProvider, unityProvider;
    /**
     * lastLabel is set by both load calls, and shownLabel by both show calls. adLabelConfigured
     * names clicks on ads loaded by configured.
     */
    public static String lastLabel, shownLabel, adLabelConfigured;

    /**
     * Lowercased by lenses. While it is still null, every provider comparison throws
     * NullPointerException, which each method's catch block reports.
     */
    private static String provider;
    private static Context appContext;

    private static Activity hostActivity;
    /**
     * loadAttempts counts load calls, and sarbanes answers false while it is zero. requestCode
     * comes from the "repair" preference and links the turning screen's result to
     * onActivityResult.
     */
    private static int loadAttempts, requestCode;
    /**
     * Set true by arithmetic and false by membrane. showLoaded uses it to choose between the
     * iteration ads and the configured ads.
     */
    private static boolean rewardFlow;
    private static String repairDefault;
    /**
     * Appended to load error codes in logs and toasts.
     */
    private static String errorLabel;
    /**
     * Reassigned by most methods. Listeners read whichever handle is current when they fire, and
     * all of them point at the same "treaty" file.
     */
    private static SharedPreferences prefs;
    private static String emptyString;
    public static String adLabel, unityGameIdConfigured = "";
    public static String unityGameId = "", unityPlacementId = "";
    public static String unityPlacementIdConfigured = "";
    /**
     * Removed from the yyyy-mm-dd text of java.sql.Date to give an eight-digit day in count keys.
     * It stays null until severity runs, and String.replace with a null target throws.
     */
    private static String dashSeparator;
    /**
     * One request object, shared and rebuilt by both AdMob load paths.
     */
    private static AdRequest adRequest;

    /**
     * Provider names are compared case-sensitively with this lowercased value, so a stored name
     * containing capitals can never match.
     */
    public static void lenses(String clinic) {
        provider = clinic.toLowerCase();
    }

    /**
     * Runs its body once per process. After the first pass facebookProvider holds a non-null
     * string, empty at worst, so later calls do nothing.
     */
    public static void severity(Activity activity) {
        if (facebookProvider == null) {
            prefs = activity.getSharedPreferences("treaty", Context.MODE_PRIVATE);
            emptyString = "";
            loadAttempts = 0;
            errorLabel = prefs.getString("rude", emptyString);
            repairDefault = prefs.getString("denotes", emptyString);
            facebookProvider = prefs.getString("manavendra", emptyString);
            adMobProvider = prefs.getString("handsets", emptyString);
            unityProvider = prefs.getString("bandwidth", emptyString);
            // If neither "repair" nor the "denotes" fallback holds digits, parseInt throws
            // NumberFormatException to the caller. Because facebookProvider is already assigned by
            // then, a second call will not retry.
            requestCode = Integer.parseInt(prefs.getString("repair", repairDefault));
            dashSeparator = "-";

        }
    }


    /**
     * Returns today's impression count for label, stored under "badri" plus the eight-digit day
     * plus label, or 0 if there is none. These counts are written by membrane and arithmetic.
     */
    public static long scion(Activity activity, String label) {
        String key = "badri" + new Date(System.currentTimeMillis()).toString().replace(dashSeparator, emptyString) + label;
        prefs = activity.getSharedPreferences("treaty", Context.MODE_PRIVATE);
        return prefs.getLong(key, 0);
    }


    /**
     * Returns today's click or finished-view count for label, stored under "kanishta" keys by the
     * ad listeners, or 0 if there is none.
     */
    public static long hridayanand(Activity activity, String label) {
        String key = "kanishta" + new Date(System.currentTimeMillis()).toString().replace(dashSeparator, emptyString) + label;
        prefs = activity.getSharedPreferences("treaty", Context.MODE_PRIVATE);
        return prefs.getLong(key, 0);
    }


    // Counts the call and allows an ad once past the threshold, every "cheese" calls, while the "swim" count stays below "gaza".
    public static Boolean vishal(Activity activity, String start, Long paras, Long cheese, Long gaza) {

        prefs = activity.getSharedPreferences("treaty", Context.MODE_PRIVATE);

        boolean show = false;

        SharedPreferences.Editor editor = prefs.edit();
        // The counter for start is incremented and saved before any decision, so every call counts
        // even when no ad is allowed.
        String inductionKey = "induction" + start;
        Long induction = prefs.getLong(inductionKey, 0);
        induction++;

        editor.putLong(inductionKey, induction);
        editor.apply();

        prefs = activity.getSharedPreferences("treaty", Context.MODE_PRIVATE);
        String swimKey = "swim" + start;
        // The "swim" count is only read here; this method never writes it.
        Long swimCount = prefs.getLong(swimKey, 0);

        // Example with paras 3 and cheese 2: an induction of 4 gives 0, so the ad shows; 5 gives
        // 1, so it does not; 6 gives 2 % 2 = 0, so it shows. Any induction at or below paras never
        // shows. A cheese of 0 throws ArithmeticException once induction passes paras, and null
        // arguments throw on unboxing.
        Long sinceThreshold = induction - paras - 1;
        if (induction > paras) {
            if (sinceThreshold % cheese == 0) {
                if (swimCount < gaza) {
                    show = true;
                }
            }
        }

        return show;
    }


    /**
     * Loads one ad for adUnitId from the current provider and shows it as soon as it is ready.
     * clinic becomes adLabel, the label under which later clicks are counted.
     */
    public static void iteration(final String adUnitId, final Activity activity, final Long paras, final String clinic) {

        prefs = activity.getSharedPreferences("treaty", Context.MODE_PRIVATE);

        try {
            currentActivity = activity;
            context = activity;
            adLabel = clinic;
            lastLabel = clinic;
            // A non-zero count lets sarbanes look at the loaded ads.
            loadAttempts++;

            if (provider.equals(adMobProvider)) {

                adMobAd = new InterstitialAd(activity);
                adMobAd.setAdUnitId(adUnitId);

                adRequest = new AdRequest.Builder().build();

                adMobAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // adjoining may have set adMobAd to null before this callback fires.
                        if (adMobAd != null) {
                            // Passes currentActivity, which a later load call may have replaced
                            // since this load began.
                            arithmetic(currentActivity, paras, clinic);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {

                        System.out.println(errorCode + errorLabel);
                        // The "holidays" flag gates every toast, and also test mode for Unity.
                        if (prefs.getBoolean("holidays", false)) {
                            Toast.makeText(context, errorCode + errorLabel, Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdLeftApplication() {
                        // For AdMob, a click is seen only as the user leaving the app, and that is
                        // what gets counted here.
                        SharedPreferences.Editor editor = prefs.edit();

                        Date date = new Date(System.currentTimeMillis());
                        String currentDate = date.toString();
                        // adLabel is read when the callback fires. If a later iteration call has
                        // replaced it, the click is counted under the newer label. The second key
                        // adds the same click to a total named by "inverness".
                        String placementKey = "kanishta" + currentDate.replace(dashSeparator, emptyString) + adLabel;
                        editor.putLong(placementKey, prefs.getLong(placementKey, 0) + 1);

                        String totalKey = "kanishta" + currentDate.replace(dashSeparator, emptyString) + prefs.getString("inverness", emptyString);
                        editor.putLong(totalKey, prefs.getLong(totalKey, 0) + 1);

                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("treaty", Context.MODE_PRIVATE);

                    }

                    @Override
                    public void onAdClosed() {

                    }
                });


                adMobAd.loadAd(adRequest);


            } else if (provider.equals(facebookProvider)) {

                // Facebook ads loaded here are shown straight from onAdLoaded without going
                // through arithmetic. So no "badri" impression is counted, and rewardFlow and
                // "gaza" are left as they were.
                facebookAd = new com.facebook.ads.InterstitialAd(activity, adUnitId);

                facebookAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {

                        System.out.println(adError.getErrorMessage());
                        if (prefs.getBoolean("holidays", false)) {
                            Toast.makeText(context, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        if (facebookAd != null) {
                            facebookAd.show();
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {


                        SharedPreferences.Editor editor = prefs.edit();

                        Date date = new Date(System.currentTimeMillis());
                        String currentDate = date.toString();
                        // These are the same day keys as the AdMob path: one count for the label
                        // and one for the "inverness" total.
                        String placementKey = "kanishta" + currentDate.replace(dashSeparator, emptyString) + adLabel;
                        editor.putLong(placementKey, prefs.getLong(placementKey, 0) + 1);

                        String totalKey = "kanishta" + currentDate.replace(dashSeparator, emptyString) + prefs.getString("inverness", emptyString);
                        editor.putLong(totalKey, prefs.getLong(totalKey, 0) + 1);

                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("treaty", Context.MODE_PRIVATE);

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {


                    }
                });

                facebookAd.loadAd();

            } else if (provider.equals(unityProvider)) {
                // adUnitId must be "game#placement". For example, "a#b" gives game a and placement
                // b, while "a#b#c" or a string without '#' leaves both empty and only shows the
                // "payod" toast.
                String[] parts = adUnitId.split("#");
                unityGameId = "";
                unityPlacementId = "";
                if (parts.length == 2) {
                    unityGameId = parts[0];
                    unityPlacementId = parts[1];

                    // When the placement is already ready, this call neither initializes nor shows
                    // anything.
                    if (!UnityAds.isReady(unityPlacementId)) {
                        UnityAds.initialize(currentActivity, unityGameId, new IUnityAdsListener() {

                                    @Override
                                    public void onUnityAdsReady(String s) {

                                        // Ready events for other placements are ignored.
                                        if (s.equals(unityPlacementId))
                                            UnityAds.show(currentActivity, unityPlacementId);
                                    }

                                    @Override
                                    public void onUnityAdsStart(String s) {

                                    }

                                    @Override
                                    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {

                                        // Both COMPLETED and ERROR add to the "kanishta" counts;
                                        // SKIPPED adds nothing.
                                        if (finishState == UnityAds.FinishState.COMPLETED) {
                                            SharedPreferences.Editor editor = prefs.edit();

                                            Date date = new Date(System.currentTimeMillis());
                                            String currentDate = date.toString();
                                            String placementKey = "kanishta" + currentDate.replace(dashSeparator, emptyString) + adLabel;
                                            editor.putLong(placementKey, prefs.getLong(placementKey, 0) + 1);

                                            String totalKey = "kanishta" + currentDate.replace(dashSeparator, emptyString) + prefs.getString("inverness", emptyString);
                                            editor.putLong(totalKey, prefs.getLong(totalKey, 0) + 1);

                                            editor.apply();
                                            prefs = currentActivity.getSharedPreferences("treaty", Context.MODE_PRIVATE);

                                        } else if (finishState == UnityAds.FinishState.SKIPPED) {

                                        } else if (finishState == UnityAds.FinishState.ERROR) {
                                            SharedPreferences.Editor editor = prefs.edit();

                                            Date date = new Date(System.currentTimeMillis());
                                            String currentDate = date.toString();
                                            String placementKey = "kanishta" + currentDate.replace(dashSeparator, emptyString) + adLabel;
                                            editor.putLong(placementKey, prefs.getLong(placementKey, 0) + 1);

                                            String totalKey = "kanishta" + currentDate.replace(dashSeparator, emptyString) + prefs.getString("inverness", emptyString);
                                            editor.putLong(totalKey, prefs.getLong(totalKey, 0) + 1);

                                            editor.apply();
                                            prefs = currentActivity.getSharedPreferences("treaty", Context.MODE_PRIVATE);

                                        }

                                    }

                                    @Override
                                    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

                                        System.out.println(s);
                                        if (prefs.getBoolean("holidays", false)) {
                                            Toast.makeText(context, s, Toast.LENGTH_LONG).show();
                                        }
                                    }
                                }
                                , prefs.getBoolean("holidays", false));
                    }

                } else if (prefs.getBoolean("holidays", false)) {
                    Toast.makeText(context, prefs.getString("payod", emptyString), Toast.LENGTH_LONG).show();
                }

            }
        } catch (Exception e) {

            // This catch block covers a null provider, a bad ad unit and any SDK exception thrown
            // while setting up the load.
            System.out.println(e.getMessage());
            if (prefs.getBoolean("holidays", false)) {
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Preloads an ad without showing it. sarbanes reports it as ready and membrane shows it later.
     * cheese becomes adLabelConfigured for click counting.
     */
    public static void configured(final String adUnitId, final Activity activity, final String cheese) {

        prefs = activity.getSharedPreferences("treaty", Context.MODE_PRIVATE);

        try {

            currentActivity = activity;
            context = activity;
            adLabelConfigured = cheese;
            lastLabel = cheese;
            loadAttempts++;

            // Unlike iteration, onAdLoaded does nothing here, so the ad waits until showLoaded
            // runs with rewardFlow false.
            if (provider.equals(adMobProvider)) {


                adMobAdConfigured = new InterstitialAd(activity);
                adMobAdConfigured.setAdUnitId(adUnitId);
                adRequest = new AdRequest.Builder().build();


                adMobAdConfigured.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Code to be executed when an ad request fails.
                        Log.e("enters", errorCode + errorLabel);
                        if (prefs.getBoolean("holidays", false)) {
                            Toast.makeText(context, errorCode + errorLabel, Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdLeftApplication() {
                        // Code to be executed when the user has left the app.

                        SharedPreferences.Editor editor = prefs.edit();

                        Date date = new Date(System.currentTimeMillis());
                        String currentDate = date.toString();
                        // Counted under adLabelConfigured, the latest configured call's label.
                        String placementKey = "kanishta" + currentDate.replace(dashSeparator, emptyString) + adLabelConfigured;
                        editor.putLong(placementKey, prefs.getLong(placementKey, 0) + 1);

                        String totalKey = "kanishta" + currentDate.replace(dashSeparator, emptyString) + prefs.getString("inverness", emptyString);
                        editor.putLong(totalKey, prefs.getLong(totalKey, 0) + 1);

                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("treaty", Context.MODE_PRIVATE);

                    }

                    @Override
                    public void onAdClosed() {


                    }
                });


                adMobAdConfigured.loadAd(adRequest);


            } else if (provider.equals(facebookProvider)) {

                // Replaces facebookAdConfigured without destroying the previous instance.
                facebookAdConfigured = new com.facebook.ads.InterstitialAd(activity, adUnitId);

                facebookAdConfigured.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("enters", adError.getErrorMessage() + errorLabel);
                        if (prefs.getBoolean("holidays", false)) {
                            Toast.makeText(context, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {


                        SharedPreferences.Editor editor = prefs.edit();

                        Date date = new Date(System.currentTimeMillis());
                        String currentDate = date.toString();
                        String placementKey = "kanishta" + currentDate.replace(dashSeparator, emptyString) + adLabelConfigured;
                        editor.putLong(placementKey, prefs.getLong(placementKey, 0) + 1);

                        String totalKey = "kanishta" + currentDate.replace(dashSeparator, emptyString) + prefs.getString("inverness", emptyString);
                        editor.putLong(totalKey, prefs.getLong(totalKey, 0) + 1);

                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("treaty", Context.MODE_PRIVATE);

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }
                });


                facebookAdConfigured.loadAd();


            } else if (provider.equals(unityProvider)) {
                String[] parts = adUnitId.split("#");
                unityGameIdConfigured = "";
                unityPlacementIdConfigured = "";
                // A wrong number of '#' parts shows no message on this path and leaves both
                // configured ids empty.
                if (parts.length == 2) {
                    unityGameIdConfigured = parts[0];
                    unityPlacementIdConfigured = parts[1];


                    // When the placement is already ready, initialization is skipped and sarbanes
                    // reports it ready at once.
                    if (!UnityAds.isReady(unityPlacementIdConfigured)) {

                        UnityAds.initialize(currentActivity, unityGameIdConfigured, new IUnityAdsListener() {

                            // Nothing is shown on ready; showLoaded shows the ad later.
                            @Override
                            public void onUnityAdsReady(String s) {

                            }

                            @Override
                            public void onUnityAdsStart(String s) {

                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = prefs.edit();

                                    Date date = new Date(System.currentTimeMillis());
                                    String currentDate = date.toString();
                                    // The Unity path counts under adLabel, the label from the
                                    // latest iteration call, not under adLabelConfigured.
                                    String placementKey = "kanishta" + currentDate.replace(dashSeparator, emptyString) + adLabel;
                                    editor.putLong(placementKey, prefs.getLong(placementKey, 0) + 1);

                                    String totalKey = "kanishta" + currentDate.replace(dashSeparator, emptyString) + prefs.getString("inverness", emptyString);
                                    editor.putLong(totalKey, prefs.getLong(totalKey, 0) + 1);

                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("treaty", Context.MODE_PRIVATE);

                                } else if (finishState == UnityAds.FinishState.SKIPPED) {

                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = prefs.edit();

                                    Date date = new Date(System.currentTimeMillis());
                                    String currentDate = date.toString();
                                    String placementKey = "kanishta" + currentDate.replace(dashSeparator, emptyString) + adLabel;
                                    editor.putLong(placementKey, prefs.getLong(placementKey, 0) + 1);

                                    String totalKey = "kanishta" + currentDate.replace(dashSeparator, emptyString) + prefs.getString("inverness", emptyString);
                                    editor.putLong(totalKey, prefs.getLong(totalKey, 0) + 1);

                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("treaty", Context.MODE_PRIVATE);

                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

                                System.out.println(s);
                                if (prefs.getBoolean("holidays", false)) {
                                    Toast.makeText(context, s, Toast.LENGTH_LONG).show();
                                }

                            }
                        }, prefs.getBoolean("holidays", false));

                    }


                }

            } else if (prefs.getBoolean("holidays", false)) {

                // Reached only when provider matches none of the three names. The message text
                // comes from the "payod" preference.
                Toast.makeText(context, context.getSharedPreferences("treaty", Context.MODE_PRIVATE).getString("payod", emptyString), Toast.LENGTH_LONG).show();

            }

        } catch (Exception e) {
            System.out.println(e.getMessage());
            Log.e("enters", e.getMessage() + errorLabel);
            if (prefs.getBoolean("holidays", false)) {
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }


    /**
     * Reports whether the ad preloaded by configured can be shown in activity. It answers false
     * with no load call yet, with a null activity on either side, or when the activity class
     * differs from the one that loaded.
     */
    public static boolean sarbanes(Activity activity) {

        if (currentActivity == null) {
            return false;
        } else if (activity == null) {
            return false;
        }

        prefs = activity.getSharedPreferences("treaty", Context.MODE_PRIVATE);

        // Class names are compared, not instances, so a new instance of the same screen still
        // qualifies.
        if (!currentActivity.getLocalClassName().equals(activity.getLocalClassName())) {
            return false;
        }
        try {
            boolean ready = false;
            // This guard stops a stale configured ad from earlier state being reported before any
            // load call has run.
            if (loadAttempts == 0) {
                return ready;
            }

            if (provider.equals(adMobProvider)) {

                if (adMobAdConfigured == null) {
                    ready = false;
                    return ready;
                } else {
                    ready = adMobAdConfigured.isLoaded();
                    return ready;
                }

            } else if (provider.equals(facebookProvider)) {
                if (facebookAdConfigured == null) {
                    ready = false;
                    return ready;
                } else {
                    ready = facebookAdConfigured.isAdLoaded();
                    return ready;
                }

            } else if (provider.equals(unityProvider)) {
                // This clears the ids stored by iteration as a side effect. Only the configured
                // placement is checked.
                unityGameId = "";
                unityPlacementId = "";
                ready = UnityAds.isReady(unityPlacementIdConfigured);
                return ready;

            } else if (prefs.getBoolean("holidays", false)) {

                Toast.makeText(activity, prefs.getString("payod", emptyString), Toast.LENGTH_LONG).show();

            }
            // Also reached after the unmatched-provider toast.
            return false;
        } catch (Exception e) {
            Log.e("enters", e.getMessage() + errorLabel);
            if (prefs.getBoolean("holidays", false)) {
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
        return false;
    }


    /**
     * Counts an impression for label, then shows the ad preloaded by configured. The ad is shown
     * either at once or after the turning screen returns RESULT_OK. rewardFlow false selects
     * adMobAdConfigured or facebookAdConfigured.
     */
    public static void membrane(Activity activity, final long paras, String label) {

        prefs = activity.getSharedPreferences("treaty", Context.MODE_PRIVATE);

        rewardFlow = false;

        try {
            hostActivity = activity;
            appContext = activity.getApplicationContext();

            // A null currentActivity throws here and ends in the catch block. A class mismatch
            // shows the "certainty" text and returns before anything is counted.
            if (!currentActivity.getLocalClassName().equals(hostActivity.getLocalClassName())) {
                if (prefs.getBoolean("holidays", false)) {
                    Toast.makeText(appContext, prefs.getString("certainty", emptyString), Toast.LENGTH_LONG).show();
                }
                return;
            }
            shownLabel = label;

            SharedPreferences.Editor editor = prefs.edit();

            Date date = new Date(System.currentTimeMillis());
            String currentDate = date.toString();
            // The impression is counted before showLoaded runs, so the count rises even if no
            // configured ad exists to show.
            String placementKey = "badri" + currentDate.replace(dashSeparator, emptyString) + label;
            editor.putLong(placementKey, prefs.getLong(placementKey, 0) + 1);

            String totalKey = "badri" + currentDate.replace(dashSeparator, emptyString) + prefs.getString("inverness", emptyString);
            editor.putLong(totalKey, prefs.getLong(totalKey, 0) + 1);

            editor.apply();
            prefs = activity.getSharedPreferences("treaty", Context.MODE_PRIVATE);

            // With a non-zero paras the turning screen runs first. showLoaded then runs only if
            // the host activity passes its result to considers.onActivityResult with RESULT_OK.
            if (paras != 0) {
                Intent intent = new Intent(appContext, turning.class);
                intent.putExtra("paras", paras);
                intent.putExtra("cheese", prefs.getString("cheese", emptyString));

                hostActivity.startActivityForResult(intent, requestCode);
            } else {

                showLoaded();

            }

        } catch (Exception e) {
            Log.e("enters", e.getMessage() + errorLabel);
            if (prefs.getBoolean("holidays", false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Counts an impression and shows the ad loaded by iteration, either at once or after the
     * turning screen. Unlike membrane, it does no activity class check and uses the load call's
     * activity, not the argument.
     */
    public static void arithmetic(Activity activity, final long paras, String label) {


        prefs = activity.getSharedPreferences("treaty", Context.MODE_PRIVATE);

        rewardFlow = true;
        try {

            shownLabel = label;

            SharedPreferences.Editor editor = prefs.edit();

            Date date = new Date(System.currentTimeMillis());
            String currentDate = date.toString();
            String placementKey = "badri" + currentDate.replace(dashSeparator, emptyString) + label;
            editor.putLong(placementKey, prefs.getLong(placementKey, 0) + 1);

            String totalKey = "badri" + currentDate.replace(dashSeparator, emptyString) + prefs.getString("inverness", emptyString);
            editor.putLong(totalKey, prefs.getLong(totalKey, 0) + 1);

            editor.apply();
            prefs = activity.getSharedPreferences("treaty", Context.MODE_PRIVATE);

            if (paras != 0) {
                // "gaza" gets the "drink" value here, and showLoaded overwrites it with "moldova"
                // when it actually shows.
                prefs.edit().putString("gaza", prefs.getString("drink", emptyString)).apply();

                Intent intent = new Intent(context, turning.class);
                intent.putExtra("paras", paras);
                intent.putExtra("cheese", prefs.getString("cheese", emptyString));

                // The result arrives at the activity that called iteration, not necessarily the
                // one passed in.
                currentActivity.startActivityForResult(intent, requestCode);
            } else {

                showLoaded();

            }

        } catch (Exception e) {
            // Exceptions here are neither logged nor printed, only toasted when "holidays" is set.
            if (prefs.getBoolean("holidays", false)) {
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }


    /**
     * Releases the ads of the current provider. AdMob references are dropped, so sarbanes then
     * answers false. Facebook ads are destroyed but stay referenced, and Unity needs nothing.
     */
    public static void adjoining(Activity activity) {

        try {
            if (provider != null) {
                if (provider.equals(adMobProvider)) {
                    if (adMobAdConfigured != null)
                        adMobAdConfigured = null;
                    if (adMobAd != null)
                        adMobAd = null;
                } else if (provider.equals(facebookProvider)) {
                    if (facebookAdConfigured != null)
                        facebookAdConfigured.destroy();
                    if (facebookAd != null)
                        facebookAd.destroy();
                } else if (!provider.equals(unityProvider)) {
                    // Reached only when provider matches none of the three names.
                    if (prefs.getBoolean("holidays", false)) {
                        Toast.makeText(activity, prefs.getString("payod", emptyString), Toast.LENGTH_LONG).show();
                    }
                }
            }

        } catch (Exception e) {
            Log.e("enters", e.getMessage());
            if (prefs.getBoolean("holidays", false)) {
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }


    /**
     * Shows the pending ad only for the request code that membrane or arithmetic used and only on
     * RESULT_OK. A cancelled turning screen shows nothing.
     */
    static void onActivityResult(final int resultRequestCode, int resultCode, Intent data) {
        if (resultRequestCode == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                showLoaded();
            }
        }
    }

    /**
     * Picks the ad by provider and by rewardFlow from the last show call, copies "moldova" into
     * "gaza", then shows it. A null AdMob or Facebook ad leaves "gaza" unchanged and shows
     * nothing.
     */
    static void showLoaded() {

        try {
            String pending = prefs.getString("moldova", emptyString);
            if (provider.equals(adMobProvider)) {

                if (rewardFlow) {

                    if (adMobAd != null) {
                        prefs.edit().putString("gaza", pending).apply();
                        adMobAd.show();
                    }
                } else {

                    if (adMobAdConfigured != null) {
                        prefs.edit().putString("gaza", pending).apply();
                        adMobAdConfigured.show();
                    }
                }
            } else if (provider.equals(facebookProvider)) {
                if (rewardFlow) {
                    if (facebookAd != null) {
                        prefs.edit().putString("gaza", pending).apply();
                        facebookAd.show();
                    }
                } else {
                    if (facebookAdConfigured != null) {
                        prefs.edit().putString("gaza", pending).apply();
                        facebookAdConfigured.show();
                    }
                }
            } else if (provider.equals(unityProvider)) {

                // Unity always writes "gaza" and calls show, even with an empty placement id, such
                // as after sarbanes has cleared unityPlacementId.
                if (rewardFlow) {
                    prefs.edit().putString("gaza", pending).apply();
                    UnityAds.show(currentActivity, unityPlacementId);
                } else {
                    prefs.edit().putString("gaza", pending).apply();
                    UnityAds.show(currentActivity, unityPlacementIdConfigured);
                }
            } else if (prefs.getBoolean("holidays", false)) {
                Toast.makeText(appContext, prefs.getString("payod", emptyString), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // The error is logged with its message only, without errorLabel.
            Log.e("enters", e.getMessage());
            if (prefs.getBoolean("holidays", false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

}
