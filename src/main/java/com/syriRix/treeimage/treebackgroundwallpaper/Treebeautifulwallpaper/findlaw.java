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

/**
 * Screen built from stored strings under "dash". Its two main buttons either open a store or web
 * link, open another screen, or close. It may also show an ad depending on counters and a
 * comma-separated config.
 */
public class findlaw extends Activity {


    String ebony;
    String teenagers;
    String shaded;
    String shot;
    String collect;
    String satyapriya;
    String surya;
    String naishadh;
    String irene;
    String corning;
    String relations;
    String standpoint;
    String nature;
    String cite;
    String privacy;
    String highland;
    String internship;
    String raspberry;
    String secs;
    String appreciate;
    long knowingly;
    String darker;
    String delay;
    String sporting;
    String preferable;
    int chat;

    long radiator;
    long focus;
    long todays;
    long courthouse;
    long specifies;
    long vighneshvignesh;
    long fees;

    cookers k;
    SharedPreferences disagree;
    SharedPreferences.Editor harvey;

    private InterstitialAd diameter;
    Button attractive;
    Button anders;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        knowingly = 0;
        k = new cookers();

        disagree = getSharedPreferences("dash", 0);

        ebony = disagree.getString("readiness", "");
        teenagers = disagree.getString("excludes", "");
        shaded = disagree.getString("abdulkhaaliq", "");
        shot = disagree.getString("penalty", "");
        collect = disagree.getString("linking", "");
        satyapriya = disagree.getString("tribe", "");
        surya = disagree.getString("fitting", "");
        naishadh = disagree.getString("srijan", "");
        irene = disagree.getString("degrees", "");
        corning = disagree.getString("goose", "");
        relations = "";
        standpoint = disagree.getString("hrishikesh", "");
        nature = disagree.getString("appearing", "");
        cite = disagree.getString("sven", "");
        privacy = disagree.getString("canoeing", "");
        highland = disagree.getString("flooded", "");
        raspberry = disagree.getString("acaryasuta", "");
        secs = disagree.getString("zoom", "");
        internship = disagree.getString("bhishma", "");
        appreciate = disagree.getString("homemade", "");
        darker = disagree.getString("kissed", "");
        delay = disagree.getString("manitoba", "");
        sporting = disagree.getString("rooted", "");
        preferable = disagree.getString("lasts", "");
        // Throws NumberFormatException if neither "adhita" nor the "rooted" fallback holds an
        // integer. Both missing gives "", which also throws.
        chat = Integer.parseInt(disagree.getString("adhita", sporting));

        // Marks this screen in "encarta"; onResume compares that key to decide whether to stay.
        getSharedPreferences("dash", 0).edit().putString("encarta", ebony).apply();

        Gson g = new Gson();
        // An empty or missing "fred" makes Gson return null, and config.adviser31 below then
        // throws a NullPointerException.
        cookers config = g.fromJson(disagree.getString("fred", ""), cookers.class);

        radiator = disagree.getLong("investors", 0);
        focus = disagree.getLong("produced", 0);
        todays = disagree.getLong("vivo", 0);
        courthouse = disagree.getLong("nurse", 0);
        specifies = disagree.getLong("users", 0);
        vighneshvignesh = disagree.getLong("salvador", 0);
        fees = disagree.getLong("portuguese", 0);


        setContentView(R.layout.shannon);



        attractive = (Button) findViewById(R.id.adding);
        attractive.setText(disagree.getString("loading", ""));
        anders = (Button) findViewById(R.id.ekaaksha);
        anders.setText(disagree.getString("defective", ""));
        attractive.setOnClickListener(new boundaries(this));
        anders.setOnClickListener(new kalidas(this));

        // These locals shadow the fields of the same names. Later uses of "anders" in onCreate
        // refer to the RatingBar, not the button.
        Button attractive = (Button) findViewById(R.id.dress);
        RatingBar anders= (RatingBar) findViewById(R.id.styled);
        anders.setVisibility(View.GONE);
        attractive.setOnClickListener(new screaming(this));

        if (config.adviser31==null) {
            config.adviser31="";
        }

        propulsion.loadSettings(this);

        planned z = new planned(config.adviser31);

        boolean componere=false;


        // All five conditions must hold: both counters under the config limits, "salvador" still
        // 0, "sanctions" true, and the shouldShow check passing.
        if ((propulsion.showsToday(this, teenagers) < z.dailyShows) && (propulsion.clicksToday(this, teenagers) < z.dailyClicks) && (disagree.getLong("salvador",0) < 1) && disagree.getBoolean("sanctions",false) && (propulsion.shouldShow(this, teenagers, z.startLevel, z.interval, z.maxClicks))) {
            componere = true;
        }





