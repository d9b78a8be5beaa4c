package hu.obratix.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import hu.obratix.android.exception.GeneralError;
import hu.obratix.android.http.HttpClientContext;
import hu.obratix.android.util.DefaultCallback;
import hu.obratix.android.util.ObratixPrefs;
import hu.obratix.base.R;
import hu.obratix.core.enumeration.DeviceOS;
import hu.obratix.core.vo.FetchResponse;
import hu.obratix.core.vo.UserVo;
import hu.obratix.modules.poll.rest.PollServiceOperations;
import hu.obratix.modules.rating.rest.RatingServiceOperations;
import hu.obratix.modules.user.rest.UserPublicServiceOperations;
import hu.obratix.modules.user.rest.UserServiceOperations;
import hu.obratix.modules.userprofile.db.LoginPrefs;
import hu.obratix.news.vo.RssMessageVo;
import hu.obratix.nfl.modules.news.rest.NFLNewsServiceAndroidImpl;
import hu.obratix.nfl.modules.news.rest.NFLNewsServiceOperations;
import hu.obratix.poll.vo.PollOptionUpdateResponseVO;
import hu.obratix.rating.vo.RatingUpdateResponseVO;
import hu.obratix.user.vo.UserRegResponseVO;

import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import roboguice.RoboGuice;
import standin.server.StandInServer;

/**
 * The rules of the stand-in backend that the apps rely on, called through the apps' own REST layer (Operations, the
 * RestService, ServerAccessManager, CRest) against the server started in-process on a free port.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerContractTest {

	private Application app;
	private StandInServer server;

	/** What the callback of one call received. */
	static class Got<R> extends DefaultCallback<R> {
		R result;
		String userError;
		GeneralError error;

		@Override
		public void receiveResult(Bundle resultData, R resp) {
			result = resp;
		}

		@Override
		public boolean handleUserError(String userError, String action) {
			this.userError = userError;
			return true;
		}

		@Override
		public boolean handleError(GeneralError error, String action) {
			this.error = error;
			return true;
		}
	}

	@Before
	public void startServer() throws Exception {
		app = RuntimeEnvironment.getApplication();
		server = new StandInServer(0, ObratixPrefs.CONTEXT_PATH(app));
		new ObratixPrefs().setHttpServer(app, server.getHostAndPort());
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Starts the call, runs the intent it sent on the service (the one the intent names when null), delivers the answer. */
	private <R> Got<R> call(Class<? extends RestService> service, Consumer<Got<R>> operation) throws Exception {
		Got<R> got = new Got<R>();
		operation.accept(got);
		Intent intent = shadowOf(app).getNextStartedService();
		Class<?> cls = service != null ? service : Class.forName(intent.getComponent().getClassName());
		((RestService) Robolectric.buildService(cls.asSubclass(RestService.class), intent).create().get()).onHandleIntent(intent);
		shadowOf(Looper.getMainLooper()).idle();
		return got;
	}

	private void logIn(String email, String password) {
		new LoginPrefs().storeManualCredentials(email, password, false, false, app);
		RoboGuice.getInjector(app).getInstance(HttpClientContext.class).setCredentials();
	}

	@Test
	public void registeredUserLogsInWithItsPasswordOnly() throws Exception {
		final UserVo user = new UserVo();
		user.setEmail("new.user@example.org");
		user.setPassword("secret1");
		Got<UserRegResponseVO> reg = call(null, cb -> new UserPublicServiceOperations(app).registrationWithDevice("dev-1", DeviceOS.ANDROID, user, cb));
		assertTrue(reg.result.isSuccess());
		Got<UserRegResponseVO> again = call(null, cb -> new UserPublicServiceOperations(app).registrationWithDevice("dev-2", DeviceOS.ANDROID, user, cb));
		assertEquals(app.getString(R.string.ServerError_user_already_exists), again.userError);

		logIn("new.user@example.org", "secret1");
		Got<List<String>> roles = call(null, cb -> new UserServiceOperations(app).getRoles(cb));
		assertEquals(Arrays.asList("ROLE_USER"), roles.result);

		logIn("new.user@example.org", "wrong");
		assertEquals(GeneralError.UNAUTHORIZED, this.<List<String>>call(null, cb -> new UserServiceOperations(app).getRoles(cb)).error);
	}

	@Test
	public void oneVotePerDeviceInTheVotingWindow() throws Exception {
		Got<PollOptionUpdateResponseVO> first = call(null, cb -> new PollServiceOperations(app).updatePollOption("dev-vote", 12L, cb));
		assertTrue(first.result.getVoted());
		assertEquals(Long.valueOf(2), first.result.getPollVo().getOptions().get(1).getCount());
		assertTrue(first.result.getPollVo().getOptions().get(1).getIsChoosed());

		Got<PollOptionUpdateResponseVO> second = call(null, cb -> new PollServiceOperations(app).updatePollOption("dev-vote", 13L, cb));
		assertFalse(second.result.getVoted());
		assertEquals(Long.valueOf(0), second.result.getPollVo().getOptions().get(2).getCount());

		Got<PollOptionUpdateResponseVO> early = call(null, cb -> new PollServiceOperations(app).updatePollOption("dev-vote", 41L, cb));
		assertEquals(app.getString(R.string.ServerError_poll_hasnt_started_yet), early.userError);
	}

	@Test
	public void newsPagesCarryTheirRowsAndTheTotal() throws Exception {
		// The NFL app's service, with the intent its operations build (this app binds another news service).
		Got<FetchResponse<RssMessageVo>> page1 = call(NFLNewsServiceAndroidImpl.class, cb -> new NFLNewsServiceOperations(app).listFetchedNFLRssMessage(0, 59, cb));
		assertEquals(60, page1.result.getData().size());
		assertEquals(59, page1.result.getEndRow());
		assertEquals(64, page1.result.getTotalRows());

		Got<FetchResponse<RssMessageVo>> page2 = call(NFLNewsServiceAndroidImpl.class, cb -> new NFLNewsServiceOperations(app).listFetchedNFLRssMessage(60, 119, cb));
		assertEquals(4, page2.result.getData().size());
		assertEquals(64, page2.result.getEndRow());
		assertTrue(page1.result.getData().get(59).getPubDate() > page2.result.getData().get(0).getPubDate());
	}

	@Test
	public void ratingNeedsLoginAndUpdatesAverageAndHistogram() throws Exception {
		Got<RatingUpdateResponseVO> asGuest = call(null, cb -> new RatingServiceOperations(app).updatePoiRating(3L, 1, cb));
		assertEquals(app.getString(R.string.ServerError_rating_need_login), asGuest.userError);

		logIn("anna@example.org", "anna123");
		Got<RatingUpdateResponseVO> rated = call(null, cb -> new RatingServiceOperations(app).updatePoiRating(3L, 1, cb));
		assertEquals(Arrays.asList(1L, 0L, 0L, 2L, 0L), rated.result.getRatingVo().getSizeOfRaitingValues());
		assertEquals(3.0f, rated.result.getRatingVo().getRaitingsResults(), 0.001f);
		assertEquals(3, rated.result.getRatingVo().getRaitingsSize());
		assertEquals(Integer.valueOf(1), rated.result.getRatingVo().getUserRaitingValue());
	}
}
