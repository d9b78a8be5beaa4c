package hu.obratix.nfl.modules.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Home-screen news widget (xml/widget_info): each update lets UpdateWidgetRoboService show the next news item on all of
 * this provider's widgets.
 */
public class NewsWidgetProvider extends AppWidgetProvider {

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		Intent intent = new Intent(context, UpdateWidgetRoboService.class);
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
		intent.putExtra("component_name", new ComponentName(context, NewsWidgetProvider.class));
		context.startService(intent);
	}
}
