package hu.obratix.modules.alert.rest;

import hu.obratix.alert.vo.AlertVO;
import hu.obratix.localdb.ILocalDb;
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
        // Each stored InstitutionUserPref id is looked up as an Institution id.
        List<InstitutionUserPref> infopontIdList = localDb.getDaoImpl(InstitutionUserPref.class).queryForAll();

        // One location per preference, in query order.
        List<LocationVO> list = new ArrayList<LocationVO>();
        for (InstitutionUserPref e : infopontIdList) {
            Institution infopont = (Institution) localDb.getDaoImpl(Institution.class).queryForId(e.getId());
            // The Poi is found through the Institution's poi reference, and its coordinates are
            // copied.
            Poi poi = (Poi) localDb.getDaoImpl(Poi.class).queryForId(infopont.getPoi());
            LocationVO loc = new LocationVO();
            loc.setLatitude(poi.getLatitude());
            loc.setLongitude(poi.getLongitude());
            list.add(loc);
        }

        // With no stored preferences, an empty location list is still sent.
        List<AlertVO> ret = rmAlertService.getAlerts(pm_fromTime, list);
        return ret;
    }

}
