/*
 * Turns institution rows from the local ORMLite database into view objects. Each public lookup
 * first selects Institution rows: by parent, by a substring of the name, by category through
 * InstitutionCategory links, by city through Poi addresses, by a card template's category, or by
 * an id list. It then hands them to getList, which converts each row with
 * getInstitutionListItemVO. That step loads the Poi, the favourite flag, the open state and the
 * category ids. The detailed InstitutionVO path adds sorted business hours, albums and contacts.
 * The static times array is shared by every call; the category-based lookups reset it, fill it
 * through the conversions and log it.
 */
package hu.obratix.modules.institution.db;

import android.util.Log;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import hu.obratix.base.enumeration.ItemVisibility;
import hu.obratix.institution.util.InstitutionHelper;
import hu.obratix.institution.vo.BusinessHoursVO;
import hu.obratix.institution.vo.InstitutionContactVO;
import hu.obratix.institution.vo.InstitutionListItemVO;
import hu.obratix.institution.vo.InstitutionVO;
import hu.obratix.localdb.ILocalDb;
import hu.obratix.modules.card.db.CardTemplate;
import hu.obratix.modules.institution.dao.InstitutionDao;
import hu.obratix.modules.poi.dao.PoiDao;
import hu.obratix.modules.poi.db.Album;
import hu.obratix.modules.poi.db.AlbumDocument;
import hu.obratix.modules.poi.db.Poi;
import hu.obratix.modules.poi.db.PoiAlbum;
import hu.obratix.poi.vo.AlbumVO;
import hu.obratix.poi.vo.PoiDetailsVO;
import hu.obratix.poi.vo.PoiVO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

public class InstitutionAndroidHelper {
	private static String TAG = "InstitutionAndroidHelper";
	
	
	/**
	 * Equality match on the parent column; the result keeps the query's row order.
	 */
	public static List<InstitutionListItemVO> getInstitutionListByParentId(ILocalDb localDb, Long parentId) throws SQLException {
		List<Institution> institutionList = localDb.getDaoImpl(Institution.class).queryForEq("parent", parentId);
		return getList(localDb, institutionList);
	}


	/**
	 * The text is wrapped in % on both sides, so "bank" becomes the pattern "%bank%". Any % or _
	 * inside quickSearch also acts as a wildcard, because the text is concatenated into the
	 * pattern.
	 */
	public static List<InstitutionListItemVO> getInstitutionListByQuickSearch(ILocalDb localDb, String quickSearch) throws SQLException {
		Dao<Institution, Long> daoImpl = localDb.getDaoImpl(Institution.class);
		QueryBuilder<Institution, Long> qb = daoImpl.queryBuilder();
		qb.where().like("name", "%" + quickSearch + "%");
		PreparedQuery<Institution> pq = qb.prepare();
		List<Institution> institutionList = daoImpl.query(pq);
		return getList(localDb, institutionList);
	}


	/**
	 * Uses the same name filter as getInstitutionListByQuickSearch, but returns only the names. It
	 * loads no Poi or category data, and duplicate names are kept.
	 */
	public static List<String> quickSearchInstitutions(ILocalDb localDb, String quickSearch) throws SQLException {
		Dao<Institution, Long> daoImpl = localDb.getDaoImpl(Institution.class);
		QueryBuilder<Institution, Long> qb = daoImpl.queryBuilder();
		qb.where().like("name", "%" + quickSearch + "%");
		PreparedQuery<Institution> pq = qb.prepare();
		List<Institution> query = daoImpl.query(pq);
		ArrayList<String> ret = new ArrayList<String>();
		for (Institution institution : query)
		{
			ret.add(institution.getName());
		}
		return ret;
	}
	

