package com.fenririo.periodtracker;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Extended GregorianCalendar class with period utilities.
 */
class GregorianCalendarExt extends GregorianCalendar {
    /**
     * Whole days from this to date. Each zone offset is added so a daylight saving hour doesn't
     * lose a day. The result truncates toward zero and is negative when date is earlier.
     */
    int diffDayPeriods(Calendar date) {
        // with daylight savings time fix
        return (int)((date.getTimeInMillis() + date.getTimeZone().getOffset(date.getTimeInMillis()) -
                (this.getTimeInMillis() + this.getTimeZone().getOffset(this.getTimeInMillis()))) / (24*3600*1000));
    }
}
