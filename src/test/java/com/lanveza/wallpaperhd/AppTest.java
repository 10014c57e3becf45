/*
 * Drives the app's screens under Robolectric by clicking their views, then checks the intents they
 * start, the toasts they show and the values they leave in the "treaty" preferences. Each test
 * opens screens with open, which runs them to resumed, so whatever they do on create and resume
 * has already happened. The static fields of considers, such as adMobAdConfigured,
 * adLabelConfigured and shownLabel, carry over from one screen to the next within a test. The ad
 * classes post their callbacks to the main looper, so tests run idle or idleFor before checking
 * what those callbacks change.
 */
package com.lanveza.wallpaperhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * The app as its manifest joins it, on the shipped "treaty" defaults. considers keeps static state
 * for the process, so each test first opens spirit, which sets the provider and preloads again.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Tests add a package name to this prefix and compare the result with the data string of the
     * started intent, for example STORE_WEB plus "com.lanveza.wallpaperhd".
     */
    private static final String STORE_WEB = "https://play.google.com/store/apps/details?id=";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This is the same preference file the app writes to. Robolectric builds a fresh application
     * for each test, so values written here do not reach the next test.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("treaty", 0);

    /**
     * setup drives create, start, post-create, resume and visible. The screen it returns has
     * therefore already counted, preloaded and laid out its views.
     */
    private static <T extends Activity> ActivityController<T> open(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup();
    }

    /**
     * Runs every task queued on the main looper so far, including the ad load, show and ready
     * callbacks.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Throws ClassCastException if the view is not a TextView, and NullPointerException if the id
     * is not in the screen's layout.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Passing null to get works only because the field read here is static.
     */
    private static Object hidden(String field) throws Exception {
        Field f = considers.class.getDeclaredField(field);
        f.setAccessible(true);
        return f.get(null);
    }

    /**
     * The count must rise by exactly one during call, so a call that shows no toast or two toasts
     * fails even when the latest text matches.
     */
    private void assertToast(String expected, Runnable call) {
        int before = ShadowToast.shownToastCount();
        call.run();
        assertEquals(before + 1, ShadowToast.shownToastCount());
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void promptScreenOpensOnFirstTimeBranch() {
        spirit screen = open(spirit.class).get();
        assertEquals("Do you like these wallpapers? Rate us!", text(screen, R.id.incomplete));
        assertEquals(prefs.getString("tweed", ""), text(screen, R.id.iraiyavan));
        assertEquals(prefs.getString("sanyog", ""), text(screen, R.id.babe));
        assertEquals("Rate", text(screen, R.id.roundtable));
        assertEquals("Watch ad", text(screen, R.id.dale));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bollywood).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.dale).getVisibility());
    }

    @Test
    public void laterBranchAndTheTwoRulesThatHideTheSecondaryButton() {
        // vishal counts calls under "induction" plus a label, as the inductiongate count of 5 in
        // frequencyGateOpensPastThresholdEveryNBelowCap shows. Here the label is the stored
        // "harmony" value, and removing this key before each open starts that count from zero.
        String induction = "induction" + prefs.getString("harmony", "");
        // With especially at 5 the screen takes the later branch: the headline comes from "kosovo"
        // and bollywood is gone.
        prefs.edit().putLong("especially", 5).commit();
        spirit later = open(spirit.class).get();
        assertEquals(prefs.getString("kosovo", ""), text(later, R.id.incomplete));
        assertEquals(View.GONE, later.findViewById(R.id.bollywood).getVisibility());

        // nixon+turn above "submits" (3), "surendra" equal to "islander", nothing counted yet
        prefs.edit().putLong("especially", 0).putLong("nixon", 4).remove(induction).commit();
        // especially goes from 0 to 1 on this open, so each open adds one to it.
        spirit first = open(spirit.class).get();
        assertEquals(View.GONE, first.findViewById(R.id.dale).getVisibility());
        // getRules is indexed by verb. A value of 0 means the rule is unset and -1 means it is
        // set, so once dale is gone roundtable moves from the right edge to the centre.
        int[] rules = ((RelativeLayout.LayoutParams) first.findViewById(R.id.roundtable).getLayoutParams()).getRules();
        assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(-1, rules[RelativeLayout.CENTER_IN_PARENT]);
        assertEquals(1, prefs.getLong("especially", 0));

        // outing+crap above 15 with nixon+turn above 1
        prefs.edit().putLong("nixon", 1).putLong("turn", 1).putLong("outing", 10).putLong("crap", 6).remove(induction).commit();
        // outing plus crap is 10 + 6 = 16, which is above 15, and nixon plus turn is 1 + 1 = 2,
        // which is above 1, so dale is hidden. The open also raises especially to 2.
        assertEquals(View.GONE, open(spirit.class).get().findViewById(R.id.dale).getVisibility());
        assertEquals(2, prefs.getLong("especially", 0));
        // With crap at 5 the sum is 15, which is not above 15, so dale shows again; the comparison
        // is strict.
        prefs.edit().putLong("crap", 5).remove(induction).commit();
        assertEquals(View.VISIBLE, open(spirit.class).get().findViewById(R.id.dale).getVisibility());
    }

    @Test
    public void primaryButtonOpensOwnStorePageFirstThenMoreApps() {
        spirit screen = open(spirit.class).get();
        // No store app resolves, so the first click opens the web store page and sets dheivamani
        // to 1. Because dheivamani is now 1, the second click opens the packages screen instead.
        screen.findViewById(R.id.roundtable).performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE_WEB + "com.lanveza.wallpaperhd", store.getDataString());
        assertEquals(1, prefs.getLong("dheivamani", 0));
        screen.findViewById(R.id.roundtable).performClick();
        assertEquals(packages.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void primaryButtonLaterOpensWebLinkWhenSpikeMatches() {
        String europa = prefs.getString("europa", "");
        // spike, nixon count, whether the web link opens
        Object[][] cases = {{"WEB", 1L, true}, {"rate", 2L, true}, {"rate", 1L, false}};
        for (Object[] c : cases) {
            // The spike value is swapped inside the stored europa JSON, so the replace only has an
            // effect while the shipped text contains "spike":"apps".
            prefs.edit().putLong("dheivamani", 1).putLong("nixon", (Long) c[1])
                    .putString("europa", europa.replace("\"spike\":\"apps\"", "\"spike\":\"" + c[0] + "\"")).commit();
            spirit screen = open(spirit.class).get();
            screen.findViewById(R.id.roundtable).performClick();
            Intent started = shadowOf(screen).getNextStartedActivity();
            if ((Boolean) c[2]) {
                assertEquals("https://play.google.com/store/search?q=wallpapers", started.getDataString());
                assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
                // Opening the search link also copies the stored convex value into gaza.
                assertEquals(prefs.getString("convex", ""), prefs.getString("gaza", ""));
            } else {
                assertEquals(packages.class.getName(), started.getComponent().getClassName());
            }
        }
    }

    @Test
    public void storeLinkGoesToStoreAppWhenItResolves() {
        // Registering the store package's activity for both market links makes them resolve. The
        // prompt and packages screens then start that component directly with the market link
        // instead of the web link.
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "StoreActivity";
        store.activityInfo.packageName = "com.android.vending";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = "com.android.vending";
        String[] links = {"market://details?id=com.lanveza.wallpaperhd", "market://details?id=com.lanveza.nature"};
        for (String link : links) {
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), store);
        }
        spirit prompt = open(spirit.class).get();
        prompt.findViewById(R.id.roundtable).performClick();
        assertStartedInStoreApp(links[0], shadowOf(prompt).getNextStartedActivity());
        packages more = open(packages.class).get();
        more.findViewById(R.id.canoeing).performClick();
        assertStartedInStoreApp(links[1], shadowOf(more).getNextStartedActivity());
    }

    private static void assertStartedInStoreApp(String link, Intent started) {
        assertEquals(new ComponentName("com.android.vending", "StoreActivity"), started.getComponent());
        assertEquals(link, started.getDataString());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void secondaryButtonShowsPreloadedAdAfterCountdownThenScreenCloses() {
        ActivityController<spirit> controller = open(spirit.class);
        spirit screen = controller.get();
        screen.findViewById(R.id.dale).performClick();
        // scion reads the counter for a label. One click records one reward and one total.
        assertEquals(1, considers.scion(screen, "reward"));
        assertEquals(1, considers.scion(screen, "total"));
        ShadowActivity.IntentForResult countdown = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(1001, countdown.requestCode);

        // The countdown screen is built from the exact intent spirit sent, so it reads whatever
        // extras spirit put on it.
        turning timer = Robolectric.buildActivity(turning.class, countdown.intent).setup().get();
        // The message is the first child of the first child of the content view.
        View message = ((ViewGroup) ((ViewGroup) timer.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertEquals("Your ad starts in a moment", ((TextView) message).getText().toString());
        assertTrue((timer.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertFalse(timer.isFinishing());
        // 3000 ms matches the countdown field of the shipped dean32 list (see
        // deanListReadFromEuropa). After that time the screen finishes with RESULT_OK.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertTrue(timer.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(timer).getResultCode());

        // A cancelled result, and a result for request code 7 instead of 1001, both leave the ad
        // loaded. Only RESULT_OK for the countdown request shows the ad, which clears isLoaded and
        // stores "shown" in gaza.
        shadowOf(screen).receiveResult(countdown.intent, Activity.RESULT_CANCELED, null);
        considers.onActivityResult(7, Activity.RESULT_OK, null);
        assertTrue(considers.adMobAdConfigured.isLoaded());
        shadowOf(screen).receiveResult(countdown.intent, Activity.RESULT_OK, shadowOf(timer).getResultIntent());
        assertFalse(considers.adMobAdConfigured.isLoaded());
        assertEquals("shown", prefs.getString("gaza", ""));
        // Once the ad has been shown, the next resume closes the prompt.
        controller.pause().resume();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void secondaryButtonClosesWithoutReadyAdOrOpenGate() {
        spirit screen = open(spirit.class).get();
        // After adjoining the click finds no ready ad, so the screen closes without starting the
        // countdown.
        considers.adjoining(screen);
        screen.findViewById(R.id.dale).performClick();
        assertTrue(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivityForResult());

        // This config keeps the shipped dean list but sets surendra to empty. The click again
        // closes the screen without starting the countdown.
        prefs.edit().putString("europa", "{\"dean32\":\"10,3000,10,0,1,10,admob\",\"surendra\":\"\"}").commit();
        screen = open(spirit.class).get();
        screen.findViewById(R.id.dale).performClick();
        assertTrue(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
    }

    @Test
    public void skipButtonCloses() {
        spirit screen = open(spirit.class).get();
        screen.findViewById(R.id.fighting).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void resumeStaysOrClosesByGazaAndPreloadsAgain() {
        // gaza key, shownLabel, whether the screen stays
        Object[][] cases = {{"drink", "", true}, {"aromatic", "", true}, {"moldova", "opening", true},
                {"moldova", "reward", false}, {"eliminates", "", false}};
        for (Object[] c : cases) {
            ActivityController<spirit> controller = open(spirit.class);
            // gaza gets the value stored under each key. The table shows the screen stays for
            // drink and aromatic, and for moldova only while shownLabel is "opening".
            prefs.edit().putString("gaza", prefs.getString((String) c[0], "")).commit();
            considers.shownLabel = (String) c[1];
            controller.pause().resume();
            // The message names the case, for example "moldova reward", so a failure shows which
            // row broke.
            assertEquals(c[0] + " " + c[1], c[2], !controller.get().isFinishing());
        }

        ActivityController<spirit> controller = open(spirit.class);
        InterstitialAd ready = considers.adMobAdConfigured;
        controller.pause().resume();
        // While adLabelConfigured is unchanged, resume keeps the preloaded ad object.
        assertSame(ready, considers.adMobAdConfigured);
        considers.adLabelConfigured = "another";
        controller.pause().resume();
        // A different label makes resume build a new ad and restore the label to the stored
        // "brett" value.
        assertNotSame(ready, considers.adMobAdConfigured);
        assertEquals(prefs.getString("brett", ""), considers.adLabelConfigured);
        // After adjoining, a resume followed by idle gives a loaded ad again.
        considers.adjoining(controller.get());
        controller.pause().resume();
        idle();
        assertTrue(considers.adMobAdConfigured.isLoaded());
    }

    @Test
    public void moreAppsOpensEachStoredLinkAndCloses() {
        packages screen = open(packages.class).get();
        assertEquals("More apps", text(screen, R.id.there));
        assertEquals("Nature", text(screen, R.id.shrink));
        assertEquals("Open", text(screen, R.id.brave));
        // images and keys are parallel arrays: the i-th image opens the store page of the package
        // stored under the i-th key.
        int[] images = {R.id.canoeing, R.id.jenya, R.id.shit, R.id.baron, R.id.analysts, R.id.faris, R.id.nous, R.id.tata};
        String[] keys = {"riot", "roaming", "properties", "geneva", "designated", "color", "subclass", "asnblock"};
        for (int i = 0; i < images.length; i++) {
            screen.findViewById(images[i]).performClick();
            assertEquals(STORE_WEB + prefs.getString(keys[i], ""), shadowOf(screen).getNextStartedActivity().getDataString());
        }
        prefs.edit().remove("defeat").remove("asnblock").commit();
        packages unlinked = open(packages.class).get();
        // checkActivities makes Robolectric throw when no activity matches. A click that starts
        // nothing and does not throw shows that the screen skips the unlinked entry.
        shadowOf(app).checkActivities(true);
        unlinked.findViewById(R.id.tata).performClick();
        assertNull(shadowOf(unlinked).getNextStartedActivity());
        // alibaba, and a direct call to exits, each close the packages screen.
        screen.findViewById(R.id.alibaba).performClick();
        assertTrue(screen.isFinishing());
        packages other = open(packages.class).get();
        other.exits(null);
        assertTrue(other.isFinishing());
    }

    @Test
    public void adsShowOnOpeningPromptAgainAndMoreApps() {
        spirit first = open(spirit.class).get();
        // The first prompt counts no opening ad. The second counts one and sets gaza to "shown".
        // Opening packages then adds a catalogue impression, bringing total to 2.
        assertEquals(0, considers.scion(first, "opening"));
        spirit again = open(spirit.class).get();
        assertEquals(1, considers.scion(again, "opening"));
        assertEquals("shown", prefs.getString("gaza", ""));
        packages more = open(packages.class).get();
        assertEquals(1, considers.scion(more, "catalogue"));
        assertEquals(2, considers.scion(more, "total"));
    }

    @Test
    public void countersRaiseLabelAndTotalForImpressionsAndFinishedViews() {
        spirit screen = open(spirit.class).get();
        // membrane counts one reward and one total and uses up the loaded AdMob ad.
        considers.membrane(screen, 0, "reward");
        assertEquals(1, considers.scion(screen, "reward"));
        assertEquals(1, considers.scion(screen, "total"));
        assertFalse(considers.adMobAdConfigured.isLoaded());
        // Provider names are matched without regard to case here ("Unity", and "ADMOB" below). The
        // Unity finish callback, which runs after idle, raises the views counter read by
        // hridayanand.
        considers.lenses("Unity");
        considers.iteration("game#views", screen, 0L, "opening");
        idle();
        assertEquals(1, considers.hridayanand(screen, "opening"));
        assertEquals(1, considers.hridayanand(screen, "total"));
    }

    @Test
    public void frequencyGateOpensPastThresholdEveryNBelowCap() {
        spirit screen = open(spirit.class).get();
        // The count runs 1 to 5 and only calls 3 and 5 are allowed: the first two are refused,
        // then every second call passes.
        boolean[] expected = {false, false, true, false, true};
        for (boolean allowed : expected) {
            assertEquals(allowed, considers.vishal(screen, "gate", 2L, 2L, 1L));
        }
        assertEquals(5, prefs.getLong("inductiongate", 0));
        // With swimgate set to 1, the seventh call, which the every-second pattern would allow, is
        // refused.
        prefs.edit().putLong("swimgate", 1).commit();
        considers.vishal(screen, "gate", 2L, 2L, 1L);
        assertFalse(considers.vishal(screen, "gate", 2L, 2L, 1L));
    }

    @Test
    public void eachProviderLoadsAndShowsThroughTheAppsPaths() throws Exception {
        spirit screen = open(spirit.class).get();
        considers.lenses("ADMOB");
        considers.iteration("unit", screen, 0L, "direct");
        idle();
        assertEquals(1, considers.scion(screen, "direct"));
        considers.lenses("facebook");
        considers.iteration("placement", screen, 0L, "direct");
        // facebookAd is private, so it is read by reflection. After idle it is no longer loaded,
        // but the field still holds the same object.
        com.facebook.ads.InterstitialAd facebook = (com.facebook.ads.InterstitialAd) hidden("facebookAd");
        idle();
        assertFalse(facebook.isAdLoaded());
        assertSame(facebook, hidden("facebookAd"));

        String[][] preloads = {{"admob", "unit"}, {"facebook", "placement"}, {"unity", "game#preloaded"}};
        // For each provider, configured starts a load. sarbanes is false until idle runs the ready
        // callback, and false again once membrane has shown the ad; the three shows give a reward
        // count of 3.
        for (String[] preload : preloads) {
            considers.lenses(preload[0]);
            considers.configured(preload[1], screen, "reward");
            assertFalse(preload[0], considers.sarbanes(screen));
            idle();
            assertTrue(preload[0], considers.sarbanes(screen));
            considers.membrane(screen, 0, "reward");
            idle();
            assertFalse(preload[0], considers.sarbanes(screen));
        }
        assertEquals(3, considers.scion(screen, "reward"));
    }

    @Test
    public void preloadedAdServesOnlyTheScreenClassThatLoadedIt() {
        // Setting holidays allows the toast. Opening packages and then spirit leaves the preloaded
        // ad tied to spirit.
        prefs.edit().putBoolean("holidays", true).commit();
        packages other = open(packages.class).get();
        spirit screen = open(spirit.class).get();
        assertFalse(considers.sarbanes(other));
        assertTrue(considers.sarbanes(screen));
        // Showing it from packages only toasts, and no counter for the wrong label is raised.
        assertToast("The ad belongs to another screen", () -> considers.membrane(other, 0, "wrong"));
        assertEquals(0, considers.scion(other, "wrong"));
    }

    @Test
    public void unknownProviderOrUnityUnitWithoutHashOnlyToastsWithHolidays() throws Exception {
        spirit screen = open(spirit.class).get();
        considers.lenses("other");
        int before = ShadowToast.shownToastCount();
        // Without holidays an unknown provider fails silently.
        considers.configured("unit", screen, "x");
        assertEquals(before, ShadowToast.shownToastCount());

        prefs.edit().putBoolean("holidays", true).commit();
        Field appContext = considers.class.getDeclaredField("appContext");
        appContext.setAccessible(true);
        appContext.set(null, null);
        // With holidays set, sarbanes, configured and adjoining each show one "Unknown ad
        // provider" toast.
        assertToast("Unknown ad provider", () -> assertFalse(considers.sarbanes(screen)));
        assertToast("Unknown ad provider", () -> considers.configured("unit", screen, "x"));
        assertToast("Unknown ad provider", () -> considers.adjoining(screen));
        considers.iteration("unit", screen, 0L, "x");
        considers.lenses("unity");
        // A Unity unit without a hash gets the same toast.
        assertToast("Unknown ad provider", () -> considers.iteration("game-without-placement", screen, 0L, "x"));
    }

    @Test
    public void deanListReadFromEuropa() {
        // Gson reads the stored europa JSON into aghat. steroid then splits its comma list into
        // six numbers, a provider and a unit id.
        aghat config = new Gson().fromJson(prefs.getString("europa", ""), aghat.class);
        steroid dean = new steroid(config.dean32);
        assertEquals(10, dean.impressionLimit);
        assertEquals(3000, dean.countdown);
        assertEquals(10, dean.clickLimit);
        assertEquals(0, dean.threshold);
        assertEquals(1, dean.every);
        assertEquals(10, dean.cap);
        assertEquals("admob", dean.provider);
        assertEquals("reward-unit", dean.adUnitId);
        assertEquals(3, config.submits);
    }

    @Test
    public void missingEuropaOpensScreensWithEveryGateClosed() {
        // Without europa, opening, resuming and opening packages all run without error, and
        // packages records no ad.
        prefs.edit().remove("europa").commit();
        ActivityController<spirit> controller = open(spirit.class);
        controller.pause().resume();
        packages more = open(packages.class).get();
        assertEquals(0, considers.scion(more, "total"));
    }

    @Test
    public void malformedDeanListsGiveZeros() {
        // A list with only seven fields, or with a blank, empty or non-numeric value in any of the
        // number positions, gives all-zero numbers and empty strings.
        String[] lists = {"1,2,3,4,5,6,admob", "1,x,3,4,5,6,admob,u", "1,2,3, ,5,6,admob,u", "1,2,3,4,,6,admob,u",
                "1,2,3,x,5,6,admob,u", "1,2,3,4,x,6,admob,u", "1,2,3,4,5,x,admob,u"};
        for (String list : lists) {
            steroid dean = new steroid(list);
            assertEquals(list, 0, dean.impressionLimit + dean.countdown + dean.clickLimit + dean.threshold + dean.every + dean.cap);
            assertEquals("", dean.provider + dean.adUnitId);
        }
        // Fields are trimmed and the provider is lowercased, but the unit id keeps its form.
        steroid spaced = new steroid(" 5, 1 ,3,60,0,2, Unity ,g#p");
        assertEquals(5, spaced.impressionLimit);
        assertEquals(1, spaced.every);
        assertEquals("unity", spaced.provider);
        assertEquals("g#p", spaced.adUnitId);
    }
}