	/**
	 * When categories are given, returns distinct institution ids linked to any of them, in
	 * first-seen order. When categories is null or empty, returns the id of every Institution row.
	 */
	public static List<Long> getInstitutionIdsWithCategoriIds(ILocalDb localDb, List<Long> categories) throws SQLException {
		ArrayList<Long> ret = new ArrayList<Long>();
		if (categories != null && categories.size() > 0)
		{
			Dao<InstitutionCategory, Long> daoImpl = localDb.getDaoImpl(InstitutionCategory.class);
			QueryBuilder<InstitutionCategory, Long> queryBuilder = daoImpl.queryBuilder();

			queryBuilder.where().in("category", categories);
			PreparedQuery<InstitutionCategory> preparedQuery = queryBuilder.prepare();
			List<InstitutionCategory> institutionList = daoImpl.query(preparedQuery);
			HashSet<Long> ids = new HashSet<>();
			for (InstitutionCategory i : institutionList)
			{
				// add returns false for an id already seen. So the links (A,c1), (A,c2), (B,c1)
				// yield [A, B].
				if (ids.add(i.getInstitution()))
				{
					ret.add(i.getInstitution());
				}
			}
			return ret;
		}
		else
		{
			// No category filter applies, so every institution id is collected.
			Dao<Institution, Long> daoImpl = localDb.getDaoImpl(Institution.class);
			QueryBuilder<Institution, Long> queryBuilder = daoImpl.queryBuilder();
			PreparedQuery<Institution> preparedQuery = queryBuilder.prepare();
			List<Institution> institutionList = daoImpl.query(preparedQuery);
			HashSet<Long> ids = new HashSet<>();
			for (Institution i : institutionList)
			{
				ret.add(i.getId());
			}
			return ret;
		}

	}
	
	/**
	 * Uses two queries. The first gathers institution ids from InstitutionCategory links, taking
	 * all links when categories is null or empty. The second loads those institutions with an IN
	 * condition, so an institution linked to several matching categories comes back once.
	 */
	public static List<InstitutionListItemVO> getInstitutionListByCategoriIds(ILocalDb localDb, List<Long> categories) throws SQLException {
		Log.d(TAG, "start");
		Dao<InstitutionCategory, Long> daoImpl = localDb.getDaoImpl(InstitutionCategory.class);
		QueryBuilder<InstitutionCategory, Long> queryBuilder = daoImpl.queryBuilder();

		if (categories != null && categories.size() > 0)
		{
			queryBuilder.where().in("category", categories);
		}
		PreparedQuery<InstitutionCategory> preparedQuery = queryBuilder.prepare();
		Log.d(TAG, "query");
		List<InstitutionCategory> icList = daoImpl.query(preparedQuery);
		ArrayList<Long> instIds = new ArrayList<>();
		for (InstitutionCategory i : icList)
		{
			instIds.add(i.getInstitution());
		}
		Log.d(TAG, "convert");
		// Resets the shared timing counters, so the values logged below cover only this call's
		// conversions.
		times = new int[7];
		List<InstitutionListItemVO> list;
		
		// With no linked ids the second query is skipped and an empty list is returned.
		if (instIds != null && instIds.size() > 0)
		{
			Dao<Institution, Long> dao2Impl = localDb.getDaoImpl(Institution.class);
			QueryBuilder<Institution, Long> query2Builder = dao2Impl.queryBuilder();
			query2Builder.where().in("id", instIds);
			PreparedQuery<Institution> prepared2Query = query2Builder.prepare();
			List<Institution> institutionList = dao2Impl.query(prepared2Query);
			list = getList(localDb, institutionList);
		}
		else
		{
			list = new ArrayList<InstitutionListItemVO>();
		}
		
		// These are the per-step totals summed by getInstitutionListItemVO during getList.
		Log.d(TAG, "0:" + times[0]);
		Log.d(TAG, "1:" + times[1]);
		Log.d(TAG, "2:" + times[2]);
		Log.d(TAG, "3:" + times[3]);
		Log.d(TAG, "4:" + times[4]);
		Log.d(TAG, "5:" + times[5]);
		Log.d(TAG, "6:" + times[6]);
		return list;
	}

