/*
 * Carries the picked profession's label and code. getJobName returns the label and getJobCode the
 * code, and both are fixed at construction.
 */
package events;

/**
 * Posted when a profession is picked, with its label and code.
 */
public class ProfessionSelectedEvent {
    private final String profession;
    private final String code;

    public ProfessionSelectedEvent(String profession, String code) {
        this.profession = profession;
        this.code = code;
    }

    public String getJobName() {
        return profession;
    }

    public String getJobCode() {
        return code;
    }
}
