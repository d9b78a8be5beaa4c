/*
 * Alert fetch that gathers the coordinates of every favourite institution's POI and posts them
 * with the start time to the server. It saves each returned alert locally with createOrUpdate and
 * returns the server's list.
 */
package hu.obratix.modules.alert.rest;

import hu.obratix.alert.vo.AlertVO;
import hu.obratix.base.enumeration.ItemVisibility;
import hu.obratix.localdb.ILocalDb;
import hu.obratix.modules.alert.db.Alert;
import hu.obratix.modules.institution.db.Institution;
import hu.obratix.modules.institution.db.InstitutionUserPref;
import hu.obratix.modules.poi.db.Poi;
import hu.obratix.poi.vo.LocationVO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AlertServiceAndroidImpl extends AlertServiceAndroid {

    @Inject
    protected ILocalDb localDb;

    @Override
    protected List<AlertVO> getAlerts(final Long pm_fromTime) throws SQLException {
        // The places saved as favourite give the locations.
        List<InstitutionUserPref> infopontIdList = localDb.getDaoImpl(InstitutionUserPref.class).queryForEq("visibility", ItemVisibility.FAVORITE);

        List<LocationVO> list = new ArrayList<LocationVO>();
        // Each favourite is resolved through its Institution to the Poi holding latitude and
        // longitude; locations follow the order of the favourites query.
        for (InstitutionUserPref e : infopontIdList) {
            Institution infopont = (Institution) localDb.getDaoImpl(Institution.class).queryForId(e.getInstitution());
            Poi poi = (Poi) localDb.getDaoImpl(Poi.class).queryForId(infopont.getPoi());
            LocationVO loc = new LocationVO();
            loc.setLatitude(poi.getLatitude());
            loc.setLongitude(poi.getLongitude());
            list.add(loc);
        }

        // With no favourites an empty location list is still sent; pm_fromTime is passed on as
        // received, so -1 reaches the server unchanged.
        List<AlertVO> ret = rmAlertService.getAlerts(pm_fromTime, list);
        // Stored as Alert rows under the server's ids, for the alert list.
        for (AlertVO vo : ret) {
            localDb.getDaoImpl(Alert.class).createOrUpdate(new Alert(vo));
        }
        return ret;
    }

}