	/**
	 * Works like getInstitutionListByCategoriIds, but also keeps only institutions whose poi is
	 * among the Poi rows matched by city.
	 */
	public static List<InstitutionListItemVO> getInstitutionListByCategoriIdsAndCity(ILocalDb localDb, List<Long> categories, String city) throws SQLException {
		Log.d(TAG, "start");

		Dao<Poi, Long> poiDaoImpl = localDb.getDaoImpl(Poi.class);
		QueryBuilder<Poi, Long> poiQueryBuilder = poiDaoImpl.queryBuilder();
		// A null or empty city applies no filter, so every Poi id is collected.
		if (city != null && !city.equals(""))
		{
			Log.i("teszt--------", city);
			// The city is upper-cased and padded with spaces, so "Szeged" becomes the pattern "%
			// SZEGED %". The address must therefore contain the city with a space before and after
			// it.
			poiQueryBuilder.where().like("address", "% " + city.toUpperCase() + " %");
			
		}

		PreparedQuery<Poi> poiPrepQuery = poiQueryBuilder.prepare();
		List<Poi> poiList = poiDaoImpl.query(poiPrepQuery);
		ArrayList<Long> poiIds = new ArrayList<>();
		for (Poi p : poiList)
		{
			poiIds.add(p.getId());
		}
		
		Dao<InstitutionCategory, Long> daoImpl = localDb.getDaoImpl(InstitutionCategory.class);
		QueryBuilder<InstitutionCategory, Long> queryBuilder = daoImpl.queryBuilder();

		if (categories != null && categories.size() > 0)
		{
			queryBuilder.where().in("category", categories);
		}
		
		PreparedQuery<InstitutionCategory> preparedQuery = queryBuilder.prepare();
		Log.d(TAG, "query");
		List<InstitutionCategory> icList = daoImpl.query(preparedQuery);
		ArrayList<Long> instIds = new ArrayList<>();
		for (InstitutionCategory i : icList)
		{
			instIds.add(i.getInstitution());
		}
		Log.d(TAG, "convert");
		times = new int[7];
		List<InstitutionListItemVO> list;
		
		if (instIds != null && instIds.size() > 0)
		{
			Dao<Institution, Long> dao2Impl = localDb.getDaoImpl(Institution.class);
			QueryBuilder<Institution, Long> query2Builder = dao2Impl.queryBuilder();
			
			// Both conditions must hold: the id comes from the category links and the poi from the
			// city match.
			query2Builder.where().in("id", instIds).and().in("poi", poiIds);
			PreparedQuery<Institution> prepared2Query = query2Builder.prepare();
			List<Institution> institutionList = dao2Impl.query(prepared2Query);
			list = getList(localDb, institutionList);
		}
		else
		{
			list = new ArrayList<InstitutionListItemVO>();
		}
		
		Log.d(TAG, "0:" + times[0]);
		Log.d(TAG, "1:" + times[1]);
		Log.d(TAG, "2:" + times[2]);
		Log.d(TAG, "3:" + times[3]);
		Log.d(TAG, "4:" + times[4]);
		Log.d(TAG, "5:" + times[5]);
		Log.d(TAG, "6:" + times[6]);
		return list;
	}
	


	/**
	 * Reads the card template's category and collects every institution linked to that category.
	 * Each institution is loaded by id, one query per link, in link order.
	 */
	public static List<InstitutionListItemVO> getInstitutionsWithDiscount(ILocalDb localDb, Long cardtemplateId) throws SQLException {
		List<Institution> institutionList = new ArrayList<Institution>();
		
		CardTemplate cardTemplate = localDb.getDaoImpl(CardTemplate.class).queryForId(cardtemplateId);
		Long categoryId = cardTemplate.getCategory();
		
		List<InstitutionCategory> ctList = localDb.getDaoImpl(InstitutionCategory.class).queryForEq("category", categoryId);
		Dao<Institution, Long> daoImpl = localDb.getDaoImpl(Institution.class);
		for (InstitutionCategory institutionCategory : ctList)
		{
			institutionList.add(daoImpl.queryForId(institutionCategory.getInstitution()));
		}
		return getList(localDb, institutionList);
	}
	
	/**
	 * When several institutions share the poi, only the first row returned is converted; no match
	 * gives null.
	 */
	public static InstitutionVO getInstitutionByPoiId(ILocalDb localDb, Long poiId) throws SQLException {
		List<Institution> i = localDb.getDaoImpl(Institution.class).queryForEq("poi", poiId);
		return i.size() == 0 ? null : getInstitutionVO(localDb, i.get(0));
	}

	
	/**
	 * Returns null when no row has this id; otherwise it returns the detailed view with hours,
	 * albums and contacts.
	 */
	public static InstitutionVO getInstitutionById(ILocalDb localDb, Long institutionId) throws SQLException {
		Institution i = localDb.getDaoImpl(Institution.class).queryForId(institutionId);
		return i == null ? null : getInstitutionVO(localDb, i);
	}

