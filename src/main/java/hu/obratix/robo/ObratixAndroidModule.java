/*
 * Guice module that binds the app's interfaces to their Android implementations: server access and
 * HTTP, view management, error handling, the global model, and the views, presenters and services
 * of the feature modules. configure calls bindReplaceables first and then adds the fixed bindings.
 * Guice rejects a second binding for the same key in one module, so a subclass that needs another
 * implementation for one of the replaceable keys overrides bindReplaceables instead of binding
 * that key again. The class is abstract, so an application has to install a subclass of it.
 */
package hu.obratix.robo;

import android.http.ServerAccessManager;

import com.google.inject.AbstractModule;
import com.google.inject.TypeLiteral;

import hu.obratix.alert.vo.AlertVO;
import hu.obratix.android.exception.GeneralErrorListener;
import hu.obratix.android.http.HttpClientWrapper;
import hu.obratix.android.http.IHttpClientWrapper;
import hu.obratix.android.http.IServerAccessManager;
import hu.obratix.android.view.AndroidViewManager;
import hu.obratix.android.view.DummyGlobalModel;
import hu.obratix.android.view.IGlobalModel;
import hu.obratix.android.view.IViewManager;
import hu.obratix.android.view.list.IItemsListPresenter;
import hu.obratix.android.view.list.IListAndFilterPresenter;
import hu.obratix.android.view.list.ItemsListPresenter;
import hu.obratix.android.view.list.ListAndFilterPresenter;
import hu.obratix.error.ObratixUserErrorHandler;
import hu.obratix.modules.alert.client.AlertDbFilter;
import hu.obratix.modules.alert.rest.AlertServiceAndroidImpl;
import hu.obratix.modules.alert.rest.IAlertServiceAndroid;
import hu.obratix.modules.complain.client.ComplainDetailsPresenter;
import hu.obratix.modules.complain.client.ComplainDetailsView;
import hu.obratix.modules.complain.client.IComplainDetailsPresenter;
import hu.obratix.modules.complain.client.IComplainDetailsView;
import hu.obratix.modules.document.client.DocumentDetailsPresenter;
import hu.obratix.modules.document.client.DocumentDetailsView;
import hu.obratix.modules.document.client.DocumentOpenedPresenter;
import hu.obratix.modules.document.client.DocumentOpenedView;
import hu.obratix.modules.document.client.GalleryPresenter;
import hu.obratix.modules.document.client.IDocumentDetailsPresenter;
import hu.obratix.modules.document.client.IDocumentDetailsView;
import hu.obratix.modules.document.client.IDocumentOpenedPresenter;
import hu.obratix.modules.document.client.IDocumentOpenedView;
import hu.obratix.modules.document.client.IGalleryPresenter;
import hu.obratix.modules.event.client.EventDetailsPresenter;
import hu.obratix.modules.event.client.EventListView;
import hu.obratix.modules.event.client.IEventDetailsPresenter;
import hu.obratix.modules.event.client.IEventListView;
import hu.obratix.modules.help.client.HelpPresenter;
import hu.obratix.modules.help.client.HelpView;
import hu.obratix.modules.help.client.IHelpPresenter;
import hu.obratix.modules.help.client.IHelpView;
import hu.obratix.modules.institution.client.ContactListView;
import hu.obratix.modules.institution.client.IContactListView;
import hu.obratix.modules.news.client.INewsListView;
import hu.obratix.modules.news.client.NewsListView;
import hu.obratix.modules.parking.client.IParkingZonesPresenter;
import hu.obratix.modules.parking.client.IParkingZonesView;
import hu.obratix.modules.parking.client.ParkingZonesPresenter;
import hu.obratix.modules.parking.client.ParkingZonesView;
import hu.obratix.modules.poi.client.IPoiDetailsPresenter;
import hu.obratix.modules.poi.client.PoiDetailsPresenter;
import hu.obratix.modules.poi.rest.IMapLayerServiceAndroid;
import hu.obratix.modules.poi.rest.MapLayerServiceAndroidImpl;
import hu.obratix.modules.poll.client.IPollDetailsPresenter;
import hu.obratix.modules.poll.client.PollDetailsPresenter;
import hu.obratix.modules.poll.polloption.client.IPollOptionDetailPresenter;
import hu.obratix.modules.poll.polloption.client.IPollOptionDetailView;
import hu.obratix.modules.poll.polloption.client.PollOptionDetailPresenter;
import hu.obratix.modules.poll.polloption.client.PollOptionDetailView;
import hu.obratix.modules.rating.client.IRatingPresenter;
import hu.obratix.modules.rating.client.IRatingView;
import hu.obratix.modules.rating.client.RatingPresenter;
import hu.obratix.modules.rating.client.RatingView;
import hu.obratix.modules.search.client.ISearchPresenter;
import hu.obratix.modules.search.client.SearchPresenter;
import hu.obratix.modules.trafficinfo.client.ITrafficInfoDetailsPresenter;
import hu.obratix.modules.trafficinfo.client.ITrafficInfoDetailsView;
import hu.obratix.modules.trafficinfo.client.TrafficInfoDetailsPresenter;
import hu.obratix.modules.trafficinfo.client.TrafficInfoDetailsView;
import hu.obratix.modules.user_news.client.IUserNewsDetailsPresenter;
import hu.obratix.modules.user_news.client.IUserNewsDetailsView;
import hu.obratix.modules.user_news.client.UserNewsDetailsPresenter;
import hu.obratix.modules.user_news.client.UserNewsDetailsView;
import hu.obratix.modules.userfeedback.client.IUserFeedbackPresenter;
import hu.obratix.modules.userfeedback.client.IUserFeedbackView;
import hu.obratix.modules.userfeedback.client.UserFeedbackPresenter;
import hu.obratix.modules.userfeedback.client.UserFeedbackView;
import hu.obratix.modules.userfeedback.rest.IUserFeedbackServiceAndroid;
import hu.obratix.modules.userfeedback.rest.UserFeedbackServiceAndroid;
import hu.obratix.modules.userprofile.client.AddNickNamePresenter;
import hu.obratix.modules.userprofile.client.AddNickNameView;
import hu.obratix.modules.userprofile.client.ChangePasswordPresenter;
import hu.obratix.modules.userprofile.client.IAddNickNamePresenter;
import hu.obratix.modules.userprofile.client.IAddNickNameView;
import hu.obratix.modules.userprofile.client.IChangePasswordPresenter;
import hu.obratix.modules.userprofile.client.IRegistrationPresenter;
import hu.obratix.modules.userprofile.client.RegistrationPresenter;

