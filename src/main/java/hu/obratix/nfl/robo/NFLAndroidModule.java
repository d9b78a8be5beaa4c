/*
 * Guice module that wires the NFL app's interfaces to implementations; each bind(...).to(...)
 * makes the injector build the target class whenever the interface is requested. configure first
 * runs the base module's setup, then adds bindings for the main activity, menus, preferences,
 * search, resources, institutions, local storage, splash, team choice, news, user profile, skin
 * and ranking. bindReplaceables overrides the base module's hook of that name with the HTTP
 * client, poll option detail and nickname bindings.
 */
package hu.obratix.nfl.robo;

import hu.obratix.android.http.HttpClientWrapper;
import hu.obratix.android.http.IHttpClientWrapper;
import hu.obratix.android.preferences.IPreferenceList;
import hu.obratix.android.preferences.IPreferenceView;
import hu.obratix.android.view.fragment.IResourceProvider;
import hu.obratix.localdb.ILocalDb;
import hu.obratix.modules.institution.client.IInstitutionListView;
import hu.obratix.modules.institution.client.InstitutionListView;
import hu.obratix.modules.institution.rest.IInstitutionServiceAndroid;
import hu.obratix.modules.institution.rest.InstitutionServiceAndroidImpl;
import hu.obratix.modules.menu.client.IFooterMenuUtil;
import hu.obratix.modules.menu.client.IMenuMapper;
import hu.obratix.modules.menu.client.IMenuUtil;
import hu.obratix.modules.news.rest.INewsServiceAndroid;
import hu.obratix.modules.poll.polloption.client.IPollOptionDetailView;
import hu.obratix.modules.search.client.ISearchScreenProvider;
import hu.obratix.modules.splash.client.ISplashPresenter;
import hu.obratix.modules.splash.client.ISplashView;
import hu.obratix.modules.splash.client.SplashPresenter;
import hu.obratix.modules.userprofile.client.IAddNickNamePresenter;
import hu.obratix.modules.userprofile.client.IAddNickNameView;
import hu.obratix.modules.userprofile.client.IChangePasswordView;
import hu.obratix.modules.userprofile.client.IEditProfilePresenter;
import hu.obratix.modules.userprofile.client.IEditProfileView;
import hu.obratix.modules.userprofile.client.ILoginPresenter;
import hu.obratix.modules.userprofile.client.ILoginView;
import hu.obratix.modules.userprofile.client.IPasswordReminderView;
import hu.obratix.modules.userprofile.client.IRegistrationView;
import hu.obratix.nfl.localdb.LocalDb;
import hu.obratix.nfl.modules.PreferenceListNFL;
import hu.obratix.nfl.modules.main.IMainActivity;
import hu.obratix.nfl.modules.menu.FooterMenuUtil;
import hu.obratix.nfl.modules.menu.NFLMainActivity;
import hu.obratix.nfl.modules.menu.ResourceProvider;
import hu.obratix.nfl.modules.menu.SearchProvider;
import hu.obratix.nfl.modules.menu.SplashActivity;
import hu.obratix.nfl.modules.menu.rest.NFLMenuUtil;
import hu.obratix.nfl.modules.news.rest.NFLNewsServiceAndroidImpl;
import hu.obratix.nfl.modules.poll.client.NFLPollOptionDetailsView;
import hu.obratix.nfl.modules.poll.ranking.client.INFLRankingPresenter;
import hu.obratix.nfl.modules.poll.ranking.client.NFLRankingPresenter;
import hu.obratix.nfl.modules.skin.client.ChooseSkinPresenter;
import hu.obratix.nfl.modules.skin.client.IChooseSkinPresenter;
import hu.obratix.nfl.modules.team.ChooseTeamPresenter;
import hu.obratix.nfl.modules.team.ChooseTeamUtil;
import hu.obratix.nfl.modules.team.IChooseTeamPresenter;
import hu.obratix.nfl.modules.team.IChooseTeamUtil;
import hu.obratix.nfl.modules.user.client.NFLAddNickNamePresenter;
import hu.obratix.nfl.modules.user.client.NFLAddNickNameView;
import hu.obratix.nfl.modules.user.client.NFLChangePasswordView;
import hu.obratix.nfl.modules.user.client.NFLLoginPresenter;
import hu.obratix.nfl.modules.user.client.NFLLoginView;
import hu.obratix.nfl.modules.user.client.NFLPasswordReminderView;
import hu.obratix.nfl.modules.user.client.NFLRegistrationView;
import hu.obratix.nfl.preferences.NFLPreferencesWithHeader;
import hu.obratix.robo.ObratixAndroidModule;
import hu.miriria.citizencard.user.edit.CitizenEditProfilePresenter;
import hu.miriria.citizencard.user.edit.CitizenEditProfileView;

