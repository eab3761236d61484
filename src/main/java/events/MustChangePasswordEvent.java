package events;

/**
 * Posted when the user has to change the password before going on.
 */
public class MustChangePasswordEvent {
}
