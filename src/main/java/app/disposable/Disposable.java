/*
 * Contract for a releasable resource, with a check of whether it was released.
 */
package app.disposable;

public interface Disposable {

	void dispose();

	boolean isDisposed();
}
