/*
 * Serializable holder for one business-hours entry: an id, the owning poi id, a day of week, and
 * opening and closing times. InstitutionHelper treats openTo at or below openFrom as a range
 * running past midnight.
 */
package hu.obratix.institution.vo;

import hu.obratix.poi.enumeration.DayOfWeek;

import java.io.Serializable;

public class BusinessHoursVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    /**
     * Minutes since midnight, e.g. 480 for 08:00, as InstitutionHelper compares it; null leaves
     * the entry out of open checks.
     */
    private Integer openFrom;
    private Integer openTo;
    private Long poi;
    private DayOfWeek day;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getOpenFrom() {
        return openFrom;
    }

    public void setOpenFrom(Integer openFrom) {
        this.openFrom = openFrom;
    }

    public Integer getOpenTo() {
        return openTo;
    }

    public void setOpenTo(Integer openTo) {
        this.openTo = openTo;
    }

    public Long getPoi() {
        return poi;
    }

    public void setPoi(Long poi) {
        this.poi = poi;
    }

    public DayOfWeek getDay() {
        return day;
    }

    public void setDay(DayOfWeek day) {
        this.day = day;
    }
}
