package hu.obratix.nfl.localdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;

import hu.obratix.modules.base.db.Category;
import hu.obratix.modules.institution.db.InstitutionPrefs;
import hu.obratix.modules.news.db.RssNews;
import hu.obratix.news.vo.RssMessageListItemVo;
import hu.obratix.nfl.R;
import hu.obratix.nfl.modules.news.db.NewsDbUtil;
import hu.obratix.nfl.modules.team.db.Team;
import hu.obratix.nfl.modules.team.db.TeamDbUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The NFL app's asset database (teams, categories) and its user database. */
@RunWith(RobolectricTestRunner.class)
public class NflLocalDbTest {

	private final Context ctx = RuntimeEnvironment.getApplication();

	@Test
	public void teamsCategoriesAndTheUsersFavourites() throws Exception {
		DatabaseUpdateHelper.createDatabaseIfNeeded(ctx, new DatabaseUpdateHelper.OnCreateCallback() {
			@Override
			public OrmLiteSqliteOpenHelper getHelperInstance() {
				return new AssetDatabaseHelper(ctx);
			}
		});
		assertTrue(new InstitutionPrefs().isDatabaseInited(ctx));
		LocalDb db = new LocalDb();
		for (Class<?> c = LocalDb.class; c != Object.class; c = c.getSuperclass()) {
			Field f = c.getDeclaredField("context");
			f.setAccessible(true);
			f.set(db, ctx);
		}

		assertEquals(Long.valueOf(2006594), db.getCategory("article_type", "team_news"));
		assertEquals("favorite_news", db.getDaoImpl(Category.class).queryForId(2006596L).getCode());

		// one skin per team, in the order the teams list in, then the default skin
		List<Team> teams = TeamDbUtil.getAllTeam(db);
		assertEquals(ctx.getResources().getStringArray(R.array.skin_image_names).length - 1, teams.size());
		List<Team> sorted = new ArrayList<Team>(teams);
		Collections.sort(sorted);
		assertEquals(sorted, teams);

		TeamDbUtil.markTeam(ctx, db, teams.get(0), true);
		TeamDbUtil.markTeam(ctx, db, teams.get(5), true);
		TeamDbUtil.markTeam(ctx, db, teams.get(0), false);
		List<Team> favourites = TeamDbUtil.getFavouriteTeams(db);
		assertEquals(1, favourites.size());
		assertEquals(teams.get(5).getName(), favourites.get(0).getName());

		RssNews saved = new RssNews();
		saved.setId(1L);
		saved.setTitle("Draft day");
		saved.setLink("http://news.example/1");
		db.getDaoImpl(RssNews.class).create(saved);
		RssMessageListItemVo item = new RssMessageListItemVo();
		item.setTitle("Draft day");
		item.setLink("http://news.example/1");
		item.setPubDate(0L);
		assertTrue(NewsDbUtil.isFavourite(db, item));
		db.releaseHelper();
	}
}
