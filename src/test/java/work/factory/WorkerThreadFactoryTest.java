/*
 * Checks that WorkerThreadFactory names its threads "WM.task-N" when built with true and
 * "androidx.work-N" with false.
 */
package work.factory;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class WorkerThreadFactoryTest {
    @Test
    public void numbersItsThreadsUnderEachPrefix() {
        WorkerThreadFactory wm = new WorkerThreadFactory(true);
        WorkerThreadFactory plain = new WorkerThreadFactory(false);
        assertEquals("WM.task-1", wm.newThread(() -> { }).getName());
        assertEquals("WM.task-2", wm.newThread(() -> { }).getName());
        // This still starts at 1 after wm made two threads, so each factory keeps its own count.
        assertEquals("androidx.work-1", plain.newThread(() -> { }).getName());
    }
}
