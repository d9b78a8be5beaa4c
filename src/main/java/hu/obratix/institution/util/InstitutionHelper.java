/*
 * Static helpers for business hours. isOpenInstitution checks whether the current device-local
 * time falls inside any BusinessHoursVO range for today. It also matches ranges from yesterday
 * that run past midnight. The isTimeEquals pair compare only the opening and closing times,
 * treating two nulls as equal; the day is not compared.
 */
package hu.obratix.institution.util;

import hu.obratix.base.util.DateTimeHelper;
import hu.obratix.institution.vo.BusinessHoursVO;
import hu.obratix.poi.enumeration.DayOfWeek;

import java.util.Calendar;
import java.util.List;

public class InstitutionHelper {
    /**
     * Returns TRUE when a range matches now. An empty list yields null, meaning no hours are
     * known. A non-empty list with no matching range yields FALSE.
     */
    public static Boolean isOpenInstitution(List<BusinessHoursVO> opening) {
        Calendar cl = Calendar.getInstance();
        int dowAsInt = DateTimeHelper.getDayOfWeek(cl, false);
        int dow = DateTimeHelper.convertDayOfWeekToEnum(dowAsInt);

        for (BusinessHoursVO timeRange : opening) {
            // check if current time (H:m) is in the range
            int now = cl.get(Calendar.HOUR_OF_DAY) * 60 + cl.get(Calendar.MINUTE);
            if (timeRange.getOpenFrom() == null || timeRange.getOpenTo() == null) {
                // Entries missing either bound are ignored, but they still count towards the
                // non-empty check that returns false.
                continue;
            }
            int from = timeRange.getOpenFrom();
            int to = timeRange.getOpenTo();

            // A same-day range is inclusive at both ends, e.g. 480..1020 (08:00 to 17:00) matches
            // now=480 and now=1020.
            if (from < to) {
                if (from <= now && to >= now) {
                    if (timeRange.getDay().order == dow) {
                        return true;
                    }
                }
            } else {
                // openTo at or below openFrom means the range runs past midnight. With 1320..120
                // (22:00 to 02:00), now=1380 is at or after from, so the entry must be today's.
                // With from equal to to, the range covers the whole 24 hours.
                if (from <= now) {
                    if (timeRange.getDay().order == dow) {
                        return true;
                    }
                } else if (to >= now) {
                    // range spans midnight: it was opened on the previous day
                    int dowPreviousDay = dow - 1;
                    // When today has order 0, the previous day wraps to Sunday's order.
                    if (dowPreviousDay < 0) {
                        dowPreviousDay = DayOfWeek.SUNDAY.order;
                    }
                    if (timeRange.getDay().order == dowPreviousDay) {
                        return true;
                    }
                }
            }
        }

        if (opening != null && opening.size() > 0) {
            return false;
        }

        return null;
    }

    /**
     * Both bounds must match: null equals only null, and non-null values are compared with equals,
     * so 480 and null differ.
     */
    public static boolean isTimeEquals(BusinessHoursVO h1, Integer pFrom, Integer pTo) {
        if (h1.getOpenFrom() == null && pFrom != null
                || (h1.getOpenFrom() != null && pFrom == null)) {
            return false;
        }
        if (h1.getOpenFrom() != null && !h1.getOpenFrom().equals(pFrom)) {
            return false;
        }
        if (h1.getOpenTo() == null && pTo != null
                || (h1.getOpenTo() != null && pTo == null)) {
            return false;
        }
        if (h1.getOpenTo() != null && !h1.getOpenTo().equals(pTo)) {
            return false;
        }
        return true;
    }

    /**
     * Same comparison as above with both bounds taken from a second entry; ids, poi and day are
     * ignored.
     */
    public static boolean isTimeEquals(BusinessHoursVO h1, BusinessHoursVO h2) {
        if (h1.getOpenFrom() == null && h2.getOpenFrom() != null
                || (h1.getOpenFrom() != null && h2.getOpenFrom() == null)) {
            return false;
        }
        if (h1.getOpenFrom() != null && !h1.getOpenFrom().equals(h2.getOpenFrom())) {
            return false;
        }
        if (h1.getOpenTo() == null && h2.getOpenTo() != null
                || (h1.getOpenTo() != null && h2.getOpenTo() == null)) {
            return false;
        }
        if (h1.getOpenTo() != null && !h1.getOpenTo().equals(h2.getOpenTo())) {
            return false;
        }
        return true;
    }
}
