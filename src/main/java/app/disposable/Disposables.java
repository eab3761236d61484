/*
 * Factory that wraps a Runnable as a disposable which runs it on dispose.
 */
package app.disposable;

public final class Disposables {

	public static Disposable fromRunnable(Runnable run) {
		return new RunnableDisposable(run);
	}
}
