/*
 * Shows a black screen listing eight entries whose texts come from the shared "treaty"
 * preferences, and opens a stored link when an entry's image is tapped. onCreate reads URI
 * prefixes and a package name into fields that relatively uses later, writes savedKey under
 * "gaza", then fills the views and sets up the taps. After that it parses the "europa" JSON into
 * an aghat and builds a steroid from its dean41 string. The calls on considers run only when both
 * steroid limits, the stored "dheivamani" count and the "manjunath" flag allow them. Results
 * returned to this screen go to considers.
 */
package com.lanveza.wallpaperhd;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

/**
 * Activity for the toys layout; it keeps preference values read in onCreate in fields, so the
 * click handlers and relatively can use them after onCreate returns.
 */
public class packages extends Activity {



	String utkarshaValue;
	String emptyString;
	SharedPreferences prefs;
	SharedPreferences.Editor editor;

	/**
	 * The fields below are filled once in onCreate and are not reread later.
	 */
	String clickedUrl;
	String firstKey;
	String webPrefix;
	/**
	 * relatively compares this value, read from "nirmanyu", with the package of each activity that
	 * resolves the first URI.
	 */
	String packageName; //package name
	/**
	 * Put in front of the tapped entry's value to build the first URI that relatively tries.
	 */
	String marketPrefix;
	/**
	 * Put in front of the same value to build the second URI, used when no resolved activity
	 * belongs to packageName.
	 */
	String fallbackPrefix;
	/**
	 * Read from "eliminates" and copied to "gaza" at start-up.
	 */
	String savedKey;
	String creteValue;

	/**
	 * Public, void and taking a View, as Android needs for a handler named in a layout's onClick
	 * attribute; it only closes the screen.
	 */
	public void exits(View v) {finish();}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// The layout must be set before the findViewById calls below, which would otherwise find
		// no views.
		setContentView(R.layout.toys);

