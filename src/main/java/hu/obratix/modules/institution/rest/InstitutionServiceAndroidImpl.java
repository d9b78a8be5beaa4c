/*
 * Answers institution queries from the on-device database and runs the sync and preference
 * exchanges that touch the server. Each lookup passes the inherited localDb to a static
 * InstitutionAndroidHelper query. The two sync methods fetch through the superclass and write the
 * result into the local database. They run only inside an InstitutionPrefs start/finish pair that
 * is shared through the injected context. Contact lookups read the whole contact table and filter
 * it in memory. The preference update sends locally modified rows to rmInstitutionService, then
 * merges the server's change list back into the local table.
 */
package hu.obratix.modules.institution.rest;

import android.content.Context;
import android.util.Log;

import com.google.inject.Inject;
import com.j256.ormlite.dao.Dao;

import hu.obratix.android.exception.NoResultException;
import hu.obratix.android.util.DateTimeUtil;
import hu.obratix.institution.vo.InstitutionContactVO;
import hu.obratix.institution.vo.InstitutionListItemVO;
import hu.obratix.institution.vo.InstitutionUserPrefVO;
import hu.obratix.institution.vo.InstitutionVO;
import hu.obratix.institution.vo.UpdateInstitutionUserPrefVO;
import hu.obratix.localdb.LocalDbSequenceGenerator;
import hu.obratix.modules.institution.dao.InstitutionSyncUtil;
import hu.obratix.modules.institution.dao.InstitutionUserPrefDao;
import hu.obratix.modules.institution.db.InstitutionAndroidHelper;
import hu.obratix.modules.institution.db.InstitutionContact;
import hu.obratix.modules.institution.db.InstitutionPrefs;
import hu.obratix.modules.institution.db.InstitutionUserPref;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * OFFLINE mode
 * 
 */
public class InstitutionServiceAndroidImpl extends InstitutionServiceAndroid {
    /**
     * Injected by Guice; the sync methods pass it to InstitutionPrefs so that the running flag and
     * the last sync time live in app-wide storage.
     */
    @Inject
    protected Context context;

    @Override
    protected List<InstitutionListItemVO> getInstitutionWithIds(List<Long> ids) throws SQLException {
        return InstitutionAndroidHelper.getInstitutionWithIds(localDb, ids);
    }

    @Override
    protected List<Long> getInstitutionIdsWithCategories(List<Long> categoryIds) throws SQLException {
        return InstitutionAndroidHelper.getInstitutionIdsWithCategoriIds(localDb, categoryIds);
    }

    @Override
    protected List<InstitutionListItemVO> getInstitutionsWithDiscount(Long cardtemplate) throws SQLException {
        return InstitutionAndroidHelper.getInstitutionsWithDiscount(localDb, cardtemplate);
    }

    @Override
    protected List<InstitutionListItemVO> getInstitutionListWithCategories(List<Long> categoryIds) throws SQLException {
        return InstitutionAndroidHelper.getInstitutionListByCategoriIds(localDb, categoryIds);
    }

    @Override
    protected List<InstitutionListItemVO> getInstitutionListWithCategoriesAndCity(List<Long> categoryIds, String city) throws SQLException {
        return InstitutionAndroidHelper.getInstitutionListByCategoriIdsAndCity(localDb, categoryIds, city);
    }

    /**
     * The discount categories come as one comma-separated string of category ids, e.g. "501,502".
     */
    @Override
    protected List<InstitutionListItemVO> getInstitutionListWithCategoriesCityAsDiscounts(String categoryIds, String city) throws SQLException {
        // The string is split on commas and each piece is trimmed, so "501, 502" yields [501,
        // 502]. A blank or non-numeric piece, such as the trailing one in "501,", makes
        // Long.valueOf throw NumberFormatException, and a null string throws NullPointerException.
        List<Long> categories = new ArrayList<Long>();
        for (String id : categoryIds.split(",")) {
            categories.add(Long.valueOf(id.trim()));
        }
        return InstitutionAndroidHelper.getInstitutionListByCategoriIdsAndCity(localDb, categories, city);
    }

