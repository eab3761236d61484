/*
 * Carries one flag: true asks to show the installation header, false asks to hide it.
 */
package events;

/**
 * Posted to show or hide the installation header of the consumption screens.
 */
public class InstallationVisibilityEvent {
    private final boolean visible;

    public InstallationVisibilityEvent(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
