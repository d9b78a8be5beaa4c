/*
 * Android service front end for institution requests. handleIntent reads an action name and its
 * arguments from the intent extras, runs the matching method, and writes the result back into the
 * same Bundle under CB_DATA. getAllInstitution, getChangedInstitutions,
 * updateInstitutionUserPreferences and getInstitutionUserPreferences forward to the REST proxy
 * obtained in onCreate. The other methods throw UnsupportedOperationException and are protected,
 * so a subclass can supply them. Checked HTTP and SQL exceptions, and any unchecked exception from
 * a method, propagate out of handleIntent.
 */
package hu.obratix.modules.institution.rest;

import android.content.Intent;
import android.os.Bundle;

import hu.obratix.android.service.RestService;
import hu.obratix.institution.vo.InstitutionContactVO;
import hu.obratix.institution.vo.InstitutionListItemVO;
import hu.obratix.institution.vo.InstitutionUserPrefVO;
import hu.obratix.institution.vo.InstitutionVO;
import hu.obratix.institution.vo.UpdateInstitutionUserPrefVO;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.List;

import org.codegist.crest.HttpException;

/**
 * Servicable version of the InstitutionService for Android usage
 *
 * Offers no typed return values, only actions. The result of an action
 * is put into the returned Bundle under "CB_DATA".
 */
public class InstitutionServiceAndroid extends RestService implements IInstitutionServiceAndroid {

    /**
     * Null until onCreate runs, so the forwarding methods depend on the service having been
     * created.
     */
    protected InstitutionServiceRestMethods rmInstitutionService;
    
    public InstitutionServiceAndroid() {
        super("InstitutionService");
    }
    
