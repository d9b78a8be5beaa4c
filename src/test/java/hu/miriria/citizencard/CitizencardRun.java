package hu.miriria.citizencard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.IntentService;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import hu.miriria.citizencard.modules.splash.client.SplashView;
import hu.obratix.android.util.ObratixPrefs;
import hu.obratix.android.view.fragment.GeneralFragmentScreen;
import hu.obratix.android.view.list.ListAndFilterFragment;

import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

/**
 * Runs the Citizen card app under Robolectric from its launcher against the stand-in server: start,
 * step from screen to screen by clicks, see the screen.
 */
public final class CitizencardRun {

	private CitizencardRun() {
	}

	private static StandInServer standIn;

	/**
	 * Starts a new stand-in server on a free port (stopping the one before, so each test has fresh data) and points the
	 * app's server setting at it; returns it.
	 */
	public static StandInServer startServer() throws Exception {
		if (standIn != null) {
			standIn.stop();
		}
		standIn = new StandInServer(0, ObratixPrefs.CONTEXT_PATH(RuntimeEnvironment.getApplication()));
		new ObratixPrefs().setHttpServer(RuntimeEnvironment.getApplication(), standIn.getHostAndPort());
		return standIn;
	}

	/** The stand-in server that the last {@link #startServer()} (or {@link #startApp()}) started. */
	public static StandInServer standIn() {
		return standIn;
	}

	/** Runs every service started so far (the REST calls, on this thread) and the main looper, until none is left. */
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
	 * Starts the server (unless {@link #startServer()} ran already), launches SplashView, lets the splash
	 * (database, login, first sync) pass and returns the home screen, built and resumed.
	 */
	public static MainActivity startApp() throws Exception {
		if (new ObratixPrefs().getHttpServerUrl(RuntimeEnvironment.getApplication()).isEmpty()) {
			startServer();
		}
		Activity splash = Robolectric.buildActivity(SplashView.class).setup().get();
		settle();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		settle();
		return (MainActivity) nextActivity(splash);
	}

	/** Clicks the row of the screen's main list whose texts include {@code text}; fails if there is none. */
	public static void clickMenuItem(Activity a, String text) throws Exception {
		ListAndFilterFragment<?, ?> f = (ListAndFilterFragment<?, ?>) ((FragmentActivity) a).getSupportFragmentManager()
				.findFragmentByTag(GeneralFragmentScreen.fragment_main_content);
		AdapterView<?> list = f.getListView();
		Adapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, list);
			if (texts(row).contains(text + "\n")) {
				list.performItemClick(row, i, adapter.getItemId(i));
				settle();
				return;
			}
		}
		throw new AssertionError("no item '" + text + "' in:\n" + texts(a));
	}

	/** Returns the activity that {@code from} started last, built, resumed and settled; null if it started none. */
	public static Activity nextActivity(Activity from) throws Exception {
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null) {
			return null;
		}
		String name = intent.getComponent() != null ? intent.getComponent().getClassName() : null;
		if (name == null) {
			ResolveInfo info = from.getPackageManager().resolveActivity(intent, 0);
			name = info.activityInfo.name;
		}
		@SuppressWarnings("unchecked")
		Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(name);
		Activity a = Robolectric.buildActivity(c, intent).setup().get();
		settle();
		return a;
	}

	/** The last dialog of this class that was shown (see ShadowDialog), or null. */
	public static <T extends Dialog> T shownDialog(Class<T> type) {
		T found = null;
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (type.isInstance(d)) {
				found = type.cast(d);
			}
		}
		return found;
	}

	/** The texts of the visible views under {@code v} (e.g. a window's decor view), one a line. */
	public static String texts(View v) {
		StringBuilder b = new StringBuilder();
		texts(v, b);
		return b.toString();
	}

	/** The texts of the visible views of the activity's window, one a line. */
	public static String texts(Activity a) {
		return texts(a.getWindow().getDecorView());
	}

	private static void texts(View v, StringBuilder b) {
		if (v.getVisibility() != View.VISIBLE) {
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

	/** Draws the view (e.g. a window's decor view) into a PNG file (needs {@code @GraphicsMode(NATIVE)} on the test). */
	public static void savePng(View root, String file) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