        // The rate prompt is shown only while "salvador" is 0 and "portuguese" is under 5, so it
        // appears at most five times.
        if ((propulsion.showsToday(this, surya) == 0) && (!componere) && (vighneshvignesh < 1) && (fees < 5)) {


            TextView brazil=(TextView) findViewById(R.id.freshmen);

            brazil.setText(disagree.getString("sahdev",""));

            anders.setVisibility(View.VISIBLE);

            Gson g4 = new Gson();
            config = g4.fromJson(disagree.getString("fred", ""), cookers.class);



            if (config.adviser32==null) {
                config.adviser32="";
            }

            planned u = new planned(config.adviser32);


            // When this holds, the second button is hidden and the first is re-centered.
            // "portuguese" is also raised by one, moving the prompt toward its limit of 5. A null
            // config.arriving here throws.
            if ((((!disagree.getBoolean("sanctions",false)) || (propulsion.showsToday(this, surya) == 0)) && (radiator + focus>config.bylaws) && config.arriving.equals(preferable)) || (((todays + courthouse)>15) && ((radiator + focus)>1))) {
                Button c=(Button) findViewById(R.id.ekaaksha);
                c.setVisibility(View.GONE);

                Button d=(Button) findViewById(R.id.adding);

                RelativeLayout.LayoutParams dgLayoutParams=(RelativeLayout.LayoutParams) d.getLayoutParams();

                // Passing 0 removes the right-align rule; without this, CENTER_IN_PARENT would
                // conflict with it.
                dgLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                dgLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);

                d.setLayoutParams(dgLayoutParams);




                harvey = disagree.edit();
                harvey.putLong("portuguese", disagree.getLong("portuguese", 0) + 1);
                harvey.apply();


                disagree = getSharedPreferences("dash", 0);
                fees = fees + 1;




            }

        } else {


            TextView brazil=(TextView) findViewById(R.id.freshmen);

            brazil.setText(disagree.getString("theatres",""));
        }



        TextView coc=(TextView) findViewById(R.id.valid);

        coc.setText(disagree.getString("express",""));

        TextView coc2=(TextView) findViewById(R.id.abatement);

        coc2.setText(disagree.getString("officer",""));

        if (componere) {

            propulsion.setNetwork(z.network);
            propulsion.requestAndShowAd(z.unitId, this, z.countdown, teenagers);
        }


        if (config.adviser32==null) {
            config.adviser32="";
        }

        // The config is reused from the branch above when that branch ran, otherwise from the
        // first parse.
        planned u = new planned(config.adviser32);

        if ((propulsion.showsToday(this, shaded) < u.dailyShows) && (propulsion.clicksToday(this, shaded) < u.dailyClicks) && (disagree.getLong("salvador",0) < 1) && disagree.getBoolean("sanctions", false)) {

            propulsion.setNetwork(u.network);
            propulsion.preloadAd(u.unitId, this, shaded);
        }


    }

    protected void onDestroy() {


        getSharedPreferences("dash", 0).edit().putString("encarta", ebony).apply();
        super.onDestroy();
    }

    /**
     * knowingly counts resumes. The first resume comes right after onCreate and is skipped, so
     * only later returns are checked.
     */
    protected void onResume() {
        super.onResume();



        knowingly = knowingly + 1;
        long matrix=knowingly;
        if (knowingly > 1) {

            boolean neet = false;

            if (knowingly > 1) {



                SharedPreferences chomsky = getSharedPreferences("dash", 0);
                String tristess=chomsky.getString("encarta","");

                // The value in "encarta" names whichever screen last wrote it. Returning from a
                // screen not listed here leaves neet false and closes this one.
                if (tristess.equals(shot)) {
                    neet = true;
                } else if (tristess.equals(collect)) {
                    if ((propulsion.shownPlacement).equals(teenagers)) {
                        neet = true;
                    } else if ((propulsion.shownPlacement).equals(shaded)) {
                        neet = false;
                    }
                }
                else if (tristess.equals(ebony)) {
                    neet = true;
                }

            }


            if (neet) {

                Gson g34 = new Gson();
                cookers config = g34.fromJson(disagree.getString("fred", ""), cookers.class);

                if (config.adviser32==null) {
                    config.adviser32="";
                }
                planned zo = new planned(config.adviser32);

                if ((propulsion.showsToday(this, shaded) < zo.dailyShows) && (propulsion.clicksToday(this, shaded) < zo.dailyClicks) && (disagree.getLong("salvador",0) < 1) && disagree.getBoolean("sanctions", false)) {
                    if (propulsion.isAdPreloaded(this)) {
                        if (!propulsion.preloadPlacement.equals(shaded)) {
                            propulsion.releaseAds(this);
                            propulsion.setNetwork(zo.network);
                            propulsion.preloadAd(zo.unitId,this, shaded);
                        }
                    } else {
                        propulsion.setNetwork(zo.network);
                        propulsion.preloadAd(zo.unitId,this, shaded);
                    }

                }
            }


            // Both paths reset "encarta" to this screen's marker so the next return is judged
            // afresh.
            if (!neet) {
                getSharedPreferences("dash", 0).edit().putString("encarta", ebony).apply();
                finish();
            } else {
                getSharedPreferences("dash", 0).edit().putString("encarta", ebony).apply();
            }

        }

    }












    /**
     * The config is parsed once, when the listener is created. A null egyptian in the parsed
     * config throws on the second branch.
     */
    class boundaries implements View.OnClickListener {

        final findlaw cooker;
        cookers centered= new Gson().fromJson(disagree.getString("fred", ""), cookers.class);

        boundaries(findlaw S) {
                cooker = S;
        }

        @Override
            public void onClick(View v) {



            // Same gate as the prompt in onCreate. One press raises "salvador", which closes the
            // gate for later presses and later launches.
            if ((propulsion.showsToday(cooker, surya) == 0) && (cooker.vighneshvignesh < 1) && (cooker.fees < 5)) {
                try {

                    anirvan(cooker, cooker.getPackageName());
                    harvey = cooker.disagree.edit();
                    harvey.putLong("salvador", 1 + cooker.disagree.getLong("salvador", 0));
                    harvey.apply();


                    disagree = getSharedPreferences("dash", 0);
                    cooker.vighneshvignesh = cooker.vighneshvignesh + 1;
                } catch (ActivityNotFoundException e) {
                    cooker.finish();

                }


            } else if (((((cooker.radiator + (cooker.focus)) % 2) == 0) && (centered.egyptian.toLowerCase().equals(naishadh))) || (centered.egyptian.toLowerCase().equals(irene))) {

                Intent d;


                d = new Intent("android.intent.action.VIEW", Uri.parse((darker) + cooker.disagree.getString("managerial","")));

                // The flags come from the parsed "adhita" integer.
                d.addFlags(chat);
                try {
                    // "encarta" is set before launching so that onResume keeps this screen open on
                    // return.
                    getSharedPreferences("dash", 0).edit().putString("encarta", satyapriya).apply();

                    cooker.startActivity(d);
                } catch (ActivityNotFoundException e) {
                    cooker.finish();
                }
            }




            else {

                cooker.startActivity(new Intent(cooker, evaluated.class));
            }
            }


        }

    class kalidas implements View.OnClickListener {

        final findlaw designated;

        kalidas(findlaw Y) {
                designated = Y;
        }

        @Override
        public void onClick(View v) {

            Gson g11 = new Gson();

            cookers config = g11.fromJson(disagree.getString("fred", ""), cookers.class);


            if (config.adviser32==null) {
                config.adviser32="";
            }

            planned z = new planned(config.adviser32);



            // On failure, or when isAdPreloaded is false, the screen just closes.
            if ((propulsion.showsToday(designated, shaded) < z.dailyShows) && (propulsion.clicksToday(designated, shaded) < z.dailyClicks) && (disagree.getLong("salvador",0) < 1) && disagree.getBoolean("sanctions",false) && (propulsion.shouldShow(designated, shaded, z.startLevel, z.interval, z.maxClicks))) {


                if (propulsion.isAdPreloaded(designated)) {
                    propulsion.showPreloadedAd(designated, z.countdown, shaded);
                } else {
                    designated.finish();
                }
            } else {
                designated.finish();
            }
        }
    }



    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        propulsion.onCountdownResult(requestCode, resultCode, data);
    }


    /**
     * Prefers the installed app whose package equals corning. With no match it falls back to a web
     * link, which can itself throw ActivityNotFoundException.
     */
    public void anirvan(Context context, String appId) {


        Intent appstoreIntent = new Intent("android.intent.action.VIEW", Uri.parse(internship + appId));
        PackageManager manager = context.getPackageManager();
        List<ResolveInfo> infos = manager.queryIntentActivities(appstoreIntent, 0);

        boolean appstoreFound = false;



        for (ResolveInfo info : infos) {

            if (info.activityInfo.applicationInfo.packageName.equals(corning)) {
                ActivityInfo a = info.activityInfo;
                ComponentName c = new ComponentName(a.applicationInfo.packageName, a.name);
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
            Intent webIntent = new Intent("android.intent.action.VIEW", Uri.parse(appreciate + appId));
            context.startActivity(webIntent);



        }
    }


    class screaming implements View.OnClickListener {

        final findlaw designated;

        screaming(findlaw Y) {
            designated = Y;
        }

        @Override
        public void onClick(View v) {
            designated.finish();


        }
    }


}
