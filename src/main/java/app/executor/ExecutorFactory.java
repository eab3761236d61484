/*
 * Creates an executor service that takes its threads from the given named factory.
 */
package app.executor;

import com.google.android.gms.common.util.concurrent.NamedThreadFactory;

import java.util.concurrent.ExecutorService;

public interface ExecutorFactory {
    ExecutorService newExecutor(NamedThreadFactory threadFactory);
}
