package hu.obratix.modules.complain.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import hu.miriria.citizencard.CitizencardRun;
import hu.miriria.citizencard.R;
import hu.obratix.android.view.fragment.GeneralFragmentScreen;
import hu.obratix.android.view.list.ListAndFilterFragment;
import hu.obratix.complain.vo.ComplainListItemVO;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** Report a problem (type, place on the map, photo, first comment) and comment on a report. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ComplainTest {

	/** Home, public life menu, "report" item, the group and the type: the list of that type's reports. */
	private Activity reportsOfType(String group, String type) throws Exception {
		Activity home = CitizencardRun.startApp();
		home.findViewById(R.id.footerBtnPublicLife).performClick();
		home = CitizencardRun.nextActivity(home);
		CitizencardRun.clickMenuItem(home, home.getString(R.string.menu_bejelentes));
		Activity groups = CitizencardRun.nextActivity(home);
		CitizencardRun.clickMenuItem(groups, group);
		Activity types = CitizencardRun.nextActivity(groups);
		CitizencardRun.clickMenuItem(types, type);
		return CitizencardRun.nextActivity(types);
	}

	/** Clicks the button with that text. */
	private static void press(Activity a, int text) {
		ArrayList<View> found = new ArrayList<View>();
		a.getWindow().getDecorView().findViewsWithText(found, a.getString(text), View.FIND_VIEWS_WITH_TEXT);
		for (View v : found) {
			if (v instanceof Button) {
				v.performClick();
				return;
			}
		}
		throw new AssertionError("no button " + a.getString(text));
	}

	@SuppressWarnings("unchecked")
	private static List<ComplainListItemVO> items(Activity list) {
		return ((ListAndFilterFragment<ComplainListItemVO, ?>) ((GeneralFragmentScreen) list).getSupportFragmentManager()
				.findFragmentByTag(GeneralFragmentScreen.fragment_main_content)).getModel().getItems();
	}

	@Test
	public void newReportWithMapPlaceAndPhoto() throws Exception {
		Activity list = reportsOfType("Közösségi bejelentések", "Útinfó");
		assertEquals(2, items(list).size());
		list.getWindow().getDecorView().findViewWithTag("action_add").performClick();
		ComplainDetailsView details = (ComplainDetailsView) CitizencardRun.nextActivity(list);
		EditText text = (EditText) details.findViewById(R.id.complainDetailsText);

		// nothing written and no photo: the text is required, nothing is sent
		press(details, R.string.btn_ok);
		assertNotNull(text.getError());
		assertNull(shadowOf(details).getNextStartedService());

		// the place: a tap on the map where the device is
		press(details, R.string.btn_select_on_map);
		Activity map = CitizencardRun.nextActivity(details);
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(47.5316);
		here.setLongitude(21.6273);
		LocationManager locations = (LocationManager) map.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		shadowOf(locations).simulateLocation(here);
		CitizencardRun.settle();
		((ViewGroup) map.findViewById(R.id.mapview)).getChildAt(0).performClick();
		map.findViewById(R.id.btnSelectOk).performClick();
		shadowOf(details).receiveResult(map.getIntent(), shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
		assertTrue(((EditText) details.findViewById(R.id.txtComplainAddress)).getText().toString().startsWith("47.5316"));

		// the photo: a JPEG on disk
		File photo = new File(details.getCacheDir(), "photo.jpg");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		details.getModel().setImage(photo.getAbsolutePath());
		text.setText("Kidőlt fa az úttesten.");
		press(details, R.string.btn_ok);
		CitizencardRun.settle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		CitizencardRun.settle();
		assertTrue(details.isFinishing());

		shadowOf(list).receiveResult(details.getIntent(), shadowOf(details).getResultCode(), null);
		CitizencardRun.settle();
		ComplainListItemVO added = items(list).get(0);
		assertEquals("Kidőlt fa az úttesten.", added.getName());
		assertNotNull("the photo reached the server as a picture", added.getPhoto());
		assertEquals(3, items(list).size());
	}

	@Test
	public void commentOnAReport() throws Exception {
		Activity list = reportsOfType("Önkormányzati bejelentések", "Kóbor állat");
		CitizencardRun.clickMenuItem(list, "Gazdátlan kutya a park bejáratánál.");
		ComplainDetailsView details = (ComplainDetailsView) CitizencardRun.nextActivity(list);
		assertEquals("Nagyerdő", ((EditText) details.findViewById(R.id.txtComplainAddress)).getText().toString());
		((EditText) details.findViewById(R.id.complainDetailsText)).setText("Még mindig ott van.");
		// offline: nothing is sent, the user is offered the Wi-Fi settings
		ConnectivityManager network = (ConnectivityManager) details.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = network.getActiveNetworkInfo();
		shadowOf(network).setActiveNetworkInfo(null);
		press(details, R.string.btn_ok);
		assertEquals(details.getString(R.string.msg_offline_mode_go_to_wifi),
				String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
		shadowOf(network).setActiveNetworkInfo(online);
		press(details, R.string.btn_ok);
		CitizencardRun.settle();
		assertEquals(2, details.getModel().getDetails().getComments().size());
		assertTrue(CitizencardRun.texts(details).contains("Még mindig ott van."));
	}
}
