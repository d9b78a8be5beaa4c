package hu.obratix.modules.institution.db;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import hu.obratix.base.enumeration.ItemVisibility;
import hu.obratix.core.intf.IsomBean;

import java.io.Serializable;
import java.util.Date;

/**
 * ORMLite table holding the user's visibility choice for one institution.
 */
@DatabaseTable(tableName = "InstitutionUserPref")
public class InstitutionUserPref implements IsomBean<Long>, Serializable, IUserSpecificData {

    private static final long serialVersionUID = 1L;
    /**
     * ORMLite does not generate this key, so the caller must set a unique id before creating a
     * row.
     */
    @DatabaseField(id = true)
    private Long id;
    /**
     * Insert and update fail when this is null.
     */
    @DatabaseField(canBeNull = false)
    private Long institution;
    /**
     * Stored as a serialized Java object, not as a date column, so SQL queries cannot compare or
     * sort on it.
     */
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    private Date lastModTime;
    @DatabaseField(canBeNull = false)
    private ItemVisibility visibility;

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Visszaadja az ertekelt intezmeny azonositojat.

     * 
     * @return azonosito
     */
    public Long getInstitution() {
        return this.institution;
    }

    /**
     * Beallitja az ertekelt intezmeny azonositojat.

     * 
     * @param institution
     *            intezmeny azonosito
     */
    public void setInstitution(Long institution) {
        this.institution = institution;
    }

    /**
     * Visszaadja a felhasznalo erre az intezmenyre vonatkozo ertekelesenek
     * lathatosagat.

     * 
     * @return visibility
     */
    public ItemVisibility getVisibility() {
        return this.visibility;
    }

    /**
     * Beallitja a felhasznalo erre az intezmenyre vonatkozo ertekelesenek
     * lathatosagat.

     * 
     * @param visibility
     *            lathatosag
     */
    public void setVisibility(ItemVisibility visibility) {
        this.visibility = visibility;
    }

    /**
     * Visszaadja utolso modositas idopontjat.
     * 
     * @return lastModTime az utolso modositas idopontja
     */
    public Date getLastModTime() {
        return lastModTime;
    }

    /**
     * Beallitja utolso modositas idopontjat.
     * 
     * @param lastModTime
     *            az utolso modositas idopontja
     */
    public void setLastModTime(Date lastModTime) {
        this.lastModTime = lastModTime;
    }

}
