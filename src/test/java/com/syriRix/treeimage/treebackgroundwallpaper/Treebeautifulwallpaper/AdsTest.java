/*
 * Checks the ad rules the app reads from its remote record, driving the real launcher activity
 * under Robolectric through the App helper. Each test calls App.start first, which deletes the
 * remote record an earlier test left at App's static path and launches once, so that the "dash"
 * keys read by App.pref are filled. The test then edits the cached record, publishes it under a
 * higher version with App.launch(record), and reads daily counters and markers back from the same
 * preferences. Expected strings and numbers come from App.pref rather than literals, so the checks
 * follow whatever values the app stored.
 */
package com.syriRix.treeimage.treebackgroundwallpaper.Treebeautifulwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Seven fields leave dailyShows at zero and the network empty. A non-numeric first field
     * leaves the checked numbers at zero too, so a rule must have all eight fields with numeric
     * leading fields.
     */
    @Test
    public void plannedParsesEightFieldsElseZeros() throws Exception {
        planned tooShort = new planned("1,2,3,4,5,6,admob");
        assertEquals(0, tooShort.dailyShows);
        assertEquals("", tooShort.network);
        planned badLead = new planned("x,2,3,4,5,6,admob,unit");
        assertEquals(0, badLead.dailyShows);
        assertEquals(0, badLead.interval);
        // Fields are trimmed, the network is lower-cased and the inner space of "unit 7" is
        // dropped, giving "unit7". An interval of 0 comes back as 1.
        planned good = new planned(" 1, 2 ,3,4,0,6, AdMob ,unit 7");
        assertEquals(1, good.dailyShows);
        assertEquals(2, good.countdown);
        assertEquals(3, good.dailyClicks);
        assertEquals(4, good.startLevel);
        assertEquals(1, good.interval);
        assertEquals(6, good.maxClicks);
        assertEquals("admob", good.network);
        assertEquals("unit7", good.unitId);
    }

    @Test
    public void migrantsShowsFromStartLevelEveryIntervalUnderClickCap() throws Exception {
        evaluated screen = App.start();
        boolean[] expected = {false, false, true, false, false, true};
        for (boolean show : expected) {
            assertEquals(show, propulsion.shouldShow(screen, "rule", 2L, 3L, 5L));
        }
        // The check reads the stored "bags" plus key counter. A count of 5 against the last
        // argument, 5, blocks the ad, while 4 still lets it show.
        App.prefs().edit().putLong("bagscapped", 5).apply();
        assertFalse(propulsion.shouldShow(screen, "capped", 0L, 1L, 5L));
        App.prefs().edit().putLong("bagscapped", 4).apply();
        assertTrue(propulsion.shouldShow(screen, "capped", 0L, 1L, 5L));
    }

    @Test
    public void dailyLimitsSalvadorAndSanctionsGateTheAd() throws Exception {
        App.start();
        cookers record = App.record();
        String admob = App.pref("column");
        record.adviser21 = App.rule(1, 0, 0, admob, "start");
        assertEquals(0, App.shows(App.launch(record), "lunar"));

        record.adviser21 = App.rule(1, 0, 5, admob, "start");
        record.ilancheliyan = 0;
        assertEquals(0, App.shows(App.launch(record), "lunar"));
        // The read defaults to true, so this passes only if the launch actually stored "sanctions"
        // as false.
        assertFalse(App.prefs().getBoolean("sanctions", true));

        // Restoring ilancheliyan to the stored "geoff" value clears that gate, leaving "salvador"
        // as the one that blocks.
        record.ilancheliyan = Long.parseLong(App.pref("geoff"));
        App.prefs().edit().putLong("salvador", 1).apply();
        assertEquals(0, App.shows(App.launch(record), "lunar"));

        App.prefs().edit().putLong("salvador", 0).apply();
        assertEquals(1, App.shows(App.launch(record), "lunar"));
        // The rule allows one show a day, so a second launch leaves the count at 1.
        assertEquals(1, App.shows(App.launch(record), "lunar"));
    }

    @Test
    public void immediateAdOfEachNetworkIsShown() throws Exception {
        App.start();
        cookers record = App.record();
        record.adviser21 = App.rule(5, 0, 5, App.pref("column"), "start");
        evaluated screen = App.launch(record);
        assertEquals(1, App.shows(screen, "lunar"));
        // After each shown ad the tests expect "encarta" to hold the same value as "linking".
        assertEquals(App.pref("linking"), App.pref("encarta"));

        // The Facebook interstitial is kept in a static field. Clearing it by reflection means a
        // non-null value read afterwards was created by this launch.
        Field facebook = propulsion.class.getDeclaredField("facebookInterstitial");
        facebook.setAccessible(true);
        facebook.set(null, null);
        record.adviser21 = App.rule(5, 0, 5, App.pref("tana"), "start");
        App.launch(record);
        com.facebook.ads.InterstitialAd shown = (com.facebook.ads.InterstitialAd) facebook.get(null);
        assertNotNull(shown);
        // The stub's show() clears its loaded flag before reporting display and dismissal, so a
        // shown ad reads as not loaded.
        assertFalse(shown.isAdLoaded());

        // System.nanoTime makes this unit differ from any earlier one. For this network the check
        // is on clicksToday for the start placement, which must reach 1.
        record.adviser21 = App.rule(5, 0, 5, App.pref("maybe"), "game#start" + System.nanoTime());
        screen = App.launch(record);
        assertEquals(1, propulsion.clicksToday(screen, App.pref("lunar")));
    }

    @Test
    public void countdownScreenPrecedesImmediateAdAndReturnsOk() throws Exception {
        App.start();
        cookers record = App.record();
        record.adviser21 = App.rule(5, 1500, 5, App.pref("column"), "start");
        evaluated screen = App.launch(record);
        ShadowActivity.IntentForResult countdown = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Integer.parseInt(App.pref("ultram")), countdown.requestCode);
        assertEquals(App.pref("penalty"), App.pref("encarta"));

        arena wait = Robolectric.buildActivity(arena.class, countdown.intent).setup().get();
        ViewGroup content = wait.findViewById(android.R.id.content);
        assertEquals(App.pref("selective"), ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString());
        // After 1000 of the 1500 ms the count-down screen is still open. The remaining 500 ms
        // finish it with a result intent carrying the "ramon" extra.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(wait.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(wait.isFinishing());
        assertTrue(shadowOf(wait).getResultIntent().hasExtra(App.pref("ramon")));

        // A cancelled result leaves the marker at "penalty". Only the count-down's own result code
        // and intent move it to "linking".
        shadowOf(screen).receiveResult(countdown.intent, Activity.RESULT_CANCELED, null);
        assertEquals(App.pref("penalty"), App.pref("encarta"));
        shadowOf(screen).receiveResult(countdown.intent, shadowOf(wait).getResultCode(), shadowOf(wait).getResultIntent());
        assertEquals(App.pref("linking"), App.pref("encarta"));

        // An arena built without the launch intent does not finish even after 60 s on the main
        // looper.
        arena idle = Robolectric.buildActivity(arena.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertFalse(idle.isFinishing());
    }

    @Test
    public void preloadedAdOfEachNetworkIsShownBySecondButton() throws Exception {
        App.start();
        cookers record = App.record();
        String[] networks = {"column", "tana", "maybe"};
        for (int i = 0; i < networks.length; i++) {
            // Each pass uses a close rule with a unique unit for one of the three networks. The
            // follow-up screen must report the ad preloaded, and pressing ekaaksha adds one show
            // under "abdulkhaaliq", so after pass i the count is i + 1.
            record.adviser32 = App.rule(5, 0, 5, App.pref(networks[i]), "game#close" + System.nanoTime());
            findlaw screen = App.followUp(App.launch(record));
            assertTrue(propulsion.isAdPreloaded(screen));
            screen.findViewById(R.id.ekaaksha).performClick();
            assertEquals(i + 1, App.shows(screen, "abdulkhaaliq"));
            assertEquals(App.pref("linking"), App.pref("encarta"));
        }

        // With a 1000 ms count-down the press starts arena instead and the ad stays preloaded.
        // Only an OK result shows it, which clears the preload and sets the marker to "linking".
        record.adviser32 = App.rule(5, 1000, 5, App.pref("column"), "close");
        findlaw screen = App.followUp(App.launch(record));
        screen.findViewById(R.id.ekaaksha).performClick();
        assertTrue(propulsion.isAdPreloaded(screen));
        ShadowActivity.IntentForResult countdown = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(arena.class.getName(), countdown.intent.getComponent().getClassName());
        shadowOf(screen).receiveResult(countdown.intent, Activity.RESULT_OK, null);
        assertFalse(propulsion.isAdPreloaded(screen));
        assertEquals(App.pref("linking"), App.pref("encarta"));
    }
}
