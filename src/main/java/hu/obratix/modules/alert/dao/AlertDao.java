/*
 * Static helpers mapping between an Alert row and its Long id.
 */
package hu.obratix.modules.alert.dao;

import com.j256.ormlite.dao.Dao;

import hu.obratix.localdb.ILocalDb;
import hu.obratix.modules.alert.db.Alert;

import java.sql.SQLException;

public class AlertDao {

    public static Long toLong(Alert o) {
        return o == null ? null : o.getId();
    }

    /**
     * A null id gives null without a query; otherwise queryForId returns the row, or null if none
     * matches.
     */
    public static Alert fromVO(ILocalDb localDb, Long id) throws SQLException {
        Alert ret;
        if (id == null) {
            ret = null;
        } else {
            Dao<Alert, Long> dao = localDb.getDaoImpl(Alert.class);
            ret = dao.queryForId(id);
        }
        return ret;
    }
}
