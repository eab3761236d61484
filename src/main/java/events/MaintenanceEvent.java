package events;

/**
 * Posted when the server answers that it is in maintenance.
 */
public class MaintenanceEvent {
}
