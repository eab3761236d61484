/*
 * Immutable retry counter: next and reset return new instances with the same policy and config,
 * and currentDelayMillis asks the policy for the delay of the current attempt.
 */
package app.retry;

public final class RetryState {
	private final int attempt;
	private final DelayPolicy delayPolicy;
	private final DelayConfig config;
	
	public RetryState(int attempt, DelayPolicy delayPolicy, DelayConfig config) {
		this.attempt = attempt;
		this.delayPolicy = delayPolicy;
		this.config = config;
	}
	
	public final long currentDelayMillis() {
		return delayPolicy.getDelayMillis(attempt);
	}
	
	public final RetryState reset() {
		return new RetryState(0, delayPolicy, config);
	}
	
	public final RetryState next() {
		return new RetryState(attempt + 1, delayPolicy, config);
	}
}
