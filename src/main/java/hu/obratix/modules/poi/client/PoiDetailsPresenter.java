/*
 * Presenter for a point-of-interest details screen: it loads an institution record, copies its POI
 * details, institution and sub-institution title into the shared model, and then requests the
 * POI's rating. readAsyncDataStart and readAsyncDataFinish form the load cycle, connected through
 * the DefaultCallback passed to the service, and the rating request relies on the institution
 * already being in the model, so it is started only from the finish step. The other methods format
 * model data for display (contacts as HTML, business hours as plain text) or open other screens
 * with model data as intent extras. The service objects are built in initAfterAssign, which must
 * run before any load or rating call.
 */
package hu.obratix.modules.poi.client;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import hu.obratix.android.exception.GeneralError;
import hu.obratix.android.http.ObratixHttpStatus;
import hu.obratix.android.util.DefaultCallback;
import hu.obratix.android.view.BasePresenter;
import hu.obratix.android.view.generic.EnumNameResolver;
import hu.obratix.android.view.list.StaticData;
import hu.obratix.contact.vo.ContactVO;
import hu.obratix.institution.vo.BusinessHoursVO;
import hu.obratix.institution.vo.InstitutionContactVO;
import hu.obratix.institution.vo.InstitutionVO;
import hu.obratix.modules.contact.client.ContactsUtil;
import hu.obratix.modules.contact.dao.ContactDao;
import hu.obratix.modules.document.client.AlbumsListView;
import hu.obratix.modules.document.client.GalleryView;
import hu.obratix.modules.document.rest.DocumentServiceOperations;
import hu.obratix.modules.institution.client.InstitutionListView;
import hu.obratix.modules.institution.rest.InstitutionServiceOperations;
import hu.obratix.modules.rating.client.RatingView;
import hu.obratix.modules.rating.rest.RatingServiceOperations;
import hu.obratix.poi.enumeration.DayOfWeek;
import hu.obratix.poi.vo.PoiDetailsVO;
import hu.obratix.rating.vo.RatingVO;

import java.io.Serializable;
import java.util.List;

public class PoiDetailsPresenter extends BasePresenter<PoiDetailsModel, InstitutionVO> implements IPoiDetailsPresenter {

    private InstitutionServiceOperations institutionOperations;
    private DocumentServiceOperations documentOperations;
    private RatingServiceOperations raitingOperations;

    @Override
    public void initAfterAssign() {
        // Each service wrapper is built with getContext(), so these fields stay null until this
        // method runs.
        institutionOperations = new InstitutionServiceOperations(getContext());
        documentOperations = new DocumentServiceOperations(getContext());
        raitingOperations = new RatingServiceOperations(getContext());
    }
    @Override
    public void viewResumed() {
    }

    @Override
    public void viewPaused() {
    }

    @Override
    public void readAsyncDataFinish(String status, InstitutionVO resp) {
        // The POI details arrive nested in the institution; both are stored because the navigation
        // methods read the details while readRatingInfo reads the institution.
        model.setDetails(resp.getPoi());
        model.setInstitution(resp);
        model.setSubInstitutionTitle(resp.getSubInstTitle());

        // Must come after setInstitution, because readRatingInfo takes the POI id from
        // model.getInstitution().getPoi().
        readRatingInfo();
    }

    public void readAsyncDataStart(DefaultCallback<InstitutionVO> callback) {
        // An institution id takes precedence when present; otherwise the lookup falls back to the
        // POI id, so one of the two parameters must be set before loading.
        if(model.getParamInstitutionId()!=null) {
            institutionOperations.getInstitution(model.getParamInstitutionId(), callback);
        }else {
            institutionOperations.getInstitutionByPoiId(model.getParamPoiId(), callback);
        }
    }

    /**
     * Builds an HTML fragment with one block per institution contact: the type in bold, then the
     * name on an indented line made of non-breaking spaces, then phone and email lines only when
     * they are non-null and non-empty, and a blank line after each block. An institution with no
     * contacts yields an empty string.
     */
    public String contactsToString(){
        String contacts ="";
        for (InstitutionContactVO con : model.getInstitution().getContacts()){
            contacts += "<b>"+con.getContactType()+":"+"</b>" + "<br>&nbsp;&nbsp;&nbsp;";
            contacts +=con.getContactName();
            if(con.getContactPhone()!=null && !con.getContactPhone().equals("")) {
                contacts += "<br>&nbsp;&nbsp;&nbsp;";
                contacts += con.getContactPhone();
            }
            if (con.getContactEmail() != null && !con.getContactEmail().equals("")){
                contacts += "<br>&nbsp;&nbsp;&nbsp;";
                contacts += con.getContactEmail();
            }
            contacts +="<br><br>";
        }
        return contacts;
    }

