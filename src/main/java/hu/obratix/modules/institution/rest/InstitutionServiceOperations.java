/*
 * A client-side facade that turns each institution call into an asynchronous service request.
 * Every method builds an Intent through createIntent, passing the method name as it appears on
 * IInstitutionServiceAndroid and the callback. It adds the arguments as named extras and hands the
 * Intent to startService, and the result reaches the caller only through the callback. Most
 * requests set NO_PROGRESS_DIALOG; getInstitutionListWithParent, getInstitution and
 * getInstitutionByPoiId do not, so they leave the dialog setting at its default.
 */
package hu.obratix.modules.institution.rest;

import android.content.Context;
import android.content.Intent;

import hu.obratix.android.service.AndroidOperations;
import hu.obratix.android.service.RestService;
import hu.obratix.android.util.DefaultCallback;
import hu.obratix.institution.vo.InstitutionContactVO;
import hu.obratix.institution.vo.InstitutionListItemVO;
import hu.obratix.institution.vo.InstitutionUserPrefVO;
import hu.obratix.institution.vo.InstitutionVO;
import hu.obratix.institution.vo.UpdateInstitutionUserPrefVO;

import java.io.Serializable;
import java.util.List;

public class InstitutionServiceOperations extends AndroidOperations {

    public InstitutionServiceOperations(Context context) {
        // Binds these operations to IInstitutionServiceAndroid; the method-name strings below must
        // match that interface's method names.
        super(context, IInstitutionServiceAndroid.class);
    }

    public void getInstitutionWithIds(List<Long> ids, DefaultCallback<List<InstitutionListItemVO>> callback) {
        Intent intent = createIntent("getInstitutionWithIds", callback);
        intent.putExtra(RestService.RestAttrib.NO_PROGRESS_DIALOG.name(), true);
        // The cast is needed because putExtra takes a Serializable. A List implementation that is
        // not Serializable fails here with ClassCastException.
        intent.putExtra("ids", (Serializable) ids);
        startService(intent);
    }

    public void getInstitutionIdsWithCategories(List<Long> categoryIds, DefaultCallback<List<Long>> callback) {
        Intent intent = createIntent("getInstitutionIdsWithCategories", callback);
        intent.putExtra(RestService.RestAttrib.NO_PROGRESS_DIALOG.name(), true);
        intent.putExtra("categoryIds", (Serializable) categoryIds);
        startService(intent);

    }

    public void getInstitutionListWithCategoriesAndCity(List<Long> categoryIds, String city, DefaultCallback<List<InstitutionListItemVO>> callback) {
        Intent intent = createIntent("getInstitutionListWithCategoriesAndCity", callback);
        intent.putExtra(RestService.RestAttrib.NO_PROGRESS_DIALOG.name(), true);
        intent.putExtra("categoryIds", (Serializable) categoryIds);
        intent.putExtra("city", city);
        startService(intent);
    }

    public void getInstitutionListWithCategoriesCityAsDiscounts(String categoryIds, String city, DefaultCallback<List<InstitutionListItemVO>> callback) {
        Intent intent = createIntent("getInstitutionListWithCategoriesCityAsDiscounts", callback);
        intent.putExtra(RestService.RestAttrib.NO_PROGRESS_DIALOG.name(), true);
        // Sent as one comma-separated string, such as "501,502", not a list; the offline
        // implementation splits and parses it.
        intent.putExtra("categoryIds", categoryIds);
        intent.putExtra("city", city);
        startService(intent);
    }

    public void getInstitutionListWithCategories(List<Long> categoryIds, DefaultCallback<List<InstitutionListItemVO>> callback) {
        Intent intent = createIntent("getInstitutionListWithCategories", callback);
        intent.putExtra(RestService.RestAttrib.NO_PROGRESS_DIALOG.name(), true);
        intent.putExtra("categoryIds", (Serializable) categoryIds);
        startService(intent);
    }

