/*
 * Background intent service that refreshes home-screen widgets with one news item per run. For the
 * widget ids carried by the intent, it asks the server for the fetched NFL RSS messages starting
 * at a position stored in NFLPrefs, parses the JSON with Gson, and writes the first item's title,
 * date and description into a RemoteViews layout. It then moves the stored position forward, so
 * the next run shows the next item. The position goes back to 0 when the server returns no data or
 * after the item at position 10 has been shown.
 */
package hu.obratix.nfl.modules.widget;

import android.annotation.SuppressLint;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import hu.obratix.android.util.DateTimeUtil;
import hu.obratix.android.util.ObratixPrefs;
import hu.obratix.core.vo.FetchResponse;
import hu.obratix.modules.news.dao.RssNewsDao;
import hu.obratix.modules.userprofile.db.LoginPrefs;
import hu.obratix.news.vo.RssMessageListItemVo;
import hu.obratix.news.vo.RssMessageVo;
import hu.obratix.nfl.NFLPrefs;
import hu.obratix.nfl.R;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.Authenticator;
import java.net.PasswordAuthentication;
import java.util.Scanner;

import org.apache.http.HttpResponse;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.auth.BasicScheme;
import org.apache.http.impl.client.DefaultHttpClient;

import roboguice.service.RoboIntentService;

public class UpdateWidgetRoboService extends RoboIntentService {

	/**
	 * Widget preferences.
	 */
	private NFLPrefs prefs;

/**
 * IntentService uses this name for its worker thread, and onHandleIntent runs on that thread.
 */
public UpdateWidgetRoboService() {
	super("UpdateWidgetRoboService");
}

	@SuppressLint("NewApi")
	@Override
	protected void onHandleIntent(final Intent intent) {
		// partiallyUpdateAppWidget needs API level 11, so on older devices the intent is ignored.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
	
			AppWidgetManager manager = AppWidgetManager.getInstance(this);
			
			prefs = new NFLPrefs();
	
			// Without the widget id array, nothing is fetched and no widget changes.
			if (intent.hasExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)) {
				int[] appWidgetIds = intent
						.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS);
	
				HttpClient httpclient = new DefaultHttpClient();
	
				// Sets a process-wide java.net Authenticator that answers password challenges with
				// the guest email from LoginPrefs.
				Authenticator.setDefault(new Authenticator() {
				    @Override
				    protected PasswordAuthentication getPasswordAuthentication() {
				        return new PasswordAuthentication(new LoginPrefs().getGuestEmail(UpdateWidgetRoboService.this), "guest".toCharArray());
				    }
				});
				
				final int startRow = prefs.getWidgetNewsPosition(this.getApplicationContext());
				// The requested range is one wide; for example, stored position 3 gives
				// startRow=3&endRow=4, and only the first returned item is shown.
				final int endRow = startRow + 1;
						
				HttpGet request = new HttpGet("http://" + new ObratixPrefs().getHttpServerUrl(this) + ObratixPrefs.CONTEXT_PATH(this) + "/resources/news/listFetchedNFLRssMessage" + "?" + "startRow=" + startRow + "&" + "endRow=" + endRow);
				
				// Adds a Basic Authorization header to the request up front, encoded as UTF-8
				// (false means it is not a proxy header).
				request.addHeader(BasicScheme.authenticate(
						new UsernamePasswordCredentials(new LoginPrefs().getGuestEmail(this), "guest"),
						"UTF-8", false));
				
				try {				
					HttpResponse response = httpclient.execute(request);
					
					final String ret = convertStreamToString(response.getEntity().getContent());
					
					GsonBuilder builder = new GsonBuilder();
					Gson gson = builder.create();
					// The TypeToken keeps the generic argument, so Gson builds RssMessageVo
					// elements inside FetchResponse.
					Type listType = new TypeToken<FetchResponse<RssMessageVo>>() {}.getType();
					
					FetchResponse<RssMessageVo> result= gson.fromJson(ret, listType);
					
					// An empty page means the position ran past the last message, so it resets to
					// 0 and the widgets keep their old content; an empty body makes fromJson
					// return null, and the resulting exception ends up in the catch below.
					if (result.getData().isEmpty()) {
						prefs.setWidgetNewsPosition(this, 0);
						return;
					}
					
					// Every widget id gets the same item, and each gets its own RemoteViews.
					for (int appWidgetId : appWidgetIds) {
						RssMessageListItemVo item = RssNewsDao.convertItemToRssMessageListItem(result.getData().get(0));
						
						RemoteViews remoteView;

						remoteView = new RemoteViews(this.getPackageName(),
								R.layout.test_widget);

						remoteView.setTextViewText(R.id.headline, item.getTitle());
						remoteView.setTextViewText(R.id.pubDateLine,
								DateTimeUtil.formatDateTime(item.getPubDate()));
						remoteView.setTextViewText(R.id.newsText,
							item.getDescription());
						
						// step to the next news item, wrapping back to the first one
						if(startRow == 10){
							// Stored 10 shows row 10 and then stores 0; stored 4 stores 5. This is
							// written once per widget, with the same value each time.
							prefs.setWidgetNewsPosition(this, 0);
						}
						else{
							prefs.setWidgetNewsPosition(this, endRow);
						}
						
						// With a component name, every instance of that provider gets the new
						// views; otherwise only the given id is partially updated, merging into
						// its current views.
						if (intent.hasExtra("component_name")) {
							ComponentName cn = (ComponentName) intent
									.getParcelableExtra("component_name");
							manager.updateAppWidget(cn, remoteView);
						} else {
							manager.partiallyUpdateAppWidget(appWidgetId,
									remoteView);
						}
					}
					
				} catch (Exception e) {
					// Network and parsing failures are only logged, and the stored position stays
					// as it was unless it was already written.
					e.printStackTrace();
				} finally {
					// Releases the client's connections whether or not the request succeeded.
					httpclient.getConnectionManager().shutdown();
				}
			}
		}
	}
		
	private String getUrl(int startRow, int endRow) {        
        String url = null;
        String serviceType = "news";
        String serviceMethod = "listFetchedNFLRssMessage";
        
        String baseURL = getResources().getString(R.string.config_server_url);
        
        String variablesPart = "startRow=" + startRow + "&" + "endRow=" + endRow;
        
        url = "http://" + baseURL + "/rest/resources/" + serviceType + "/" + serviceMethod + "?" + variablesPart;  
        
        return url;               
	}

	private String convertStreamToString(InputStream is) {
	    // The \A delimiter matches only at the start of input, so next() returns the whole stream
	    // as one token; an empty stream gives "".
	    Scanner s = new Scanner(is).useDelimiter("\\A");
	    try {
	        return s.hasNext() ? s.next() : "";
	    } finally {
	        s.close();
	    }
	}

}