    @Override
    protected List<InstitutionListItemVO> getInstitutionListWithQuickSearch(String quickSearch, Long areaId) throws SQLException {
        // Fewer than three characters is rejected before any query runs: "ab" throws
        // NoResultException with the key "insufficient_filter", while "abc" is searched.
        if (quickSearch == null || quickSearch.length() < 3)
            throw new NoResultException("insufficient_filter");
        else
            return InstitutionAndroidHelper.getInstitutionListByQuickSearch(localDb, quickSearch);
    }

    @Override
    protected List<InstitutionListItemVO> getInstitutionListWithParent(Long parentId) throws SQLException {
        return InstitutionAndroidHelper.getInstitutionListByParentId(localDb, parentId);
    }

    @Override
    protected InstitutionVO getInstitution(Long institutionId) throws SQLException {
        return InstitutionAndroidHelper.getInstitutionById(localDb, institutionId);
    }

    @Override
    protected InstitutionVO getInstitutionByPoiId(Long poiId) throws SQLException {
        return InstitutionAndroidHelper.getInstitutionByPoiId(localDb, poiId);
    }

    // ------------------------------------------------------------------------
    //   Synchronization methods
    // ------------------------------------------------------------------------
    @Deprecated
    @Override
    protected List<InstitutionVO> getAllInstitution(Long areaId) throws SQLException {
        // Stays null when the sync may not start, when checkNetwork refuses, or when the server
        // call itself throws.
        List<InstitutionVO> ret = null;
        final InstitutionPrefs prefs = new InstitutionPrefs();
        // startSynchronization decides whether this run may go ahead; when it returns false the
        // method returns null and changes nothing.
        final boolean mayRun = prefs.startSynchronization(context);
        if (mayRun) {
            try {
                if (checkNetwork(true)) {
                    ret = super.getAllInstitution(areaId);
                    final InstitutionSyncUtil util = new InstitutionSyncUtil(this, prefs);
                    // The server result is written to localDb before the sync time is stored, so a
                    // failed write never records a successful sync.
                    util.fillDatabase(localDb, ret);
                    prefs.setLastSyncTime(context, new Date().getTime());
                }
            } catch (final Exception e) {
                e.printStackTrace();
                // Any failure resets the last sync time to 0. If fillDatabase throws, ret is
                // already set and is still returned.
                prefs.setLastSyncTime(context, 0L);
            } finally {
                // Runs on every path after a successful start, so a failed run cannot leave the
                // synchronization marked as running.
                prefs.finishSynchronization(context);
            }
        }

        return ret;
    }


    @Deprecated
    @Override
    protected List<InstitutionVO> getChangedInstitutions(Long areaId, Long timestamp) throws SQLException {
        List<InstitutionVO> newInstitutions = null;
        final InstitutionPrefs prefs = new InstitutionPrefs();
        final boolean mayRun = prefs.startSynchronization(context);
        if (mayRun) {
            try {
                if (checkNetwork(false)) {
                    // Fetches only the changes since the given timestamp. Here the last sync time
                    // is written only on failure, where it is reset to 0.
                    newInstitutions = super.getChangedInstitutions(areaId, timestamp);
                    // The log line shows the count, or the word "null" when the server returned no
                    // list.
                    Log.i("SYNC", "server changes since " + DateTimeUtil.formatDateTime(timestamp) + " - "
                            + (newInstitutions != null ? newInstitutions.size() : "null") + " change ");

                    final InstitutionSyncUtil util = new InstitutionSyncUtil(this, prefs);
                    util.saveInstitutions(newInstitutions, localDb);
                }
            } catch (final Exception e) {
                e.printStackTrace();
                prefs.setLastSyncTime(context, 0L);
            } finally {
                prefs.finishSynchronization(context);
            }
        }

        return newInstitutions;
    }

