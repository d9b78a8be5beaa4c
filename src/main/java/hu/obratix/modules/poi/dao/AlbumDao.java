/*
 * Converts between the local Album entity and its id or transfer object. A null input gives null,
 * and only the id-based fromVO reads the database, loading by primary key through the DAO taken
 * from localDb.
 */
package hu.obratix.modules.poi.dao;

import com.j256.ormlite.dao.Dao;

import hu.obratix.localdb.ILocalDb;
import hu.obratix.modules.poi.db.Album;
import hu.obratix.poi.vo.AlbumVO;

import java.sql.SQLException;

public class AlbumDao {

    public static Long toLong(Album ent) {
        return ent == null ? null : ent.getId();
    }

    public static Album fromVO(ILocalDb localDb, Long id) throws SQLException {
        Album result;
        if(id == null) {
            result = null;
        } else {
            Dao<Album, Long> dao = localDb.getDaoImpl(Album.class);
            result = dao.queryForId(id);
        }
        return result;
    }

    /**
     * Builds a new, unsaved entity holding only id and name; nothing is queried or written, and
     * localDb is not used.
     */
    public static Album fromVO(ILocalDb localDb, AlbumVO vo) throws SQLException {
        Album ent;
        if(vo == null) {
            ent = null;
        } else {
            ent = new Album();
            ent.setId(vo.getId());
            ent.setName(vo.getName());
        }
        return ent;
    }

}
