package hu.obratix.nfl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import hu.miriria.citizencard.CitizencardRun;
import hu.obratix.android.util.ObratixPrefs;
import hu.obratix.localdb.ObratixDatabaseHelper;
import hu.obratix.nfl.localdb.AssetDatabaseHelper;
import hu.obratix.nfl.localdb.NFLDatabaseHelper;
import hu.obratix.nfl.modules.menu.SplashActivity;

import java.lang.reflect.Field;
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

	/** The Citizen card harness's {@link CitizencardRun#startServer()}: a new stand-in, the app's setting pointed at it. */
	public static StandInServer server() throws Exception {
		return CitizencardRun.startServer();
	}

	/** The stand-in server that the last {@link #server()} or {@link #start()} started. */
	public static StandInServer standIn() {
		return CitizencardRun.standIn();
	}

	/** {@link CitizencardRun#settle()}: runs the started services and the main looper until no service is left. */
	public static void settle() throws Exception {
		CitizencardRun.settle();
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
		if (standIn() == null || !standIn().getHostAndPort().equals(new ObratixPrefs().getHttpServerUrl(RuntimeEnvironment.getApplication()))) {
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
		return CitizencardRun.nextActivity(from);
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
		return CitizencardRun.texts(a);
	}

	/** Draws the activity's window into a PNG file (the test needs {@code @GraphicsMode(NATIVE)}). */
	public static void shot(Activity a, String file) throws Exception {
		CitizencardRun.savePng(a.getWindow().getDecorView(), file);
	}
}
