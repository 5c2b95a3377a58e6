/*
 * Stand-in for android.arch.lifecycle.ProcessLifecycleOwner (Android's lifecycle library, which no
 * registry here serves). The process follows the app's activities: ON_START when the first one
 * starts, ON_STOP when the last started one stops; an observer added while an activity is started
 * gets ON_START at once. Each observer is called through its generated adapter, the class
 * <observer's class>_LifecycleAdapter beside it. ProcessLifecycleOwnerInitializer attaches it to
 * the application when the process starts.
 */
package android.arch.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

public class ProcessLifecycleOwner implements LifecycleOwner {

    private static ProcessLifecycleOwner sInstance = new ProcessLifecycleOwner();

    private final List<GeneratedAdapter> mAdapters = new ArrayList<>();
    private int mStartedCounter = 0;

    private final Lifecycle mLifecycle = new Lifecycle() {
        @Override
        public void addObserver(LifecycleObserver observer) {
            GeneratedAdapter adapter = adapterFor(observer);
            mAdapters.add(adapter);
            if (mStartedCounter > 0) {
                dispatch(adapter, Event.ON_START);
            }
        }
    };

    private final Application.ActivityLifecycleCallbacks mCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityStarted(Activity activity) {
            mStartedCounter++;
            if (mStartedCounter == 1) {
                dispatch(Lifecycle.Event.ON_START);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            mStartedCounter--;
            if (mStartedCounter == 0) {
                // The real owner delays ON_STOP briefly so that an activity recreated on rotation
                // does not stop the process; this stub sends it at once.
                dispatch(Lifecycle.Event.ON_STOP);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    public static ProcessLifecycleOwner get() {
        return sInstance;
    }

    /** Called once as the process starts: a new process has no started activity and no observer. */
    static void init(Context context) {
        sInstance = new ProcessLifecycleOwner();
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(sInstance.mCallbacks);
    }

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycle;
    }

    private void dispatch(Lifecycle.Event event) {
        for (GeneratedAdapter adapter : new ArrayList<>(mAdapters)) {
            dispatch(adapter, event);
        }
    }

    private void dispatch(GeneratedAdapter adapter, Lifecycle.Event event) {
        MethodCallsLogger logger = new MethodCallsLogger();
        adapter.callMethods(this, event, false, logger);
        adapter.callMethods(this, event, true, logger);
    }

    private static GeneratedAdapter adapterFor(LifecycleObserver observer) {
        Class<?> observerClass = observer.getClass();
        try {
            Class<?> adapterClass = Class.forName(observerClass.getName() + "_LifecycleAdapter", true, observerClass.getClassLoader());
            Constructor<?> constructor = adapterClass.getDeclaredConstructor(observerClass);
            constructor.setAccessible(true);
            return (GeneratedAdapter) constructor.newInstance(observer);
        } catch (ReflectiveOperationException e) {
            // The library falls back to reflection when no adapter exists, but this stub throws.
            throw new IllegalArgumentException("No generated lifecycle adapter for " + observerClass.getName(), e);
        }
    }
}
