package hu.obratix.citizencard.modules.news.rest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import hu.miriria.citizencard.android.db.LocalDbTest;
import hu.obratix.android.service.RestService;
import hu.obratix.localdb.ILocalDb;
import hu.obratix.modules.news.db.NewsPrefs;
import hu.obratix.modules.news.rest.NewsServiceAndroid;
import hu.obratix.modules.news.rest.NewsServiceRestMethods;
import hu.obratix.news.vo.RssMessageVo;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The news list is served from the user database's cache until the cache expires. */
@RunWith(RobolectricTestRunner.class)
public class NewsCacheTest {

	private final Context ctx = RuntimeEnvironment.getApplication();
	private int serverCalls;

	@Test
	public void newsComeFromTheCacheUntilItExpiresAndOnlyHighlightedOnesOffline() throws Exception {
		NewsServiceAndroidImpl service = Robolectric.buildService(NewsServiceAndroidImpl.class).get();
		ILocalDb db = LocalDbTest.localDb(ctx);
		set(service, RestService.class, "localDb", db);
		set(service, NewsServiceAndroid.class, "rmNewsService", Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { NewsServiceRestMethods.class }, new InvocationHandler() {
					@Override
					public Object invoke(Object proxy, Method method, Object[] args) {
						serverCalls++;
						return new ArrayList<RssMessageVo>(Arrays.asList(news("Top " + serverCalls, true), news("Other", false)));
					}
				}));
		List<Long> channels = Arrays.asList(1L);

		assertEquals("Top 1", service.listRssMessageFromMoreChannels(channels).get(0).getTitle());
		assertEquals("Top 1", service.listRssMessageFromMoreChannels(channels).get(0).getTitle());
		assertEquals(1, serverCalls);

		new NewsPrefs().setCacheExpiringMinutes(ctx, 0);
		Thread.sleep(5);
		assertEquals("Top 2", service.listRssMessageFromMoreChannels(channels).get(0).getTitle());
		assertEquals(2, service.getNewsFromCache().size());

		shadowOf((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		List<RssMessageVo> offline = service.listRssMessageFromMoreChannels(channels);
		assertEquals(1, offline.size());
		assertEquals("Top 2", offline.get(0).getTitle());
		assertEquals(2, serverCalls);
		db.releaseHelper();
	}

	private static void set(Object o, Class<?> owner, String name, Object value) throws Exception {
		Field f = owner.getDeclaredField(name);
		f.setAccessible(true);
		f.set(o, value);
	}

	private static RssMessageVo news(String title, boolean highlighted) {
		RssMessageVo vo = new RssMessageVo();
		vo.setTitle(title);
		vo.setPubDate(1400000000000L);
		vo.setHighlighted(highlighted);
		return vo;
	}
}
