/*
 * Gives access to the app's ORMLite helper, its connection source and DAOs, and looks up category
 * ids by parent and child code.
 */
package hu.obratix.localdb;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;

public interface ILocalDb {
	public ConnectionSource getDatabaseConnectionSource();
	public OrmLiteSqliteOpenHelper getDatabaseHelper();
	public <T>Dao<T,Long> getDaoImpl(Class<T> clazz);
	public void releaseHelper();
	public Long getCategory(String parent, String child);
}
