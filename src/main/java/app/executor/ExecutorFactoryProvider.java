/*
 * Holds the process-wide executor factory. By default it is a factory that builds single-thread
 * pools with an unbounded queue.
 */
package app.executor;

import androidx.annotation.NonNull;

import com.google.android.gms.common.util.concurrent.NamedThreadFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorFactoryProvider {
    private static volatile ExecutorFactory factory = new DefaultExecutorFactory();

    private static final class DefaultExecutorFactory implements ExecutorFactory {
        private static final long CORE_THREAD_TIMEOUT_SECS = 60L;

        @Override
        @NonNull
        public ExecutorService newExecutor(NamedThreadFactory threadFactory) {
            ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, CORE_THREAD_TIMEOUT_SECS, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
            // Even the one core thread exits after 60 idle seconds, so an unused executor holds no
            // thread. Because the queue is unbounded, extra tasks wait instead of being rejected.
            threadPoolExecutor.allowCoreThreadTimeOut(true);
            // The wrapper hides the pool's setters, so callers cannot change its size or timeout.
            return Executors.unconfigurableExecutorService(threadPoolExecutor);
        }
    }

    private ExecutorFactoryProvider() {
    }

    public static ExecutorFactory getFactory() {
        return factory;
    }
}
