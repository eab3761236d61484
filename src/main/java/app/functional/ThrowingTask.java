/*
 * Empty interface with no methods, so implementing it adds no behaviour or obligations.
 */
package app.functional;

public interface ThrowingTask {
}
