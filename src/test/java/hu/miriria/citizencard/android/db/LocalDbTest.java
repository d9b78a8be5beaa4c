package hu.miriria.citizencard.android.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;

import hu.obratix.base.enumeration.ItemVisibility;
import hu.obratix.base.util.DateTimeHelper;
import hu.obratix.institution.vo.BusinessHoursVO;
import hu.obratix.institution.vo.InstitutionContactVO;
import hu.obratix.institution.vo.InstitutionListItemVO;
import hu.obratix.institution.vo.InstitutionVO;
import hu.obratix.localdb.DatabaseUpdateHelper;
import hu.obratix.localdb.ObratixDatabaseHelper;
import hu.obratix.modules.card.db.CardTemplate;
import hu.obratix.modules.institution.client.AddressListFilter;
import hu.obratix.modules.institution.dao.InstitutionSyncUtil;
import hu.obratix.modules.institution.db.InstitutionAndroidHelper;
import hu.obratix.modules.institution.db.InstitutionPrefs;
import hu.obratix.modules.institution.db.InstitutionUserPref;
import hu.obratix.modules.poi.db.MapLayerDbCachePrefs;
import hu.obratix.poi.enumeration.DayOfWeek;
import hu.obratix.poi.vo.AlbumVO;
import hu.obratix.poi.vo.PoiDetailsVO;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Citizen card app's local databases: the shipped global database, synced places, favourites. */
@RunWith(RobolectricTestRunner.class)
public class LocalDbTest {

	private final Context ctx = RuntimeEnvironment.getApplication();
	private LocalDb db;

	@Before
	public void startWithAssetDatabase() throws Exception {
		DatabaseUpdateHelper.createDatabaseIfNeeded(ctx, new DatabaseUpdateHelper.OnCreateCallback() {
			@Override
			public OrmLiteSqliteOpenHelper getHelperInstance() {
				return new ObratixDatabaseHelper(ctx);
			}
		});
		db = localDb(ctx);
	}

	@After
	public void release() {
		db.releaseHelper();
	}

	/** The LocalDb as RoboGuice hands it out: its context fields set. */
	public static LocalDb localDb(Context ctx) throws Exception {
		LocalDb db = new LocalDb();
		for (Class<?> c = LocalDb.class; c != Object.class; c = c.getSuperclass()) {
			Field f = c.getDeclaredField("context");
			f.setAccessible(true);
			f.set(db, ctx);
		}
		return db;
	}

	@Test
	public void assetDatabaseHoldsMenuCategoriesCardAndSyncStart() throws Exception {
		assertEquals(Long.valueOf(130), db.getCategory("institution_type", "museum"));
		assertEquals(Long.valueOf(205), db.getCategory("event_type", "sport"));
		assertEquals(Long.valueOf(304), db.getCategory("contact_type", "kepviselo"));
		assertEquals(Long.valueOf(501), db.getCategory("template_type", "drcard"));
		assertEquals(1, db.getDaoImpl(CardTemplate.class).queryForEq("category", 501L).size());
		// the first sync asks for what changed since the snapshot in the asset
		assertTrue(new InstitutionPrefs().isDatabaseInited(ctx));
		assertEquals(1388534400000L, new InstitutionPrefs().getLastSyncTime(ctx));
		assertEquals(1388534400000L, new MapLayerDbCachePrefs().getLastSyncTime(ctx));
		assertEquals("Polgármesteri Hivatal",
				InstitutionAndroidHelper.getInstitutionListByCategoriIds(db, Arrays.asList(119L)).get(0).getName());
	}

	@Test
	public void syncedPlacesOfACategoryKnowWhetherTheyAreOpenNow() throws Exception {
		int today = DateTimeHelper.convertDayOfWeekToEnum(DateTimeHelper.getDayOfWeek(Calendar.getInstance(), false));
		InstitutionSyncUtil sync = new InstitutionSyncUtil(ctx, new InstitutionPrefs());
		// the first (full) sync inserts in bulk, later ones update through the DAOs
		sync.fillDatabase(db, list(place(10L, "Open museum", DayOfWeek.valueOf(today))));
		sync.saveInstitutions(list(place(11L, "Closed museum", DayOfWeek.valueOf((today + 1) % 7))), db);

		List<InstitutionListItemVO> museums = InstitutionAndroidHelper.getInstitutionListByCategoriIds(db, Arrays.asList(130L));
		assertEquals(2, museums.size());
		for (InstitutionListItemVO m : museums) {
			assertEquals(m.getName().startsWith("Open"), m.getIsOpen());
		}
		assertEquals(1, InstitutionAndroidHelper.getInstitutionListByCategoriIds(db, Arrays.asList(119L)).size());
	}

	@Test
	public void aFailedFirstSyncRollsBackAndTellsItsCaller() throws Exception {
		InstitutionVO noContactList = place(11L, "Closed museum", DayOfWeek.MONDAY);
		noContactList.setContacts(null);
		try {
			new InstitutionSyncUtil(ctx, new InstitutionPrefs()).fillDatabase(db,
					Arrays.asList(place(10L, "Open museum", DayOfWeek.MONDAY), noContactList));
			fail("the caller would record the sync as done");
		} catch (RuntimeException expected) {
		}
		assertTrue(InstitutionAndroidHelper.getInstitutionListByCategoriIds(db, Arrays.asList(130L)).isEmpty());
	}

	@Test
	public void favouritesLiveInTheUserDatabase() throws Exception {
		InstitutionUserPref fav = new InstitutionUserPref();
		fav.setId(7L);
		fav.setInstitution(1L);
		fav.setVisibility(ItemVisibility.FAVORITE);
		db.getDaoImpl(InstitutionUserPref.class).create(fav);

		assertTrue(InstitutionAndroidHelper.isFavourite(db, 1L));
		assertFalse(InstitutionAndroidHelper.isFavourite(db, 2L));
		List<InstitutionListItemVO> favourites = new AddressListFilter("").filter(db);
		assertEquals("Polgármesteri Hivatal", favourites.get(0).getName());
		assertEquals(1L, db.getUserDatabaseHelper().getInstitutionUserPrefDao().countOf());
	}

	private static InstitutionVO place(Long id, String name, DayOfWeek openDay) {
		BusinessHoursVO hours = new BusinessHoursVO();
		hours.setId(id);
		hours.setDay(openDay);
		hours.setOpenFrom(0);
		hours.setOpenTo(24 * 60 - 1);
		PoiDetailsVO poi = new PoiDetailsVO();
		poi.setId(id);
		poi.setName(name);
		poi.setLastModTime(1400000000000L);
		poi.setBusinessHours(list(hours));
		poi.setAlbums(new ArrayList<AlbumVO>());
		InstitutionVO vo = new InstitutionVO();
		vo.setId(id);
		vo.setName(name);
		vo.setPoi(poi);
		vo.setCategories(list(130L));
		vo.setContacts(new ArrayList<InstitutionContactVO>());
		vo.setDeleted(false);
		return vo;
	}

	private static <T> List<T> list(T item) {
		return new ArrayList<T>(Collections.singletonList(item));
	}
}