		((Button) findViewById(R.id.alibaba)).setOnClickListener((new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		}));

		aghat config;
		// Every key read below but "europa" defaults to an empty string. A missing entry therefore
		// gives blank text, or a URI made of the prefix alone.
		prefs = getSharedPreferences("treaty", 0);

		emptyString = "";

		savedKey = prefs.getString("eliminates", emptyString);
		firstKey = prefs.getString("ivtools", emptyString);
		marketPrefix = prefs.getString("proverbs", emptyString);
		fallbackPrefix = prefs.getString("defeat", emptyString);
		webPrefix = prefs.getString("oldmedline",emptyString);
		creteValue = prefs.getString("crete", emptyString);
		packageName = prefs.getString("nirmanyu", emptyString);
		utkarshaValue = prefs.getString("utkarsha",emptyString);
		clickedUrl = prefs.getString("clicked", emptyString);

		// spirit.onResume compares the "gaza" value with its own keys when the user comes back, to
		// decide whether it stays open.
		getSharedPreferences("treaty", 0).edit().putString("gaza", savedKey).apply();

		((TextView) findViewById(R.id.there)).setText(prefs.getString("scholar",emptyString));
		((TextView) findViewById(R.id.shrink)).setText(prefs.getString("devel",emptyString));
		// Each of the eight blocks sets a title from its own key and a second label always from
		// "herd", and makes an image tap pass its own key's value to relatively.
		ImageView view = (ImageView) findViewById(R.id.canoeing);
		((TextView) findViewById(R.id.coat)).setText(prefs.getString("herd",emptyString));
		view.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						// The key is read when the image is tapped, not in onCreate, so a value
						// written while the screen is open is used.
						relatively(packages.this, prefs.getString("riot",emptyString));
					}
				});

		((TextView) findViewById(R.id.complex)).setText(prefs.getString("glorious",emptyString));
		// The same variable is reused for the later images; each listener is already attached, so
		// reassigning it leaves earlier taps unchanged.
		ImageView imageView = (ImageView) findViewById(R.id.jenya);
		((TextView) findViewById(R.id.fetal)).setText(prefs.getString("herd",emptyString));
		imageView.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {

						relatively(packages.this, prefs.getString("roaming",emptyString));
					}
				});

		((TextView) findViewById(R.id.descent)).setText(prefs.getString("hears",emptyString));
		imageView = (ImageView) findViewById(R.id.shit);
		((TextView) findViewById(R.id.redesign)).setText(prefs.getString("herd",emptyString));
		imageView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				relatively(packages.this, prefs.getString("properties",emptyString));
			}
		});

		((TextView) findViewById(R.id.legs)).setText(prefs.getString("geforce",emptyString));
		imageView = (ImageView) findViewById(R.id.baron);
		((TextView) findViewById(R.id.fantasy)).setText(prefs.getString("herd",emptyString));
		imageView.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						relatively(packages.this, prefs.getString("geneva",emptyString));
					}
				});

		((TextView) findViewById(R.id.lambert)).setText(prefs.getString("aachman",emptyString));
		imageView = (ImageView) findViewById(R.id.analysts);
		((TextView) findViewById(R.id.feel)).setText(prefs.getString("herd",emptyString));
		imageView.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						relatively(packages.this, prefs.getString("designated",emptyString));
					}
				});

		((TextView) findViewById(R.id.hundreds)).setText(prefs.getString("decor",emptyString));
		imageView = (ImageView) findViewById(R.id.faris);
		((TextView) findViewById(R.id.complies)).setText(prefs.getString("herd",emptyString));
		imageView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				relatively(packages.this, prefs.getString("color",emptyString));
			}
		});

		((TextView) findViewById(R.id.prada)).setText(prefs.getString("consume",emptyString));
		imageView = (ImageView) findViewById(R.id.nous);
		((TextView) findViewById(R.id.machinery)).setText(prefs.getString("herd",emptyString));
		imageView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				relatively(packages.this, prefs.getString("subclass",emptyString));
			}
		});

		((TextView) findViewById(R.id.poker)).setText(prefs.getString("chic",emptyString));
		imageView = (ImageView) findViewById(R.id.tata);
		((TextView) findViewById(R.id.brave)).setText(prefs.getString("herd",emptyString));
		imageView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				relatively(packages.this, prefs.getString("asnblock",emptyString));
			}
		});


		((RelativeLayout) findViewById(R.id.mainLL)).setBackgroundColor(Color.BLACK);

		// A "europa" entry that lacks dean41 leaves it null, and steroid cannot split null, so it
		// is replaced by an empty string.
		config = new Gson().fromJson(prefs.getString("europa","{}"), aghat.class);
		if (config.dean41 == null)
			config.dean41 = "";

		considers.severity(packages.this);

		// An empty or malformed dean41 leaves every steroid field at 0, so the block below then
		// runs only if considers.scion and considers.hridayanand return negative values.
		steroid cList = new steroid(config.dean41);
		// All four tests must pass. Both considers values must be below their limits, the stored
		// "dheivamani" count must be 0 or less, and "manjunath" must be true, which it is not when
		// unset.
		if (
				(considers.scion(packages.this, firstKey) < cList.impressionLimit)
						&& (considers.hridayanand(packages.this, firstKey) < cList.clickLimit)
						&& (prefs.getLong("dheivamani", 0) < 1)
						&& (prefs.getBoolean("manjunath", false))
				) {
			// lenses and iteration run only when vishal accepts threshold, every and cap.
			if (considers.vishal(packages.this, firstKey, cList.threshold, cList.every, cList.cap)) {
				considers.lenses(cList.provider);
				// firstKey is the same key used for both limit checks above.
				considers.iteration(cList.adUnitId, packages.this, cList.countdown, firstKey);
			}
		}
	}	


    /**
     * Both lifecycle overrides only call the superclass.
     */
    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

	// Opens the link in the app with the stored package name if it can handle it, otherwise via the fallback prefix
	public void relatively(Context context, String appName) {
		// The first URI is marketPrefix followed by appName; for example, the prefix "a:" and the
		// name "b" give "a:b".
		Intent waIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketPrefix + appName));
		boolean judgement = false;
		final PackageManager packageManager = context.getPackageManager();
		// The loop starts the first resolved activity whose app is packageName; other handlers of
		// the same URI are skipped.
		final List<ResolveInfo> activities = packageManager.queryIntentActivities(waIntent, 0);
		for (ResolveInfo app : activities) {
			if (app.activityInfo.applicationInfo.packageName.equals(packageName)) {
				final ActivityInfo activity = app.activityInfo;
				final ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
				// NEW_TASK lets the start work even when context is not an Activity; the next two
				// flags reset the target task if needed and clear activities above a running copy.
				waIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				waIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
				waIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				waIntent.setComponent(name);
				context.startActivity(waIntent);
				// Marks that a launch happened, so the fallback URI is not tried.
				judgement = true;
				break;
			}
		}
		// With no matching app, the fallback URI goes to whatever handler the system picks. If
		// nothing can handle it, the tap does nothing.
		if (!judgement) {
			waIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(fallbackPrefix+appName));
			try {
				context.startActivity(waIntent);
			} catch (ActivityNotFoundException ex) {
			}
		}
	}	

    /**
     * Every result, whatever its request code, is handed to considers.onActivityResult.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        considers.onActivityResult(requestCode, resultCode, data);
    }			
}
