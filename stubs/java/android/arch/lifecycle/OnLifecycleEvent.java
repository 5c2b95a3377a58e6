/*
 * Stand-in for android.arch.lifecycle.OnLifecycleEvent (Android's lifecycle library, which no
 * registry here serves): names the event a method handles. The calls themselves are made by the
 * observer's generated adapter.
 */
package android.arch.lifecycle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnLifecycleEvent {
    Lifecycle.Event value();
}
