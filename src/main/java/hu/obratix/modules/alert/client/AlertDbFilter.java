/*
 * List filter that loads every stored Alert row, unordered, and converts each one to an AlertVO
 * for display.
 */
package hu.obratix.modules.alert.client;

import com.j256.ormlite.dao.Dao;

import hu.obratix.alert.vo.AlertVO;
import hu.obratix.android.view.list.DbFilter;
import hu.obratix.localdb.ILocalDb;
import hu.obratix.modules.alert.db.Alert;

import java.sql.SQLException;
import java.util.List;

/**
 * Az üzenetlista szerinti szűrő.
 */
public class AlertDbFilter extends DbFilter<AlertVO, Alert> {

    private static final long serialVersionUID = 3509525511902278830L;

    /**
     * Passes the row class, the value class and the title key to DbFilter.
     */
    public AlertDbFilter(final String pm_titleKey) {
        super(Alert.class, AlertVO.class, pm_titleKey);
    }

    @Override
    public List<Alert> filter(final Dao<Alert, Long> pm_alertDao)
            throws SQLException {
        return pm_alertDao.queryForAll();
    }

    @Override
    protected AlertVO convertTo(final Alert pm_alert, final ILocalDb pm_localDb) {
        // The local database is not needed here, because toVO does the whole conversion.
        return pm_alert.toVO();
    }

}
