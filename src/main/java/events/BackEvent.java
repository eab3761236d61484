package events;

/**
 * Posted when a screen asks to step back.
 */
public class BackEvent {
}
