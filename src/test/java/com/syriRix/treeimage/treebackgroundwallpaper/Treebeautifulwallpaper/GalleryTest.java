/*
 * Checks the gallery activity (evaluated): what a launch stores, how the remote record is seeded,
 * kept, fetched or taken from cache, and what the set, save and share buttons and browsing do.
 * Tests launch it through App, which waits on the main looper until the preview has a drawable.
 * They then inspect the "dash" preferences, Robolectric's shadows of the wallpaper manager,
 * content resolver, toasts and started intents, and the files written to external storage.
 */
package com.syriRix.treeimage.treebackgroundwallpaper.Treebeautifulwallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.widget.Gallery;
import android.widget.ImageView;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    @Test
    public void launchStoresConfigCountsLaunchesAndShowsGallery() throws Exception {
        evaluated screen = App.start();
        long geoff = Long.parseLong(App.pref("geoff"));
        assertTrue(geoff > 0);
        assertEquals(1, App.prefs().getLong("users", 0));
        // Each of the four placements gets a "bags" counter between 1 and the stored "geoff"
        // value.
        for (String placement : new String[] {"lunar", "waco", "excludes", "abdulkhaaliq"}) {
            long draw = App.prefs().getLong("bags" + App.pref(placement), 0);
            assertTrue(draw >= 1 && draw <= geoff);
        }
        Gallery gallery = screen.findViewById(R.id.changer);
        // The gallery holds one item per entry of the slopes string array.
        assertEquals(screen.getResources().getStringArray(R.array.slopes).length, gallery.getCount());
        assertNotNull(((ImageView) screen.findViewById(R.id.christian)).getDrawable());

        // The plain launch is the second one of this test, so "users" reaches 2.
        App.launch();
        assertEquals(2, App.prefs().getLong("users", 0));
    }

    @Test
    public void remoteRecordIsSeededKeptFetchedOrTakenFromCache() throws Exception {
        App.start();
        kanhaiyalal seeded = App.remote();
        long geoff = Long.parseLong(App.pref("geoff"));
        assertEquals(geoff, seeded.gore);
        assertEquals(App.pref("attempts"), seeded.lobster.pagina);

        cookers test = App.record();
        test.pagina = App.pref("slate");
        // Publishing the same version as the cached one changes nothing: pagina stays "attempts"
        // and "theaters" stays false.
        App.publish(test, geoff);
        App.launch();
        assertEquals(App.pref("attempts"), App.record().pagina);
        assertFalse(App.prefs().getBoolean("theaters", true));

        // App.launch(record) publishes under ++version, so this record is fetched. pagina becomes
        // "slate", "accessed" takes the remote version and "theaters" turns true.
        App.launch(test);
        assertEquals(App.pref("slate"), App.record().pagina);
        assertEquals(App.remote().gore, App.prefs().getLong("accessed", 0));
        assertTrue(App.prefs().getBoolean("theaters", false));

        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network the new publish is not read: "accessed" keeps its value and
        // "theaters" stays true.
        shadowOf(network).setActiveNetworkInfo(null);
        long cached = App.prefs().getLong("accessed", 0);
        test.pagina = App.pref("attempts");
        App.launch(test);
        assertEquals(cached, App.prefs().getLong("accessed", 0));
        assertTrue(App.prefs().getBoolean("theaters", false));

        shadowOf(network).setActiveNetworkInfo(online);
        test.pagina = App.pref("slate");
        // Back online, a record published as "geoff" minus 1 is taken, and "accessed" ends equal
        // to it. Earlier, a version equal to the cached one was not taken.
        App.publish(test, geoff - 1);
        App.launch();
        assertEquals(geoff - 1, App.prefs().getLong("accessed", 0));
        // An offline launch after that leaves "theaters" false.
        shadowOf(network).setActiveNetworkInfo(null);
        App.launch();
        assertFalse(App.prefs().getBoolean("theaters", true));
    }

    @Test
    public void setWallpaperCountsAndOpensFollowUp() throws Exception {
        evaluated screen = App.start();
        screen.findViewById(R.id.cdna).performClick();
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(screen)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        Bitmap pine = BitmapFactory.decodeResource(screen.getResources(), R.drawable.pine);
        assertEquals(pine.getPixel(60, 150), wallpaper.getPixel(60, 150));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(1, App.prefs().getLong("investors", 0));
        assertEquals(1, App.prefs().getLong("vivo", 0));
        assertEquals(App.pref("prentice"), App.pref("officer"));
        assertEquals(findlaw.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void saveAsksPermissionResumesWhenGrantedAndOverwrites() throws Exception {
        evaluated screen = App.start();
        // The first save press only asks for WRITE_EXTERNAL_STORAGE, so the file must not exist
        // before the grant reaches onRequestPermissionsResult.
        screen.findViewById(R.id.blood).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        // The file name joins stored parts around "pine" and is placed in the public Downloads
        // folder.
        String name = App.pref("milap") + App.pref("cassettes") + "pine" + App.pref("sven") + App.pref("zoom");
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
        assertFalse(saved.exists());
        byte[] image;
        try (InputStream in = screen.getResources().openRawResource(R.drawable.pine)) {
            image = in.readAllBytes();
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        // The file must match the raw resource byte for byte. The first insert on the content
        // resolver must record its absolute path under the column named by "cassettes" plus
        // "paid".
        assertArrayEquals(image, Files.readAllBytes(saved.toPath()));
        assertEquals(saved.getAbsolutePath(), shadowOf(screen.getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString(App.pref("cassettes") + App.pref("paid")));
        assertEquals(App.pref("zhang") + name, App.pref("officer"));
        assertEquals(findlaw.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // A second press, with the permission already held, writes over the same file, and
        // "produced" and "nurse" both reach 2.
        screen.findViewById(R.id.blood).performClick();
        assertArrayEquals(image, Files.readAllBytes(saved.toPath()));
        assertEquals(2, App.prefs().getLong("produced", 0));
        assertEquals(2, App.prefs().getLong("nurse", 0));
    }

    @Test
    public void shareAfterGrantOffersPngThroughFileProvider() throws Exception {
        evaluated screen = App.start();
        screen.findViewById(R.id.shortcut).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});

        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(screen.getPackageName(), uri.getAuthority());
        assertEquals("image/png", screen.getContentResolver().getType(uri));
        try (InputStream in = screen.getContentResolver().openInputStream(uri)) {
            assertEquals(120, BitmapFactory.decodeStream(in).getWidth());
        }
    }

    @Test
    public void galleryBrowsingShowsPreloadedAdAndResumePreloadsNext() throws Exception {
        App.start();
        cookers record = App.record();
        record.adviser22 = App.rule(5, 0, 5, App.pref("column"), "browse");
        record.mediawiki = 1;
        evaluated screen = App.launch(record);
        assertTrue(propulsion.isAdPreloaded(screen));

        Gallery gallery = screen.findViewById(R.id.changer);
        // Both counters are zeroed so that views drawn during the launch don't count toward the
        // next ad.
        screen.browsingAdsShown = 0;
        screen.viewsSinceAd = 0;
        // mediawiki + 5 = 6 views, cycling positions 0 to 2, show nothing. The seventh view shows
        // the ad, sets the marker to "linking" and clears the preload.
        for (int i = 0; i < record.mediawiki + 5; i++) {
            gallery.getAdapter().getView(i % 3, null, gallery);
        }
        assertEquals(0, App.shows(screen, "waco"));
        gallery.getAdapter().getView(0, null, gallery);
        assertEquals(1, App.shows(screen, "waco"));
        assertEquals(App.pref("linking"), App.pref("encarta"));
        assertFalse(propulsion.isAdPreloaded(screen));

        // onResume starts the next load, and App.idle runs the main looper so the preload is set
        // again before the check.
        screen.onResume();
        App.idle();
        assertTrue(propulsion.isAdPreloaded(screen));
    }

    @Test
    public void testModeSkipsAdsAndShowsErrorsAsToasts() throws Exception {
        App.start();
        cookers record = App.record();
        record.pagina = App.pref("slate");
        record.adviser21 = App.rule(5, 0, 5, App.pref("column"), "start");
        record.adviser32 = App.rule(5, 0, 5, "nowhere", "close");
        evaluated screen = App.launch(record);
        assertTrue(App.prefs().getBoolean("theaters", false));
        assertEquals(0, App.shows(screen, "lunar"));

        App.followUp(screen);
        assertEquals(App.pref("statewide"), ShadowToast.getTextOfLatestToast());
    }
}
