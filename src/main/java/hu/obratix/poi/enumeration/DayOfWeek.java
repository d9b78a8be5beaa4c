/*
 * Days of the week with a zero-based order starting at Monday, plus a lookup from that order back
 * to the constant.
 */
package hu.obratix.poi.enumeration;

public enum DayOfWeek {
    MONDAY(0), 
    TUESDAY(1), 
    WEDNESDAY(2), 
    THURSDAY(3), 
    FRIDAY(4), 
    SATURDAY(5), 
    SUNDAY(6);
    
    public final int order;
    
    private DayOfWeek(int o) {
        this.order = o;
    }
    
    /**
     * Overloads the generated valueOf(String) with an int lookup: valueOf(4) matches FRIDAY, while
     * values outside 0 to 6, such as 7 or -1, fall through to null, so callers must check the
     * result.
     */
    public static DayOfWeek valueOf(int order) {
        if (MONDAY.order == order) {
            return MONDAY;
        } else if (TUESDAY.order == order) {
            return TUESDAY;
        } else if (WEDNESDAY.order == order) {
            return WEDNESDAY;
        } else if (THURSDAY.order == order) {
            return THURSDAY;
        } else if (FRIDAY.order == order) {
            return FRIDAY;
        } else if (SATURDAY.order == order) {
            return SATURDAY;
        } else if (SUNDAY.order == order) {
            return SUNDAY;
        }
        
        return null;
    }
}
