/*
 * Builds a prompt screen whose texts, routing values and ad settings all come from the "dash"
 * preferences. In onCreate it parses the JSON under "fred" into cookers and turns its adviser31
 * and adviser32 strings into planned rules. It then calls propulsion.requestAndShowAd for
 * followUpPlacement and propulsion.preloadAd for followUpPreloadPlacement, or shows a rating
 * prompt driven by stored counters. The first button opens the store, an external link or
 * evaluated; the second calls showPreloadedAd or closes; the third closes. Each screen writes its
 * marker into "encarta", and onResume reads it to decide whether to stay or finish.
 */
package com.syriRix.treeimage.treebackgroundwallpaper.Treebeautifulwallpaper;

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

public class findlaw extends Activity {


    /**
     * This screen's own marker. It is put into "encarta" in onCreate, onDestroy and every later
     * onResume, so a resume with nothing else written there counts as staying.
     */
    String followUpMarker;
    String followUpPlacement;
    String followUpPreloadPlacement;
    /**
     * Same "penalty" value that arena copies into "encarta", so a return from arena matches this
     * and keeps the screen open.
     */
    String countdownMarker;
    /**
     * When "encarta" matches this, onResume leaves the decision to propulsion.shownPlacement.
     */
    String adMarker;
    /**
     * Written to "encarta" just before the external link opens; it is absent from onResume's list,
     * so coming back from the link closes this screen.
     */
    String linkMarker;
    String allPlacements;
    String evenLinkRoute;
    String linkRoute;
    String storePackage;
    String empty;
    String errorSuffix;
    String mimeFamily;
    String nameSuffix;
    String privacy;
    String separator;
    String storeUriPrefix;
    String shareExtension;
    String saveExtension;
    String webStoreUriPrefix;
    /**
     * Counts onResume calls since the last onCreate; values above 1 mean a return from elsewhere.
     */
    long resumes;
    String linkPrefix;
    String delay;
    String flagsFallback;
    String preferable;
    int linkFlags;

    /**
     * Counters read once in onCreate. rated mirrors "salvador" and ratePromptsShown mirrors
     * "portuguese", and each is bumped in memory whenever its stored value is incremented.
     */
    long wallpapersSet;
    long imagesSaved;
    long wallpapersSetTotal;
    long imagesSavedTotal;
    long launches;
    long rated;
    long ratePromptsShown;

    cookers k;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    private InterstitialAd diameter;
    Button firstButton;
    Button secondButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resumes = 0;
        k = new cookers();

        prefs = getSharedPreferences("dash", Context.MODE_PRIVATE);

        followUpMarker = prefs.getString("readiness", "");
        followUpPlacement = prefs.getString("excludes", "");
        followUpPreloadPlacement = prefs.getString("abdulkhaaliq", "");
        countdownMarker = prefs.getString("penalty", "");
        adMarker = prefs.getString("linking", "");
        linkMarker = prefs.getString("tribe", "");
        allPlacements = prefs.getString("fitting", "");
        evenLinkRoute = prefs.getString("srijan", "");
        linkRoute = prefs.getString("degrees", "");
        storePackage = prefs.getString("goose", "");
        empty = "";
        errorSuffix = prefs.getString("hrishikesh", "");
        mimeFamily = prefs.getString("appearing", "");
        nameSuffix = prefs.getString("sven", "");
        privacy = prefs.getString("canoeing", "");
        separator = prefs.getString("flooded", "");
        shareExtension = prefs.getString("acaryasuta", "");
        saveExtension = prefs.getString("zoom", "");
        storeUriPrefix = prefs.getString("bhishma", "");
        webStoreUriPrefix = prefs.getString("homemade", "");
        linkPrefix = prefs.getString("kissed", "");
        delay = prefs.getString("manitoba", "");
        flagsFallback = prefs.getString("rooted", "");
        preferable = prefs.getString("lasts", "");
        // Integer.parseInt needs a decimal int here: "adhita" is tried first, then the "rooted"
        // string, and any other text throws NumberFormatException out of onCreate.
        linkFlags = Integer.parseInt(prefs.getString("adhita", flagsFallback));

        getSharedPreferences("dash", Context.MODE_PRIVATE).edit().putString("encarta", followUpMarker).apply();

        // The JSON under "fred" is the single source for limits, rules and routing; it is parsed
        // again at each later use instead of being kept.
        cookers config = new Gson().fromJson(prefs.getString("fred", ""), cookers.class);

