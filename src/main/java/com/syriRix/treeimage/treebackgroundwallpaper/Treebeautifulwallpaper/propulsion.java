/*
 * Loads and shows interstitial ads from one of three networks (AdMob, Facebook or Unity Ads),
 * picking the network by the lowercase name given to setNetwork and matching it against network
 * names that loadSettings reads once from the "dash" preferences. There are two request paths.
 * requestAndShowAd loads and shows at once, while preloadAd loads into separate objects that
 * isAdPreloaded checks and showPreloadedAd shows later. showLoadedAd and showPreloadedAd record
 * daily show counts, then either call showAd directly or open the arena screen, whose result
 * onCountdownResult turns into a showAd call. Ad listeners add to day-stamped click counters that
 * clicksToday reads, and shouldShow paces shows with its own per-placement call counter. All state
 * is static and shared, so the most recent request decides which activity, placement and ad
 * objects later calls use.
 */
package com.syriRix.treeimage.treebackgroundwallpaper.Treebeautifulwallpaper;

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

/**
 * Every member is static, so all activities share one request state, one set of ad objects and one
 * preference handle.
 */
public class propulsion {
    /**
     * Request code for the arena screen, parsed from prefs in loadSettings; onCountdownResult
     * shows an ad only for results carrying this code.
     */
    private static int requestCode;
    /**
     * Chooses which set of ads showAd uses: showLoadedAd sets it true for requestAndShowAd's
     * objects, and showPreloadedAd sets it false for preloadAd's objects.
     */
    private static boolean immediateAd;
    /**
     * Activity of the latest request on either path; isAdPreloaded compares its class, and Unity
     * ads and the arena screen are launched from it.
     */
    private static Activity currentActivity;
    /**
     * Activity passed to the latest showPreloadedAd call, used to start the arena screen on that
     * path.
     */
    private static Activity targetActivity;
    /**
     * Application context, assigned only in showPreloadedAd; isAdPreloaded and showAd use it for
     * their toasts.
     */
    private static Context appContext;
    private static Context activityContext;
    /**
     * Read from prefs in loadSettings and appended to error codes and messages in logs and toasts.
     */
    private static String errorSuffix;
    /**
     * Handle to the "dash" preference file, reassigned by nearly every method; the ad listeners
     * read it when they fire.
     */
    private static SharedPreferences prefs;
    /**
     * Default text for the request-code lookup in loadSettings.
     */
    private static String extractorValue;
    private static String emptyString;
    /**
     * Names of the three networks, loaded once in loadSettings; network is compared against each
     * of them with equals.
     */
    private static String unityNetwork;
    private static String facebookNetwork;
    private static String adMobNetwork;
    /**
     * Lowercased network name chosen through setNetwork; null until that method runs.
     */
    private static String network;
    public static String preloadPlacement;
    public static String immediatePlacement;
    public static String lastPlacement;
    public static String shownPlacement;
    /**
     * Unity ids parsed from "gameId#placementId" unit ids. The preload pair belongs to preloadAd
     * and the other pair to requestAndShowAd, and showAd picks a pair by immediateAd.
     */
    public static String preloadUnityPlacementId = "";
    public static String unityPlacementId = "";
    public static String preloadUnityGameId = "";
    public static String unityGameId = "";
    private static String dateDash;
    /**
     * Rebuilt on each AdMob request on either path and passed to that request's loadAd.
     */
    private static AdRequest adRequest;
    /**
     * The "Loaded" objects are filled by preloadAd and the plain ones by requestAndShowAd; each
     * request replaces the object for its own path.
     */
    public static InterstitialAd adMobInterstitialLoaded;
    private static InterstitialAd adMobInterstitial;
    private static com.facebook.ads.InterstitialAd facebookInterstitialLoaded;
    private static com.facebook.ads.InterstitialAd facebookInterstitial;
    /**
     * Counts requests on both paths since loadSettings reset it; isAdPreloaded returns false while
     * it is 0.
     */
    private static int requestCount;
    /**
     * The branches compare this value with equals against the stored names, so a stored name
     * containing uppercase letters can never match. A null argument throws NullPointerException
     * here.
     */
    public static void setNetwork(String network) {
        propulsion.network = network.toLowerCase();
    }

