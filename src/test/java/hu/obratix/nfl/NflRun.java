package hu.obratix.nfl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.IntentService;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import hu.obratix.android.util.ObratixPrefs;
import hu.obratix.localdb.ObratixDatabaseHelper;
import hu.obratix.nfl.localdb.AssetDatabaseHelper;
import hu.obratix.nfl.localdb.NFLDatabaseHelper;
import hu.obratix.nfl.modules.menu.SplashActivity;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.server.StandInServer;

/**
 * Runs the NFL app under Robolectric against the stand-in server: start, go from screen to screen, see the screen.
 */
public final class NflRun {

	private NflRun() {
	}

	private static StandInServer standIn;

	/**
	 * Starts a new stand-in server on a free port (stopping the one before, so each test has fresh data) and points the
	 * app's server setting at it; returns it.
	 */
	public static StandInServer server() throws Exception {
		if (standIn != null) {
			standIn.stop();
		}
		standIn = new StandInServer(0, ObratixPrefs.CONTEXT_PATH(RuntimeEnvironment.getApplication()));
		new ObratixPrefs().setHttpServer(RuntimeEnvironment.getApplication(), standIn.getHostAndPort());
		return standIn;
	}

	/** The stand-in server that the last {@link #server()} or {@link #start()} started. */
	public static StandInServer standIn() {
		return standIn;
	}

	/**
	 * Runs every service started so far (the REST calls among them, on this thread against the server) and the main
	 * looper's due tasks, until no service is left.
	 */
	public static void settle() throws Exception {
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent;
		while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
			@SuppressWarnings("unchecked")
			Class<? extends Service> c = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
			Service s = Robolectric.buildService(c, intent).create().get();
			if (s instanceof IntentService) {
				Method m = IntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
				m.setAccessible(true);
				m.invoke(s, intent);
			} else {
				s.onStartCommand(intent, 0, 1);
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/**
	 * Starts a server unless this test has one, launches SplashActivity, lets its 3 s pass and returns the first screen,
	 * built and resumed.
	 */
	public static Activity start() throws Exception {
		// each test has new files: forget the database helpers that the app keeps in static fields
		for (Class<?> c : new Class<?>[] { NFLDatabaseHelper.class, AssetDatabaseHelper.class, ObratixDatabaseHelper.class }) {
			Field helper = c.getDeclaredField("helper");
			helper.setAccessible(true);
			helper.set(null, null);
			Field count = c.getDeclaredField("usageCounter");
			count.setAccessible(true);
			((AtomicInteger) count.get(null)).set(0);
		}
		if (standIn == null || !standIn.getHostAndPort().equals(new ObratixPrefs().getHttpServerUrl(RuntimeEnvironment.getApplication()))) {
			server();
		}
		Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		settle();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		settle();
		return next(splash);
	}

	/**
	 * Starts the app, ticks these teams (the first one when none is named) in the team chooser of the first run and
	 * presses OK; returns the screen that follows (the news list, or the polls list in GAME mode).
	 */
	public static Activity startAfterTeams(String... teams) throws Exception {
		Activity chooser = start();
		if (teams.length == 0) {
			((ListView) chooser.findViewById(R.id.md_multiselect_list)).getChildAt(0).findViewById(R.id.check).performClick();
		}
		for (String team : teams) {
			click(chooser, team);
		}
		return click(chooser, R.id.okBtn);
	}

	/**
	 * Returns the activity that {@code from} started last (an implicit intent resolved through the manifest), built,
	 * resumed and settled; null if it started none.
	 */
	public static Activity next(Activity from) throws Exception {
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null) {
			return null;
		}
		if (intent.getComponent() == null) {
			intent.setComponent(intent.resolveActivity(from.getPackageManager()));
		}
		@SuppressWarnings("unchecked")
		Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		Activity a = Robolectric.buildActivity(c, intent).setup().get();
		settle();
		return a;
	}

	/** Clicks the view with this id in the activity and returns the activity that the click started (or null). */
	public static Activity click(Activity a, int id) throws Exception {
		a.findViewById(id).performClick();
		settle();
		return next(a);
	}

	/**
	 * Clicks the shown text: the list row holding it (an item click), else the first clickable view holding it. Returns
	 * the activity that the click started (or null).
	 */
	public static Activity click(Activity a, String text) throws Exception {
		View v = find(a.getWindow().getDecorView(), text);
		if (v == null) {
			throw new AssertionError("no \"" + text + "\" in\n" + texts(a));
		}
		for (View c = v; c.getParent() instanceof View; c = (View) c.getParent()) {
			if (c.getParent() instanceof AdapterView) {
				AdapterView<?> list = (AdapterView<?>) c.getParent();
				int pos = list.getPositionForView(c);
				list.performItemClick(c, pos, list.getItemIdAtPosition(pos));
				break;
			}
			if (c.isClickable() || c.hasOnClickListeners()) {
				c.performClick();
				break;
			}
		}
		settle();
		return next(a);
	}

	/** Presses the positive button of the last dialog shown and returns that dialog's message. */
	public static String confirm() throws Exception {
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		String message = String.valueOf(shadowOf(dialog).getMessage());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		return message;
	}

	/** Picks the options menu item with this id and returns the activity that it started (or null). */
	public static Activity menu(Activity a, int itemId) throws Exception {
		shadowOf(a).clickMenuItem(itemId);
		settle();
		return next(a);
	}

	private static View find(View v, String text) {
		if (!v.isShown()) {
			return null;
		}
		if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
			return v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View f = find(((ViewGroup) v).getChildAt(i), text);
				if (f != null) {
					return f;
				}
			}
		}
		return null;
	}

	/** The texts of the shown views of the activity's window, one a line. */
	public static String texts(Activity a) {
		StringBuilder b = new StringBuilder();
		texts(a.getWindow().getDecorView(), b);
		return b.toString();
	}

	private static void texts(View v, StringBuilder b) {
		if (!v.isShown()) {
			return;
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			b.append(((TextView) v).getText()).append('\n');
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				texts(((ViewGroup) v).getChildAt(i), b);
			}
		}
	}

	/** Draws the activity's window into a PNG file (the test needs {@code @GraphicsMode(NATIVE)}). */
	public static void shot(Activity a, String file) throws Exception {
		View root = a.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