        wallpapersSet = prefs.getLong("investors", 0);
        imagesSaved = prefs.getLong("produced", 0);
        wallpapersSetTotal = prefs.getLong("vivo", 0);
        imagesSavedTotal = prefs.getLong("nurse", 0);
        launches = prefs.getLong("users", 0);
        rated = prefs.getLong("salvador", 0);
        ratePromptsShown = prefs.getLong("portuguese", 0);


        setContentView(R.layout.shannon);



        firstButton = findViewById(R.id.adding);
        firstButton.setText(prefs.getString("loading", ""));
        secondButton = findViewById(R.id.ekaaksha);
        secondButton.setText(prefs.getString("defective", ""));
        firstButton.setOnClickListener(new boundaries(this));
        secondButton.setOnClickListener(new kalidas(this));

        Button closeButton = findViewById(R.id.dress);
        RatingBar ratingBar= findViewById(R.id.styled);
        // Hidden by default; only the rating-prompt branch below makes it visible.
        ratingBar.setVisibility(View.GONE);
        closeButton.setOnClickListener(new screaming(this));

        // An empty rule string splits into one part, so planned falls back to all-zero limits, and
        // the showsToday comparison then fails for any count of zero or more.
        if (config.adviser31==null) {
            config.adviser31="";
        }

        propulsion.loadSettings(this);

        planned rule = new planned(config.adviser31);

        boolean adDue=false;


        // All five conditions must hold: both counters under the config limits, "salvador" still
        // 0, "sanctions" true, and the shouldShow check passing.
        if ((propulsion.showsToday(this, followUpPlacement) < rule.dailyShows) && (propulsion.clicksToday(this, followUpPlacement) < rule.dailyClicks) && (prefs.getLong("salvador",0) < 1) && prefs.getBoolean("sanctions",false) && (propulsion.shouldShow(this, followUpPlacement, rule.startLevel, rule.interval, rule.maxClicks))) {
            adDue = true;
        }