/** The android module. */
public class NFLAndroidModule extends ObratixAndroidModule {

	/** {@inheritDoc} */
	@Override
	protected void configure() {
		// Runs the base module's bindings before the ones below; Guice fails when the injector is
		// created if any key here is also bound by that base setup.
		super.configure();

		bind(IMainActivity.class).to(NFLMainActivity.class);

		bind(IMenuUtil.class).to(NFLMenuUtil.class);

		// Preferences are bound as a list and a view so that screens asking for either interface
		// get the NFL versions.
		bind(IPreferenceList.class).to(PreferenceListNFL.class);
		bind(IPreferenceView.class).to(NFLPreferencesWithHeader.class);

		bind(IFooterMenuUtil.class).to(FooterMenuUtil.class);

		bind(ISearchScreenProvider.class).to(SearchProvider.class);

		// MenuMapper carries @Singleton, so every injection of IMenuMapper shares one instance and
		// its maps are built once per injector.
		bind(IMenuMapper.class).to(MenuMapper.class);

		bind(IResourceProvider.class).to(ResourceProvider.class);

		bind(IInstitutionListView.class).to(InstitutionListView.class);
		bind(IInstitutionServiceAndroid.class).to(InstitutionServiceAndroidImpl.class);

		bind(ILocalDb.class).to(LocalDb.class);

		// Splash view and presenter are bound as separate keys, as are the team, profile and login
		// pairs below, so one side can be rebound without touching the other.
		bind(ISplashView.class).to(SplashActivity.class);
		bind(ISplashPresenter.class).to(SplashPresenter.class);

		bind(IChooseTeamPresenter.class).to(ChooseTeamPresenter.class);
		bind(IChooseTeamUtil.class).to(ChooseTeamUtil.class);

		bind(INewsServiceAndroid.class).to(NFLNewsServiceAndroidImpl.class);

		// Profile editing uses the CitizenEditProfile presenter and view from a separate package
		// rather than NFL-specific classes.
		bind(IEditProfilePresenter.class).to(CitizenEditProfilePresenter.class);
		bind(IEditProfileView.class).to(CitizenEditProfileView.class);

		// The login presenter is bound alongside the views for login, registration, password
		// change and password reminder.
		bind(ILoginPresenter.class).to(NFLLoginPresenter.class);
		bind(ILoginView.class).to(NFLLoginView.class);
		bind(IRegistrationView.class).to(NFLRegistrationView.class);
		bind(IChangePasswordView.class).to(NFLChangePasswordView.class);
		bind(IPasswordReminderView.class).to(NFLPasswordReminderView.class);

		bind(IChooseSkinPresenter.class).to(ChooseSkinPresenter.class);

		bind(INFLRankingPresenter.class).to(NFLRankingPresenter.class);
	}

	/** {@inheritDoc} */
	@Override
	protected void bindReplaceables() {
		// These bindings come in through the overridden bindReplaceables hook rather than
		// configure, keeping them apart from the fixed app bindings above.
		bind(IHttpClientWrapper.class).to(HttpClientWrapper.class);

		bind(IPollOptionDetailView.class).to(NFLPollOptionDetailsView.class);

		bind(IAddNickNamePresenter.class).to(NFLAddNickNamePresenter.class);
		bind(IAddNickNameView.class).to(NFLAddNickNameView.class);
	}
}
