/*
 * Lazily creates a single TaskExecutor on the first call to getExecutor and returns that same
 * instance afterwards, so every caller shares one pool.
 */
package e100.baiqian.com.e100.thread;

import e100.baiqian.com.e100.executor.TaskExecutor;

public class ThreadPoolManager {
    /**
     * volatile makes a thread that reads a non-null executor also see it fully constructed, which
     * the unlocked first check relies on.
     */
    static volatile
    TaskExecutor executor;

    public static TaskExecutor getExecutor() {

        if (executor == null)
        {
            synchronized (ThreadPoolManager.class) {

                // This second check stops two threads that both passed the first check from each
                // building an executor.
                if (executor == null)
                    executor = new  TaskExecutor(5,5,3000L);
            }
        }
        return executor;
    }

}
