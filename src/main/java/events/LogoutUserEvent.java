/*
 * Carries one flag, fixed at construction, that tells the subscriber which of the two screens to
 * show after logout.
 */
package events;

/**
 * Posted to log the user out; MainActivity then shows the login screen or the main menu.
 */
public class LogoutUserEvent {
    private final boolean redirectToLogin;

    public LogoutUserEvent(boolean redirectToLogin) {
        this.redirectToLogin = redirectToLogin;
    }

    public boolean isRedirectToLogin() {
        return redirectToLogin;
    }
}
