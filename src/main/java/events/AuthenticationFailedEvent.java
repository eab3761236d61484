package events;

/**
 * Posted when the server rejects the session; MainActivity logs the user out.
 */
public class AuthenticationFailedEvent {
}
