/*
 * Checks the follow-up screen (findlaw) that the gallery opens after its set button, reaching it
 * each time through App.followUp from a launched gallery. The tests read its texts and the
 * visibility of its views, press its buttons, and check the intents it starts and the counters and
 * markers it leaves in the "dash" preferences. As in the other tests, expected texts, URIs and
 * flags come from App.pref.
 */
package com.syriRix.treeimage.treebackgroundwallpaper.Treebeautifulwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FollowUpTest {

    private static String text(findlaw screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void ratePromptWithinGateHidesSecondButtonAfterRepeatedUse() throws Exception {
        evaluated screen = App.start();
        findlaw first = App.followUp(screen);
        assertEquals(App.pref("express"), text(first, R.id.valid));
        assertEquals(App.pref("prentice"), text(first, R.id.abatement));
        assertEquals(App.pref("sahdev"), text(first, R.id.freshmen));
        assertEquals(View.VISIBLE, first.findViewById(R.id.styled).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.ekaaksha).getVisibility());

        // By the second opening "portuguese" counts 1, ekaaksha is gone and the adding button is
        // re-laid out.
        findlaw second = App.followUp(screen);
        assertEquals(View.GONE, second.findViewById(R.id.ekaaksha).getVisibility());
        RelativeLayout.LayoutParams place = (RelativeLayout.LayoutParams) second.findViewById(R.id.adding).getLayoutParams();
        // getRule gives 0 for an unset rule and RelativeLayout.TRUE for a set one. These two
        // checks show adding moved from the right edge to the centre.
        assertEquals(0, place.getRule(RelativeLayout.ALIGN_PARENT_RIGHT));
        assertEquals(RelativeLayout.TRUE, place.getRule(RelativeLayout.CENTER_IN_PARENT));
        assertEquals(1, App.prefs().getLong("portuguese", 0));

        // Once "salvador" is 1, the rate area is hidden and freshmen shows the "theatres" text
        // instead.
        App.prefs().edit().putLong("salvador", 1).apply();
        findlaw closed = App.followUp(screen);
        assertEquals(View.GONE, closed.findViewById(R.id.styled).getVisibility());
        assertEquals(App.pref("theatres"), text(closed, R.id.freshmen));
    }

    @Test
    public void firstButtonRatesInStoreAppElseOnWebPage() throws Exception {
        evaluated screen = App.start();
        findlaw web = App.followUp(screen);
        web.findViewById(R.id.adding).performClick();
        assertEquals(App.pref("homemade") + web.getPackageName(), shadowOf(web).getNextStartedActivity().getDataString());
        assertEquals(1, App.prefs().getLong("salvador", 0));

        // "salvador" is reset because the press above set it, and a set value would close the rate
        // prompt.
        App.prefs().edit().putLong("salvador", 0).apply();
        // Registering an activity in the "goose" package for the "bhishma" URI gives the package
        // manager an app to resolve. The press must then target that package.
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "Store";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = store.activityInfo.packageName = App.pref("goose");
        Intent rate = new Intent(Intent.ACTION_VIEW, Uri.parse(App.pref("bhishma") + screen.getPackageName()));
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(rate, store);
        findlaw app = App.followUp(screen);
        app.findViewById(R.id.adding).performClick();
        assertEquals(App.pref("goose"), shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void firstButtonOutsideGateOpensWebLinkOrGallery() throws Exception {
        App.start();
        cookers record = App.record();
        record.egyptian = App.pref("degrees");
        evaluated screen = App.launch(record);
        App.prefs().edit().putLong("salvador", 1).apply();
        findlaw link = App.followUp(screen);
        link.findViewById(R.id.adding).performClick();
        Intent web = shadowOf(link).getNextStartedActivity();
        assertEquals(App.pref("kissed") + App.pref("managerial"), web.getDataString());
        int flags = Integer.parseInt(App.pref("adhita"));
        // Masking keeps the check true when the intent carries more flags than the stored ones.
        assertEquals(flags, web.getFlags() & flags);
        assertEquals(App.pref("tribe"), App.pref("encarta"));

        record.egyptian = App.pref("forests");
        findlaw home = App.followUp(App.launch(record));
        home.findViewById(R.id.adding).performClick();
        assertEquals(evaluated.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resumeStaysAfterOwnMarkerAndClosesAfterAnother() throws Exception {
        findlaw screen = App.followUp(App.start());
        screen.onResume();
        assertFalse(screen.isFinishing());
        App.prefs().edit().putString("encarta", App.pref("ilanthirayan")).apply();
        screen.onResume();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void secondButtonWithoutAdAndCloseButtonFinish() throws Exception {
        evaluated gallery = App.start();
        findlaw screen = App.followUp(gallery);
        screen.findViewById(R.id.ekaaksha).performClick();
        assertTrue(screen.isFinishing());
        screen = App.followUp(gallery);
        screen.findViewById(R.id.dress).performClick();
        assertTrue(screen.isFinishing());
    }
}
