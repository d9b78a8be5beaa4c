package hu.miriria.citizencard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.android.gcm.GCMRegistrar;

import hu.obratix.android.util.ObratixPrefs;
import hu.obratix.modules.message.client.MessageListView;
import hu.obratix.modules.message.db.MsgPrefs;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app registers for push at start and tells the server; urgent pushes post a notification to the messages. */
@RunWith(RobolectricTestRunner.class)
public class CitizenGCMIntentServiceTest {

	@Test
	public void registrationReachesServerAndUrgentPushNotifiesTheMessageList() throws Exception {
		MainActivity home = CitizencardRun.startApp();
		assertTrue(GCMRegistrar.isRegisteredOnServer(home));
		Map<String, Object> device = CitizencardRun.standIn().getDevice(new ObratixPrefs().getDeviceId(home));
		assertEquals(GCMRegistrar.getRegistrationId(home), device.get("communicationId"));
		assertEquals("citizencard", device.get("application"));
		NotificationManager nm = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);

		push(home, "Heti hírek", "NORMAL");
		assertNotNull(new MsgPrefs().getLastGcmTime(home));
		assertNull(shadowOf(nm).getNotification(2));

		push(home, "Vízszolgáltatás szünetel", "URGENT");
		Notification n = shadowOf(nm).getNotification(2);
		assertEquals("Vízszolgáltatás szünetel", shadowOf(n).getContentTitle());
		Intent open = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(MessageListView.class.getName(), open.getComponent().getClassName());
	}

	/** A GCM message as the GCM service delivers it to the app. */
	private static void push(Context c, String header, String priority) throws Exception {
		c.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(c.getPackageName())
				.putExtra("messageHeader", header).putExtra("messageBody", "Részletek az üzenetek között.")
				.putExtra("messagePriority", priority).putExtra("id", "7"));
		CitizencardRun.settle();
	}
}