        // Rating prompt path: no shows yet under allPlacements, no ad due now, never rated and
        // fewer than five prompts. With ratePromptsShown at 5, the else branch sets the "theatres"
        // text instead.
        if ((propulsion.showsToday(this, allPlacements) == 0) && (!adDue) && (rated < 1) && (ratePromptsShown < 5)) {


            TextView prompt=findViewById(R.id.freshmen);

            prompt.setText(prefs.getString("sahdev",""));

            ratingBar.setVisibility(View.VISIBLE);

            config = new Gson().fromJson(prefs.getString("fred", ""), cookers.class);



            if (config.adviser32==null) {
                config.adviser32="";
            }

            planned preloadRule = new planned(config.adviser32);


            // Hides the second button in either of two cases. In the first, sanctions is off or
            // nothing has been shown yet, wallpapersSet plus imagesSaved exceeds config.bylaws,
            // and arriving equals preferable. In the second, the lifetime totals exceed 15 and the
            // current counts exceed 1; for example totals of 10 and 6 with current counts of 1 and
            // 1 match the second case.
            if ((((!prefs.getBoolean("sanctions",false)) || (propulsion.showsToday(this, allPlacements) == 0)) && (wallpapersSet + imagesSaved>config.bylaws) && config.arriving.equals(preferable)) || (((wallpapersSetTotal + imagesSavedTotal)>15) && ((wallpapersSet + imagesSaved)>1))) {
                Button c=findViewById(R.id.ekaaksha);
                c.setVisibility(View.GONE);

                Button d=findViewById(R.id.adding);

                RelativeLayout.LayoutParams params=(RelativeLayout.LayoutParams) d.getLayoutParams();

                // A subject of 0 removes the right-alignment rule, leaving the centering rule
                // alone to place the remaining button.
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                params.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);

                d.setLayoutParams(params);




                editor = prefs.edit();
                // Only this branch counts a prompt. The stored value is incremented from
                // preferences, and the in-memory copy below is kept in step.
                editor.putLong("portuguese", prefs.getLong("portuguese", 0) + 1);
                editor.apply();


                prefs = getSharedPreferences("dash", Context.MODE_PRIVATE);
                ratePromptsShown = ratePromptsShown + 1;




            }

        } else {


            TextView prompt=findViewById(R.id.freshmen);

            prompt.setText(prefs.getString("theatres",""));
        }



        TextView title=findViewById(R.id.valid);

        title.setText(prefs.getString("express",""));

        TextView message=findViewById(R.id.abatement);

        message.setText(prefs.getString("officer",""));

        // The network is set before requestAndShowAd, which then uses rule.unitId and
        // rule.countdown for followUpPlacement.
        if (adDue) {

            propulsion.setNetwork(rule.network);
            propulsion.requestAndShowAd(rule.unitId, this, rule.countdown, followUpPlacement);
        }


        // Guarded again because config may have been re-read from "fred" inside the rating branch.
        if (config.adviser32==null) {
            config.adviser32="";
        }

        planned preloadRule = new planned(config.adviser32);

        // Same limits as adDue, but for the preload placement and without the shouldShow check; it
        // runs even when an ad was just requested above.
        if ((propulsion.showsToday(this, followUpPreloadPlacement) < preloadRule.dailyShows) && (propulsion.clicksToday(this, followUpPreloadPlacement) < preloadRule.dailyClicks) && (prefs.getLong("salvador",0) < 1) && prefs.getBoolean("sanctions", false)) {

            propulsion.setNetwork(preloadRule.network);
            propulsion.preloadAd(preloadRule.unitId, this, followUpPreloadPlacement);
        }


    }

    protected void onDestroy() {


        getSharedPreferences("dash", Context.MODE_PRIVATE).edit().putString("encarta", followUpMarker).apply();
        super.onDestroy();
    }

    /**
     * resumes counts calls to onResume. The first resume comes right after onCreate and is skipped,
     * so only later returns are checked.
     */
    protected void onResume() {
        super.onResume();



        resumes = resumes + 1;
        if (resumes > 1) {

            boolean stay = false;

            if (resumes > 1) {



                SharedPreferences current = getSharedPreferences("dash", Context.MODE_PRIVATE);
                String marker=current.getString("encarta","");

                // The value in "encarta" names whichever screen last wrote it. Returning from a
                // screen not listed here leaves stay false and closes this one.
                if (marker.equals(countdownMarker)) {
                    stay = true;
                } else if (marker.equals(adMarker)) {
                    // After an ad, the placement it was shown for decides: the follow-up placement
                    // keeps the screen open, while the preload placement or any other value closes
                    // it.
                    if ((propulsion.shownPlacement).equals(followUpPlacement)) {
                        stay = true;
                    } else if ((propulsion.shownPlacement).equals(followUpPreloadPlacement)) {
                        stay = false;
                    }
                }
                else if (marker.equals(followUpMarker)) {
                    stay = true;
                }

            }


            // Staying refreshes the preload. An ad preloaded for another placement is released and
            // replaced, one already preloaded for followUpPreloadPlacement is kept, and having
            // none triggers a fresh preload.
            if (stay) {

                cookers config = new Gson().fromJson(prefs.getString("fred", ""), cookers.class);

                if (config.adviser32==null) {
                    config.adviser32="";
                }
                planned rule = new planned(config.adviser32);

                if ((propulsion.showsToday(this, followUpPreloadPlacement) < rule.dailyShows) && (propulsion.clicksToday(this, followUpPreloadPlacement) < rule.dailyClicks) && (prefs.getLong("salvador",0) < 1) && prefs.getBoolean("sanctions", false)) {
                    if (propulsion.isAdPreloaded(this)) {
                        if (!propulsion.preloadPlacement.equals(followUpPreloadPlacement)) {
                            propulsion.releaseAds(this);
                            propulsion.setNetwork(rule.network);
                            propulsion.preloadAd(rule.unitId,this, followUpPreloadPlacement);
                        }
                    } else {
                        propulsion.setNetwork(rule.network);
                        propulsion.preloadAd(rule.unitId,this, followUpPreloadPlacement);
                    }

                }
            }


            // Both branches reset "encarta" to this screen's marker, so a later resume with no
            // other screen writing there matches followUpMarker and stays.
            if (!stay) {
                getSharedPreferences("dash", Context.MODE_PRIVATE).edit().putString("encarta", followUpMarker).apply();
                finish();
            } else {
                getSharedPreferences("dash", Context.MODE_PRIVATE).edit().putString("encarta", followUpMarker).apply();
            }

        }

    }












    /**
     * Click handler for the first button; its config field is parsed from "fred" once, when
     * onCreate builds the listener.
     */
    class boundaries implements View.OnClickListener {

        final findlaw screen;
        cookers config= new Gson().fromJson(prefs.getString("fred", ""), cookers.class);

        boundaries(findlaw owner) {
                screen = owner;
        }

        @Override
            public void onClick(View v) {



            // Same prompt gate as onCreate, minus the adDue check. A successful store launch bumps
            // "salvador", after which every "salvador" < 1 test in this screen fails, so no
            // further ad is requested, preloaded or shown from here.
            if ((propulsion.showsToday(screen, allPlacements) == 0) && (screen.rated < 1) && (screen.ratePromptsShown < 5)) {
                try {

                    openStore(screen, screen.getPackageName());
                    editor = screen.prefs.edit();
                    editor.putLong("salvador", 1 + screen.prefs.getLong("salvador", 0));
                    editor.apply();


                    prefs = getSharedPreferences("dash", Context.MODE_PRIVATE);
                    screen.rated = screen.rated + 1;
                } catch (ActivityNotFoundException e) {
                    // Raised when neither the store app nor the web link has a handler; the screen
                    // closes without counting a rating.
                    screen.finish();

                }


            } else if (((((screen.wallpapersSet + (screen.imagesSaved)) % 2) == 0) && (config.egyptian.toLowerCase().equals(evenLinkRoute))) || (config.egyptian.toLowerCase().equals(linkRoute))) {

                Intent d;


                // The address is linkPrefix followed by the "managerial" preference, and the flags
                // are the linkFlags parsed in onCreate.
                d = new Intent(Intent.ACTION_VIEW, Uri.parse((linkPrefix) + screen.prefs.getString("managerial","")));

                d.addFlags(linkFlags);
                try {
                    // The marker goes in before the link starts, so on return onResume sees
                    // linkMarker and closes this screen.
                    getSharedPreferences("dash", Context.MODE_PRIVATE).edit().putString("encarta", linkMarker).apply();

                    screen.startActivity(d);
                } catch (ActivityNotFoundException e) {
                    screen.finish();
                }
            }




            else {

                // Any other case opens evaluated inside this app.
                screen.startActivity(new Intent(screen, evaluated.class));
            }
            }


        }

    /**
     * Click handler for the second button.
     */
    class kalidas implements View.OnClickListener {

        final findlaw screen;

        kalidas(findlaw owner) {
                screen = owner;
        }

        @Override
        public void onClick(View v) {


            cookers config = new Gson().fromJson(prefs.getString("fred", ""), cookers.class);


            if (config.adviser32==null) {
                config.adviser32="";
            }

            planned rule = new planned(config.adviser32);



            // On failure, or when isAdPreloaded is false, the screen just closes.
            if ((propulsion.showsToday(screen, followUpPreloadPlacement) < rule.dailyShows) && (propulsion.clicksToday(screen, followUpPreloadPlacement) < rule.dailyClicks) && (prefs.getLong("salvador",0) < 1) && prefs.getBoolean("sanctions",false) && (propulsion.shouldShow(screen, followUpPreloadPlacement, rule.startLevel, rule.interval, rule.maxClicks))) {


                if (propulsion.isAdPreloaded(screen)) {
                    // Uses the countdown from the preload rule and shows under
                    // followUpPreloadPlacement, which onResume treats as a reason to close.
                    propulsion.showPreloadedAd(screen, rule.countdown, followUpPreloadPlacement);
                } else {
                    screen.finish();
                }
            } else {
                screen.finish();
            }
        }
    }



    /**
     * Every result is passed to propulsion.onCountdownResult with its request and result codes
     * unchanged.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        propulsion.onCountdownResult(requestCode, resultCode, data);
    }


    /**
     * Prefers the installed app whose package equals storePackage. With no match it falls back to a
     * web link, which can itself throw ActivityNotFoundException.
     */
    public void openStore(Context context, String appId) {


        Intent appstoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeUriPrefix + appId));
        PackageManager manager = context.getPackageManager();
        List<ResolveInfo> infos = manager.queryIntentActivities(appstoreIntent, 0);

        boolean appstoreFound = false;



        // Takes the first resolved activity whose package equals storePackage and stops; other
        // handlers are ignored.
        for (ResolveInfo info : infos) {

            if (info.activityInfo.applicationInfo.packageName.equals(storePackage)) {
                ActivityInfo a = info.activityInfo;
                ComponentName c = new ComponentName(a.applicationInfo.packageName, a.name);
                // NEW_TASK together with the reset and clear-top flags opens the store in its own
                // task rather than stacked on this screen.
                appstoreIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                appstoreIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                appstoreIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                appstoreIntent.setComponent(c);
                context.startActivity(appstoreIntent);



                appstoreFound = true;
                break;
            }

        }

        if (!appstoreFound) {
            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(webStoreUriPrefix + appId));
            context.startActivity(webIntent);



        }
    }


    /**
     * Close button handler; it only finishes the screen.
     */
    class screaming implements View.OnClickListener {

        final findlaw screen;

        screaming(findlaw owner) {
            screen = owner;
        }

        @Override
        public void onClick(View v) {
            screen.finish();


        }
    }


}
