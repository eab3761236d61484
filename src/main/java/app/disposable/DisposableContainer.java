/*
 * Declares add, remove and contains; each takes one Disposable and answers with a boolean.
 */
package app.disposable;

/**
 * A container of disposables: add keeps one, remove takes it out and disposes it, contains takes it
 * out without disposing it.
 */
public interface DisposableContainer {

	boolean add(Disposable disposable);

	boolean remove(Disposable disposable);

	boolean contains(Disposable disposable);
}
