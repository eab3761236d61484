package events;

/**
 * Posted to log out without changing the shown screen.
 */
public class LogoutWithoutRedirectEvent {
}
