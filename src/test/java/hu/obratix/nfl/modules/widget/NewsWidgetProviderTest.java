package hu.obratix.nfl.modules.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.TextView;

import hu.obratix.nfl.NflRun;
import hu.obratix.nfl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** The home-screen widget shows the latest news from the app's server, the next one at each update. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NewsWidgetProviderTest.ProviderUpdates.class)
public class NewsWidgetProviderTest {

	@Test
	public void eachUpdateShowsTheNextNews() throws Exception {
		NflRun.server();
		Context c = RuntimeEnvironment.getApplication();
		ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(c));
		int id = widgets.createWidget(NewsWidgetProvider.class, R.layout.test_widget);
		NflRun.settle();
		assertEquals("Arizona Cardinals win a close game at home", headline(widgets, id));

		c.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(c.getPackageName())
				.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] { id }));
		NflRun.settle();
		assertEquals("Arizona Cardinals sign a new quarterback", headline(widgets, id));
	}

	private static String headline(ShadowAppWidgetManager widgets, int id) {
		return ((TextView) widgets.getViewFor(id).findViewById(R.id.headline)).getText().toString();
	}

	/** Robolectric's widget manager applies updates by id only; this applies a provider-wide update to its widgets. */
	@Implements(AppWidgetManager.class)
	public static class ProviderUpdates extends ShadowAppWidgetManager {
		@Implementation
		protected void updateAppWidget(ComponentName provider, RemoteViews views) {
			updateAppWidget(getAppWidgetIds(provider), views);
		}
	}
}
