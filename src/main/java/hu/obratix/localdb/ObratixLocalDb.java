/*
 * Gives each injected instance one counted reference to the shared ObratixDatabaseHelper and
 * reaches entity DAOs by calling the helper's matching getter through reflection.
 * getDatabaseHelper takes the reference on first use, and releaseHelper hands it back by closing
 * it. The DAO methods and getCategory take a reference if none is held. getCategory resolves a
 * child category code under an optional parent code to its id.
 */
package hu.obratix.localdb;

import android.content.Context;
import android.util.Log;

import com.google.inject.Inject;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;

import hu.obratix.modules.alert.db.Alert;
import hu.obratix.modules.base.db.Category;
import hu.obratix.modules.institution.db.UserAddress;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.SQLException;
import java.util.List;

public class ObratixLocalDb implements ILocalDb {

	private static final String TAG = "LocalDb.java";
	
	private ObratixDatabaseHelper databaseHelper;
	@Inject protected Context context;

	@Override
	public ConnectionSource getDatabaseConnectionSource() {
		return getDatabaseHelper().getConnectionSource();
	}

	@Override
	public ObratixDatabaseHelper getDatabaseHelper() {
		// The reference is taken only once per instance. releaseHelper clears the field, so a
		// later call here takes a new counted reference.
		if(databaseHelper==null) {
			Log.i(TAG, "create helper "+context);
			databaseHelper = ObratixDatabaseHelper.getHelper(context);
		}
		return databaseHelper;
	}
	
	@Override
	public void releaseHelper(){
		if(databaseHelper != null) {
			Log.i(TAG, "release helper "+context);
			databaseHelper.close();
			databaseHelper = null;
		}
	}

	@Override
	public <T>Dao<T,Long> getDaoImpl(Class<T> clazz){
		ObratixDatabaseHelper helper = getDatabaseHelper();		
		return getDaoImpl(clazz, helper);
	}
	
	protected final <T>Dao<T,Long> getDaoImpl(Class<T> clazz, OrmLiteSqliteOpenHelper helper){
		// Example: Alert.class gives "getAlertDao"; helper.getClass() is the runtime class, so
		// public getters a helper subclass adds are found too.
		String getterName = "get"+clazz.getSimpleName()+"Dao";
		Method daoGetter = null;
		try {
			daoGetter = helper.getClass().getMethod(getterName);
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		try {
			// Reflection failures are printed and the method returns null; an exception thrown
			// inside the getter arrives as InvocationTargetException.
			Dao<T,Long> ret = (Dao<T,Long>)daoGetter.invoke(helper);
			return ret;
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public List<UserAddress> getAllAddress() throws Exception{
		Dao<UserAddress,Long> dao = getDaoImpl(UserAddress.class);
		QueryBuilder<UserAddress, Long> b = dao.queryBuilder();
		return b.query();
	}
	
	
	public List<Alert> getAllAlert() throws Exception{
		Dao<Alert,Long> dao = getDaoImpl(Alert.class);
		QueryBuilder<Alert, Long> b = dao.queryBuilder();
		return b.query();		
	}

	@Override
	public Long getCategory(String parent, String child) {
		List<Category> lmp;
		try {
			Dao<Category,Long> dac = getDaoImpl(Category.class);
			Long parentid = null;
			
			// A null or blank parent means the child is looked up among root categories, whose
			// parentCategory is null.
			if (parent != null && !parent.trim().equals("")) {
				lmp = dac.queryForEq("code",parent);
				Category mpt;
				
				if (lmp != null && lmp.size() > 0) {
					// When several rows share the code, the duplicate is logged and the first row
					// is used.
					if ( lmp.size() > 1 )
						System.err.println("kategória hiba :" + parent);
					
					mpt = lmp.get(0);
					parentid = mpt.getId();
				}
			}
			
			QueryBuilder<Category, Long> qb = dac.queryBuilder();
			Where<Category, Long> w;
			// A parent code that matched no row also leaves parentid null, so the child is then
			// searched among root categories.
			if (parentid != null )
				w = qb.where().eq("code",child).and().eq("parentCategory", parentid);
			else
				w = qb.where().eq("code",child).and().isNull("parentCategory");

				
			lmp = w.query();
			if (lmp != null && lmp.size() > 0) {
				if ( lmp.size() > 1 )
					System.err.println("kategória hiba :" + parent+"/"+child);
				
				Category mpt = lmp.get(0);
				return mpt.getId();
			}
	
		} catch (SQLException e) {
			e.printStackTrace();
		}	
		// Null when nothing matches or a query throws SQLException.
		return null;
	}
}
