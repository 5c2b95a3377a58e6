/*
 * Stand-in for android.arch.lifecycle.Lifecycle (Android's lifecycle library, which no registry
 * here serves): only what this app uses.
 */
package android.arch.lifecycle;

public abstract class Lifecycle {

    public abstract void addObserver(LifecycleObserver observer);

    public enum Event {
        ON_START,
        ON_STOP
    }
}