	/**
	 * Copies each InstitutionContact row of institution i into a VO. The institution field is set
	 * from i.getId(), the same value used in the query.
	 */
	private static List<InstitutionContactVO> getContacts(ILocalDb localDb, Institution i) throws SQLException {
		List<InstitutionContact> contacts = localDb.getDaoImpl(InstitutionContact.class).queryForEq("institution", i.getId());
		List<InstitutionContactVO> result = new ArrayList<InstitutionContactVO>();
		
		for (InstitutionContact c : contacts) {
			InstitutionContactVO vo = new InstitutionContactVO();
			vo.setId(c.getId());
			vo.setContactEmail(c.getContactEmail());
			vo.setContactName(c.getContactName());
			vo.setContactPhone(c.getContactPhone());
			vo.setContactType(c.getContactType());
			vo.setPhoto(c.getPhoto());
			vo.setCategory(c.getCategory());
			vo.setInstitution(i.getId());
			result.add(vo);
		}
		return result;
	}
	

	/**
	 * Sorts the rows by day before conversion, so the VO list comes out in day order.
	 */
	private static List<BusinessHoursVO> getBusinessHours(ILocalDb localDb, Poi poi) throws SQLException {
		List<BusinessHours> bhList = localDb.getDaoImpl(BusinessHours.class).queryForEq("poi", poi.getId());
		List<BusinessHoursVO> voList = new ArrayList<BusinessHoursVO>();
		sort(bhList);
		for (BusinessHours b : bhList) {
			BusinessHoursVO vo = new BusinessHoursVO();
			vo.setDay(b.getDay());
			vo.setOpenFrom(b.getOpenFrom());
			vo.setOpenTo(b.getOpenTo());
			voList.add(vo);
		}
		return voList;
	}

	/**
	 * For each PoiAlbum link, loads the Album and then its AlbumDocument rows. Links whose album
	 * row is missing are skipped, and documents are kept only as ids.
	 */
	private static List<AlbumVO> getAlbum(ILocalDb localDb, Poi poi) throws SQLException {
		List<PoiAlbum> poiAlbums = localDb.getDaoImpl(PoiAlbum.class).queryForEq("poi", poi.getId());
		
		List<AlbumVO> result = new ArrayList<AlbumVO>();
		
		for (PoiAlbum poiAlbum : poiAlbums) {
			Album a = localDb.getDaoImpl(Album.class).queryForId(poiAlbum.getAlbum());
			if (a == null) {
				continue;
			}
			AlbumVO vo = new AlbumVO();
			vo.setId(a.getId());
			vo.setName(a.getName());
			vo.setDocuments(new ArrayList<Long>());
			List<AlbumDocument> adList = localDb.getDaoImpl(AlbumDocument.class).queryForEq("album", a.getId());
			for (AlbumDocument ad : adList) {
				vo.getDocuments().add(ad.getDocument());
			}
			result.add(vo);
		}
		return result;
	}

	/**
	 * Converts in input order. Each item costs four queries (Poi, user pref, business hours and
	 * categories) plus the time it adds to the times counters.
	 */
	private static List<InstitutionListItemVO> getList(ILocalDb localDb, List<Institution> institutionList) throws SQLException {
		List<InstitutionListItemVO> result = new ArrayList<InstitutionListItemVO>();
		
		for (Institution i : institutionList) {
			InstitutionListItemVO institutionVO = getInstitutionListItemVO(localDb, i);
			result.add(institutionVO);
		}
		return result;
	}

	
	/**
	 * Returns the list-item form, or null when the id has no row. The private overload that takes
	 * an Institution builds the detailed InstitutionVO instead.
	 */
	public static InstitutionListItemVO getInstitutionVO(ILocalDb localDb, Long institutionId) throws SQLException {
		Institution i = localDb.getDaoImpl(Institution.class).queryForId(institutionId);
		return i == null ? null : getInstitutionListItemVO(localDb, i);
	}
	
	/**
	 * Builds the poi details from the poi with its sorted business hours and albums. It then joins
	 * them with the contacts and the category ids taken from the InstitutionCategory links.
	 */
	private static InstitutionVO getInstitutionVO(ILocalDb localDb, Institution i) throws SQLException {
		Poi poi = localDb.getDaoImpl(Poi.class).queryForId(i.getPoi());
		List<BusinessHoursVO> businessHours = getBusinessHours(localDb, poi);
		List<AlbumVO> albums = getAlbum(localDb, poi);
		PoiDetailsVO poiDetailsVo = PoiDao.toPoiDetailsVO(poi, null, businessHours, albums);
		List<InstitutionContactVO> contacts = getContacts(localDb, i);
		List<InstitutionCategory> queryForEq = localDb.getDaoImpl(InstitutionCategory.class).queryForEq("institution", i.getId());
		List<Long> categories = new ArrayList<Long>();
		for (InstitutionCategory institutionCategory : queryForEq) {
			categories.add(institutionCategory.getCategory());
		}
		InstitutionVO result = InstitutionDao.toInstitutionVO(i, categories, poiDetailsVo, contacts, false);
		return result;
	}
	
