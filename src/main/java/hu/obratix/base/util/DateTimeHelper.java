package hu.obratix.base.util;

import java.util.Calendar;

public class DateTimeHelper {

    /**
     * Example: 1 (Sunday) gives 6, 2 (Monday) gives 0, 7 (Saturday) gives 5. Input outside 1-7 is
     * not checked, so 0 gives -2.
     */
    public static int convertDayOfWeekToEnum(final int dayOfWeek) {
        // Calendar.DAY_OF_WEEK => 1-7 where 1 is Sunday, my week starts on Monday so this method converts
        // Calendar.DAY_OF_WEEK to my week (0-6)
        return dayOfWeek == 1 ? 6 : dayOfWeek - 2;
    }

    /**
     * Returns the day of week. On the irregular days Sunday is returned; on any other day
     * the result depends on the boolean parameter
     *
     * @param irregularOnly true if 0 should be returned for regular days
     */
    public static int getDayOfWeek(final Calendar d, final boolean irregularOnly) {
        int year = d.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based (JANUARY == 0).
        int month = d.get(Calendar.MONTH);
        int day = d.get(Calendar.DAY_OF_MONTH);

        // Irregular days treated as Sunday
        if (year == 2014 && month == 7 && (day == 20 || day == 13)) {
            return Calendar.SUNDAY;
        }

        if (irregularOnly) {
            // 0 is not a Calendar day constant (those are 1-7), so callers can tell regular days
            // apart.
            return 0;
        } else {
            return d.get(Calendar.DAY_OF_WEEK);
        }
    }

    /**
     * Both bounds must be non-null and are inclusive. Full instants are compared, so the time of
     * day counts.
     */
    public static boolean isVisibleNow(final Calendar from_calendar, final Calendar to_calendar) {
        Calendar today = Calendar.getInstance();
        int year = today.get(Calendar.YEAR);
        int month = today.get(Calendar.MONTH);
        int day = today.get(Calendar.DAY_OF_MONTH);

        // Compare dates
        if (today.compareTo(from_calendar) < 0 || today.compareTo(to_calendar) > 0) {
            return false;
        } else {
            return true;
        }
    }

}
