package com.syriRix.treeimage.treebackgroundwallpaper.Treebeautifulwallpaper;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
	int  drawRange  ;
	String preferable;
	String shareExtension;
	String imageType;
	String dataColumnSuffix;
	String dateColumn;
	String mimeColumn;
	String shortage;
	String tiava;
	String countdownMarker;
	kanhaiyalal  cachedRecord;
	kanhaiyalal  athena;
	String empty;
	String numberFallback;
	String flagsFallback;
	String followUpPreloadPlacement;
	String testModeName;
	long launchDraw;
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	cookers mLocalConfig;
	boolean remoteAnswered;
	Long remoteVersion;
	boolean naasih;
	boolean overview;
	kanhaiyalal    remoteRecord;
	cookers    config;
	String adware;
	cookers defaults;
	String galleryPreloadPlacement  ;
	String galleryMarker;
	String dimm;
	String land;
	String galleryPlacement;
	String adMarker;
	String followUpMarker;
	String errorSuffix;
	String remotePathPrefix;
	String normalModeName;
	String mimeFamily ;
	String followUpPlacement;
	String major ;
	String peoples;
	String cacheFolder;
	String nameSuffix ;
	String nameJoiner;
	String privacy;
	String imageName;
	String saveExtension;
	String chooserTitle;
	String separator;
	private ArrayList<Integer> images;
	private ArrayList  <Integer> thumbnails;
	private Bitmap  previewBitmap;

	FirebaseDatabase database;
	DatabaseReference versionReference;
	private Gallery gallery;
	private ImageView preview;
	private elementary previewTask;
	long browsingAdsShown;
	long resumes;
	int permissionRequestCode;
	int pendingAction;
	Long cachedVersion;
	long localVersion      ;

	int viewsSinceAd = 0  ;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		resumes = 0;
		browsingAdsShown      = 0;
		// The preference file must be opened before plug(), because plug() writes the decoded
		// config into it through prefs.
		prefs = getSharedPreferences("dash" , Context.MODE_PRIVATE);
		editor = prefs.edit();
		// Runs before any getString below, so the values read here come from the freshly stored
		// config. If plug() fails, every read falls back to "".
		plug();
		empty = "";
		numberFallback   = prefs.getString("extractor" , empty);
		flagsFallback   = prefs.getString("rooted" , empty);
		adware     = prefs.getString("driver" , empty);
		tiava      = prefs.getString("inverness" , empty);
		dimm       = prefs.getString("jalendu" , empty);
		galleryMarker  = prefs.getString("ilanthirayan" , empty);
		galleryPlacement   = prefs.getString("lunar" , empty);
		galleryPreloadPlacement       = prefs.getString("waco" , empty);
		followUpMarker      = prefs.getString("readiness" , empty);
		followUpPlacement  = prefs.getString("excludes" , empty);
		followUpPreloadPlacement     = prefs.getString("abdulkhaaliq" , empty);
		land       = prefs.getString("summary" , empty);
		peoples    = prefs.getString("boots" , empty);
		major      = prefs.getString("bent" , empty);
		remotePathPrefix    = prefs.getString("definately" , empty);
		adMarker    = prefs.getString("linking" , empty);
		countdownMarker       = prefs.getString("penalty" , empty);
		testModeName = prefs.getString("slate" , empty);
		normalModeName  = prefs.getString("attempts" , empty);
		errorSuffix = prefs.getString("hrishikesh" , empty);
		mimeFamily     = prefs.getString("appearing" , empty);
		cacheFolder    = prefs.getString("archan" , empty);
		nameSuffix       = prefs.getString("sven" , empty);
		nameJoiner    = prefs.getString("cassettes" , empty);
		privacy    = prefs.getString("canoeing" , empty);
		separator   = prefs.getString("flooded" , empty);
		shareExtension  = prefs.getString("acaryasuta" , empty);
		saveExtension       = prefs.getString("zoom" , empty);
		dataColumnSuffix = prefs.getString("paid" , empty);
		dateColumn     = prefs.getString("push" , empty);
		mimeColumn      = prefs.getString("rohan" , empty);
		preferable = prefs.getString("lasts" , empty);
		imageType     = prefs.getString("newsfeed" , empty);
		chooserTitle  = prefs.getString("avanindra" , empty);

		// This throws NumberFormatException if neither "geoff" nor "extractor" holds a numeric
		// string, so onCreate depends on plug() having stored one.
		localVersion    = Long.parseLong(prefs.getString("geoff" , numberFallback));
		escorts    = Long.parseLong(prefs.getString("damaging" , numberFallback));

		// drawRange must be positive, or Random.nextInt(drawRange) below throws
		// IllegalArgumentException.
		drawRange     = Integer.parseInt(prefs.getString("geoff" , numberFallback));

		try{
			getPackageManager().getPackageInfo(getPackageName(), 0);
		}catch (PackageManager.NameNotFoundException e){
			e.printStackTrace();
		}

		viewsSinceAd = 0;

		propulsion.loadSettings(this);

		// This gives a value from 1 to drawRange inclusive. For example, with drawRange = 100 it
		// lies in 1..100. applyRecord() compares it against ilancheliyan.
		launchDraw = new Random().nextInt(drawRange) + 1;

		editor = prefs.edit();

		// Every write below is queued on one editor and committed together by apply().
		editor.putString("encarta" , galleryMarker);
		// Counts launches. The stored value grows by one on every onCreate.
		editor.putLong("users" , prefs.getLong("users" , 0) + 1);
		editor.putLong("investors" , 0);
		editor.putLong("produced" , 0);
		editor.putLong("portuguese" , 0);

		// Each "bags"+key entry gets its own draw from 1 to drawRange. If two of the keys hold the
		// same string, the later draw overwrites the earlier one.
		int draw = new Random().nextInt(drawRange)+1;
		editor.putLong("bags"+tiava , draw);

		draw = new Random().nextInt(drawRange)+1;
		editor.putLong("bags"+dimm , draw);

		draw = new Random().nextInt(drawRange)+1;
		editor.putLong("bags"+galleryPlacement , draw);

		draw = new Random().nextInt(drawRange)+1;
		editor.putLong("bags"+galleryPreloadPlacement , draw);

		draw = new Random().nextInt(drawRange)+1;
		editor.putLong("bags"+followUpPlacement , draw);

		draw = new Random().nextInt(drawRange)+1;
		editor.putLong("bags"+followUpPreloadPlacement , draw);

		draw = new Random().nextInt(drawRange)+1;
		editor.putLong("bags"+peoples , draw);

		draw = new Random().nextInt(drawRange)+1;
		editor.putLong("bags"+major , draw);

		// "sanctions" starts true on each launch. applyRecord() may clear it, and it gates every
		// ad-related branch below.
		editor.putBoolean(("sanctions") , true);
		editor.putBoolean(("theaters") , false);
		editor.putString(("aria") , prefs.getString("selective"  , empty));


		// apply() writes asynchronously, but later reads through this process's SharedPreferences
		// instance already see the new values.
		editor.apply();
		prefs = this.getSharedPreferences("dash", Context.MODE_PRIVATE);

		// The layout and image lists must exist before any callback below can reach applyRecord()
		// or the adapter.
		setUpGallery();

		String cachedJson      = prefs.getString("fred" , "");
		cachedRecord  = new kanhaiyalal();
		cachedVersion = 0L;
		// A cached record exists only if cacheDefaultRecord() or fetchRemoteRecord() ran on an
		// earlier launch.
		if(cachedJson.equals("") == false){
			cachedRecord.lobster = new Gson().fromJson(cachedJson, cookers.class);
			cachedRecord.gore = prefs.getLong("accessed" , 0);
			cachedVersion = cachedRecord.gore;
		}


		// With no cached timestamp, a record is built from local config and stamped with
		// localVersion. The later check against localVersion then treats it as current.
		if(cachedVersion == 0){
			cacheDefaultRecord();
			cachedVersion = localVersion;
		}

		// Without a network connection, the remote check is skipped and the cached record is used
		// only when it is at least as new as localVersion.
		if(isOnline()){
			try{

				// Firebase is used only when Play services report SUCCESS.
				if(hasPlayServices(this)) {
					remoteVersion              = null;
					database = FirebaseDatabase.getInstance();
					versionReference = database.getReference(remotePathPrefix+prefs.getString("outlines" , empty)).child("gore");

					remoteAnswered = false;
					// This is a single read of the "gore" value under the same path that
					// versionReference points to.
					database.getReference(remotePathPrefix+prefs.getString("outlines" , empty)).child("gore").addListenerForSingleValueEvent(new ValueEventListener() {
						@Override
						public void onDataChange(DataSnapshot dataSnapshot) {
							remoteAnswered = true;
							remoteVersion = dataSnapshot.getValue(Long.class);

							// A missing remote node is seeded from local config, and the lookup
							// then proceeds as if the remote value equalled localVersion.
							if(remoteVersion == null){

								seedRemoteRecord();

								remoteVersion = localVersion;

							}
							// Equal timestamps mean the cached record is current, so it is used
							// directly.
							if(remoteVersion.equals(cachedVersion)){
								applyRecord();
							} else if(remoteVersion == 999  && cachedVersion >= localVersion ){

								applyRecord();

							} else {
								// Otherwise the full remote record is fetched and cached, and
								// fetchRemoteRecord() calls applyRecord() afterwards.
								fetchRemoteRecord();
							}
						}

						@Override
						public void onCancelled(DatabaseError databaseError) {
							remoteAnswered = true;

							SharedPreferences prefs = getSharedPreferences("dash", Context.MODE_PRIVATE);
							// A failure message appears only when "theaters" was set to true,
							// which applyRecord() does when pagina equals testModeName.
							boolean showErrors = prefs.getBoolean("theaters" , false);
							if(showErrors) {
								Toast.makeText(evaluated.this,databaseError.getMessage() , Toast.LENGTH_LONG ).show();
							}

							if(cachedVersion >= localVersion ){
								applyRecord();
							}

						}

					}); // addListenerForSingleValueEvent
				}else{
					SharedPreferences prefs = getSharedPreferences("dash", Context.MODE_PRIVATE);
					boolean showErrors = prefs.getBoolean("theaters" , false);
					if(showErrors) {
						Toast.makeText(this,"michel" , Toast.LENGTH_LONG ).show();
					}
					if(cachedVersion >= localVersion  ){
						applyRecord();
					}

				}

			}catch(Exception e){
				SharedPreferences prefs = getSharedPreferences("dash", Context.MODE_PRIVATE);
				boolean showErrors = prefs.getBoolean("theaters" , false);
				if(showErrors) {
					Toast.makeText(this,e.getMessage() , Toast.LENGTH_LONG ).show();
				}
				if( cachedVersion >= localVersion ){
					applyRecord();
				}

			}
		}else{

			if(  cachedVersion >= localVersion ){

				applyRecord();

			}
		}
	}

	private void requestStoragePermission() {
		ActivityCompat.requestPermissions(this, new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
	}

	/**
	 * Builds the default record from local config and writes it to the remote path with gore =
	 * localVersion. Like cacheDefaultRecord(), it throws if the numeric keys are not numbers.
	 */
	private void seedRemoteRecord(){
		defaults = new cookers();
		defaults.ilancheliyan  = Long.parseLong(prefs.getString("devoted"             , empty));
		defaults.sudhindra  = 0;
		defaults.mediawiki  = Long.parseLong(prefs.getString("mandeep"          , empty));
		defaults.aesthetic  = Long.parseLong(prefs.getString("premise"          , empty));
		defaults.bylaws        = Long.parseLong(prefs.getString("raghu"          , empty));
		defaults.arriving = prefs.getString("telefonsex"    , empty);
		defaults.egyptian    = prefs.getString("forests"    , empty);
		defaults.offended  = prefs.getString("managerial"    , empty);
		defaults.pagina   = normalModeName        ;
		defaults.adviser11       = "";
		defaults.adviser12         = "";
		defaults.adviser21       = "";
		defaults.adviser22         = "";
		defaults.adviser31       = "";
		defaults.adviser32         = "";
		defaults.adviser41       = "";
		defaults.adviser42         = "";

		kanhaiyalal  remote = new  kanhaiyalal() ;
		remote.gore = localVersion;
		remote.lobster = defaults;
		database.getReference(remotePathPrefix+prefs.getString("outlines" , empty)).setValue(remote);

	}


	/**
	 * Builds the same default record as seedRemoteRecord() but stores it only in the preferences,
	 * as JSON under "fred" with "accessed" = localVersion.
	 */
	private void cacheDefaultRecord(){
		defaults = new cookers();
		defaults.ilancheliyan  = Long.parseLong(prefs.getString("devoted"             , empty));
		defaults.sudhindra  = 0;
		defaults.mediawiki  = Long.parseLong(prefs.getString("mandeep"          , empty));
		defaults.aesthetic  = Long.parseLong(prefs.getString("premise"          , empty));
		defaults.bylaws        = Long.parseLong(prefs.getString("raghu"          , empty));
		defaults.arriving = prefs.getString("telefonsex"    , empty);
		defaults.egyptian    = prefs.getString("forests"    , empty);
		defaults.offended  = prefs.getString("managerial"    , empty);
		defaults.pagina   = normalModeName        ;
		defaults.adviser11       = "";
		defaults.adviser12         = "";
		defaults.adviser21       = "";
		defaults.adviser22         = "";
		defaults.adviser31       = "";
		defaults.adviser32         = "";
		defaults.adviser41       = "";
		defaults.adviser42         = "";
		String json = new Gson().toJson(defaults);
		editor.putLong("accessed" , localVersion);
		editor.putString("fred" , json);
		editor.apply();
		prefs = this.getSharedPreferences("dash", Context.MODE_PRIVATE);
	}

	/**
	 * Replaces the cached record with the remote one. If the remote node is absent, nothing is
	 * cached and applyRecord() is not called.
	 */
	private void fetchRemoteRecord(){
		database.getReference(remotePathPrefix+prefs.getString("outlines" , empty)).addListenerForSingleValueEvent(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot dataSnapshot) {
				remoteRecord = null;

				remoteRecord = dataSnapshot.getValue(kanhaiyalal.class);


				if(remoteRecord == null){

					return;
				}


				editor = prefs.edit();

				String json = new Gson().toJson(remoteRecord.lobster);

				editor.putString("fred" , json);
				editor.putLong("accessed" , remoteRecord.gore);
				editor.apply();
				prefs = evaluated.this.getSharedPreferences("dash", Context.MODE_PRIVATE);

				applyRecord();

			}

			@Override
			public void onCancelled(DatabaseError databaseError) {
				Toast.makeText(evaluated.this,"abhi" , Toast.LENGTH_LONG ).show();

			}

		}); // addListenerForSingleValueEvent


	}

	/**
	 * Applies the cached record. It must only run after "fred" holds JSON, because an empty string
	 * makes fromJson return null and config.ilancheliyan would then throw.
	 */
	private void applyRecord() {
		config = new Gson().fromJson(prefs.getString("fred" , ""), cookers.class);



		// launchDraw lies in 1..drawRange, so ilancheliyan works as a threshold on that range. A
		// higher threshold keeps "sanctions" true more often.
		if ( launchDraw > config.ilancheliyan  ) {


			editor.putBoolean("sanctions" , false);
			editor.apply();

			prefs = this.getSharedPreferences("dash", Context.MODE_PRIVATE);
		}



		// When pagina matches testModeName, the ad branches are skipped and only the message flag
		// is set.
		if (config.pagina.equals(testModeName)) {

			editor.putBoolean("theaters" , true);
			editor.apply();

			prefs = this.getSharedPreferences("dash", Context.MODE_PRIVATE);

		} else {

			// planned is given an empty string instead of null.
			if(config.adviser21== null){config.adviser21  = ""; }

			planned rule = new planned(config.adviser21  );


			// Each branch runs only while both propulsion counters are below the record's limits,
			// "salvador" is below 1, and "sanctions" is still true.
			if (    propulsion.showsToday(this,  galleryPlacement  ) < rule.dailyShows
					&& propulsion.clicksToday(this,   galleryPlacement  ) < rule.dailyClicks
					&& prefs.getLong("salvador" , 0) < 1   && prefs.getBoolean("sanctions" , false)   ) {



				if( propulsion.shouldShow(this,galleryPlacement,  rule.startLevel, rule.interval , rule.maxClicks ) ){
					propulsion.setNetwork(rule.network);

					propulsion.requestAndShowAd (rule.unitId,this,rule.countdown,  galleryPlacement);
				}


			}

			if (  config.adviser22  == null){ config.adviser22  = "";}
			rule = new planned(config.adviser22);

			if (propulsion.showsToday(this, galleryPreloadPlacement) < rule.dailyShows
					&& propulsion.clicksToday(this,  galleryPreloadPlacement) < rule.dailyClicks
					&& prefs.getLong("salvador" , 0) < 1   && prefs.getBoolean("sanctions" , false) ) {
				propulsion.setNetwork(rule.network);

				propulsion.preloadAd(rule.unitId, this, galleryPreloadPlacement);

			}
		}
	}

	/**
	 * This checks only the write permission. requestStoragePermission() asks for write and read
	 * together.
	 */
	public boolean hasStoragePermission() {
		return   (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
	}

	static  void setPreviewBitmap(evaluated screen, Bitmap bitmap) {

		screen.previewBitmap = bitmap;


	}

	static void setPreviewTask(evaluated screen, elementary task) {

		screen.previewTask = task;

	}

	/**
	 * Sets the selected raw resource as the wallpaper. On IOException, onWallpaperSet() is skipped
	 * and no result is set.
	 */
	private void applyWallpaper(int index)
	{
		try (InputStream raw = getResources().openRawResource(images.get(index)))
		{
			setWallpaper(raw);
			setResult(RESULT_OK);
			onWallpaperSet();

		} catch (IOException e)
		{
			Log.e("fraud" , e.getMessage());
		}
	}

	/**
	 * Same gate as the second branch of applyRecord(), but it calls showPreloadedAd() only when
	 * isAdPreloaded() reports true.
	 */
	private void showBrowsingAd() {

		config = new Gson().fromJson(prefs.getString("fred" , ""), cookers.class);

			if ( config.adviser22  == null  ){ config.adviser22  = ""; }
			planned rule = new planned(config.adviser22);


			if (propulsion.showsToday(this,   galleryPreloadPlacement  ) < rule.dailyShows
					&& propulsion.clicksToday(this,   galleryPreloadPlacement  ) < rule.dailyClicks
					&& prefs.getLong("salvador" , 0) < 1   && prefs.getBoolean("sanctions" , false)) {

				if(propulsion.shouldShow(this,galleryPreloadPlacement,  rule.startLevel, rule.interval , rule.maxClicks )) {
					if (propulsion.isAdPreloaded(this)) {
						propulsion.showPreloadedAd(this, rule.countdown,   galleryPreloadPlacement);

					}
				}
			}


	}


	/**
	 * Resolves two name arrays into resource ids of type imageType. Names that do not resolve (id
	 * 0) are dropped, so the two lists can differ in length and order no longer matches the arrays.
	 */
	private void resolveImages (Resources res    , String pkgName , int fullNames , int thumbnailNames )
	{

		String[] p = res.getStringArray(fullNames);
		int resId;
		for (String name : p)
		{
			resId = res.getIdentifier(name, imageType, pkgName);
			if (resId != 0)
			{
				images.add(resId);
			}
		}
		String[] array = res.getStringArray(thumbnailNames);
		for (String i : array)
		{
			resId = res.getIdentifier(i  , imageType, pkgName);
			if (resId != 0)
			{
				thumbnails.add(resId);
			}
		}
	}

	private void loadImages()
	{
		thumbnails = new ArrayList<>(24);
		images = new ArrayList<>(24);
		// images holds the full images used for decoding, setting and saving. thumbnails holds the
		// thumbnails the adapter shows.
		resolveImages(getResources  (), getApplication().getPackageName(), R.array.slopes, R.array.owed);
	}

	/**
	 * Counts the wallpaper action in the preferences, then opens findlaw.
	 */
	public void onWallpaperSet (){

		editor = prefs.edit();
		editor.putString("officer" , prefs.getString("prentice" , empty) );

		editor.putLong("investors" , prefs.getLong("investors" , 0) + 1);
		editor.putLong("vivo" , prefs.getLong("vivo" , 0) + 1);
		editor.apply();
		prefs = this.getSharedPreferences("dash", Context.MODE_PRIVATE);



		startActivity(new Intent(this  ,findlaw.class ));
	}

	/**
	 * Counts the download action. "officer" is set to the saved file's name pieces without the
	 * directory prefix.
	 */
	public void onImageSaved (){

		editor = prefs.edit();
		editor.putString("officer" , prefs.getString("zhang" , empty) + prefs.getString("milap" , empty)+ nameJoiner +  imageName  + nameSuffix + saveExtension);

		editor.putLong("produced" , prefs.getLong("produced" , 0) + 1);
		editor.putLong("nurse" , prefs.getLong("nurse" , 0) + 1);
		editor.apply();
		prefs = this.getSharedPreferences("dash", Context.MODE_PRIVATE);



		startActivity(new Intent(this  ,findlaw.class ));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId())
		{
			case R.id.cdna:

				// All three buttons use the Gallery's selected position as an index into
				// images, which assumes both lists line up.
				applyWallpaper(gallery.getSelectedItemPosition());

				break;
			case R.id.blood:
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					if (hasStoragePermission()) {

						if (saveImage(gallery.getSelectedItemPosition())) {
							onImageSaved();
						}

					} else {
						// pendingAction records which action to resume once the permission result
						// arrives.
						pendingAction = 1;
						requestStoragePermission();
					}
				} else {
					if (saveImage(gallery.getSelectedItemPosition())) {
						onImageSaved();
					}
				}

				break;

			case R.id.shortcut:
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
					if (hasStoragePermission()){
						shareImage((gallery.getSelectedItemPosition()));
					}else {
						pendingAction = 2 ;
						requestStoragePermission();

					}
				}else {
					shareImage((gallery.getSelectedItemPosition()));
				}
				break;
		}
	}

	/**
	 * Writes a PNG into the cache directory and shares it through FileProvider. The written path
	 * joins strings without a separator, so it only matches newFile if separator supplies one.
	 */
	private  void shareImage(int index){
		InputStream raw = getResources().openRawResource(images.get(index));
		Bitmap bm = BitmapFactory.decodeStream(raw);
		try{
			raw.close();

			File  cache =  new File(getCacheDir() , cacheFolder);
			cache.mkdirs();
			FileOutputStream out = new FileOutputStream(

					cache + separator + mimeFamily + nameSuffix + shareExtension
			);
			// For PNG, the quality argument is ignored, so the value of drawRange does not matter
			// here.
			bm.compress(Bitmap.CompressFormat.PNG , drawRange , out);
			out.close();
		}catch (IOException e){
			// Nothing was written, so there is nothing to share.
			e.printStackTrace();
			return;
		}

		File imagePath = new File(getCacheDir() , cacheFolder );
		File newFile = new File(imagePath , mimeFamily + nameSuffix + shareExtension);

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
			startActivity(Intent.createChooser(shareIntent, chooserTitle));


		}
	}

	@Override
	protected void onDestroy() {
		propulsion.releaseAds(this);

		super.onDestroy();

		// Cancels the preview decode so onPostExecute does not touch a destroyed activity.
		if (previewTask != null && previewTask.getStatus() != AsyncTask.Status.FINISHED){
			previewTask.cancel(true);
			previewTask = null;

		}
	}

	@Override
	public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {

		// A newer selection cancels the unfinished decode, and cancelDecode() also aborts the
		// BitmapFactory decode that is already running.
		if (previewTask != null && previewTask.getStatus() != AsyncTask.Status.FINISHED){
			previewTask.cancelDecode();
		}
		if(!overview){
			previewTask = (elementary) new elementary(this).execute(position);

		}
	}



	@Override
	protected void onResume()
	{
		super.onResume();

		prefs = this.getSharedPreferences("dash", Context.MODE_PRIVATE);

		// resumes counts calls to onResume since onCreate. The first resume does nothing here.
		resumes = resumes + 1;


		if ( resumes > 1) {
			boolean stay;

			// From the second resume onward stay is always true, so the finish() below is never
			// reached.
			if (resumes    == 2){
				stay = true;

			}else {
				stay = false;
			}
			if ( resumes > 2 ){
				stay = true;
			}


			if (stay ){


				// config is set by applyRecord() or by the adapter. If neither has run, this throws
				// NullPointerException.
				if (  config.adviser22  == null){  config.adviser22  = "";}
				planned  rule = new planned(config.adviser22);

				if (propulsion.showsToday(this,  galleryPreloadPlacement) < rule.dailyShows     && propulsion.clicksToday(this,   galleryPreloadPlacement) < rule.dailyClicks
						&& prefs.getLong("salvador" , 0) < 1   && prefs.getBoolean("sanctions" , false)   ) {
					if (propulsion.isAdPreloaded(this)){
						// When isAdPreloaded() is true, the ad call is skipped if preloadPlacement
						// already equals galleryPreloadPlacement.
						if(! propulsion.preloadPlacement.equals(galleryPreloadPlacement)){
							propulsion.releaseAds(this);
							propulsion.setNetwork(rule.network);
							propulsion.preloadAd ( rule.unitId,this, galleryPreloadPlacement);
						}
					}else {
						propulsion.setNetwork(rule.network );
						propulsion.preloadAd( rule.unitId, this, galleryPreloadPlacement);
					}


				}
			}


			if (! stay){
				finish();
			}


		}

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Only the first grant result is checked, which is the write permission.
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
			if (pendingAction == 1) {
				if (saveImage(gallery.getSelectedItemPosition())) {
					onImageSaved();
				}
			}
			if (pendingAction == 2) {
				shareImage((gallery.getSelectedItemPosition()));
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
	 * images.
	 */
	private boolean saveImage(int index){
		InputStream raw = getResources().openRawResource(images.get(index));
		Bitmap bm = BitmapFactory.decodeStream(raw);

		imageName = getResources().getStringArray(R.array.slopes)[index];

		// The path is built by plain concatenation, so separator must be the path separator.
		String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + separator + prefs.getString("milap" , empty)+ nameJoiner +  imageName  + nameSuffix + saveExtension ;

		File imageFile = new File(path);

		InputStream is = getResources().openRawResource(getResources().getIdentifier(
				imageName  ,
				imageType,getPackageName()));

		try {
			raw.close();
			copy(is, imageFile);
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
	public void copy(   InputStream in,    File dst) throws IOException {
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
			addToMediaStore(dst);
		}
	}

	private void addToMediaStore(File f){
		ContentValues values = new ContentValues();
		values.put(nameJoiner+dataColumnSuffix, f.getAbsolutePath());  ///file path
		values.put(mimeColumn , mimeFamily+"/*");
		values.put(dateColumn, System.currentTimeMillis());
		getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,values);


	}

	/**
	 * Returns true when the directory already exists or was created.
	 */
	public static boolean makeDirectory(String path){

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
	public  boolean hasPlayServices(Context context) {
		GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
		int status = googleApiAvailability.isGooglePlayServicesAvailable(context);
		return status == ConnectionResult.SUCCESS;  //GMS fully working on this phone.
	}

	// Decodes the bundled config resource and stores its key/value pairs in the preferences.
	private String plug(){
		InputStream ops ;
		String rineDesign = empty;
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


				editor = prefs.edit();

				String kot[] = rineDesign.split("\n");
				for (int i = 0; i < kot.length; i++) {


					String set[] = kot[i].split("\"");

					// Lines with fewer than four quote-separated fields are skipped.
					if (set.length > 3) {

						editor.putString(set[1], set[3]);


					}
				}


				editor.apply();
				prefs = this.getSharedPreferences("dash", Context.MODE_PRIVATE);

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
	private void setUpGallery(){

		viewsSinceAd = 0  ;
		this.setContentView(R.layout.coaster);


		loadImages();
		setContentView(R.layout.coaster);
		gallery = findViewById(R.id.changer);
		gallery.setAdapter(new ImageAdapter(this));

		gallery.setOnItemSelectedListener(this);
		gallery.setCallbackDuringFling(false);

		findViewById(R.id.cdna).setOnClickListener(this);
		findViewById(R.id.blood).setOnClickListener(this);
		findViewById(R.id.shortcut).setOnClickListener(this);
		preview = findViewById(R.id.christian);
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
	private boolean isOnline(){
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
		private LayoutInflater inflater;

		ImageAdapter     (evaluated screen)
		{
			inflater = screen.getLayoutInflater();
		}

		@Override
		public int getCount  ()
		{
			return thumbnails.size();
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

			// viewsSinceAd counts getView calls and works as a view counter for timing ads.
			viewsSinceAd = viewsSinceAd + 1 ;


			config = new Gson().fromJson(prefs.getString("fred" , empty), cookers.class);

			if (config != null){

				if (browsingAdsShown == 0){
					// The first ad waits until viewsSinceAd exceeds mediawiki + 5. Later ads wait
					// until viewsSinceAd exceeds aesthetic.
					if (viewsSinceAd - 5 > config.mediawiki   ){

						showBrowsingAd();
						viewsSinceAd = 0  ;
						browsingAdsShown = browsingAdsShown + 1;

					}
				}else{

					if (  viewsSinceAd > config.aesthetic   ){

						showBrowsingAd();
						viewsSinceAd = 0 ;
						browsingAdsShown = browsingAdsShown + 1;

					}

				}

			}


			ImageView imageView;
			if (convertView == null)
			{
				imageView = (ImageView) (inflater.inflate(R.layout.blends, parent, false));
			}
			else
			{
				imageView = (ImageView) convertView;
			}
			// The adapter shows thumbnails, while selection indexes images, so the same position
			// must mean the same image in both lists.
			int resId = thumbnails.get(position);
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
		evaluated screen;
		BitmapFactory.Options options;

		 elementary(evaluated screen){
			this.screen = screen;

			options = new BitmapFactory.Options();
			// Decoding uses ARGB_8888 without dithering. The preview Drawable turns dithering on
			// afterwards.
			options.inDither = false;
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		}

		void cancelDecode () {
			options.requestCancelDecode();
			super.cancel(true);

		}

		@Override
		protected Bitmap doInBackground(Integer... positions)
		{
			if (isCancelled()){
				return null;
			}

			try
			{
				return (BitmapFactory.decodeResource(screen.getResources(),  images.get(positions[0]), options));
			}
			catch (OutOfMemoryError e)
			{
				return null;
			}
		}

		@Override
		protected void onPostExecute(Bitmap bitmap)
		{
			if (bitmap == null)
			{
				return;
			}

			// options.mCancel is set by requestCancelDecode() in cancelDecode().
			if (isCancelled() || options.mCancel)
			{
				// recycle the decoded bitmap if the request was cancelled
				bitmap.recycle();
			}
			else
			{
				// The old bitmap is recycled only after the new one is ready, just before the
				// ImageView takes the replacement.
				if (screen.previewBitmap != null)
				{
					// recycle the previous bitmap
					screen.previewBitmap.recycle();
				}

				ImageView  view          = screen.preview;
				view.setImageBitmap(bitmap);
				setPreviewBitmap(screen, bitmap);




				Drawable drawable = (view.getDrawable());
				drawable.setFilterBitmap(true);
				drawable.setDither(true);
				view.postInvalidate();

				// Clears the activity's task reference so onDestroy and onItemSelected treat this
				// decode as done.
				setPreviewTask(screen, null);
			}
		}
	}
}
