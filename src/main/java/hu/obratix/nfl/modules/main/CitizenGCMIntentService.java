/*
 * Handles incoming push messages: it records the receive time, broadcasts EVENT_MSG_CHANGE, and,
 * when the messagePriority extra is URGENT, posts a status-bar notification that opens the
 * messages list. Members are injected through RoboGuice on a message that arrives while localDb is
 * still null. getNotificationIntent builds intents for detail and institution-list messages from
 * the control_type, url, id, category and parent_id extras. It resolves activity classes through
 * the menu mapper and the category code through the local Category table.
 */
package hu.obratix.nfl.modules.main;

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
import hu.obratix.modules.message.db.MsgPrefs;
import hu.obratix.nfl.R;
import hu.obratix.nfl.modules.social.client.NFLMessagesListView;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import roboguice.RoboGuice;

public class CitizenGCMIntentService extends AbstractGCMBaseIntentService {

    private SharedPreferences prefs;

    public static String COMMAND;

    @Inject
    private IMenuMapper menuMapper;

    /**
     * Receives the message for processing.
     */
    @Override
    protected void processMessage(Context context, Intent message) {
        // Default shared preferences are reloaded on each message and kept in the field.
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Injection runs only while localDb is null; later messages reuse the injected members.
        if (localDb == null) {
            RoboGuice.injectMembers(context, this);
        }

        // set the icon & message
        // display the message in the
        // status bar.
        Log.d("GCM", "RECIEVED A MESSAGE");
        // The header becomes the ticker text and title, the body the notification text; both are
        // read from the extras and may be null.
        String msg =
                (String) message.getExtras().get("messageHeader");
        String msg1 =
                (String) message.getExtras().get("messageBody");

        int icon = R.drawable.ic_launcher;
        Notification notification = new Notification(icon, msg, System.currentTimeMillis());

        MsgPrefs msgPrefs = new MsgPrefs();
        // The time stamp and the broadcast happen for every message, urgent or not, before the
        // priority check.
        msgPrefs.setLastGcmTime(context);

        BroadcastHelper.sendBroadcast(context, new BroadcastEvent("EVENT_MSG_CHANGE", null));

        String messagePriority =
                (String) message.getExtras().get("messagePriority");
        // Any priority other than exactly URGENT, including none, posts no notification.
        if (messagePriority != null && messagePriority.equals("URGENT")) {
            Intent notificationIntent =
                    getNotificationImportantMsg(context, message);
            if (notificationIntent != null) {
                // Adds the default sound, auto-cancel on tap, and a green LED blinking 300 ms on
                // and 1000 ms off.
                notification.defaults |= Notification.DEFAULT_SOUND;
                notification.flags |= Notification.FLAG_AUTO_CANCEL;
                notification.flags |= Notification.FLAG_SHOW_LIGHTS;
                notification.ledARGB = Color.GREEN;
                notification.ledOnMS = 300;
                notification.ledOffMS = 1000;

                PendingIntent contentIntent =
                        PendingIntent.getActivity(this, 0, notificationIntent, 0);

                notification.setLatestEventInfo(context, msg, msg1, contentIntent);
                // Uses fixed notification id 2, so a newer urgent message replaces an earlier one
                // still shown.
                mNotificationManager.notify(2, notification);
            }
        }
    }

    /**
     * Returns null for an unknown control_type or for an institution_list message with an empty
     * url; the control_type extra must be present.
     */
    private Intent getNotificationIntent(Context context, Intent message) {
        String code = (String) message.getExtras().get("control_type");
        String type = (String) message.getExtras().get("url");
        Intent notificationIntent = null;

        IMenuMapper menuMapper =
                RoboGuice.getInjector(this).getInstance(IMenuMapper.class);
        if (code.equals("detail")) {
            String id = (String) message.getExtras().get("id");
            // The url extra serves as the type key for resolving the detail activity class and is
            // also passed on as ListAndFilterFragment_type.
            notificationIntent = new Intent(context, menuMapper.getDetailActivityClass(type));
            if (id != null) {
                notificationIntent.putExtra("ListAndFilterFragment_id",
                        id);
            }

            notificationIntent.putExtra("ListAndFilterFragment_type",
                    type);
        } else if (code.equals("institution_list")) {
            if (type.equals("")) {
                return null;
            }
            String category = (String) message.getExtras().get("category");
            try {
                // Only the first Category with the matching code is used; when none matches, the
                // intent carries no category filter.
                List<Category> categories = localDb.getDaoImpl(Category.class).queryForEq("code", category);
                notificationIntent = new Intent(context, menuMapper.getListActivityClass(type));
                if (categories != null && categories.size() > 0) {
                    List<Long> catIds = new ArrayList<Long>();
                    catIds.add(categories.get(0).getId());
                    notificationIntent.putExtra("ItemsListView_FILTER_CATEGORY_ID_LIST",
                            (Serializable) catIds);
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
            String parentStr = (String) message.getExtras().get("parent_id");
            if (parentStr != null) {
                // parent_id arrives as a string and is parsed into the long filter extra; a
                // non-numeric value throws NumberFormatException.
                notificationIntent.putExtra("ItemsListView_FILTER_PARENT_ID",
                        Long.parseLong(parentStr));
            }
        } else {
            return null;
        }
        // NEW_TASK is required because the activity is started from a service context rather than
        // from an activity.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return notificationIntent;
    }

    /**
     * The target is always the messages list, whatever the message holds.
     */
    private Intent getNotificationImportantMsg(Context context, Intent message) {
        String id = (String) message.getExtras().get("id");
        Intent notificationIntent = null;
        notificationIntent = new Intent(context, NFLMessagesListView.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return notificationIntent;
    }
}
