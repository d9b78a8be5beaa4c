/*
 * Wires the citizen-card app's dependency injection by binding each interface used by views,
 * presenters, services, local storage and menus to the concrete class the injector should supply.
 * configure() runs the base module's bindings first and then adds the app-specific ones. Several
 * targets come from this app's own packages rather than the shared library: the login presenter,
 * the edit-profile presenter and view, the splash view, the local database, the footer menu, the
 * search provider and the preference list.
 */
package hu.miriria.citizencard.robo;

import hu.obratix.android.preferences.IPreferenceList;
import hu.obratix.android.preferences.IPreferenceView;
import hu.obratix.android.view.fragment.DefaultResourceProvider;
import hu.obratix.android.view.fragment.IResourceProvider;
import hu.obratix.android.preferences.PreferencesWithHeader;
import hu.obratix.citizencard.modules.news.rest.NewsServiceAndroidImpl;
import hu.obratix.localdb.ILocalDb;
import hu.obratix.modules.institution.client.IInstitutionListView;
import hu.obratix.modules.institution.client.InstitutionListView;
import hu.obratix.modules.institution.rest.IInstitutionServiceAndroid;
import hu.obratix.modules.institution.rest.InstitutionServiceAndroidImpl;
import hu.obratix.modules.menu.client.CitizencardMenuUtil;
import hu.obratix.modules.menu.client.IFooterMenuUtil;
import hu.obratix.modules.menu.client.IMenuMapper;
import hu.obratix.modules.menu.client.IMenuUtil;
import hu.obratix.modules.news.rest.INewsServiceAndroid;
import hu.obratix.modules.search.client.ISearchScreenProvider;
import hu.obratix.modules.splash.client.ISplashPresenter;
import hu.obratix.modules.splash.client.ISplashView;
import hu.obratix.modules.splash.client.SplashPresenter;
import hu.obratix.modules.userprofile.client.ChangePasswordView;
import hu.obratix.modules.userprofile.client.IChangePasswordView;
import hu.obratix.modules.userprofile.client.IEditProfilePresenter;
import hu.obratix.modules.userprofile.client.IEditProfileView;
import hu.obratix.modules.userprofile.client.ILoginPresenter;
import hu.obratix.modules.userprofile.client.ILoginView;
import hu.obratix.modules.userprofile.client.IPasswordReminderView;
import hu.obratix.modules.userprofile.client.IRegistrationView;
import hu.obratix.modules.userprofile.client.LoginView;
import hu.obratix.modules.userprofile.client.PasswordReminderView;
import hu.obratix.modules.userprofile.client.RegistrationView;
import hu.obratix.robo.ObratixAndroidModule;
import hu.miriria.citizencard.IMainActivity;
import hu.miriria.citizencard.MainActivity;
import hu.miriria.citizencard.android.db.LocalDb;
import hu.miriria.citizencard.modules.game.client.GameDetailsPresenter;
import hu.miriria.citizencard.modules.game.client.GameDetailsView;
import hu.miriria.citizencard.modules.game.client.IGameDetailsPresenter;
import hu.miriria.citizencard.modules.game.client.IGameDetailsView;
import hu.miriria.citizencard.modules.menu.FooterMenuUtil;
import hu.miriria.citizencard.modules.menu.SearchProvider;
import hu.miriria.citizencard.modules.splash.client.SplashView;
import hu.miriria.citizencard.preferences.PreferenceListCitizencard;
import hu.miriria.citizencard.user.CitizenLoginPresenter;
import hu.miriria.citizencard.user.edit.CitizenEditProfilePresenter;
import hu.miriria.citizencard.user.edit.CitizenEditProfileView;

/**
 * A {@link ObratixAndroidModule} alkalmazás-specifikus implementációja.
 * 
 * @see hu.obratix.robo.ObratixAndroidModule
 */
public class CitizencardAndroidModule extends ObratixAndroidModule {
    /**
     * Called by the injector when the module is installed; each bind(...).to(...) names the class
     * to construct whenever code asks for the interface on the left.
     */
    @Override
    protected void configure() {
        // Installs the base module's shared bindings before the app-specific ones below are added.
        super.configure();
        
        // The preference screen uses the header-based implementation from the shared preferences
        // package.
        bind(IPreferenceView.class).to(PreferencesWithHeader.class);
        bind(IInstitutionListView.class).to(InstitutionListView.class);
        bind(IInstitutionServiceAndroid.class).to(InstitutionServiceAndroidImpl.class);        
        // Login, registration, password change and password reminder reuse the shared user-profile
        // views; only the login presenter, bound further down, is app-specific.
        bind(ILoginView.class).to(LoginView.class);
        bind(IRegistrationView.class).to(RegistrationView.class);
        bind(IChangePasswordView.class).to(ChangePasswordView.class);
        bind(IPasswordReminderView.class).to(PasswordReminderView.class);
        // Profile editing uses this app's own presenter and view pair, which load the stored
        // current user and send edits through the user operations client.
        bind(IEditProfilePresenter.class).to(CitizenEditProfilePresenter.class);
        bind(IEditProfileView.class).to(CitizenEditProfileView.class);
        // Game details view and presenter are bound as a pair from the app's game module.
        bind(IGameDetailsView.class).to(GameDetailsView.class);
        bind(IGameDetailsPresenter.class).to(GameDetailsPresenter.class);
        // The splash screen pairs this app's view with the shared presenter.
        bind(ISplashView.class).to(SplashView.class);
        bind(ISplashPresenter.class).to(SplashPresenter.class);
        bind(ILocalDb.class).to(LocalDb.class);
        // The login presenter subclass closes the login screen once the user is synchronized.
        bind(ILoginPresenter.class).to(CitizenLoginPresenter.class);
        bind(INewsServiceAndroid.class).to(NewsServiceAndroidImpl.class);
        // The home screen and its menu.
        bind(IMainActivity.class).to(MainActivity.class);
        // Menu building, menu mapping, resource lookup, the search screen and the footer menu.
        bind(IMenuUtil.class).to(CitizencardMenuUtil.class);
        bind(IMenuMapper.class).to(MenuMapper.class);
        bind(IResourceProvider.class).to(DefaultResourceProvider.class);
        bind(ISearchScreenProvider.class).to(SearchProvider.class);
        bind(IFooterMenuUtil.class).to(FooterMenuUtil.class);
        // The preference entries listed on the preference screen are app-specific.
        bind(IPreferenceList.class).to(PreferenceListCitizencard.class);
    }    
}
