/*
 * Tests that WorkerFactory, used without overrides, builds a fresh worker from a class name and
 * returns null for names it cannot use. It builds workers with the application context and one
 * shared set of parameters.
 */
package work.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Collections;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WorkerFactoryTest {
    /**
     * Public, static and given a (Context, WorkerParameters) constructor, so the factory can build
     * it from its class name alone.
     */
    public static class SampleWorker extends ListenableWorker {
        public SampleWorker(Context context, WorkerParameters parameters) {
            super(context, parameters);
        }

        @Override
        public ListenableFuture<Result> startWork() {
            // Returns null because the tests never start this worker.
            return null;
        }
    }

    /**
     * An empty anonymous subclass, so the tests run WorkerFactory's own createWorker.
     */
    private final WorkerFactory factory = new WorkerFactory() { };
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Parameters with a random id, empty input data, no tags and run attempt 0; every other
     * argument is null. Both workers share this one instance.
     */
    private final WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY,
            Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 0, null, null, null, null, null);

    @Test
    public void createsANewWorkerEachTimeForAWorkerClass() {
        ListenableWorker first = factory.createWorker(context, SampleWorker.class.getName(), parameters);
        ListenableWorker second = factory.createWorker(context, SampleWorker.class.getName(), parameters);
        assertTrue(first instanceof SampleWorker);
        // The worker takes its id from the parameters it was built with.
        assertEquals(parameters.getId(), first.getId());
        // The same name and parameters still give two separate objects, so the factory keeps no
        // cache.
        assertNotSame(first, second);
    }

    @Test
    public void returnsNullForANameThatIsNoWorker() {
        // String loads but is not a ListenableWorker, and "no.such.Worker" cannot be loaded; both
        // must give null rather than an exception.
        assertNull(factory.createWorker(context, String.class.getName(), parameters));
        assertNull(factory.createWorker(context, "no.such.Worker", parameters));
    }
}
