/*
 * ThreadPoolExecutor that takes keep-alive in milliseconds. Because its LinkedBlockingQueue is
 * unbounded, extra tasks queue up instead of adding threads, so the pool stays at corePoolSize.
 */
package e100.baiqian.com.e100.executor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池
 */
public class TaskExecutor extends ThreadPoolExecutor {
    public TaskExecutor(int corePoolSize, int maximumPoolSize, long keepAliveMillis) {
        super(corePoolSize, maximumPoolSize, keepAliveMillis, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
    }
}
