package work.factory;

import android.content.Context;

import androidx.work.Logger;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import java.lang.reflect.Constructor;
import util.Texts;

/**
 * Creates instances of {@link ListenableWorker} from their class names.
 */
public abstract class WorkerFactory {
    public static final String TAG = Logger.tagWithPrefix("WorkerFactory");

    /**
     * Instantiates the {@link ListenableWorker} named by {@code workerClassName} through its
     * {@code (Context, WorkerParameters)} constructor.
     *
     * @param appContext       The context passed to the worker's constructor
     * @param workerClassName  The class name of the {@link ListenableWorker} to instantiate
     * @param workerParameters The parameters passed to the worker's constructor
     * @return The created {@link ListenableWorker}, or {@code null} if the class could not be
     * loaded or instantiated
     * @throws IllegalStateException if the created worker has already been used
     */
    public final ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        // Load and construction failures are logged, not rethrown, and both end in a null return.
        ListenableWorker listenableWorker = null;
        Class<? extends ListenableWorker> clazz = null;
        try {
            // asSubclass throws ClassCastException when the class is not a ListenableWorker. The
            // Throwable catch also covers that case and linkage errors.
            clazz = Class.forName(workerClassName).asSubclass(ListenableWorker.class);
        } catch (Throwable exception) {
            // Handle case where workerClassName does not refer to an actual Worker.
            Logger.get().error(TAG, Texts.join("Invalid class: ", workerClassName), exception);
        }

        if (clazz != null) {
            try {
                // Only a constructor with exactly (Context, WorkerParameters) is looked up. A
                // non-public one is found, but newInstance then throws IllegalAccessException,
                // which is caught and logged.
                Constructor<? extends ListenableWorker> constructor =
                        clazz.getDeclaredConstructor(Context.class, WorkerParameters.class);
                listenableWorker = constructor.newInstance(appContext, workerParameters);
            } catch (Throwable exception) {
                Logger.get().error(TAG, Texts.join("Could not instantiate ", workerClassName), exception);
            }
        }

        // Validate that createWorker did not return a previously instantiated ListenableWorker instance.
        if (listenableWorker != null && listenableWorker.isUsed()) {
            throw new IllegalStateException(String.format(
                    "WorkerFactory (%s) returned an instance of a ListenableWorker (%s) which has "
                            + "already been invoked. createWorker() must always return a new instance of "
                            + "a ListenableWorker.", getClass().getName(), workerClassName));
        }
        return listenableWorker;
    }
}
