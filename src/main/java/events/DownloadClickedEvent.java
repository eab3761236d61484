package events;

/**
 * Posted when the toolbar's download button is tapped; the shown screen handles it.
 */
public class DownloadClickedEvent {
}
