/*
 * Holds no state: both constructors, including the one that takes an int, discard their arguments.
 */
package app.retry;

public final class DelayConfig {

	public DelayConfig() {}

	public DelayConfig(int value) {}
}
