/*
 * Finds a Category by id in the local database, returning null when no row matches or the query
 * fails.
 */
package hu.obratix.modules.base.db;

import com.j256.ormlite.dao.Dao;

import hu.obratix.localdb.ILocalDb;

import java.sql.SQLException;
import java.util.List;

public class CategoryDao {

	public static Category toCategory(final ILocalDb localDb, final Long categoryId) {
		try {
			final Dao<Category, Long> daoImpl = localDb.getDaoImpl(Category.class);
			List<Category> queryForAll = daoImpl.queryForAll();
			// Every row is loaded and scanned in memory; the first match by Long.equals wins, so a
			// null categoryId never matches.
			for (Category cat : queryForAll) {
				if (cat.getId().equals(categoryId)) {
					return cat;
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}

		return null;
	}

}
