/*
 * Stand-in for android.arch.lifecycle.LifecycleOwner (Android's lifecycle library, which no
 * registry here serves).
 */
package android.arch.lifecycle;

public interface LifecycleOwner {
    Lifecycle getLifecycle();
}
