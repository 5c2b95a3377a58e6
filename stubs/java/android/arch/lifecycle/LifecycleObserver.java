/*
 * Stand-in for android.arch.lifecycle.LifecycleObserver (Android's lifecycle library, which no
 * registry here serves): marks a class whose annotated methods receive lifecycle events.
 */
package android.arch.lifecycle;

public interface LifecycleObserver {
}
