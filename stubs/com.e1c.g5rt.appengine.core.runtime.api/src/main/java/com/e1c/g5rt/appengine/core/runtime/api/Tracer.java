// Stand-in for the platform's Tracer: the host implements it.
package com.e1c.g5rt.appengine.core.runtime.api;

public interface Tracer {
    void trace(String message);
}
