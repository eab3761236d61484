package app.calendar.label;

/**
 * DEFAULT shares one Calendar among all callers, and each format call changes it.
 */
public interface WeekdayFormatter {
    /**
     * 默认的CalendarWeekdayFormatter
     */
    CalendarWeekdayFormatter DEFAULT = new CalendarWeekdayFormatter();

    /**
     * 将星期几转换为标签。
     *
     * @param dayOfWeek 来自Calendar.DAY_OF_WEEK的值
     * @return 一周中的日期
     */
    CharSequence format(int dayOfWeek);
}
