package events;

/**
 * Posted when a flow is done; MainActivity resets the history to the main menu.
 */
public class BackPressedEvent {
}
