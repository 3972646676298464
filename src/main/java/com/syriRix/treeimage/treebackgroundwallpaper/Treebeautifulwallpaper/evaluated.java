package com.syriRix.treeimage.treebackgroundwallpaper.Treebeautifulwallpaper;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

/**
 * Wallpaper picker screen. Preferences in "dash" hold its config, counters and a cached cookers
 * record, and the Gallery drives a preview decoded on a background task.
 */
public class evaluated extends Activity
		implements  AdapterView.OnItemSelectedListener , View.OnClickListener{

	long escorts;
	int  isuzu  ;
	String preferable;
	String raspberry;
	String stills;
	String experience;
	String launch;
	String veera;
	String shortage;
	String tiava;
	String shot;
	kanhaiyalal  writings;
	kanhaiyalal  athena;
	String relations;
	String sampling;
	String sporting;
	String shaded;
	String strengthen;
	long acute;
	SharedPreferences disagree;
	SharedPreferences.Editor harvey;
	cookers mLocalConfig;
	boolean joomla;
	Long sharper;
	boolean naasih;
	boolean overview;
	kanhaiyalal    recherche;
	cookers    centered;
	String adware;
	cookers mature;
	String arid  ;
	String construed;
	String dimm;
	String land;
	String parental;
	String collect;
	String ebony;
	String standpoint;
	String mahadev;
	String cambridge;
	String nature ;
	String teenagers;
	String major ;
	String peoples;
	String melissa;
	String cite ;
	String ricardo;
	String privacy;
	String kareem;
	String secs;
	String household;
	String highland;
	private ArrayList<Integer> comprising;
	private ArrayList  <Integer> serv;
	private Bitmap  trusted;

	FirebaseDatabase leah;
	DatabaseReference monks;
	private Gallery hanover;
	private ImageView appointed;
	private elementary spelled;
	long ship;
	long knowingly;
	int baasim;
	int pioneers;
	Long enthusiasm;
	long grammar      ;

	int types = 0  ;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		knowingly = 0;
		ship      = 0;
		// The preference file must be opened before plug(), because plug() writes the decoded
		// config into it through disagree.
		disagree = getSharedPreferences("dash" , Context.MODE_PRIVATE);
		harvey = disagree.edit();
		// Runs before any getString below, so the values read here come from the freshly stored
		// config. If plug() fails, every read falls back to "".
		plug();
		relations = "";
		sampling   = disagree.getString("extractor" , relations);
		sporting   = disagree.getString("rooted" , relations);
		adware     = disagree.getString("driver" , relations);
		tiava      = disagree.getString("inverness" , relations);
		dimm       = disagree.getString("jalendu" , relations);
		construed  = disagree.getString("ilanthirayan" , relations);
		parental   = disagree.getString("lunar" , relations);
		arid       = disagree.getString("waco" , relations);
		ebony      = disagree.getString("readiness" , relations);
		teenagers  = disagree.getString("excludes" , relations);
		shaded     = disagree.getString("abdulkhaaliq" , relations);
		land       = disagree.getString("summary" , relations);
		peoples    = disagree.getString("boots" , relations);
		major      = disagree.getString("bent" , relations);
		mahadev    = disagree.getString("definately" , relations);
		collect    = disagree.getString("linking" , relations);
		shot       = disagree.getString("penalty" , relations);
		strengthen = disagree.getString("slate" , relations);
		cambridge  = disagree.getString("attempts" , relations);
		standpoint = disagree.getString("hrishikesh" , relations);
		nature     = disagree.getString("appearing" , relations);
		melissa    = disagree.getString("archan" , relations);
		cite       = disagree.getString("sven" , relations);
		ricardo    = disagree.getString("cassettes" , relations);
		privacy    = disagree.getString("canoeing" , relations);
		highland   = disagree.getString("flooded" , relations);
		raspberry  = disagree.getString("acaryasuta" , relations);
		secs       = disagree.getString("zoom" , relations);
		experience = disagree.getString("paid" , relations);
		launch     = disagree.getString("push" , relations);
		veera      = disagree.getString("rohan" , relations);
		sporting   = disagree.getString("rooted" , relations);
		preferable = disagree.getString("lasts" , relations);
		stills     = disagree.getString("newsfeed" , relations);
		household  = disagree.getString("avanindra" , relations);

		// This throws NumberFormatException if neither "geoff" nor "extractor" holds a numeric
		// string, so onCreate depends on plug() having stored one.
		grammar    = Long.parseLong(disagree.getString("geoff" , sampling));
		escorts    = Long.parseLong(disagree.getString("damaging" , sampling));

		// isuzu must be positive, or Random.nextInt(isuzu) below throws IllegalArgumentException.
		isuzu     = Integer.parseInt(disagree.getString("geoff" , sampling));
		isuzu     = Integer.parseInt(disagree.getString("geoff" , sampling));

		try{
			PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			int versionNumber = packageInfo.versionCode;
		}catch (PackageManager.NameNotFoundException e){
			e.printStackTrace();
		}

		types = 0;

		propulsion.loadSettings(this);

		// This gives a value from 1 to isuzu inclusive. For example, with isuzu = 100 it lies in
		// 1..100. lose() compares it against ilancheliyan.
		acute = new Random().nextInt(isuzu) + 1;

		harvey = disagree.edit();

		// Every write below is queued on one editor and committed together by apply().
		harvey.putString("encarta" , construed);
		// Counts launches. The stored value grows by one on every onCreate.
		harvey.putLong("users" , disagree.getLong("users" , 0) + 1);
		harvey.putLong("investors" , 0);
		harvey.putLong("produced" , 0);
		harvey.putLong("portuguese" , 0);

		// Each "bags"+key entry gets its own draw from 1 to isuzu. If two of the keys hold the
		// same string, the later draw overwrites the earlier one.
		int tiavarand = new Random().nextInt(isuzu)+1;
		harvey.putLong("bags"+tiava , tiavarand);

		tiavarand = new Random().nextInt(isuzu)+1;
		harvey.putLong("bags"+dimm , tiavarand);

		tiavarand = new Random().nextInt(isuzu)+1;
		harvey.putLong("bags"+parental , tiavarand);

		tiavarand = new Random().nextInt(isuzu)+1;
		harvey.putLong("bags"+arid , tiavarand);

		tiavarand = new Random().nextInt(isuzu)+1;
		harvey.putLong("bags"+teenagers , tiavarand);

		tiavarand = new Random().nextInt(isuzu)+1;
		harvey.putLong("bags"+shaded , tiavarand);

		tiavarand = new Random().nextInt(isuzu)+1;
		harvey.putLong("bags"+peoples , tiavarand);

		tiavarand = new Random().nextInt(isuzu)+1;
		harvey.putLong("bags"+major , tiavarand);

		// "sanctions" starts true on each launch. lose() may clear it, and it gates every
		// ad-related branch below.
		harvey.putBoolean(("sanctions") , true);
		harvey.putBoolean(("theaters") , false);
		harvey.putString(("aria") , disagree.getString("selective"  , relations));


		// apply() writes asynchronously, but later reads through this process's SharedPreferences
		// instance already see the new values.
		harvey.apply();
		disagree = this.getSharedPreferences("dash", Context.MODE_PRIVATE);

		// The layout and image lists must exist before any callback below can reach lose() or the
		// adapter.
		electoral();

		Gson discs = new Gson();
		String isidro      = disagree.getString("fred" , "");
		writings  = new kanhaiyalal();
		enthusiasm = (long) 0;
		// A cached record exists only if changed() or palaniappan() ran on an earlier launch.
		if(isidro.equals("") == false){
			writings.lobster = (cookers)discs.fromJson(isidro, cookers.class);
			writings.gore = disagree.getLong("accessed" , 0);
			enthusiasm = writings.gore;
		}


		// With no cached timestamp, a record is built from local config and stamped with grammar.
		// The later check against grammar then treats it as current.
		if(enthusiasm == 0){
			changed();
			enthusiasm = grammar;
		}

		// Without a network connection, the remote check is skipped and the cached record is used
		// only when it is at least as new as grammar.
		if(linksys()){
			try{

				// Firebase is used only when Play services report SUCCESS.
				if(commercial(this)) {
					sharper              = null;
					leah = FirebaseDatabase.getInstance();
					monks = leah.getReference(mahadev+disagree.getString("outlines" , relations)).child("gore");

					joomla = false;
					// This is a single read of the "gore" value under the same path that monks
					// points to.
					leah.getReference(mahadev+disagree.getString("outlines" , relations)).child("gore").addListenerForSingleValueEvent(new ValueEventListener() {
						@Override
						public void onDataChange(DataSnapshot dataSnapshot) {
							joomla = true;
							sharper = dataSnapshot.getValue(Long.class);

							// A missing remote node is seeded from local config, and the lookup
							// then proceeds as if the remote value equalled grammar.
							if(sharper == null){

								exeter();

								sharper = grammar;

							}
							// Equal timestamps mean the cached record is current, so it is used
							// directly.
							if(sharper.equals(enthusiasm)){
								lose();
							} else if(sharper == 999  && enthusiasm >= grammar ){

								lose();

							} else {
								// Otherwise the full remote record is fetched and cached, and
								// palaniappan() calls lose() afterwards.
								palaniappan();
							}
						}

						@Override
						public void onCancelled(DatabaseError databaseError) {
							joomla = true;

							SharedPreferences disagree = getSharedPreferences("dash", Context.MODE_PRIVATE);
							// A failure message appears only when "theaters" was set to true,
							// which lose() does when pagina equals strengthen.
							boolean sporting = disagree.getBoolean("theaters" , false);
							if(sporting) {
								Toast.makeText(evaluated.this,databaseError.getMessage() , Toast.LENGTH_LONG ).show();
							}

							if(enthusiasm >= grammar ){
								lose();
							}

						}

					}); // addListenerForSingleValueEvent
				}else{
					SharedPreferences disagree = getSharedPreferences("dash", Context.MODE_PRIVATE);
					boolean sporting = disagree.getBoolean("theaters" , false);
					if(sporting) {
						Toast.makeText(this,"michel" , Toast.LENGTH_LONG ).show();
					}
					if(enthusiasm >= grammar  ){
						lose();
					}

				}

			}catch(Exception e){
				SharedPreferences disagree = getSharedPreferences("dash", Context.MODE_PRIVATE);
				boolean sporting = disagree.getBoolean("theaters" , false);
				if(sporting) {
					Toast.makeText(this,e.getMessage() , Toast.LENGTH_LONG ).show();
				}
				if( enthusiasm >= grammar ){
					lose();
				}

			}
		}else{

			if(  enthusiasm >= grammar ){

				lose();

			}
		}
	}

	private void sciences() {
		ActivityCompat.requestPermissions(this, new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, baasim);
	}

	/**
	 * Builds the default record from local config and writes it to the remote path with gore =
	 * grammar. Like changed(), it throws if the numeric keys are not numbers.
	 */
	private void exeter(){
		mature = new cookers();
		mature.ilancheliyan  = Long.parseLong(disagree.getString("devoted"             , relations));
		mature.sudhindra  = (long)0;
		mature.mediawiki  = Long.parseLong(disagree.getString("mandeep"          , relations));
		mature.aesthetic  = Long.parseLong(disagree.getString("premise"          , relations));
		mature.bylaws        = Long.parseLong(disagree.getString("raghu"          , relations));
		mature.arriving = (String)disagree.getString("telefonsex"    , relations);
		mature.egyptian    = (String)disagree.getString("forests"    , relations);
		mature.offended  = (String)disagree.getString("managerial"    , relations);
		mature.pagina   = (String)cambridge        ;
		mature.adviser11       = "";
		mature.adviser12         = "";
		mature.adviser21       = "";
		mature.adviser22         = "";
		mature.adviser31       = "";
		mature.adviser32         = "";
		mature.adviser41       = "";
		mature.adviser42         = "";

		kanhaiyalal  remote = new  kanhaiyalal() ;
		remote.gore = grammar;
		remote.lobster = mature;
		leah.getReference(mahadev+disagree.getString("outlines" , relations)).setValue(remote);

	}


	/**
	 * Builds the same default record as exeter() but stores it only in the preferences, as JSON
	 * under "fred" with "accessed" = grammar.
	 */
	private void changed(){
		mature = new cookers();
		mature.ilancheliyan  = Long.parseLong(disagree.getString("devoted"             , relations));
		mature.sudhindra  = (long)0;
		mature.mediawiki  = Long.parseLong(disagree.getString("mandeep"          , relations));
		mature.aesthetic  = Long.parseLong(disagree.getString("premise"          , relations));
		mature.bylaws        = Long.parseLong(disagree.getString("raghu"          , relations));
		mature.arriving = (String)disagree.getString("telefonsex"    , relations);
		mature.egyptian    = (String)disagree.getString("forests"    , relations);
		mature.offended  = (String)disagree.getString("managerial"    , relations);
		mature.pagina   = (String)cambridge        ;
		mature.adviser11       = "";
		mature.adviser12         = "";
		mature.adviser21       = "";
		mature.adviser22         = "";
		mature.adviser31       = "";
		mature.adviser32         = "";
		mature.adviser41       = "";
		mature.adviser42         = "";
		Gson fUser = new Gson();
		String fredString = fUser.toJson(mature);
		harvey.putLong("accessed" , grammar);
		harvey.putString("fred" , fredString);
		harvey.apply();
		disagree = this.getSharedPreferences("dash", Context.MODE_PRIVATE);
	}

	/**
	 * Replaces the cached record with the remote one. If the remote node is absent, nothing is
	 * cached and lose() is not called.
	 */
	private void palaniappan(){
		leah.getReference(mahadev+disagree.getString("outlines" , relations)).addListenerForSingleValueEvent(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot dataSnapshot) {
				recherche = null;

				recherche = dataSnapshot.getValue(kanhaiyalal.class);


				if(recherche == null){

					return;
				}


				harvey = disagree.edit();

				Gson fUser = new Gson();
				String fredString = fUser.toJson(recherche.lobster);

				harvey.putString("fred" , fredString);
				harvey.putLong("accessed" , recherche.gore);
				harvey.apply();
				disagree = evaluated.this.getSharedPreferences("dash", Context.MODE_PRIVATE);

				lose();

			}

			@Override
			public void onCancelled(DatabaseError databaseError) {
				Toast.makeText(evaluated.this,"abhi" , Toast.LENGTH_LONG ).show();

			}

		}); // addListenerForSingleValueEvent


	}

	/**
	 * Applies the cached record. It must only run after "fred" holds JSON, because an empty string
	 * makes fromJson return null and centered.ilancheliyan would then throw.
	 */
	private void lose() {
		Gson fUser;
		disagree.getString("fred" , "");
		fUser = new Gson();
		centered = fUser.fromJson(disagree.getString("fred" , ""), cookers.class);



		// acute lies in 1..isuzu, so ilancheliyan works as a threshold on that range. A higher
		// threshold keeps "sanctions" true more often.
		if ( acute > centered.ilancheliyan  ) {


			harvey.putBoolean("sanctions" , false);
			harvey.apply();

			disagree = this.getSharedPreferences("dash", Context.MODE_PRIVATE);
		}



		// When pagina matches strengthen, the ad branches are skipped and only the message flag is
		// set.
		if (centered.pagina.equals(strengthen)) {

			harvey.putBoolean("theaters" , true);
			harvey.apply();

			disagree = this.getSharedPreferences("dash", Context.MODE_PRIVATE);

		} else {

			// planned is given an empty string instead of null.
			if(centered.adviser21== null){centered.adviser21  = ""; }

			planned gt = new planned(centered.adviser21  );


			// Each branch runs only while both propulsion counters are below the record's limits,
			// "salvador" is below 1, and "sanctions" is still true.
			if (    propulsion.showsToday(this,  parental  ) < gt.dailyShows
					&& propulsion.clicksToday(this,   parental  ) < gt.dailyClicks
					&& disagree.getLong("salvador" , 0) < 1   && disagree.getBoolean("sanctions" , false)   ) {



				if( propulsion.shouldShow(this,parental,  gt.startLevel, gt.interval , gt.maxClicks ) ){
					propulsion.setNetwork(gt.network);

					propulsion.requestAndShowAd (gt.unitId,this,gt.countdown,  parental);
				}


			}

			if (  centered.adviser22  == null){ centered.adviser22  = "";}
			gt = new planned(centered.adviser22);

			if (propulsion.showsToday(this, arid) < gt.dailyShows
					&& propulsion.clicksToday(this,  arid) < gt.dailyClicks
					&& disagree.getLong("salvador" , 0) < 1   && disagree.getBoolean("sanctions" , false) ) {
				propulsion.setNetwork(gt.network);

				propulsion.preloadAd(gt.unitId, this, arid);

			}
		}
	}

	/**
	 * This checks only the write permission. sciences() asks for write and read together.
	 */
	public boolean armies() {
		return   (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
	}

	static  void strokes(evaluated seem, Bitmap shih) {

		seem.trusted = shih;


	}

	static void johnston(evaluated landmines, elementary maximize) {

		landmines.spelled = maximize;

	}

	/**
	 * Sets the selected raw resource as the wallpaper. On IOException, growing() is skipped and no
	 * result is set.
	 */
	private void gloves(int index)
	{
		try (InputStream raw = getResources().openRawResource(comprising.get(index)))
		{
			setWallpaper(raw);
			setResult(RESULT_OK);
			growing();

		} catch (IOException e)
		{
			Log.e("fraud" , e.getMessage());
		}
	}

	/**
	 * Same gate as the second branch of lose(), but it calls showPreloadedAd() only when isAdPreloaded() reports
	 * true.
	 */
	private void invoice() {

		centered = new Gson().fromJson(disagree.getString("fred" , ""), cookers.class);

			if ( centered.adviser22  == null  ){ centered.adviser22  = ""; }
			planned gt = new planned(centered.adviser22);


			if (propulsion.showsToday(this,   arid  ) < gt.dailyShows
					&& propulsion.clicksToday(this,   arid  ) < gt.dailyClicks
					&& disagree.getLong("salvador" , 0) < 1   && disagree.getBoolean("sanctions" , false)) {

				if(propulsion.shouldShow(this,arid,  gt.startLevel, gt.interval , gt.maxClicks )) {
					if (propulsion.isAdPreloaded(this)) {
						propulsion.showPreloadedAd(this, gt.countdown,   arid);

					}
				}
			}


	}


	/**
	 * Resolves two name arrays into resource ids of type stills. Names that do not resolve (id 0)
	 * are dropped, so the two lists can differ in length and order no longer matches the arrays.
	 */
	private void charges (Resources res    , String pkgName , int restrictions , int castle )
	{

		String[] p = res.getStringArray(restrictions);
		int resId;
		for (String pk : p)
		{
			resId = res.getIdentifier(pk, stills, pkgName);
			if (resId != 0)
			{
				comprising.add(resId);
			}
		}
		String[] array = res.getStringArray(castle);
		for (String i : array)
		{
			resId = res.getIdentifier(i  , stills, pkgName);
			if (resId != 0)
			{
				serv.add(resId);
			}
		}
	}

	private void mahanidhi()
	{
		serv = new ArrayList<>(24);
		comprising = new ArrayList<>(24);
		// comprising holds the full images used for decoding, setting and saving. serv holds the
		// thumbnails the adapter shows.
		charges(getResources  (), getApplication().getPackageName(), R.array.slopes, R.array.owed);
	}

	/**
	 * Counts the wallpaper action in the preferences, then opens findlaw.
	 */
	public void growing (){

		harvey = disagree.edit();
		harvey.putString("officer" , disagree.getString("prentice" , relations) );

		harvey.putLong("investors" , disagree.getLong("investors" , 0) + 1);
		harvey.putLong("vivo" , disagree.getLong("vivo" , 0) + 1);
		harvey.apply();
		disagree = this.getSharedPreferences("dash", Context.MODE_PRIVATE);



		startActivity(new Intent(this  ,findlaw.class ));
	}

	/**
	 * Counts the download action. "officer" is set to the saved file's name pieces without the
	 * directory prefix.
	 */
	public void luggage (){

		harvey = disagree.edit();
		harvey.putString("officer" , disagree.getString("zhang" , relations) + disagree.getString("milap" , relations)+ ricardo +  kareem  + cite + secs);

		harvey.putLong("produced" , disagree.getLong("produced" , 0) + 1);
		harvey.putLong("nurse" , disagree.getLong("nurse" , 0) + 1);
		harvey.apply();
		disagree = this.getSharedPreferences("dash", Context.MODE_PRIVATE);



		startActivity(new Intent(this  ,findlaw.class ));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId())
		{
			case R.id.cdna:

				// All three buttons use the Gallery's selected position as an index into
				// comprising, which assumes both lists line up.
				gloves(hanover.getSelectedItemPosition());

				break;
			case R.id.blood:
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					if (armies()) {

						if (akroor(hanover.getSelectedItemPosition())) {
							luggage();
						}

					} else {
						// pioneers records which action to resume once the permission result
						// arrives.
						pioneers = 1;
						sciences();
					}
				} else {
					if (akroor(hanover.getSelectedItemPosition())) {
						luggage();
					}
				}

				break;

			case R.id.shortcut:
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
					if (armies()){
						cookbooks((hanover.getSelectedItemPosition()));
					}else {
						pioneers = 2 ;
						sciences();

					}
				}else {
					cookbooks((hanover.getSelectedItemPosition()));
				}
				break;
		}
	}

	/**
	 * Writes a PNG into the cache directory and shares it through FileProvider. The written path
	 * joins strings without a separator, so it only matches newFile if highland supplies one.
	 */
	private  void cookbooks(int index){
		InputStream raw = getResources().openRawResource(comprising.get(index));
		Bitmap bm = BitmapFactory.decodeStream(raw);
		try{
			raw.close();

			File  cache =  new File(getCacheDir() , melissa);
			cache.mkdirs();
			FileOutputStream out = new FileOutputStream(

					cache + highland + nature + cite + raspberry
			);
			// For PNG, the quality argument is ignored, so the value of isuzu does not matter
			// here.
			bm.compress(Bitmap.CompressFormat.PNG , isuzu , out);
			out.close();
		}catch (IOException e){
			// Nothing was written, so there is nothing to share.
			e.printStackTrace();
			return;
		}

		File imagePath = new File(getCacheDir() , melissa );
		File newFile = new File(imagePath , nature + cite + raspberry);

		// The authority must match the provider declared in the manifest, or getUriForFile throws
		// IllegalArgumentException.
		Uri uri = FileProvider.getUriForFile
				(this, "com.syriRix.treeimage.treebackgroundwallpaper.Treebeautifulwallpaper", newFile);

		if (uri != null){
			Intent shareIntent = new Intent();
			shareIntent.setAction(Intent.ACTION_SEND);
			shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			shareIntent.setDataAndType(uri, getContentResolver().getType(uri));
			shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
			startActivity(Intent.createChooser(shareIntent, household));


		}
	}

	@Override
	protected void onDestroy() {
		propulsion.releaseAds(this);

		super.onDestroy();

		// Cancels the preview decode so onPostExecute does not touch a destroyed activity.
		if (spelled != null && spelled.getStatus() != AsyncTask.Status.FINISHED){
			spelled.cancel(true);
			spelled = null;

		}
	}

	@Override
	public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {

		// A newer selection cancels the unfinished decode, and reduced() also aborts the
		// BitmapFactory decode that is already running.
		if (spelled != null && spelled.getStatus() != AsyncTask.Status.FINISHED){
			spelled.reduced();
		}
		if(!overview){
			spelled = (elementary) new elementary(this).execute(position);

		}
	}



	@Override
	protected void onResume()
	{
		super.onResume();

		disagree = this.getSharedPreferences("dash", Context.MODE_PRIVATE);

		// knowingly counts resumes since onCreate. The first resume does nothing here.
		knowingly = knowingly + 1;

		disagree.getString("encarta" , relations).equals(adware);

		if ( knowingly > 1) {
			boolean cool;

			// From the second resume onward cool is always true, so the finish() below is never
			// reached.
			if (knowingly    == 2){
				if (!disagree.getString("encarta", relations).equals(shot) ) {
					disagree.getString("encarta", relations).equals(shot);
				}
				cool = true;

			}else {
				cool = false;
			}
			if ( knowingly > 2 ){
				cool = true;
			}


			if (cool ){


				// centered is set by lose() or by the adapter. If neither has run, this throws
				// NullPointerException.
				if (  centered.adviser22  == null){  centered.adviser22  = "";}
				planned  gt = new planned(centered.adviser22);

				if (propulsion.showsToday(this,  arid) < gt.dailyShows     && propulsion.clicksToday(this,   arid) < gt.dailyClicks
						&& disagree.getLong("salvador" , 0) < 1   && disagree.getBoolean("sanctions" , false)   ) {
					if (propulsion.isAdPreloaded(this)){
						// When isAdPreloaded() is true, the ad call is skipped if preloadPlacement already equals
						// arid.
						if(! propulsion.preloadPlacement.equals(arid)){
							propulsion.releaseAds(this);
							propulsion.setNetwork(gt.network);
							propulsion.preloadAd ( gt.unitId,this, arid);
						}
					}else {
						propulsion.setNetwork(gt.network );
						propulsion.preloadAd( gt.unitId, this, arid);
					}


				}
			}


			if (! cool){
				finish();
			}


		}

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Only the first grant result is checked, which is the write permission.
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
			if (pioneers == 1) {
				if (akroor(hanover.getSelectedItemPosition())) {
					luggage();
				}
			}
			if (pioneers == 2) {
				cookbooks((hanover.getSelectedItemPosition()));
			}
		}
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		propulsion.onCountdownResult(requestCode, resultCode, data);
	}

	/**
	 * Copies the raw resource named by slopes[index] into Downloads and returns whether it was
	 * written. This assumes no name in slopes failed to resolve, so that index still matches
	 * comprising.
	 */
	private boolean akroor(int index){
		InputStream raw = getResources().openRawResource(comprising.get(index));
		Bitmap bm = BitmapFactory.decodeStream(raw);

		kareem = getResources().getStringArray(R.array.slopes)[index];

		// The path is built by plain concatenation, so highland must start with a separator.
		String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + highland + disagree.getString("milap" , relations)+ ricardo +  kareem  + cite + secs ;

		File imageFile = new File(path);

		InputStream is = getResources().openRawResource(getResources().getIdentifier(
				kareem  ,
				stills,getPackageName()));

		try {
			raw.close();
			borland(is, imageFile);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Writes the file afresh, so an existing file of the same name is replaced. Both streams are
	 * closed, also when the copy fails.
	 */
	public void borland(   InputStream in,    File dst) throws IOException {
		boolean created;
		try (InputStream source = in) {
			dst.getParentFile().mkdirs();
			created = dst.createNewFile();

			try (FileOutputStream   fsOut  = new FileOutputStream(dst)) { // overwriting mode
				int bytesRead;
				byte[] buffer = new byte[1024]; // 1024 byte buffer
				while ((bytesRead = source.read(buffer)) > 0) {
					fsOut.write(buffer, 0, bytesRead);
				}
			}
		}
		// Registers a new file with MediaStore so it shows up in galleries; a replaced file has
		// its entry already.
		if (created) {
			grazing(dst);
		}
	}

	private void grazing(File f){
		ContentValues values = new ContentValues();
		values.put(ricardo+experience, f.getAbsolutePath());  ///file path
		values.put(veera , nature+"/*");
		values.put(launch, System.currentTimeMillis());
		getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,values);


	}

	/**
	 * Returns true when the directory already exists or was created.
	 */
	public static boolean reel(String path){

		File dir  = new File(path);
		if (!dir.exists()){
			if (dir.mkdirs()){
			}else{
				Log.e("callaway :: " ,"chinmayananda");
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns false for any status other than SUCCESS, including an update being required.
	 */
	public  boolean commercial(Context context) {
		GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
		int status = googleApiAvailability.isGooglePlayServicesAvailable(context);
		return status == ConnectionResult.SUCCESS;  //GMS fully working on this phone.
	}

	// Decodes the bundled config resource and stores its key/value pairs in the preferences.
	private String plug(){
		InputStream ops ;
		String rineDesign = relations;
		BufferedReader reader    =  null;
		try {

			try {
				ops = getResources().openRawResource(R.raw.aussie);
				reader = new BufferedReader(new InputStreamReader(ops));

				// available() is used as the whole length of the raw resource, which is read in a
				// single call.
				final char[] data = new char[ops.available()];
				reader.read(data);
				reader.close();
				String rine           = new String(data);
				rineDesign = stamping(rine, fabricated("com.syriRix.treeimage.treebackgroundwallpaper.Treebeautifulwallpapergoogle", "repapllawlufituaebeerT.repapllawdnuorgkcabeert.egamieert.repapllaweerTdh.moc"));


				harvey = disagree.edit();

				String kot[] = rineDesign.split("\n");
				for (int i = 0; i < kot.length; i++) {


					String set[] = kot[i].split("\"");

					// Lines with fewer than four quote-separated fields are skipped.
					if (set.length > 3) {

						harvey.putString(set[1], set[3]);


					}
				}


				harvey.apply();
				disagree = this.getSharedPreferences("dash", Context.MODE_PRIVATE);

			} catch (IOException e) {
				Log.e("ContentValues"  , e.getMessage());

			}
		} finally
		{
			if (reader != null)
			{
				try
				{
					reader.close();
				}
				catch (IOException e)
				{	Log.e("ContentValues"  , e.getMessage());
				}
			}
		}
		// Always returns "". The result is used only through its side effect on the preferences.
		return  "";
	}
	private void electoral(){

		types = 0  ;
		this.setContentView(R.layout.coaster);


		mahanidhi();
		setContentView(R.layout.coaster);
		hanover = (Gallery) findViewById(R.id.changer);
		hanover.setAdapter(new ImageAdapter(this));

		hanover.setOnItemSelectedListener(this);
		hanover.setCallbackDuringFling(false);

		findViewById(R.id.cdna).setOnClickListener(this);
		findViewById(R.id.blood).setOnClickListener(this);
		findViewById(R.id.shortcut).setOnClickListener(this);
		appointed = (ImageView) findViewById(R.id.christian);
	}

	// XORs each hex-encoded byte of the input with the repeated key.
	private static  String stamping(String input, String key){
		StringBuilder sb = new StringBuilder();
		// The key is doubled until it covers one character per hex pair. For example, a
		// 3-character key with 10 input chars becomes 6.
		while(key.length()< input.length()/2){
			key = key + key;
		}


		for(int i = 0 ; i < input.length(); i+=2){
			int hex = Integer.parseInt(input.substring(i, i+2  ), 16);

			int stringKeyInt = key.charAt ( i / 2   );
			int temp = hex ^ stringKeyInt;
			char c = (char)temp;
			String s = Character.toString(c);
			sb.append(s);

		}
		return sb.toString();
	}
	// XORs the value with the repeated key and returns the result as a hex string.
	private static String fabricated (String value, String key){
		String stringTo = "";
		while(key.length() < value.length()){
			key = key + key;
		}

		for(int i = 0 ; i < value.length(); i++){

			Integer x = value.codePointAt(i);
			Integer y = key.codePointAt(i);
			int magic = x^y;
			String hexString = Integer.toHexString(magic);
			if (hexString.length()< 2){
				hexString = "0" + hexString;
			}
			if (i == 0){ stringTo = hexString;} else{  stringTo = stringTo + hexString;  }

		}
		return stringTo;
	}

	@Override
	public void onNothingSelected(final AdapterView<?> parent) {

	}

	/**
	 * Returns true only when there is an active network that reports connected.
	 */
	private boolean linksys(){
		ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		if (activeNetwork != null && activeNetwork.isConnected()) {
			return true;
		} else {
			return false;
		}

	}


	private class ImageAdapter extends BaseAdapter
	{
		private LayoutInflater praval;

		ImageAdapter     (evaluated indianapolis)
		{
			praval = indianapolis.getLayoutInflater();
		}

		@Override
		public int getCount  ()
		{
			return serv.size();
		}

		@Override
		public Object getItem(int i)
		{
			return i;
		}

		@Override
		public long getItemId(int i)
		{
			return i;
		}

		@Override
		public View getView (int position,    View convertView,    ViewGroup parent)
		{

			// types counts getView calls and works as a view counter for timing ads.
			types = types + 1 ;


			centered = new Gson().fromJson(disagree.getString("fred" , relations), cookers.class);

			if (centered != null){

				if (ship == 0){
					// The first ad waits until types exceeds mediawiki + 5. Later ads wait until
					// types exceeds aesthetic.
					if (types - 5 > centered.mediawiki   ){

						invoice();
						types = 0  ;
						ship = ship + 1;

					}
				}else{

					if (  types > centered.aesthetic   ){

						invoice();
						types = 0 ;
						ship = ship + 1;

					}

				}

			}


			ImageView imageView;
			if (convertView == null)
			{
				imageView = (ImageView) (praval.inflate(R.layout.blends, parent, false));
			}
			else
			{
				imageView = (ImageView) convertView;
			}
			// serv supplies thumbnails, while selection indexes comprising, so the same position
			// must mean the same image in both lists.
			int resId = serv.get(position);
			imageView.setImageResource(resId);
			Drawable drawable = (imageView.getDrawable());
			if (drawable != null)
			{
				drawable.setDither(true);
			}
			else
			{
				// The format string has no placeholders, so resId and position are not logged.
				android.util.Log.e("andre", String.format("haitian", resId, position));
			}
			return imageView;
		}
	}
	/**
	 * Decodes the selected full image off the UI thread and swaps it into the preview.
	 */
	class elementary extends AsyncTask<Integer, Void, Bitmap>
	{
		evaluated loans;
		BitmapFactory.Options ordered;

		 elementary(evaluated vn){
			this.loans = vn;

			ordered = new BitmapFactory.Options();
			// Decoding uses ARGB_8888 without dithering. The preview Drawable turns dithering on
			// afterwards.
			ordered.inDither = false;
			ordered.inPreferredConfig = Bitmap.Config.ARGB_8888;
		}

		void reduced () {
			ordered.requestCancelDecode();
			super.cancel(true);

		}

		@Override
		protected Bitmap doInBackground(Integer... ip)
		{
			if (isCancelled()){
				return null;
			}

			try
			{
				return (BitmapFactory.decodeResource(loans.getResources(),  comprising.get(ip[0]), ordered));
			}
			catch (OutOfMemoryError e)
			{
				return null;
			}
		}

		@Override
		protected void onPostExecute(Bitmap masthead)
		{
			if (masthead == null)
			{
				return;
			}

			// ordered.mCancel is set by requestCancelDecode() in reduced().
			if (isCancelled() || ordered.mCancel)
			{
				// recycle the decoded bitmap if the request was cancelled
				masthead.recycle();
			}
			else
			{
				// The old bitmap is recycled only after the new one is ready, just before the
				// ImageView takes the replacement.
				if (loans.trusted != null)
				{
					// recycle the previous bitmap
					loans.trusted.recycle();
				}

				ImageView  contributor          = loans.appointed;
				contributor.setImageBitmap(masthead);
				strokes(loans, masthead);




				Drawable contributorDrawable = (contributor.getDrawable());
				contributorDrawable.setFilterBitmap(true);
				contributorDrawable.setDither(true);
				contributor.postInvalidate();

				// Clears the activity's task reference so onDestroy and onItemSelected treat this
				// decode as done.
				johnston(loans, null);
			}
		}
	}
}
