package hu.obratix.modules.card.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import hu.miriria.citizencard.CitizencardRun;
import hu.miriria.citizencard.MainActivity;
import hu.miriria.citizencard.R;
import hu.obratix.modules.card.client.drcard.DrCardOwnDataFragment;
import hu.obratix.modules.card.client.drcard.DrCardStarterActivity;
import hu.obratix.modules.card.client.drcard.DrCardUserFragment;
import hu.obratix.modules.card.db.Card;
import hu.obratix.modules.institution.client.InstitutionListView;

import com.j256.ormlite.dao.Dao;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The Dr.Card menu item opens the card; a login fetches the holder, and the Card table keeps it for the
 * next time the card is opened (here from the list of cards).
 */
@RunWith(RobolectricTestRunner.class)
public class DrCardTest {

	@Test
	public void loginShowsTheHolderAndTheCardRemembersIt() throws Exception {
		MainActivity home = CitizencardRun.startApp();
		home.findViewById(R.id.footerBtnPlaces).performClick();
		home = (MainActivity) CitizencardRun.nextActivity(home);
		CitizencardRun.clickMenuItem(home, home.getString(R.string.menu_kedvezmeny));
		Activity discounts = CitizencardRun.nextActivity(home);

		CardDetailView card = open(discounts);
		assertTrue(fragment(card).createPages()[1] instanceof DrCardUserFragment);
		((EditText) card.findViewById(R.id.dataUserName)).setText("drcard");
		((EditText) card.findViewById(R.id.dataPass)).setText("drcard123");
		card.findViewById(R.id.btn_login_card).performClick();
		CitizencardRun.settle();
		List<Card> saved = fragment(card).getPresenter().getLocalDb().getDaoImpl(Card.class).queryForAll();
		assertEquals("drcard", saved.get(0).getUserName());

		CitizencardRun.clickMenuItem(discounts, discounts.getString(R.string.menu_kedvezmeny_kartya));
		Activity cards = CitizencardRun.nextActivity(discounts);
		assertTrue(cards instanceof CardTemplateListView);
		CitizencardRun.clickMenuItem(cards, "Dr.Card");
		card = (CardDetailView) CitizencardRun.nextActivity(cards);
		assertTrue(fragment(card).createPages()[1] instanceof DrCardOwnDataFragment);
		String texts = CitizencardRun.texts(card);
		assertTrue(texts, texts.contains("1234567890\nKovács Anna") && texts.contains("Piac utca 1.\nDebrecen"));
		ViewPager pages = (ViewPager) card.findViewById(R.id.swipe_view);
		pages.setCurrentItem(3);
		CitizencardRun.settle();
		View health = ((FragmentPagerAdapter) pages.getAdapter()).getItem(3).getView();
		assertEquals("A Rh+", ((Spinner) health.findViewById(R.id.bloodSelector)).getSelectedItem());
		((FragmentPagerAdapter) pages.getAdapter()).getItem(0).getView().findViewById(R.id.btn_elfogadohely).performClick();
		Intent places = shadowOf(card).getNextStartedActivity();
		assertEquals(InstitutionListView.class.getName(), places.getComponent().getClassName());
		assertEquals(Arrays.asList(501L), places.getSerializableExtra("ItemsListView_FILTER_CATEGORY_ID_LIST"));

		// removing the card keeps the login stored for another card
		Dao<Card, Long> cardDao = fragment(card).getPresenter().getLocalDb().getDaoImpl(Card.class);
		Card other = new Card();
		other.setId(999L);
		other.setCardTemplate(999L);
		cardDao.create(other);
		card.findViewById(R.id.btn_remove).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		CitizencardRun.settle();
		saved = cardDao.queryForAll();
		assertEquals(1, saved.size());
		assertEquals(other.getId(), saved.get(0).getId());
	}

	/** The menu item, through the Dr.Card starter, to the card. */
	private static CardDetailView open(Activity discounts) throws Exception {
		CitizencardRun.clickMenuItem(discounts, discounts.getString(R.string.menu_drcard));
		Activity starter = CitizencardRun.nextActivity(discounts);
		assertTrue(starter instanceof DrCardStarterActivity);
		return (CardDetailView) CitizencardRun.nextActivity(starter);
	}

	private static CardDetailFragment fragment(Activity a) {
		return (CardDetailFragment) ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag("fragment_main_content");
	}
}
