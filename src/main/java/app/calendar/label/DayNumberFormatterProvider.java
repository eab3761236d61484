/*
 * Holds one shared DayNumberFormatter, created once when the interface is initialized.
 */
package app.calendar.label;

public interface DayNumberFormatterProvider {
    /**
     * 默认的日期格式化程序，将日期打印为一位或两位数字
     */
    DayNumberFormatter INSTANCE = new DayNumberFormatter();
}
