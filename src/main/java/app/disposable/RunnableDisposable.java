/*
 * Holds a Runnable atomically; dispose clears it and runs it, and a null reference means disposed.
 */
package app.disposable;

import java.util.concurrent.atomic.AtomicReference;

final class RunnableDisposable extends AtomicReference<Runnable> implements Disposable {

	RunnableDisposable(Runnable run) {
		super(run);
	}

	@Override
	public void dispose() {
		if (get() != null) {
			// Only the caller whose getAndSet still sees the Runnable runs it.
			Runnable r = getAndSet(null);
			if (r != null) {
				r.run();
			}
		}
	}

	@Override
	public boolean isDisposed() {
		return get() == null;
	}

	@Override
	public String toString() {
		return "RunnableDisposable(disposed=" + isDisposed() + ", " + get() + ")";
	}
}
