/*
 * Maps an attempt count, which starts at 0, to a wait in milliseconds for RetryState.
 */
package app.retry;

public interface DelayPolicy {
	public long getDelayMillis(int i);
}
