/*
 * Maps the local Poi entity to and from transfer objects. Both builders copy the same eleven
 * descriptive and location fields. toPoiDetailsVO adds the modification time, business hours and
 * albums supplied by the caller, and toPoiVO adds the favourite flag. The id-based fromVO loads a
 * stored Poi by primary key, and the other fromVO builds an unsaved entity from a details object.
 * Every method returns null for a null input.
 */
package hu.obratix.modules.poi.dao;

import com.j256.ormlite.dao.Dao;

import hu.obratix.institution.vo.BusinessHoursVO;
import hu.obratix.localdb.ILocalDb;
import hu.obratix.modules.poi.db.Poi;
import hu.obratix.poi.vo.AlbumVO;
import hu.obratix.poi.vo.PoiDetailsVO;
import hu.obratix.poi.vo.PoiVO;

import java.sql.SQLException;
import java.util.List;

public class PoiDao {

    /**
     * None of the last three arguments come from the entity; they are passed to the setters as
     * given, including null.
     */
    public static PoiDetailsVO toPoiDetailsVO(Poi ent, Long pLastModTime, List<BusinessHoursVO> pBusinessHours, List<AlbumVO> pAlbums) {
        PoiDetailsVO vo;
        if(ent == null) {
            vo = null;
        } else {
            vo = new PoiDetailsVO();
            vo.setId(ent.getId());
            vo.setName(ent.getName());
            vo.setAddress(ent.getAddress());
            vo.setEmail(ent.getEmail());
            vo.setPhone(ent.getPhone());
            vo.setFax(ent.getFax());
            vo.setDescription(ent.getDescription());
            vo.setLatitude(ent.getLatitude());
            vo.setLongitude(ent.getLongitude());
            vo.setWebsite(ent.getWebsite());
            vo.setPhoto(ent.getPhoto());
            vo.setLastModTime(pLastModTime);

            vo.setBusinessHours(pBusinessHours);

            vo.setAlbums(pAlbums);
        }
        return vo;
    }

    /**
     * pIsFavourite is set as is, so a null flag stays null in the result.
     */
    public static PoiVO toPoiVO(Poi ent, Boolean pIsFavourite) {
        PoiVO vo;
        if(ent == null) {
            vo = null;
        } else {
            vo = new PoiVO();

            vo.setId(ent.getId());
            vo.setName(ent.getName());
            vo.setAddress(ent.getAddress());
            vo.setEmail(ent.getEmail());
            vo.setPhone(ent.getPhone());
            vo.setFax(ent.getFax());
            vo.setDescription(ent.getDescription());
            vo.setLatitude(ent.getLatitude());
            vo.setLongitude(ent.getLongitude());
            vo.setWebsite(ent.getWebsite());
            vo.setPhoto(ent.getPhoto());

            vo.setIsFavourite(pIsFavourite);
        }

        return vo;
    }

    public static Long toLong(Poi ent) {
        return ent == null ? null : ent.getId();
    }

    /**
     * A null id returns null without touching the database. Otherwise queryForId returns null when
     * no row matches.
     */
    public static Poi fromVO(ILocalDb localDb, Long id) throws SQLException {
        Poi result;
        if(id == null) {
            result = null;
        } else {
            Dao<Poi, Long> dao = localDb.getDaoImpl(Poi.class);
            result = dao.queryForId(id);
        }
        return result;
    }

    /**
     * Reverses toPoiDetailsVO for the eleven shared fields only. The modification time, business
     * hours and albums in the details object are not carried into the entity, and localDb is not
     * used.
     */
    public static Poi fromVO(ILocalDb localDb, PoiDetailsVO vo) throws SQLException {
        Poi ent;
        if(vo == null) {
            ent = null;
        } else {
            ent = new Poi();
            ent.setId(vo.getId());
            ent.setName(vo.getName());
            ent.setAddress(vo.getAddress());
            ent.setEmail(vo.getEmail());
            ent.setPhone(vo.getPhone());
            ent.setFax(vo.getFax());
            ent.setDescription(vo.getDescription());
            ent.setLatitude(vo.getLatitude());
            ent.setLongitude(vo.getLongitude());
            ent.setWebsite(vo.getWebsite());
            ent.setPhoto(vo.getPhoto());
        }
        return ent;
    }

}
