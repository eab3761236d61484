/*
 * Holds one countdown: its remaining seconds can be changed, the end power state is fixed at
 * construction, and the id is set later.
 */
package android.support.v4.c;

/**
 * The app's own countdown of the smart plug: the seconds left, the power state the plug is switched
 * to when they run out, and the id the countdown list knows it by.
 */
public final class a_2 {

    private int seconds;
    private final boolean switchOn;
    /**
     * Null until setId is called, because the constructor leaves it unset.
     */
    private String id;

    public a_2(int seconds, boolean switchOn) {
        this.seconds = seconds;
        this.switchOn = switchOn;
    }

    /** Seconds left. */
    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public void setId(String id) {
        this.id = id;
    }

    /** True when the plug is switched on at the end, false when off. */
    public boolean isSwitchOn() {
        return switchOn;
    }

    public String getId() {
        return id;
    }
}
