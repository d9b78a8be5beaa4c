package hu.obratix.android.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * View helpers.
 */
public class ViewUtil {

	/**
	 * Makes a list inside a scroll view as tall as all its rows, so that it shows every row
	 * without scrolling by itself. Call it after setting the adapter.
	 */
	public static void setListViewHeightBasedOnChildren(Context context, ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return;
		}
		int width = View.MeasureSpec.makeMeasureSpec(context.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.AT_MOST);
		int height = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View item = adapter.getView(i, null, listView);
			item.measure(width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			height += item.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1)
				+ listView.getPaddingTop() + listView.getPaddingBottom();
		listView.setLayoutParams(params);
	}

	/**
	 * Wraps an html text for a WebView with a transparent background, shown in the given text
	 * colour (an ARGB colour int, e.g. from getResources().getColor()).
	 */
	public static String getWebViewTextWithColors(int textColor, String html) {
		return "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"/></head>"
				+ "<body style=\"background-color:transparent; color:" + String.format("#%06X", textColor & 0xFFFFFF) + ";\">"
				+ html + "</body></html>";
	}

}