    @Override
    public void onCreate() {
        super.onCreate();
        // Runs after super.onCreate(), so any setup of the inherited serverAccessManager done
        // there has already happened.
        rmInstitutionService = serverAccessManager.getRestMethods(InstitutionServiceRestMethods.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle handleIntent(Intent intent) throws HttpException, SQLException {
        String action = intent.getAction();
        // The extras Bundle serves as both input and output. An intent without extras gives null
        // here, so a recognised action then throws NullPointerException, while an unrecognised one
        // returns null.
        Bundle resultData = intent.getExtras();
        
        // The branches are separate ifs, but an action string can equal only one name, so at most
        // one runs. An unknown action returns the extras unchanged, with no CB_DATA entry.
        if ("getInstitutionWithIds".equals(action)) {
            List<Long> ids = (List<Long>) resultData.getSerializable("ids");
            // The cast needs the returned list to be Serializable at run time, for example an
            // ArrayList, or a ClassCastException is thrown. The same holds for every list result
            // below.
            resultData.putSerializable("CB_DATA", (Serializable) getInstitutionWithIds(ids));
        }
        if ("getInstitutionIdsWithCategories".equals(action)) {
            List<Long> categories = (List<Long>) resultData.getSerializable("categoryIds");
            resultData.putSerializable("CB_DATA", (Serializable) getInstitutionIdsWithCategories(categories));
        }
        if ("getInstitutionListWithCategories".equals(action)) {
            List<Long> categories = (List<Long>) resultData.getSerializable("categoryIds");
            resultData.putSerializable("CB_DATA", (Serializable) getInstitutionListWithCategories(categories));
        }
        if ("getInstitutionListWithCategoriesAndCity".equals(action)) {
            List<Long> categories = (List<Long>) resultData.getSerializable("categoryIds");
            String city = resultData.getString("city");
            resultData.putSerializable("CB_DATA", (Serializable) getInstitutionListWithCategoriesAndCity(categories, city));
        }
        if ("getInstitutionListWithCategoriesCityAsDiscounts".equals(action)) {
            // Unlike the two actions above, categoryIds is read here as a String, not a list.
            String categories = resultData.getString("categoryIds");
            String city = resultData.getString("city");
            resultData.putSerializable("CB_DATA", (Serializable) getInstitutionListWithCategoriesCityAsDiscounts(categories, city));
        }
        if ("getInstitutionsWithDiscount".equals(action)) {
            // A missing cardTemplate extra becomes -1, so the method gets -1L rather than null.
            // The other getLong reads below use the same default.
            Long cardTemplate = resultData.getLong("cardTemplate", -1);
            resultData.putSerializable("CB_DATA", (Serializable) getInstitutionsWithDiscount(cardTemplate));
        }
        if ("getInstitutionListWithQuickSearch".equals(action)) {
            String quickSearch = resultData.getString("quickSearch");
            Long areaId = resultData.getLong("areaId", -1);
            resultData.putSerializable("CB_DATA",
                            (Serializable) getInstitutionListWithQuickSearch(quickSearch, areaId));
        }
        if ("getInstitutionListWithParent".equals(action)) {
            Long parentId = resultData.getLong("parentId", -1);
            resultData.putSerializable("CB_DATA", (Serializable) getInstitutionListWithParent(parentId));
        }
        if ("getInstitution".equals(action)) {
            Long institutionId = resultData.getLong("institutionId", -1);
            InstitutionVO result = getInstitution(institutionId);
            // No cast is needed: putSerializable accepts InstitutionVO, so InstitutionVO is
            // Serializable.
            resultData.putSerializable("CB_DATA", result);
        }
        if ("getInstitutionByPoiId".equals(action)) {
            Long poiId = resultData.getLong("poiId", -1);
            InstitutionVO result = getInstitutionByPoiId(poiId);
            resultData.putSerializable("CB_DATA", result);
        }
        if ("getAllInstitution".equals(action)) {
            Long areaId = resultData.getLong("areaId", -1);
            resultData.putSerializable("CB_DATA", (Serializable) getAllInstitution(areaId));
        }
        if ("getChangedInstitutions".equals(action)) {
            Long areaId = resultData.getLong("areaId", -1);
            // Both values default to -1 when absent. For example, an intent carrying only areaId 7
            // passes area 7 and time -1.
            Long time = resultData.getLong("time", -1);
            resultData.putSerializable("CB_DATA", (Serializable) getChangedInstitutions(areaId, time));
        }
        if ("getInstitutionContact".equals(action)) {
            Long contactType = resultData.getLong("contactType", -1);
            Long institutionId = resultData.getLong("institutionId", -1);
            resultData.putSerializable("CB_DATA", (Serializable) getInstitutionContact(contactType, institutionId));
        }
        if ("getInstitutionContactWithId".equals(action)) {
            Long instContId = resultData.getLong("instContId", -1);
            Long institutionId = resultData.getLong("institutionId", -1);
            resultData.putSerializable("CB_DATA", (Serializable) getInstitutionContactWithId(instContId,
                            institutionId));
        }
        if ("updateInstitutionUserPreferences".equals(action)) {
            // This cast checks only that the extra is a List; element types are not checked, so a
            // list of other objects fails later, where its elements are used.
            List<InstitutionUserPrefVO> userPrefs = (List<InstitutionUserPrefVO>)
                    resultData.getSerializable("userPrefs");
            UpdateInstitutionUserPrefVO result = updateInstitutionUserPreferences(userPrefs);
            resultData.putSerializable("CB_DATA", result);
        }
        if ("getInstitutionUserPreferences".equals(action)) {
            // This action takes no arguments from the extras.
            resultData.putSerializable("CB_DATA", (Serializable) getInstitutionUserPreferences());
        }
        
        return resultData;
    }

    protected List<InstitutionListItemVO> getInstitutionWithIds(final List<Long> ids) throws SQLException  {
        // A method like this one fails with UnsupportedOperationException, which propagates out of
        // handleIntent unless a subclass overrides the method.
        throw new UnsupportedOperationException("getInstitutionWithIds");
    }

    protected List<Long> getInstitutionIdsWithCategories(final List<Long> categories) throws SQLException  {
        throw new UnsupportedOperationException("getInstitutionIdsWithCategories");
    }

    protected List<InstitutionListItemVO> getInstitutionListWithCategories(final List<Long> categories) throws SQLException  {
        throw new UnsupportedOperationException("getInstitutionListWithCategories");
    }

    protected List<InstitutionListItemVO> getInstitutionListWithCategoriesAndCity(
            final List<Long> categories, final String city) throws SQLException  {
        throw new UnsupportedOperationException("getInstitutionListWithCategoriesAndCity");
    }

    protected List<InstitutionListItemVO> getInstitutionListWithCategoriesCityAsDiscounts(
            final String categories, final String city) throws SQLException  {
        throw new UnsupportedOperationException("getInstitutionListWithCategoriesCityAsDiscounts");
    }

    protected List<InstitutionListItemVO> getInstitutionsWithDiscount(final Long cardTemplate) throws SQLException  {
        throw new UnsupportedOperationException("getInstitutionsWithDiscount");
    }

    protected List<InstitutionListItemVO> getInstitutionListWithQuickSearch(final String quickSearch, final Long areaId) throws SQLException  {
        throw new UnsupportedOperationException("getInstitutionListWithQuickSearch");
    }

    protected List<InstitutionListItemVO> getInstitutionListWithParent(final Long parentId) throws SQLException  {
        throw new UnsupportedOperationException("getInstitutionListWithParent");
    }

    protected InstitutionVO getInstitution(final Long institutionId) throws SQLException  {
        // The getInstitution and getInstitutionByPoiId actions likewise throw here unless a
        // subclass returns a result.
        throw new UnsupportedOperationException("getInstitution");
    }
    
    protected InstitutionVO getInstitutionByPoiId(final Long poiId) throws SQLException  {
        throw new UnsupportedOperationException("getInstitutionByPoiId");
    }

    /**
     * Visszaadja az osszes intezmenyt a teruleten.
     * 
     * @param areaId
     *            a terulet azonositoja
     * @return InstitutionVO list
     * @throws SQLException 
     */
    @Deprecated
    protected List<InstitutionVO> getAllInstitution(final Long areaId)
            throws SQLException {
        // Forwards the area id (-1 when the extra was missing) to the REST call and returns its
        // list as is.
        List<InstitutionVO> result = rmInstitutionService.getAllInstitution(areaId);
        return result;
    }

    @Deprecated
    protected List<InstitutionVO> getChangedInstitutions(final Long areaId, final Long time)
            throws SQLException {
        // Same forwarding as getAllInstitution, with the time value added.
        List<InstitutionVO> result = rmInstitutionService.getChangedInstitutions(areaId, time);
        return result;
    }

    protected List<InstitutionContactVO> getInstitutionContact(final Long contactType, final Long institutionId) throws SQLException  {
        throw new UnsupportedOperationException("getInstitutionContact");
    }
    
    protected UpdateInstitutionUserPrefVO updateInstitutionUserPreferences(final List<InstitutionUserPrefVO> userPrefs) throws SQLException  {
        // The list from the userPrefs extra is passed to the REST call unchanged, and the returned
        // result is stored whole under CB_DATA.
        UpdateInstitutionUserPrefVO result = rmInstitutionService.updateInstitutionUserPreferences(userPrefs);
        return result;
    }

    protected List<InstitutionUserPrefVO> getInstitutionUserPreferences() throws SQLException  {
        // Fetches the preference list from the REST proxy with no arguments.
        List<InstitutionUserPrefVO> result = rmInstitutionService.getInstitutionUserPreferences();
        return result;
    }

    protected List<InstitutionContactVO> getInstitutionContactWithId(final Long instContId, final Long institutionId) throws SQLException  {
        // Like getInstitutionContact, this throws UnsupportedOperationException unless overridden.
        throw new UnsupportedOperationException("getInstitutionContactWithId");
    }
}
