/*
 * Creates threads whose names join a fixed prefix to a counter kept by each factory instance.
 */
package work.factory;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import util.Texts;

public final class WorkerThreadFactory implements ThreadFactory {
    public final AtomicInteger threadCount;
    public final boolean useWmPrefix;

    public WorkerThreadFactory(boolean useWmPrefix) {
        this.useWmPrefix = useWmPrefix;
        threadCount = new AtomicInteger(0);
    }

    @Override
    public Thread newThread(Runnable runnable) {
        String prefix = useWmPrefix ? "WM.task-" : "androidx.work-";
        // incrementAndGet makes the first name end in 1, as in "WM.task-1", and being atomic it
        // never hands the same number to two concurrent calls.
        return new Thread(runnable, Texts.builder(prefix).append(threadCount.incrementAndGet()).toString());
    }
}