    /**
     * Renders one line per day from times stored as minutes since midnight, e.g. openFrom 510
     * gives 510 / 60 = 8 hours and 510 - 480 = 30 minutes, printed as "8:30". Later entries for
     * the same day join that day's line, so Monday entries 480-720 and 780-1020 become the
     * resolved day name followed by ": 8:00 - 12:00, 13:00 - 17:00".
     */
    public String businessHoursToString(List<BusinessHoursVO> businessHoursList){
        StringBuilder stringBuilder = new StringBuilder();
        EnumNameResolver<DayOfWeek> dayOfWeekResolver =
                new EnumNameResolver<DayOfWeek>(this.getContext(), DayOfWeek.class);
        for (int i = 0; i < businessHoursList.size(); i++) {
            BusinessHoursVO businessHours = businessHoursList.get(i);
            int fromHour = businessHours.getOpenFrom() / 60;
            int fromMin = businessHours.getOpenFrom() - (fromHour * 60);
            int toHour = businessHours.getOpenTo() / 60;
            int toMin = businessHours.getOpenTo() - (toHour * 60);

            stringBuilder.append(dayOfWeekResolver.getString(businessHours.getDay()));
            stringBuilder.append(": ");
            stringBuilder.append(fromHour + ":" + String.format("%02d", fromMin));
            stringBuilder.append(" - ");
            // An end of 1439 minutes (23:59) is printed as "24:00", meaning open through the end
            // of the day.
            if (toHour == 23 && toMin == 59) {
                toHour = 24;
                toMin = 0;
            }
            stringBuilder.append(toHour + ":" + String.format("%02d", toMin));
            if(i<businessHoursList.size()) {
                int t = i;
                // Scans every later entry for one with the same day, appends its range after a
                // comma, and keeps the index of the last match in t.
                for (int j = i+1; j < businessHoursList.size(); j++) {
                    BusinessHoursVO b2 = businessHoursList.get(j);
                    if(b2.getDay().equals(businessHours.getDay())) {
                        if(j<businessHoursList.size()) {
                            stringBuilder.append(", ");
                        }
                        fromHour = b2.getOpenFrom() / 60;
                        fromMin = b2.getOpenFrom() - (fromHour * 60);
                        toHour = b2.getOpenTo() / 60;
                        toMin = b2.getOpenTo() - (toHour * 60);

                        stringBuilder.append(fromHour + ":" + String.format("%02d", fromMin));
                        stringBuilder.append(" - ");
                        if (toHour == 23 && toMin == 59) {
                            toHour = 24;
                            toMin = 0;
                        }
                        stringBuilder.append(toHour + ":" + String.format("%02d", toMin));
                        t=j;
                    }
                }
                // Moving i to the last same-day entry keeps those entries from being printed again
                // as separate lines when the outer loop continues.
                i=t;
            }
            stringBuilder.append("\n");
        }
        return stringBuilder.toString();
    }

    public void showPlaceOnMap() {
        viewManager.forwardToActivity(PlaceOnMapView.class, model.getDetails());
    }


    @Override
    public void showAlbums() {
        Intent intent = new Intent(getContext(), AlbumsListView.class);
        intent.putExtra("parentId", -1L);
        // The albums already held in the POI details are handed to the list screen in a StaticData
        // wrapper inside the intent.
        intent.putExtra("ItemsListView_FILTER_PARAM", new StaticData(model.getDetails().getAlbums(), "Albumok"));
        getContext().startActivity(intent);
    }

    @Override
    public void showGallery() {
        Intent intent = new Intent(getContext(), GalleryView.class);
        // Opens only the first album, cast to Serializable for the extra, so the details must hold
        // at least one album.
        intent.putExtra("albumVO", (Serializable) model.getDetails().getAlbums().get(0));
        getContext().startActivity(intent);
    }

    @Override
    public void showRaiting() {
        Intent intent = new Intent(getContext(), RatingView.class);
        // Started for a result with request code 1, which requires the presenter's context to be
        // an Activity.
        intent.putExtra("poi_details_vo", model.getDetails());
        ((Activity)getContext()).startActivityForResult(intent, 1);
    }

    @Override
    public void listSubPoi() {
        Intent intent = new Intent(getContext(), InstitutionListView.class);
        // Passes the institution id parameter given to this screen, not the id of the loaded
        // institution.
        intent.putExtra("CONTAINER_INSTITUTION_ID", model.getParamInstitutionId());
        getContext().startActivity(intent);
    }

    @Override
    public void goMeasurementReport(){
        viewManager.forwardToDialog(ISendMeasurementDialog.class, view);
    }

    @Override
    public void saveToContacts(Context c, PoiDetailsVO poiDetailsVO) {
        // The POI details are turned into a contact value object, and the intent built from it by
        // ContactsUtil is started on the given context.
        ContactVO contactVo = ContactDao.getContactVOFromPoiDetailsVO(poiDetailsVO);
        Intent intent = ContactsUtil.getIntentToSaveOrUpdateContact(contactVo);
        c.startActivity(intent);

    }

    @Override
    public void readRatingInfo() {
        // Without a network connection nothing is requested and the in-progress flag is left as it
        // was.
        if(ObratixHttpStatus.checkNetworkConnected(getContext())) {
            // The flag is set before the call and cleared on success and in both error handlers,
            // so it stays true only while a request is outstanding.
            model.setCheckigRatingInProgress(true);
            raitingOperations.getRatingOfPoi(model.getInstitution().getPoi().getId(), new DefaultCallback<RatingVO>(){
                @Override
                public void receiveResult(Bundle resultData, RatingVO resp) {
                    model.setCheckigRatingInProgress(false);
                    model.setRating(resp);
                    // The view can be null when the response arrives; the rating is then only
                    // stored in the model.
                    if(view!=null) {
                        view.refreshView();
                    }
                }

                @Override
                public boolean handleUserError(String userError, String action) {
                    model.setCheckigRatingInProgress(false);
                    return super.handleUserError(userError, action);
                }

                @Override
                public boolean handleError(GeneralError error, String action) {
                    model.setCheckigRatingInProgress(false);
                    return super.handleError(error, action);
                }
            });
        }

    }
}
