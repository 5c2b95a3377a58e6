/*
 * Stand-in for android.arch.lifecycle.MethodCallsLogger (Android's lifecycle library, which no
 * registry here serves): one per dispatched event, so that no method is called twice for it.
 */
package android.arch.lifecycle;

import java.util.HashMap;
import java.util.Map;

public class MethodCallsLogger {
    private final Map<String, Integer> calledMethods = new HashMap<>();

    public boolean approveCall(String name, int type) {
        Integer called = calledMethods.get(name);
        int mask = called == null ? 0 : called;
        calledMethods.put(name, mask | type);
        return (mask & type) == 0;
    }
}
