/*
 * Callback interface with one method that receives a boolean result.
 */
package app.vdr.callbacks;

public interface LoadResultListener {
    void handleLoadResult(boolean result);
}