    public static void loadSettings(Activity activity) {
        // The block runs only while facebookNetwork is null. getString with a non-null default
        // never returns null, so once the block has run, later calls skip it and keep requestCount
        // as it is.
        if(facebookNetwork == null)
        {
            prefs = activity.getSharedPreferences("dash", Context.MODE_PRIVATE);
            // Resets the counter that isAdPreloaded checks, so no preload is reported until a
            // request follows.
            requestCount=0;
            emptyString =  "";
            errorSuffix = prefs.getString("hrishikesh", emptyString);
            extractorValue = prefs.getString("extractor", emptyString);
            facebookNetwork = prefs.getString("tana", emptyString);
            adMobNetwork = prefs.getString("column", emptyString);
            unityNetwork = prefs.getString("maybe", emptyString);
            // Falls back to the "extractor" value when "ultram" is missing. parseInt throws
            // NumberFormatException when the text is not a decimal integer.
            requestCode = Integer.parseInt(prefs.getString("ultram", extractorValue));
            // The day-stamped key code strips this value from the date text, so every counter
            // method depends on this block having run.
            dateDash = "-";}
    }

    /**
     * Reads today's display count for a key. The day stamp is the java.sql.Date text (yyyy-mm-dd)
     * with dateDash removed, so loadSettings must run first; otherwise dateDash and emptyString are
     * null and replace throws.
     */
    public static long showsToday(Activity activity, String key) {
        // Counters are keyed per day (yyyyMMdd)
        Date today = new Date(System.currentTimeMillis());
        // Builds prefix, then the day with its dashes removed, then the key, which is the layout
        // that showPreloadedAd and showLoadedAd increment. A key never written reads as 0, so each
        // new day starts every placement at zero.
        key = "sanket" + today.toString().replace(dateDash, emptyString) + key;
        // Stores the handle in the static prefs, which later callbacks and methods reuse.
        prefs = activity.getSharedPreferences("dash", Context.MODE_PRIVATE);
        return prefs.getLong(key, 0);
    }

    /**
     * Same day-stamped lookup as showsToday, but under the "stayed" prefix. The ad listeners
     * increment this count on a click, on leaving the app, or when a Unity ad finishes.
     */
    public static long clicksToday(Activity activity, String key) {
        Date today = new Date(System.currentTimeMillis());
        // The day text is built as in showsToday, so a listener firing on the same calendar day
        // writes this key.
        key = "stayed" + today.toString().replace(dateDash, emptyString) + key;
        prefs = activity.getSharedPreferences("dash", Context.MODE_PRIVATE);
        return prefs.getLong(key, 0);
    }