public abstract class ObratixAndroidModule extends AbstractModule {

	/**
	 * Guice calls this once when the module is installed. The order of bind calls inside it does
	 * not change how keys resolve.
	 */
	@Override
	protected void configure() {
		// An override that does not call super skips these four bindings, so it has to bind those
		// keys itself for anything that injects them.
		bindReplaceables();
		// None of these bindings declares a scope, so Guice builds a new instance for each
		// injection unless the implementation class carries a scope annotation. This
		// implementation comes from the android.http package, not from hu.obratix.android.http,
		// where the interface is declared.
		bind(IServerAccessManager.class).to(ServerAccessManager.class);
		bind(IViewManager.class).to(AndroidViewManager.class);
		// GeneralErrorListener is bound by its own type, so every injection point asking for it
		// receives ObratixUserErrorHandler instead.
		bind(GeneralErrorListener.class).to(ObratixUserErrorHandler.class);
		bind(IGlobalModel.class).to(DummyGlobalModel.class);
		// Some screens bind only a view here, such as the news, event and contact lists. Others
		// bind only a presenter, such as registration, password change, POI details and search.
		bind(INewsListView.class).to(NewsListView.class);
		bind(IRegistrationPresenter.class).to(RegistrationPresenter.class);
		bind(IChangePasswordPresenter.class).to(ChangePasswordPresenter.class);
		bind(IItemsListPresenter.class).to(ItemsListPresenter.class);
		bind(IPoiDetailsPresenter.class).to(PoiDetailsPresenter.class);
		bind(IEventDetailsPresenter.class).to(EventDetailsPresenter.class);
		bind(IGalleryPresenter.class).to(GalleryPresenter.class);
		bind(IPollDetailsPresenter.class).to(PollDetailsPresenter.class);
		bind(IComplainDetailsPresenter.class).to(ComplainDetailsPresenter.class);
		bind(IUserNewsDetailsPresenter.class).to(UserNewsDetailsPresenter.class);
		bind(IDocumentDetailsPresenter.class).to(DocumentDetailsPresenter.class);
		bind(IDocumentOpenedPresenter.class).to(DocumentOpenedPresenter.class);
		bind(IUserFeedbackPresenter.class).to(UserFeedbackPresenter.class);
		// The matching IPollOptionDetailView binding sits in bindReplaceables, so a subclass can
		// swap that view while this presenter binding stays fixed.
		bind(IPollOptionDetailPresenter.class).to(PollOptionDetailPresenter.class);
		bind(IContactListView.class).to(ContactListView.class);
		bind(ISearchPresenter.class).to(SearchPresenter.class);
		bind(IEventListView.class).to(EventListView.class);
		bind(IComplainDetailsView.class).to(ComplainDetailsView.class);
		bind(IUserNewsDetailsView.class).to(UserNewsDetailsView.class);
		bind(IDocumentDetailsView.class).to(DocumentDetailsView.class);
		bind(IDocumentOpenedView.class).to(DocumentOpenedView.class);
		bind(IUserFeedbackView.class).to(UserFeedbackView.class);
		bind(ITrafficInfoDetailsView.class).to(TrafficInfoDetailsView.class);
		bind(ITrafficInfoDetailsPresenter.class).to(TrafficInfoDetailsPresenter.class);
		bind(IHelpView.class).to(HelpView.class);
		bind(IHelpPresenter.class).to(HelpPresenter.class);
		bind(IParkingZonesView.class).to(ParkingZonesView.class);
		bind(IParkingZonesPresenter.class).to(ParkingZonesPresenter.class);
		// The alert list binding after this line uses anonymous TypeLiteral subclasses because a
		// Class literal cannot carry type arguments. Guice matches only the exact key
		// IListAndFilterPresenter<AlertVO, AlertDbFilter>, and Void fills the implementation's
		// third type parameter.
		bind(IAlertServiceAndroid.class).to(AlertServiceAndroidImpl.class);
		// The alert list reads the local Alert table through the plain list presenter.
		bind(new TypeLiteral<IListAndFilterPresenter<AlertVO, AlertDbFilter>>() {
		}).to(new TypeLiteral<ListAndFilterPresenter<AlertVO, AlertDbFilter, Void>>() {
		});
		// Map layer and user feedback services are bound next to the presenters that use them, as
		// plain interface-to-class bindings.
		bind(IMapLayerServiceAndroid.class).to(MapLayerServiceAndroidImpl.class);
		bind(IUserFeedbackServiceAndroid.class).to(UserFeedbackServiceAndroid.class);
		// The rating view and presenter are bound as a pair in the fixed part, so a subclass
		// cannot replace either of them through bindReplaceables.
		bind(IRatingView.class).to(RatingView.class);
		bind(IRatingPresenter.class).to(RatingPresenter.class);
	}

	/**
	 * Bindings that subclasses may override with their own implementations.
	 */
	protected void bindReplaceables() {
		// Replaceable HTTP client wrapper. A subclass override can bind a different
		// IHttpClientWrapper without touching configure.
		bind(IHttpClientWrapper.class).to(HttpClientWrapper.class);
		bind(IPollOptionDetailView.class).to(PollOptionDetailView.class);
		// The nickname presenter and view are both replaceable, so an override that changes one
		// still has to bind the other.
		bind(IAddNickNamePresenter.class).to(AddNickNamePresenter.class);
		bind(IAddNickNameView.class).to(AddNickNameView.class);
	}

}
