/*
 * Maps integers to labels from one fixed array, either as weekday labels looked up by a
 * day-of-week starting at 1, or as month labels followed by a year. The constructor checks the
 * array length for the chosen format once, and both lookups then index that array directly.
 */
package app.calendar.label;

import android.text.SpannableStringBuilder;

import com.prolificinteractive.materialcalendarview.CalendarDay;

/**
 * 将给定的整数映射到标签的类，表示星期几或月份
 * 应该包含7个星期标签或至少12个月份标签
 * 请注意，星期标签的第一个应为星期日
 */
public final class ArrayLabelFormatter implements WeekdayFormatter, DayFormatter {

    /**
     * Held as given, not copied, so later changes to the caller's array show up in the labels.
     */
    private final CharSequence[] labels;

    /**
     * @param format 1: 月份标签；其他值: 星期标签
     */
    public ArrayLabelFormatter(CharSequence[] labels, int format) {
        // Any format other than 1 means weekdays and needs exactly 7 labels, so 6 or 8 are
        // rejected; format 1 accepts 12 or more.
        if (format != 1) {
            if (labels.length != 7) {
                throw new IllegalArgumentException("Array must contain exactly 7 elements");
            }
            this.labels = labels;
        } else {
            if (labels.length < 12) {
                throw new IllegalArgumentException("Label array is too short");
            }
            this.labels = labels;
        }
    }

    /**
     * 返回该日期所在月份的标签，后接空格和年份
     */
    @Override
    public CharSequence formatDay(CalendarDay day) {
        return new SpannableStringBuilder()
                .append(labels[day.getMonth()])
                .append(" ")
                .append(String.valueOf(day.getYear()));
    }

    // day从1开始，对应标签数组中索引为day - 1的标签
    @Override
    public CharSequence format(int day) {
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7, so 1 reads labels[0] and 7 reads
        // labels[6]; 0 or 8 throws ArrayIndexOutOfBoundsException.
        return labels[day - 1];
    }
}
