package app.calendar.label;

import com.prolificinteractive.materialcalendarview.CalendarDay;

/**
 * 将日历日期格式化为文字标签
 */
public interface DayFormatter {

    /**
     * 格式化日历的日期，并返回一个表示所提供日期的CharSequence
     *
     * @param day 待格式化的日期
     * @return 表示日期的CharSequence
     */
    CharSequence formatDay(CalendarDay day);
}
