/*
 * Serializable record of one user's visibility choice for one institution. It holds ids for the
 * record, the institution and the user, and a last-modified time. Lists of it are read and sent as
 * change lists through InstitutionServiceRestInterface and returned inside
 * UpdateInstitutionUserPrefVO.
 */
package hu.obratix.institution.vo;

import hu.obratix.base.enumeration.ItemVisibility;

import java.io.Serializable;

public class InstitutionUserPrefVO implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long id;
    /**
     * Institution and user are held as Long ids, not as objects, so serializing this record never
     * pulls in an institution or user.
     */
    private Long institution;
    private ItemVisibility visibility;
    /**
     * A plain Long with no unit or default set here, so it stays null until assigned.
     */
    private Long lastModTime;
    private Long user;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getInstitution() {
        return institution;
    }

    public void setInstitution(Long institution) {
        this.institution = institution;
    }

    public ItemVisibility getVisibility() {
        return visibility;
    }

    public void setVisibility(ItemVisibility visibility) {
        this.visibility = visibility;
    }

    public Long getLastModTime() {
        return lastModTime;
    }

    public void setLastModTime(Long lastModTime) {
        this.lastModTime = lastModTime;
    }

    public Long getUser() {
        return user;
    }

    public void setUser(Long user) {
        this.user = user;
    }
}
