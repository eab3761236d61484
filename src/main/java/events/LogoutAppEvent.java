package events;

/**
 * Posted when the terminal token is rejected; MainActivity logs out and shows the login screen.
 */
public class LogoutAppEvent {
}