    // ------------------------------------------------------------------------
    // InstitutionContact
    // ------------------------------------------------------------------------
    @Override
    protected List<InstitutionContactVO> getInstitutionContact(final Long categoryId, final Long institutionId) throws SQLException {
        // The result is empty, never null, when nothing matches.
        List<InstitutionContactVO> ret = new ArrayList<InstitutionContactVO>();

        // only simple impl, no queries are supported in offline mode.
        Dao<InstitutionContact, Long> daoImpl = localDb.getDaoImpl(InstitutionContact.class);
        // Every contact row is loaded and the filter is applied in Java, so the cost grows with
        // the whole table.
        List<InstitutionContact> list = daoImpl.queryForAll();

        for (InstitutionContact c: list) {
            // A null categoryId, or a row without a category, never matches; Long.equals compares
            // values, not references.
            if (c.getCategory() != null && categoryId != null && c.getCategory().equals(categoryId)) {
                InstitutionContactVO vo = new InstitutionContactVO();
                vo.setId(c.getId());
                vo.setContactEmail(c.getContactEmail());
                vo.setContactName(c.getContactName());
                vo.setContactPhone(c.getContactPhone());
                vo.setContactType(c.getContactType());
                vo.setPhoto(c.getPhoto());
                vo.setCategory(c.getCategory());
                vo.setInstitution(c.getInstitution());
                ret.add(vo);
            }
        }

        return ret;
    }

    @Override
    protected List<InstitutionContactVO> getInstitutionContactWithId(final Long instContId, final Long institutionId)
            throws SQLException {
        List<InstitutionContactVO> ret = new ArrayList<InstitutionContactVO>();

        // only simple impl, no queries are supported in offline mode.
        Dao<InstitutionContact, Long> daoImpl = localDb.getDaoImpl(InstitutionContact.class);
        List<InstitutionContact> list = daoImpl.queryForAll();

        for (InstitutionContact c: list) {
            // The list holds every row whose id equals instContId; a null instContId gives an
            // empty list.
            if (c.getId() != null && instContId != null && c.getId().equals(instContId)) {
                InstitutionContactVO vo = new InstitutionContactVO();
                vo.setId(c.getId());
                vo.setContactEmail(c.getContactEmail());
                vo.setContactName(c.getContactName());
                vo.setContactPhone(c.getContactPhone());
                vo.setContactType(c.getContactType());
                vo.setPhoto(c.getPhoto());
                vo.setCategory(c.getCategory());
                vo.setInstitution(c.getInstitution());
                ret.add(vo);
            }
        }

        return ret;
    }

    @Override
    protected UpdateInstitutionUserPrefVO updateInstitutionUserPreferences(List<InstitutionUserPrefVO> userPrefs)
            throws SQLException {

        Dao<InstitutionUserPref, Long> daoImpl = localDb.getDaoImpl(InstitutionUserPref.class);
        // Only rows with a non-null lastModTime are sent, because those are the ones changed on
        // the device. Each row is converted with 0L as the second argument.
        List<InstitutionUserPref> defaultList = daoImpl.queryForAll();

        ArrayList<InstitutionUserPrefVO> sendList = new ArrayList<InstitutionUserPrefVO>();
        for (InstitutionUserPref c: defaultList) {
            if (c.getLastModTime() != null) {
                InstitutionUserPrefVO vo = InstitutionUserPrefDao.toInstitutionUserPrefVO(c, 0L);
                sendList.add(vo);
            }
        }

        UpdateInstitutionUserPrefVO result = this.rmInstitutionService.updateInstitutionUserPreferences(sendList);

        // change local DB
        defaultList = daoImpl.queryForAll();
        Map<Long, InstitutionUserPref> currentMap = new HashMap<Long, InstitutionUserPref>();
        for (InstitutionUserPref c: defaultList)
            currentMap.put(c.getInstitution(), c);

        // Each server change either updates the matching local row or becomes a new row. A new row
        // has lastModTime null, so it is not sent again on the next call.
        for (InstitutionUserPrefVO s: result.getChangeList()) {
            Long id = s.getInstitution();
            InstitutionUserPref c = currentMap.get(id);
            if (c == null) {
                c = new InstitutionUserPref();
                c.setInstitution(id);
                c.setLastModTime(null);
            }
            // Only visibility is copied from the server entry. Existing rows are saved through
            // update even when the value did not change.
            if (c.getVisibility() != s.getVisibility())
                c.setVisibility(s.getVisibility());
            // A row without an id is new: it takes the next local sequence value before create,
            // because create needs the id to be set.
            if (c.getId() == null) {
                c.setId(LocalDbSequenceGenerator.getNextLongValue(this));
                daoImpl.create(c);
            } else {
                daoImpl.update(c);
            }
        }

        return result;
    }

}
