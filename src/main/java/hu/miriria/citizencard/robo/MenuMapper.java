package hu.miriria.citizencard.robo;

import com.google.inject.Singleton;

import hu.obratix.android.view.pager.ObratixPagerAdapter;
import hu.obratix.android.view.pager.PagerAdapterToEventView;
import hu.obratix.android.view.pager.PagerAdapterToInstitutionView;
import hu.obratix.android.view.pager.PagerAdapterToNewsView;
import hu.miriria.citizencard.modules.game.client.GameDetailsView;
import hu.obratix.modules.alert.client.AlertListActivity;
import hu.obratix.modules.card.client.CardTemplateListView;
import hu.obratix.modules.card.client.drcard.DrCardStarterActivity;
import hu.obratix.modules.complain.client.ComplainDetailsView;
import hu.obratix.modules.complain.client.ComplainMainTypeListActivity;
import hu.obratix.modules.document.client.DocumentDetailsView;
import hu.obratix.modules.document.client.DocumentListView;
import hu.obratix.modules.event.client.EventDetailsView;
import hu.obratix.modules.event.client.EventListView;
import hu.obratix.modules.facebook.client.FacebookPostListView;
import hu.obratix.modules.institution.client.ContactListView;
import hu.obratix.modules.institution.client.InstitutionListView;
import hu.obratix.modules.menu.client.IMenuMapper;
import hu.obratix.modules.message.client.MessageListView;
import hu.obratix.modules.message.client.ReadMessageView;
import hu.obratix.modules.news.client.FullNewsView;
import hu.obratix.modules.news.client.NewsListView;
import hu.obratix.modules.parking.client.ParkingZonesView;
import hu.obratix.modules.poi.client.PoiDetailView;
import hu.obratix.modules.poll.client.PollDetailsActivity;
import hu.obratix.modules.poll.client.PollListView;
import hu.obratix.modules.trafficinfo.client.TrafficInfoDetailsView;
import hu.obratix.modules.trafficinfo.client.TrafficInfoListView;
import hu.obratix.modules.user_news.client.UserNewsDetailsView;
import hu.obratix.modules.user_news.client.UserNewsListView;
import hu.obratix.modules.userfeedback.client.UserFeedbackListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The Citizen card screens of the menu node types (the URL of a node in CitizencardMenuUtil), and
 * the pager adapter of each menu sub mode.
 */
@Singleton
public class MenuMapper implements IMenuMapper {

	private HashMap<String, Class<? extends ObratixPagerAdapter<?>>> mapPages =
			new HashMap<String, Class<? extends ObratixPagerAdapter<?>>>();
	private HashMap<String, Class<?>> mapFunction = new HashMap<String, Class<?>>();
	private HashMap<String, Class<?>> mapList = new HashMap<String, Class<?>>();
	private HashMap<String, Class<?>> mapDetails = new HashMap<String, Class<?>>();

	public MenuMapper() {
		mapPages.put("programs", PagerAdapterToEventView.class);
		mapPages.put("places", PagerAdapterToInstitutionView.class);
		mapPages.put("public_life", PagerAdapterToNewsView.class);

		mapFunction.put("parking", ParkingZonesView.class);
		mapFunction.put("drcard", DrCardStarterActivity.class);
		mapFunction.put("menu_fan_page", FacebookPostListView.class);
		mapFunction.put("game", GameDetailsView.class);

		mapList.put("event", EventListView.class);
		mapList.put("institution", InstitutionListView.class);
		mapList.put("institution_contact", ContactListView.class);
		mapList.put("news", NewsListView.class);
		mapList.put("complain", ComplainMainTypeListActivity.class);
		mapList.put("my_news", UserNewsListView.class);
		mapList.put("trafficinfo", TrafficInfoListView.class);
		mapList.put("poll", PollListView.class);
		mapList.put("message", MessageListView.class);
		mapList.put("userfeedback", UserFeedbackListView.class);
		mapList.put("document", DocumentListView.class);
		mapList.put("alert", AlertListActivity.class);
		mapList.put("card", CardTemplateListView.class);

		mapDetails.put("event", EventDetailsView.class);
		mapDetails.put("institution", PoiDetailView.class);
		mapDetails.put("news", FullNewsView.class);
		mapDetails.put("complain", ComplainDetailsView.class);
		mapDetails.put("my_news", UserNewsDetailsView.class);
		mapDetails.put("trafficinfo", TrafficInfoDetailsView.class);
		mapDetails.put("poll", PollDetailsActivity.class);
		mapDetails.put("message", ReadMessageView.class);
		mapDetails.put("document", DocumentDetailsView.class);
	}

	@Override
	public Class<? extends ObratixPagerAdapter<?>> getPagerAdapterClass(String id) {
		return mapPages.get(id);
	}

	@Override
	public Class<?> getListActivityClass(String id) {
		return mapList.get(id);
	}

	@Override
	public Class<?> getFunctionActivityClass(String id) {
		return mapFunction.get(id);
	}

	@Override
	public Class<?> getDetailActivityClass(String id) {
		return mapDetails.get(id);
	}

	@Override
	public List<Class<?>> getAllClass() {
		List<Class<?>> ret = new ArrayList<Class<?>>(mapFunction.values());
		ret.addAll(mapList.values());
		return ret;
	}

}