    public void getInstitutionListWithQuickSearch(String quickSearch, Long areaId, DefaultCallback<List<InstitutionListItemVO>> callback) {
        Intent intent = createIntent("getInstitutionListWithQuickSearch", callback);
        intent.putExtra(RestService.RestAttrib.NO_PROGRESS_DIALOG.name(), true);
        intent.putExtra("quickSearch", quickSearch);
        // areaId goes as a boxed Long, so a null value is carried as-is.
        intent.putExtra("areaId", areaId);
        startService(intent);
    }

    public void getInstitutionListWithParent(Long parentId, DefaultCallback<List<InstitutionListItemVO>> callback) {
        Intent intent = createIntent("getInstitutionListWithParent", callback);
        // No NO_PROGRESS_DIALOG extra is set, unlike the list queries above.
        intent.putExtra("parentId", parentId);
        startService(intent);
    }

    public void getInstitution(Long institutionId, DefaultCallback<InstitutionVO> callback) {
        Intent intent = createIntent("getInstitution", callback);
        intent.putExtra("institutionId", institutionId);
        startService(intent);
    }

    public void getInstitutionByPoiId(Long poiId, DefaultCallback<InstitutionVO> callback) {
        Intent intent = createIntent("getInstitutionByPoiId", callback);
        intent.putExtra("poiId", poiId);
        startService(intent);
    }

    // ------------------------------------------------------------------------
    //   Synchronization methods
    // ------------------------------------------------------------------------
    @Deprecated
    public void getAllInstitution(Long areaId, DefaultCallback<List<InstitutionVO>> callback) {
        Intent intent = createIntent("getAllInstitution", callback);
        intent.putExtra(RestService.RestAttrib.NO_PROGRESS_DIALOG.name(), true);
        intent.putExtra("areaId", areaId);
        startService(intent);
    }

    @Deprecated
    public void getChangedInstitutions(Long areaId, Long timestamp, DefaultCallback<List<InstitutionVO>> callback) {
        Intent intent = createIntent("getChangedInstitutions", callback);
        intent.putExtra(RestService.RestAttrib.NO_PROGRESS_DIALOG.name(), true);
        intent.putExtra("areaId", areaId);
        // The timestamp travels under the key "time", not "timestamp".
        intent.putExtra("time", timestamp);
        startService(intent);
    }

    // ------------------------------------------------------------------------
    // InstitutionContact
    // ------------------------------------------------------------------------
    public void getInstitutionContact(Long categoryId, Long institutionId, DefaultCallback<List<InstitutionContactVO>> callback) {
        Intent intent = createIntent("getInstitutionContact", callback);
        intent.putExtra(RestService.RestAttrib.NO_PROGRESS_DIALOG.name(), true);
        // categoryId is sent under the key "contactType", not "categoryId".
        intent.putExtra("contactType", categoryId);
        intent.putExtra("institutionId", institutionId);
        startService(intent);
    }

    public void getInstitutionContactWithId(Long instContId, Long institutionId,
            DefaultCallback<List<InstitutionContactVO>> callback) {
        Intent intent = createIntent("getInstitutionContactWithId", callback);
        intent.putExtra(RestService.RestAttrib.NO_PROGRESS_DIALOG.name(), true);
        intent.putExtra("instContId", instContId);
        intent.putExtra("institutionId", institutionId);
        startService(intent);
    }

    @Deprecated
    public void updateInstitutionUserPreferences(List<InstitutionUserPrefVO> userPrefs,
            DefaultCallback<UpdateInstitutionUserPrefVO> callback) {
        Intent intent = createIntent("updateInstitutionUserPreferences", callback);
        intent.putExtra(RestService.RestAttrib.NO_PROGRESS_DIALOG.name(), true);
        // The whole preference list is sent as one serialized extra; the same Serializable cast
        // rule applies.
        intent.putExtra("userPrefs", (Serializable) userPrefs);
        startService(intent);
    }

    public void getInstitutionUserPreferences(DefaultCallback<List<InstitutionUserPrefVO>> callback) {
        // Takes no arguments, so only the method name and the callback identify the request.
        Intent intent = createIntent("getInstitutionUserPreferences", callback);
        intent.putExtra(RestService.RestAttrib.NO_PROGRESS_DIALOG.name(), true);
        startService(intent);
    }
}
