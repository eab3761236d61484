/*
 * Carries the picked period as a String, not a number, so subscribers must convert it if they need
 * a month count.
 */
package events;

/**
 * Posted when a password validity period (in months) is picked.
 */
public class PeriodSelectedEvent {
    private final String period;

    public PeriodSelectedEvent(String period) {
        this.period = period;
    }

    public String getPeriod() {
        return period;
    }
}
