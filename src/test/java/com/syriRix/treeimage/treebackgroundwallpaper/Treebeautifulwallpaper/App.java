package com.syriRix.treeimage.treebackgroundwallpaper.Treebeautifulwallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.ImageView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helper: launches the app as Android does and publishes remote records. */
final class App {

    /**
     * Each launch(record) publishes version + 1, so successive publishes always differ.
     */
    private static long version = 1000;
    private static String path;

    /** The first launch of a test, with no remote record stored yet. */
    static evaluated start() throws InterruptedException {
        // path is static and outlives a test, so the previous test's remote record is cleared
        // before this first launch.
        if (path != null) {
            FirebaseDatabase.getInstance().getReference(path).setValue(null);
        }
        evaluated screen = launch();
        // The path is built from prefs that the launch writes, so it can only be read afterwards.
        path = pref("definately") + pref("outlines");
        return screen;
    }

    /**
     * Launches the manifest's launcher activity and lets the main looper run until the preview,
     * decoded off the main thread, is shown.
     */
    static evaluated launch() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        evaluated screen = Robolectric.buildActivity(evaluated.class, intent).setup().get();
        idle();
        ImageView preview = screen.findViewById(R.id.christian);
        // Waits at most 100 × 10 ms = 1 s and returns even if no image has appeared.
        for (int i = 0; i < 100 && preview.getDrawable() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        return screen;
    }

    /** Publishes the record as a newer remote version, then launches. */
    static evaluated launch(cookers record) throws InterruptedException {
        publish(record, ++version);
        return launch();
    }

    static void publish(cookers record, long gore) {
        kanhaiyalal remote = new kanhaiyalal();
        remote.lobster = record;
        remote.gore = gore;
        FirebaseDatabase.getInstance().getReference(path).setValue(remote);
    }

    static kanhaiyalal remote() {
        // A one-element array lets the anonymous listener hand back its result.
        final kanhaiyalal[] read = new kanhaiyalal[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) {
                read[0] = snapshot.getValue(kanhaiyalal.class);
            }

            public void onCancelled(DatabaseError error) {
            }
        });
        // The callback runs on the main looper; if it never arrives, null is returned.
        idle();
        return read[0];
    }

    /** The record the app has cached, to be changed and published. */
    static cookers record() {
        return new Gson().fromJson(pref("fred"), cookers.class);
    }

    /** An ad rule: daily shows, count-down ms, daily clicks, start level 0, interval 1, click cap 1000. */
    static String rule(long shows, long countdown, long clicks, String network, String unit) {
        // For example, rule(5, 0, 5, "x", "u") gives "5,0,5,0,1,1000,x,u".
        return shows + "," + countdown + "," + clicks + ",0,1,1000," + network + "," + unit;
    }

    /** Presses the set button and opens the follow-up screen from the intent the gallery started. */
    static findlaw followUp(evaluated screen) {
        screen.findViewById(R.id.cdna).performClick();
        // getNextStartedActivity removes the intent, so each call takes the next one.
        findlaw next = Robolectric.buildActivity(findlaw.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        idle();
        return next;
    }

    static long shows(Activity screen, String placementKey) {
        return propulsion.showsToday(screen, pref(placementKey));
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("dash", 0);
    }

    static String pref(String key) {
        return prefs().getString(key, "");
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
