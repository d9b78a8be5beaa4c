package hu.obratix.android.view.list;

import com.j256.ormlite.dao.Dao;

import hu.obratix.core.intf.IsomBean;
import hu.obratix.core.intf.ListItem;
import hu.obratix.localdb.ILocalDb;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The Class DbFilter. Should be extended in order to perform a local filtering
 * of an DB bean
 * 
 * @param <I>
 *            the generic type of the list
 * @param <D>
 *            the generic type of the DB Bean
 */
public abstract class DbFilter<I extends ListItem, D extends IsomBean<Long>>
        implements
        Serializable,
        Filter {
    private static final long serialVersionUID = -1909979893779362080L;

    private Class<I> listClass;
    private Class<D> dbClass;

    private String title;

    /**
     * Instantiates a new db filter.
     * 
     * @param dbClass
     *            the db class
     * @param listClass
     *            the list class
     * @param title
     *            the title
     */
    public DbFilter(Class<D> dbClass, Class<I> listClass, String title) {
        this.title = title;
        setDbClass(dbClass);
        this.listClass = listClass;
    }

    /**
     * Gets the db class.
     * 
     * @return the db class
     */
    public Class<D> getDbClass() {
        return dbClass;
    }

    /**
     * Sets the db class.
     * 
     * @param dbClass
     *            the new db class
     */
    public void setDbClass(Class<D> dbClass) {
        this.dbClass = dbClass;
    }

    /*
     * (non-Javadoc)
     * 
     * @see hu.obratix.android.view.list.Filter#getTitle()
     */
    public String getTitle() {
        return title;
    }

    /*
     * (non-Javadoc)
     * 
     * @see hu.obratix.android.view.list.Filter#setTitle(java.lang.String)
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Gets the list class.
     * 
     * @return the list class
     */
    public Class<I> getListClass() {
        return listClass;
    }

    /**
     * Sets the list class.
     * 
     * @param listClass
     *            the new list class
     */
    public void setListClass(Class<I> listClass) {
        this.listClass = listClass;
    }

    /**
     * Returns a list of objects filtered localy.
     * 
     * @param localDb
     *            the local db
     * @return the list
     * @throws SQLException
     *             the SQL exception
     */
    public final List<I> filter(ILocalDb localDb) throws SQLException {
        // Looks up the dao for dbClass, runs the subclass query, then converts each row.
        // SQLException from the query propagates to the caller.
        Dao<D, Long> daoImpl = localDb.getDaoImpl(getDbClass());
        return convertList(filter(daoImpl), localDb);
    }

    /**
     * Keeps order and size. Rows that cannot be converted appear as null entries; they are not
     * dropped.
     */
    private List<I> convertList(List<D> list, ILocalDb db) {
        List<I> ret = new ArrayList<I>();
        for (D d : list) {
            ret.add(convert(d, db));
        }
        return ret;
    }

    /**
     * Convert.
     * 
     * @param d
     *            the d
     * @param db
     *            the db
     * @return the i
     */
    public I convert(D d, ILocalDb db) {
        return convertTo(d, db);
    }

    /**
     * Conver to.
     * 
     * @param d
     *            the d
     * @param db
     *            the db
     * @return the i
     */
    protected I convertTo(D d, ILocalDb db) {
        // The default only casts when the row's runtime class is exactly listClass. Subclasses and
        // other bean types give null unless convertTo is overridden.
        if (d != null && d.getClass().equals(getListClass())) {
            return (I) d;
        }
        return null;
    }

    /**
     * Abstract method that should return a list, e.g. by using a query builder
     * on the dao.
     * 
     * @param dao
     *            the dao
     * @return the list
     * @throws SQLException
     *             the SQL exception
     */
    public abstract List<D> filter(Dao<D, Long> dao) throws SQLException;

}
