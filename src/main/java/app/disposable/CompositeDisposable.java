/*
 * Keeps a set of disposables and disposes them all when it is disposed. The disposed flag is
 * checked once without the lock as a fast path, then again inside synchronized(this), which guards
 * the set that is created on first use. Once the container is disposed, add disposes its argument
 * at once and returns false.
 */
package app.disposable;

import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import io.reactivex.rxjava3.internal.util.OpenHashSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class CompositeDisposable implements Disposable, DisposableContainer {
	OpenHashSet<Disposable> disposables;

	volatile boolean disposed;

	@Override
	public boolean remove(Disposable disposable) {
		// contains takes the item out of the set, so only an item that was present gets disposed
		// here.
		if (contains(disposable)) {
			disposable.dispose();
			return true;
		}
		return false;
	}

	@Override
	public boolean add(Disposable disposable) {
		if (!disposed) {
			synchronized (this) {
				if (!disposed) {
					OpenHashSet<Disposable> resources = disposables;
					if (resources == null) {
						resources = new OpenHashSet<Disposable>();
						disposables = resources;
					}
					resources.add(disposable);
					return true;
				}
			}
		}
		disposable.dispose();
		return false;
	}

	// Removes the disposable from this container without disposing it
	@Override
	public boolean contains(Disposable disposable) {
		Objects.requireNonNull(disposable, "disposable is null");
		if (disposed) {
			return false;
		}

		synchronized (this) {
			if (disposed) {
				return false;
			}

			OpenHashSet<Disposable> cds = disposables;
			return cds != null && cds.remove(disposable);
		}
	}

	@Override
	public void dispose() {
		if (disposed) {
			return;
		}
		OpenHashSet<Disposable> set;
		synchronized (this) {
			if (disposed) {
				return;
			}
			disposed = true;
			// Taking the set and clearing the field under the lock lets the items be disposed
			// outside the lock, and each of them only once.
			set = disposables;
			disposables = null;
		}

		if (set == null) {
			return;
		}

		List<Throwable> errors = null;

		for (Object o : set.keys()) {
			if (o instanceof Disposable) {
				try {
					((Disposable) o).dispose();
				} catch (Throwable ex) {
					Exceptions.throwIfFatal(ex);
					if (errors == null) {
						errors = new ArrayList<Throwable>();
					}
					errors.add(ex);
				}
			}
		}
		// A single failure is rethrown as it is or wrapped, and several failures are combined into
		// one CompositeException.
		if (errors != null) {
			if (errors.size() == 1) {
				throw ExceptionHelper.wrapOrThrow(errors.get(0));
			}
			throw new CompositeException(errors);
		}
	}

	@Override
	public boolean isDisposed() {
		return disposed;
	}
}