	/**
	 * Times each step and adds the elapsed milliseconds to slots 0 to 5. The steps are: Poi load,
	 * PoiVO conversion including the favourite lookup, open check, category query, id copy and
	 * final conversion.
	 */
	private static InstitutionListItemVO getInstitutionListItemVO(ILocalDb localDb, Institution i) throws SQLException {
		long m0 = System.currentTimeMillis();
		Poi p = localDb.getDaoImpl(Poi.class).queryForId(i.getPoi());
		long m1 = System.currentTimeMillis();
		PoiVO poiVo = PoiDao.toPoiVO(p, isFavourite(localDb, i.getId()));
		long m2 = System.currentTimeMillis();
		Boolean isOpen = isOpen(localDb, p);
		long m3 = System.currentTimeMillis();
		List<InstitutionCategory> queryForEq = localDb.getDaoImpl(InstitutionCategory.class).queryForEq("institution", i.getId());
		long m4 = System.currentTimeMillis();
		List<Long> categories = new ArrayList<Long>();
		for (InstitutionCategory institutionCategory : queryForEq) {
			categories.add(institutionCategory.getCategory());
		}
		long m5 = System.currentTimeMillis();
		InstitutionListItemVO institutionVO = InstitutionDao.toInstitutionListItemVO(i, categories, poiVo, isOpen);
		long m6 = System.currentTimeMillis();
		
		// The counters are added to rather than overwritten, so across getList they sum each step
		// over all institutions in the batch.
		times[0] += m1 - m0;
		times[1] += m2 - m1;
		times[2] += m3 - m2;
		times[3] += m4 - m3;
		times[4] += m5 - m4;
		times[5] += m6 - m5;
		return institutionVO;
	}
	

	/**
	 * Reads the poi's business hours again, sorted, and lets InstitutionHelper decide from them.
	 */
	private static Boolean isOpen(ILocalDb localDb, Poi p) throws SQLException {
		return InstitutionHelper.isOpenInstitution(getBusinessHours(localDb, p));
	}

	// accumulated milliseconds per conversion step, written to the debug log
	static int[] times = new int[7];
	/**
	 * Returns true only when the first InstitutionUserPref row for the institution has FAVORITE
	 * visibility. A null id, or no pref rows, gives false.
	 */
	public static boolean isFavourite(ILocalDb localDb, Long id) throws SQLException {
		boolean favourite = false;
		if (id == null) {
			favourite = false;
		} else {
			List<InstitutionUserPref> addresses = localDb.getDaoImpl(InstitutionUserPref.class).queryForEq("institution", id);
			if ((addresses != null) && (addresses.size() > 0)) {
				favourite = (addresses.get(0)).getVisibility() == ItemVisibility.FAVORITE;
			}
		}

		return favourite;
	}
	
	/**
	 * Sorts in place, ascending by the day's order field. Collections.sort is stable, so rows with
	 * the same day keep their query order.
	 */
	private static void sort(List<BusinessHours> ret) {
		Collections.sort(ret, new Comparator<BusinessHours>() {

			@Override
			public int compare(BusinessHours p1, BusinessHours p2) {
				// For example, order 1 against order 3 gives -2, so the day with order 1 comes
				// first.
				int ret = p1.getDay().order - p2.getDay().order;

				return ret;
			}

		});
	}

	/**
	 * The result follows the query's order, not the order of ids. Ids with no matching row are
	 * simply absent.
	 */
	public static List<InstitutionListItemVO> getInstitutionWithIds(
			ILocalDb localDb, List<Long> ids) throws SQLException {
		Dao<Institution, Long> daoImpl = localDb.getDaoImpl(Institution.class);
		QueryBuilder<Institution, Long> qb = daoImpl.queryBuilder();
		qb.where().in("id", ids);
		PreparedQuery<Institution> pq = qb.prepare();
		List<Institution> query = daoImpl.query(pq);

		return getList(localDb, query);
	}

}
