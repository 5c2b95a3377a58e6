/*
 * Stand-in for android.arch.lifecycle.GeneratedAdapter (Android's lifecycle library, which no
 * registry here serves): the type of the <observer>_LifecycleAdapter class that calls an
 * observer's annotated methods.
 */
package android.arch.lifecycle;

public interface GeneratedAdapter {
    void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger);
}