    /**
     * Counts calls per placement under "grew" plus the placement and decides from that count. With
     * startLevel 2 and interval 3, calls 1 and 2 fail the first test and call 3 gives delta 0 and
     * returns true. Calls 4 and 5 give deltas 1 and 2, and call 6 gives delta 3 and returns true
     * again, so shows fall on calls 3, 6, 9 and so on. The counter grows even on calls that return
     * false.
     */
    public static Boolean shouldShow(Activity activity, String placement, Long startLevel, Long interval, Long maxClicks) {
        prefs = activity.getSharedPreferences("dash", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        String levelKey = "grew" + placement;

        Long currentLevel = prefs.getLong(levelKey, 0);
        currentLevel = currentLevel + 1;

        // apply updates the in-memory copy at once, so the read below already sees the new level
        // even though the disk write is asynchronous.
        editor.putLong(levelKey, currentLevel);
        editor.apply();

        prefs = activity.getSharedPreferences("dash", Context.MODE_PRIVATE);
        // Clicks stored for this placement under the "bags" prefix; 0 when absent, so the limit
        // only takes effect once that key holds a value.
        Long clickCount = prefs.getLong("bags" + placement, 0);

        // A null startLevel throws on unboxing here. delta is negative while currentLevel is at or
        // below startLevel, but the first test below stops evaluation before the modulo in that
        // case. A null interval or maxClicks, or an interval of 0, throws only once currentLevel
        // passes startLevel.
        Long delta = currentLevel - startLevel  - 1;

        // Show after startLevel calls, then every interval calls, while under the click limit
        if (currentLevel  > startLevel
                && delta % interval == 0
                && clickCount < maxClicks)
            return true;
        return false;
    }

    /**
     * Requests an ad that is shown as soon as it is ready. AdMob goes through showLoadedAd when it
     * loads, Facebook calls show in onAdLoaded, and Unity shows in onUnityAdsReady. network must
     * be set through setNetwork first, or network.equals throws and is caught below.
     */
    public static void requestAndShowAd(String unitId, Activity activity, final Long countdown, final String placement) {
        // prefs is fetched before the try so the catch block can read the "theaters" flag; a null
        // activity throws here, outside the try.
        prefs = activity.getSharedPreferences("dash", Context.MODE_PRIVATE);
        try {
            // Shared with preloadAd, so whichever path ran last decides what isAdPreloaded
            // compares and which activity hosts Unity ads.
            currentActivity = activity;
            activityContext = activity;
            // immediatePlacement is the placement that the click listeners below credit. A later
            // requestAndShowAd call overwrites it, so an earlier ad's clicks are credited to the
            // newer placement.
            immediatePlacement = placement;
            lastPlacement = immediatePlacement;
            // Incremented on every request; isAdPreloaded treats 0 as no request made.
            requestCount = requestCount + 1;

            if (network.equals(adMobNetwork)) {
                // Each call replaces any earlier AdMob object on this path, and the listener below
                // reads the static field rather than a local reference.
                adMobInterstitial = new InterstitialAd(activity);
                adMobInterstitial.setAdUnitId(unitId);
                adRequest = new AdRequest.Builder()
                        .build();
                adMobInterstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // Passes the stored countdown value on, so a non-zero value still routes
                        // through the arena screen before the ad shows.
                        if (adMobInterstitial != null)
                            showLoadedAd(currentActivity, countdown, placement);
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        // The numeric error code is printed with errorSuffix. The toast appears
                        // only when the boolean pref "theaters" is true, the same switch every
                        // error path here uses.
                        System.out.println(i + errorSuffix);
                        if (prefs.getBoolean("theaters", false))
                            Toast.makeText(activityContext, i + errorSuffix, Toast.LENGTH_LONG).show();
                    }
                    @Override
                    public void onAdLeftApplication() {
                        // Leaving the app counts as a click. Two day-stamped counters under the
                        // clicksToday prefix each rise by one in a single apply: one for
                        // immediatePlacement and one for the key stored in the "fitting" pref.
                        SharedPreferences.Editor editor = prefs.edit();
                        Date today = new Date(System.currentTimeMillis());
                        String key = "stayed" + today.toString().replace(dateDash, emptyString) + immediatePlacement;
                        editor.putLong(key, prefs.getLong(key, 0) + 1);
                        key = "stayed" + today.toString().replace(dateDash, emptyString) + prefs.getString("fitting", emptyString);
                        editor.putLong(key, prefs.getLong(key, 0) + 1);

                        editor.apply();
                        // Re-reads the same "dash" file through currentActivity, which may by now
                        // belong to a later request than the one that loaded this ad.
                        prefs = currentActivity.getSharedPreferences("dash", Context.MODE_PRIVATE);
                    }
                    @Override
                    public void onAdOpened() {
                    }
                    @Override
                    public void onAdClosed() {
                    }
                });
                adMobInterstitial.loadAd(adRequest);
            }
            else if (network.equals(facebookNetwork)) {
                // This path shows straight from the load callback and never passes through
                // showLoadedAd, so it records no show count and does not use countdown.
                facebookInterstitial = new com.facebook.ads.InterstitialAd(activity, unitId);
                facebookInterstitial.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError error) {
                        System.out.println(error.getErrorMessage());
                        if (prefs.getBoolean("theaters", false))
                            Toast.makeText(activityContext, error.getErrorMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        if (facebookInterstitial != null)
                            facebookInterstitial.show();
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Same double increment as the AdMob listener, triggered here by a click.
                        SharedPreferences.Editor editor = prefs.edit();
                        Date today = new Date(System.currentTimeMillis());
                        String key = "stayed" + today.toString().replace(dateDash, emptyString) + immediatePlacement;
                        editor.putLong(key, prefs.getLong(key, 0) + 1);
                        key = "stayed" + today.toString().replace(dateDash, emptyString) + prefs.getString("fitting", emptyString);
                        editor.putLong(key, prefs.getLong(key, 0) + 1);

                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("dash", Context.MODE_PRIVATE);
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
                facebookInterstitial.loadAd();
            }
            else if (network.equals(unityNetwork)) {
                // Unit id has the form "gameId#placementId"
                String[] elements = unitId.split("#");
                // Both ids are cleared before parsing, so a malformed unit id leaves them empty.
                // Since split drops trailing empty strings, "g#" yields one element and goes to
                // the else branch.
                unityGameId = "";
                unityPlacementId = "";
                if (elements.length == 2) {
                    unityGameId = elements[0];
                    unityPlacementId = elements[1];
                    // initialize runs only when the placement is not yet ready; when it is already
                    // ready, this call neither initializes nor shows. The last argument to
                    // initialize passes the "theaters" flag as Unity's test-mode switch.
                    if (UnityAds.isReady(unityPlacementId) == false)
                        UnityAds.initialize(currentActivity, unityGameId, new IUnityAdsListener() {
                                    @Override
                                    public void onUnityAdsReady(String placementId) {
                                        // Readiness is reported per placement, and only the
                                        // placement stored by the latest request is shown;
                                        // readiness of other placements is ignored.
                                        if (placementId.equals(unityPlacementId))
                                            UnityAds.show(currentActivity, unityPlacementId);
                                    }

                                    @Override
                                    public void onUnityAdsStart(String placementId) {
                                    }

                                    @Override
                                    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                                        // COMPLETED and ERROR both add to the click counters for
                                        // immediatePlacement and the "fitting" key, while SKIPPED
                                        // adds nothing.
                                        if (finishState == UnityAds.FinishState.COMPLETED) {
                                            SharedPreferences.Editor editor = prefs.edit();
                                            Date today = new Date(System.currentTimeMillis());
                                            String key = "stayed" + today.toString().replace(dateDash, emptyString) + immediatePlacement;
                                            editor.putLong(key, prefs.getLong(key, 0) + 1);
                                            key = "stayed" + today.toString().replace(dateDash, emptyString) + prefs.getString("fitting", emptyString);
                                            editor.putLong(key, prefs.getLong(key, 0) + 1);

                                            editor.apply();
                                            prefs = currentActivity.getSharedPreferences("dash", Context.MODE_PRIVATE);
                                        } else if (finishState == UnityAds.FinishState.SKIPPED) {

                                        } else if (finishState == UnityAds.FinishState.ERROR) {
                                            SharedPreferences.Editor editor = prefs.edit();
                                            Date today = new Date(System.currentTimeMillis());
                                            String key = "stayed" + today.toString().replace(dateDash, emptyString) + immediatePlacement;
                                            editor.putLong(key, prefs.getLong(key, 0) + 1);
                                            key = "stayed" + today.toString().replace(dateDash, emptyString) + prefs.getString("fitting", emptyString);
                                            editor.putLong(key, prefs.getLong(key, 0) + 1);

                                            editor.apply();
                                            prefs = currentActivity.getSharedPreferences("dash", Context.MODE_PRIVATE);
                                        }
                                    }

                                    @Override
                                    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                        // Unity's error message is printed and, under the
                                        // "theaters" flag, toasted.
                                        System.out.println(s);
                                        if (prefs.getBoolean("theaters", false))
                                            Toast.makeText(activityContext, s, Toast.LENGTH_LONG).show();
                                    }
                                }
                                , prefs.getBoolean("theaters", false));
                }
                else
                    if (prefs.getBoolean("theaters", false))
                        Toast.makeText(activityContext, prefs.getString("statewide", emptyString), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // Any exception during the request ends here, including one from network being null
            // because setNetwork never ran. The message is printed and is toasted only under the
            // "theaters" flag.
            System.out.println(e.getMessage());
            if (prefs.getBoolean("theaters", false))
                Toast.makeText(activityContext, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Preloads an ad without showing it. isAdPreloaded reports readiness and showPreloadedAd or
     * showAd shows it later. This path uses adMobInterstitialLoaded, facebookInterstitialLoaded and
     * preloadUnityPlacementId, separate from requestAndShowAd's objects.
     */
    public static void preloadAd(String unitId, Activity activity, String placement) {
        prefs = activity.getSharedPreferences("dash", Context.MODE_PRIVATE);
        try {
            currentActivity = activity;
            activityContext = activity;
            // preloadPlacement is the placement credited by this path's AdMob and Facebook click
            // listeners.
            preloadPlacement = placement;
            // Both paths overwrite lastPlacement, so it names the placement of the most recent
            // request of either kind.
            lastPlacement = preloadPlacement;
            requestCount = requestCount + 1;

            if (network.equals(adMobNetwork)) {
                // Kept in a public field so isAdPreloaded and showAd can check and show it later;
                // each call replaces the earlier preloaded object.
                adMobInterstitialLoaded = new InterstitialAd(activity);
                adMobInterstitialLoaded.setAdUnitId(unitId);
                adRequest = new AdRequest.Builder()
                        .build();
                adMobInterstitialLoaded.setAdListener(new AdListener() {
                    // Nothing happens on load; isAdPreloaded polls readiness through isLoaded.
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        // Logged under the "yyyy" tag with errorSuffix, where the immediate path
                        // prints to standard output.
                        Log.e("yyyy", i + errorSuffix);

                        if (prefs.getBoolean("theaters", false))
                            Toast.makeText(activityContext, i + errorSuffix, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onAdLeftApplication() {
                        // Credits preloadPlacement as it stands when the user leaves, so a newer
                        // preloadAd call before that moment moves the credit to the newer
                        // placement.
                        SharedPreferences.Editor editor = prefs.edit();
                        Date today = new Date(System.currentTimeMillis());
                        String key = "stayed" + today.toString().replace(dateDash, emptyString) + preloadPlacement;
                        editor.putLong(key, prefs.getLong(key, 0) + 1);
                        key = "stayed" + today.toString().replace(dateDash, emptyString) + prefs.getString("fitting", emptyString);
                        editor.putLong(key, prefs.getLong(key, 0) + 1);

                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("dash", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdClosed() {
                    }
                });
                adMobInterstitialLoaded.loadAd(adRequest);
            }
            else if (network.equals(facebookNetwork)) {
                facebookInterstitialLoaded = new com.facebook.ads.InterstitialAd(activity, unitId);
                facebookInterstitialLoaded.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError error) {
                        Log.e("yyyy", error.getErrorMessage() + errorSuffix);

                        if (prefs.getBoolean("theaters", false))
                            Toast.makeText(activityContext, error.getErrorMessage(), Toast.LENGTH_LONG).show();
                    }

                    // Load only; isAdPreloaded queries isAdLoaded, and showAd shows it.
                    @Override
                    public void onAdLoaded(Ad ad) {
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor = prefs.edit();
                        Date today = new Date(System.currentTimeMillis());
                        String key = "stayed" + today.toString().replace(dateDash, emptyString) + preloadPlacement;
                        editor.putLong(key, prefs.getLong(key, 0) + 1);
                        key = "stayed" + today.toString().replace(dateDash, emptyString) + prefs.getString("fitting", emptyString);
                        editor.putLong(key, prefs.getLong(key, 0) + 1);

                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("dash", Context.MODE_PRIVATE);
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
                facebookInterstitialLoaded.loadAd();
            }
            else if (network.equals(unityNetwork)) {
                // Same split as the immediate path, stored in the preload ids. If the id does not
                // split into exactly two parts, the ids stay empty and this path does nothing
                // more, with no toast.
                String[] elements = unitId.split("#");
                preloadUnityGameId = "";
                preloadUnityPlacementId = "";
                if (elements.length == 2) {
                    preloadUnityGameId = elements[0];
                    preloadUnityPlacementId = elements[1];
                    // No show is triggered on readiness here; showAd shows preloadUnityPlacementId
                    // later.
                    if (UnityAds.isReady(preloadUnityPlacementId) == false)
                        UnityAds.initialize(currentActivity, preloadUnityGameId, new IUnityAdsListener() {
                                    @Override
                                    public void onUnityAdsReady(String placementId) {

                                    }

                                    @Override
                                    public void onUnityAdsStart(String placementId) {

                                    }

                                    @Override
                                    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                                        // Credits immediatePlacement, the placement of the most
                                        // recent requestAndShowAd call, together with the
                                        // "fitting" key.
                                        if (finishState == UnityAds.FinishState.COMPLETED) {
                                            SharedPreferences.Editor editor = prefs.edit();
                                            Date today = new Date(System.currentTimeMillis());
                                            String key = "stayed" + today.toString().replace(dateDash, emptyString) + immediatePlacement;
                                            editor.putLong(key, prefs.getLong(key, 0) + 1);
                                            key = "stayed" + today.toString().replace(dateDash, emptyString) + prefs.getString("fitting", emptyString);
                                            editor.putLong(key, prefs.getLong(key, 0) + 1);

                                            editor.apply();
                                            prefs = currentActivity.getSharedPreferences("dash", Context.MODE_PRIVATE);
                                        } else if (finishState == UnityAds.FinishState.SKIPPED) {

                                        } else if (finishState == UnityAds.FinishState.ERROR) {
                                            SharedPreferences.Editor editor = prefs.edit();
                                            Date today = new Date(System.currentTimeMillis());
                                            String key = "stayed" + today.toString().replace(dateDash, emptyString) + immediatePlacement;
                                            editor.putLong(key, prefs.getLong(key, 0) + 1);
                                            key = "stayed" + today.toString().replace(dateDash, emptyString) + prefs.getString("fitting", emptyString);
                                            editor.putLong(key, prefs.getLong(key, 0) + 1);

                                            editor.apply();
                                            prefs = currentActivity.getSharedPreferences("dash", Context.MODE_PRIVATE);
                                        }
                                    }

                                    @Override
                                    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                        System.out.println(s);
                                        if (prefs.getBoolean("theaters", false))
                                            Toast.makeText(activityContext, s, Toast.LENGTH_LONG).show();
                                    }
                                }
                                , prefs.getBoolean("theaters", false));
                }
            }
            else
                if (prefs.getBoolean("theaters", false))
                    Toast.makeText(activityContext, activityContext.getSharedPreferences("dash", Context.MODE_PRIVATE).getString("statewide", emptyString), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            // The message is both printed and logged, and the log line appends errorSuffix.
            System.out.println(e.getMessage());
            Log.e("yyyy", e.getMessage() + errorSuffix);

            if (prefs.getBoolean("theaters", false))
                Toast.makeText(activityContext, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * True only when an ad preloaded by preloadAd is ready for the same activity class that
     * requested it. Returns false before any request, for a null activity, or for an unknown
     * network.
     */
    public static boolean isAdPreloaded(Activity activity) {
        // These checks run before currentActivity is used, so the class-name comparison below
        // cannot hit a null.
        if (currentActivity == null)
            return false;
        if (activity == null)
            return false;

        prefs = activity.getSharedPreferences("dash", Context.MODE_PRIVATE);
        // getLocalClassName compares activity classes, not instances, so a recreated instance of
        // the screen that preloaded still passes.
        if (!currentActivity.getLocalClassName().equals(activity.getLocalClassName()))
            return false;

        try {
            // No request has been made since loadSettings reset the counter.
            if (requestCount == 0)
                return false;
            // Only the object for the current network is checked, so an ad preloaded before
            // setNetwork switched networks is not seen.
            if (network.equals(adMobNetwork)) {
                if (adMobInterstitialLoaded == null)
                    return false;
                return adMobInterstitialLoaded.isLoaded();
            }
            else if (network.equals(facebookNetwork)) {
                if (facebookInterstitialLoaded == null)
                    return false;
                return facebookInterstitialLoaded.isAdLoaded();
            }
            else if (network.equals(unityNetwork)) {
                // Clears requestAndShowAd's Unity ids, so a later showAd call on the showLoadedAd
                // path would show an empty placement id.
                unityGameId = "";
                unityPlacementId = "";
                // Readiness comes from the Unity SDK for the placement id stored by preloadAd.
                return UnityAds.isReady(preloadUnityPlacementId);
            }
            else {
                if (prefs.getBoolean("theaters", false))
                    Toast.makeText(appContext, prefs.getString("statewide", emptyString), Toast.LENGTH_LONG).show();
                return false;
            }
        } catch (Exception e) {
            // Any exception, such as network being null, makes the method report false.
            Log.e("yyyy", e.getMessage() + errorSuffix);
            if (prefs.getBoolean("theaters", false))
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            return false;
        }
    }

    /**
     * Shows preloadAd's preloaded ad. It first records a daily show count for the placement and for
     * the "fitting" key. The requesting activity must be of the same class as the one that
     * preloaded, else nothing is counted or shown.
     */
    public static void showPreloadedAd(Activity activity, final long countdown, final String placement) {
        prefs = activity.getSharedPreferences("dash", Context.MODE_PRIVATE);
        // Selects preloadAd's objects in showAd.
        immediateAd = false;
        try {
            targetActivity = activity;
            // Setting appContext here gives isAdPreloaded and showAd a context for their toasts.
            appContext = activity.getApplicationContext();

            // A null currentActivity, meaning no request has run yet, throws NullPointerException
            // into the catch. A class mismatch toasts the "destined" text under the "theaters"
            // flag.
            if (!currentActivity.getLocalClassName().equals(targetActivity.getLocalClassName())) {
                if (prefs.getBoolean("theaters", false))
                    Toast.makeText(appContext, prefs.getString("destined", emptyString), Toast.LENGTH_LONG).show();
                return;
            }
            // Public record of the placement last handed to a show method on either path.
            shownPlacement = placement;

            // Both counters rise before anything is shown, so a cancelled arena screen still
            // counts as a show. If placement equals the "fitting" value, both puts target one key,
            // and the second read still sees the old value because the editor is not yet applied,
            // so the count rises by 1, not 2.
            SharedPreferences.Editor editor = prefs.edit();
            Date today = new Date(System.currentTimeMillis());
            String key = "sanket" + today.toString().replace(dateDash, emptyString) + placement;
            long previousCount = prefs.getLong(key, 0);
            editor.putLong(key, previousCount + 1);
            key = "sanket" + today.toString().replace(dateDash, emptyString) + prefs.getString("fitting", emptyString);
            previousCount = prefs.getLong(key, 0);
            editor.putLong(key, previousCount + 1);

            editor.apply();
            prefs = activity.getSharedPreferences("dash", Context.MODE_PRIVATE);

            // A non-zero value opens the intermediate screen first; the ad follows in
            // onCountdownResult
            if (countdown != 0) {
                Intent intent = new Intent(appContext, arena.class);
                // The countdown goes to the arena screen as the "applying" extra and the "aria"
                // pref text as "aria". The screen is started for a result with requestCode, which
                // onCountdownResult checks.
                intent.putExtra("applying", countdown);
                intent.putExtra("aria",
                        prefs.getString("aria",emptyString));

                targetActivity.startActivityForResult(intent, requestCode);
            }
            else
                showAd();
        } catch (Exception e) {
            Log.e("yyyy", e.getMessage() + errorSuffix);
            if (prefs.getBoolean("theaters", false))
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Counterpart of showPreloadedAd for the ad loaded by requestAndShowAd. It is called from the
     * AdMob load callback with the activity saved at request time, so no activity-class check is
     * made.
     */
    public static void showLoadedAd(Activity activity, final long countdown, final String placement) {
        prefs = activity.getSharedPreferences("dash", Context.MODE_PRIVATE);
        // Makes showAd pick requestAndShowAd's objects and Unity ids.
        immediateAd = true;
        try {
            shownPlacement = placement;

            SharedPreferences.Editor editor = prefs.edit();
            Date today = new Date(System.currentTimeMillis());
            // Same double show-count increment as in showPreloadedAd, under the showsToday prefix.
            String key = "sanket" + today.toString().replace(dateDash, emptyString) + placement;
            long previousCount = prefs.getLong(key, 0);
            editor.putLong(key, previousCount + 1);
            key = "sanket" + today.toString().replace(dateDash, emptyString) + prefs.getString("fitting", emptyString);
            previousCount = prefs.getLong(key, 0);
            editor.putLong(key, previousCount + 1);

            editor.apply();
            prefs = activity.getSharedPreferences("dash", Context.MODE_PRIVATE);

            if (countdown != 0) {
                // On this path "encarta" receives the "penalty" value before the arena screen
                // opens; showAd later overwrites it with "linking".
                prefs.edit().putString("encarta", prefs.getString("penalty", emptyString)).apply();
                // The arena screen is started from activityContext and currentActivity, the latest
                // request's activity, not from the activity argument.
                Intent intent = new Intent(activityContext, arena.class);
                intent.putExtra("applying", countdown);
                intent.putExtra("aria",
                        prefs.getString("aria",emptyString));
                currentActivity.startActivityForResult(intent, requestCode);
            }
            else
                showAd();
        } catch (Exception e) {
            // This catch only toasts, under the "theaters" flag, and logs nothing.
            if (prefs.getBoolean("theaters", false))
                Toast.makeText(activityContext, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * For Facebook the ads are destroyed. For AdMob the references are only dropped, so a later
     * showAd call shows nothing. Unity keeps no per-request object.
     */
    public static void releaseAds(Activity activity) {
        try {
            // With network still null the whole method does nothing.
            if(network != null) {
                if (network.equals(adMobNetwork)) {
                    // The AdMob references are dropped and nothing is called on them, which makes
                    // showAd skip AdMob until a new request.
                    if (adMobInterstitialLoaded != null)
                        adMobInterstitialLoaded = null;
                    if (adMobInterstitial != null)
                        adMobInterstitial = null;

                } else if (network.equals(facebookNetwork)) {
                    if (facebookInterstitialLoaded != null)
                        facebookInterstitialLoaded.destroy();
                    if (facebookInterstitial != null)
                        facebookInterstitial.destroy();
                } else if (network.equals(unityNetwork)) {
                } else {
                    // Reached for an unknown network; prefs may still be null if neither
                    // loadSettings nor any request ran, which throws and lands in the catch.
                    if (prefs.getBoolean("theaters", false))
                        Toast.makeText(activity, prefs.getString("statewide", emptyString), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            // Logs only the message, without errorSuffix.
            Log.e("yyyy", e.getMessage());
            if (prefs.getBoolean("theaters", false))
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Receives the arena screen's result. The requestCode parameter hides the field, so the field
     * is read through the class name. Any other code, or a result other than RESULT_OK such as a
     * cancel, leaves the ad unshown even though its show count was already recorded.
     */
    static void onCountdownResult(int requestCode, int resultCode, Intent data)
    {
        if (requestCode == propulsion.requestCode && resultCode == Activity.RESULT_OK) {
            showAd();
        }
    }

    /**
     * Shows whichever set of ads the last showPreloadedAd or showLoadedAd call selected through
     * immediateAd. "encarta" is written before each show, and only when there is something to
     * show, except Unity, which always writes it.
     */
    static void showAd() {
        try {
            // The "linking" text is read once and copied into "encarta" just before a show.
            String key = prefs.getString("linking", emptyString);
            if (network.equals(adMobNetwork)) {
                // true after showLoadedAd and false after showPreloadedAd; false is also the
                // default before either runs, so preloaded objects are chosen then.
                if (immediateAd) {
                    if (adMobInterstitial != null) {
                        prefs.edit().putString("encarta", key).apply();
                        adMobInterstitial.show();
                    }
                } else {
                    if (adMobInterstitialLoaded != null) {
                        prefs.edit().putString("encarta", key).apply();
                        adMobInterstitialLoaded.show();
                    }
                }
            } else if (network.equals(facebookNetwork)) {
                if (immediateAd) {
                    if (facebookInterstitial != null) {
                        prefs.edit().putString("encarta", key).apply();
                        facebookInterstitial.show();
                    }
                } else {
                    if (facebookInterstitialLoaded != null) {
                        prefs.edit().putString("encarta", key).apply();
                        facebookInterstitialLoaded.show();
                    }
                }
            } else if (network.equals(unityNetwork)) {
                if (immediateAd) {
                    prefs.edit().putString("encarta", key).apply();
                    // The Unity ad is hosted by currentActivity, the activity of the latest
                    // request on either path.
                    UnityAds.show(currentActivity, unityPlacementId);
                }
                else {
                    prefs.edit().putString("encarta", key).apply();
                    UnityAds.show(currentActivity, preloadUnityPlacementId);
                }
            } else {
                if (prefs.getBoolean("theaters", false))
                    Toast.makeText(appContext, prefs.getString("statewide", emptyString), Toast
                            .LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // Errors such as a null network or prefs reach this catch; the message is logged and
            // toasted only under the "theaters" flag.
            Log.e("yyyy", e.getMessage());
            if (prefs.getBoolean("theaters", false))
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
