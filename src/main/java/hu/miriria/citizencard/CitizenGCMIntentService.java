package hu.miriria.citizencard;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.inject.Inject;

import hu.obratix.android.gcm.AbstractGCMBaseIntentService;
import hu.obratix.android.util.BroadcastEvent;
import hu.obratix.android.util.BroadcastHelper;
import hu.obratix.modules.base.db.Category;
import hu.obratix.modules.menu.client.IMenuMapper;
import hu.obratix.modules.message.client.MessageListView;
import hu.obratix.modules.message.db.MsgPrefs;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import roboguice.RoboGuice;

/**
 * Handles GCM push messages. Every message refreshes message state, and urgent ones also post a
 * status-bar notification.
 */
public class CitizenGCMIntentService extends AbstractGCMBaseIntentService {

	public static String COMMAND;

	private SharedPreferences prefs;

	@Inject
	private IMenuMapper menuMapper;

	public CitizenGCMIntentService() {
		super();
	}

	/**
	 * Manages new message received from GCM. Broadcasts a message change event and displays a
	 * notification in the statusbar for urgent messages.
	 */
	@Override
	protected void processMessage(Context context, Intent intent) {
		// Shared prefs
		prefs = PreferenceManager.getDefaultSharedPreferences(context);

		NotificationManager mNotificationManager = (NotificationManager) this
				.getSystemService(Context.NOTIFICATION_SERVICE);

		// Members are injected on the first message, while localDb is still null. Later messages
		// reuse them.
		if (localDb == null) {
			RoboGuice.injectMembers(context, this);
		}

		Log.d("GCM", "RECIEVED A MESSAGE");

		// The intent must carry extras. If getExtras() returns null, this line throws.
		String contentTitle = (String) intent.getExtras().get("messageHeader");
		String messageBody = (String) intent.getExtras().get("messageBody");
		Notification notification = new Notification(R.drawable.ic_launcher, contentTitle,
				System.currentTimeMillis());

		// set message GCM-time
		MsgPrefs msgPref = new MsgPrefs();
		// The GCM time is stored and the change event is broadcast for every message, urgent or
		// not.
		msgPref.setLastGcmTime(context);

		// broadcast message change event
		BroadcastEvent eventChange = new BroadcastEvent("EVENT_MSG_CHANGE", null);
		BroadcastHelper.sendBroadcast(context, eventChange);

		// Notify only for urgent messages.
		String importance = (String) intent.getExtras().get("messagePriority");

		// Only the exact string URGENT raises a notification. A null or any other priority stays
		// silent.
		if (importance != null && importance.equals("URGENT")) {
			Intent notifyIntent = getNotificationImportantMsg(context, intent);

			if (notifyIntent != null) {
				// add sound effect
				notification.defaults |= Notification.DEFAULT_SOUND;
				// cancel the notification on click
				notification.flags |= Notification.FLAG_AUTO_CANCEL;
				// add led flash
				notification.flags |= Notification.FLAG_SHOW_LIGHTS;
				// add vibration
				notification.defaults |= Notification.DEFAULT_VIBRATE;
				// set led color
				notification.ledARGB = Color.GREEN;
				// set led for been on for 300ms
				notification.ledOnMS = 300;
				// set led for been off for 1000ms
				notification.ledOffMS = 1000;

				// Request code 0 with no flags, so an equal pending intent that is already
				// registered is reused as it is.
				PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notifyIntent, 0);
				// set the notification that what will happen on click
				notification.setLatestEventInfo(context, contentTitle, messageBody, contentIntent);
				// The id is fixed at 2, so each urgent message replaces the previous notification
				// instead of stacking.
				mNotificationManager.notify(2, notification);
			}
		}
	}

	/**
	 * Prepares the intent for the notification
	 * 
	 * @param context
	 * @param intent
	 * @return intent
	 */
	@SuppressWarnings("unused")
	private Intent getNotificationIntent(Context context, Intent intent) {
		// What kind of intent is this
		String controlType = (String) intent.getExtras().get("control_type");

		// What content to show
		String controlUrl = (String) intent.getExtras().get("url");

		// Intent which we will return.
		Intent notifyIntent = null;

		IMenuMapper menuMapper = RoboGuice.getInjector(CitizenGCMIntentService.this).getInstance(
				IMenuMapper.class);

		// Requires a control_type extra. Only detail and institution_list build an intent; any
		// other type returns null.
		if (controlType.equals("detail")) {
			// In detail the id is important
			String id = (String) intent.getExtras().get("id");

			// Create a detail intent
			notifyIntent = new Intent(context, menuMapper.getDetailActivityClass(controlUrl));

			if (id != null) {
				notifyIntent.putExtra("ListAndFilterFragment_id", id);
			}

			// Detail fragment hook - kiolvasi a UI-bol
			notifyIntent.putExtra("ListAndFilterFragment_type", controlUrl);
		} else if (controlType.equals("institution_list")) {

			// An empty url means there is no list to open, so no intent is built.
			if (controlUrl.equals("")) {
				return null;
			}

			// In the intitution list parentId and categoryCode might help
			String categoryCode = (String) intent.getExtras().get("category");

			try {
				// Parse categoryCode to find categoryId
				List<Category> category = localDb.getDaoImpl(Category.class).queryForEq("code",
						categoryCode);

				// Create a filtered list activity
				notifyIntent = new Intent(context, menuMapper.getListActivityClass(controlUrl));

				if (category != null && category.size() > 0) {
					// Add list of category ids for filtering
					List<Long> categoryIdList = new ArrayList<Long>();
					// Only the first category matching the code is used as a filter.
					categoryIdList.add(category.get(0).getId());

					// Add filter to intent
					notifyIntent.putExtra("ItemsListView_FILTER_CATEGORY_ID_LIST",
							(Serializable) categoryIdList);
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}

			// Add parent id also on filtering
			String parentId = (String) intent.getExtras().get("parent_id");
			if (parentId != null) {
				// parent_id must be a decimal number, because Long.parseLong throws otherwise.
				notifyIntent.putExtra("ItemsListView_FILTER_PARENT_ID", Long.parseLong(parentId));
			}
		} else {
			return null;
		}

		// Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
		notifyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		return notifyIntent;
	}

	/**
	 * Prepares the intent for the notification
	 * 
	 * @param context
	 * @param intent
	 * @return intent
	 */
	private Intent getNotificationImportantMsg(Context context, Intent intent) {
		String id = (String) intent.getExtras().get("id");

		// Open the message list
		Intent notifyIntent = new Intent(context, MessageListView.class);

		// NEW_TASK is needed because the activity is launched from outside an activity context.
		notifyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		return notifyIntent;
	}
}
