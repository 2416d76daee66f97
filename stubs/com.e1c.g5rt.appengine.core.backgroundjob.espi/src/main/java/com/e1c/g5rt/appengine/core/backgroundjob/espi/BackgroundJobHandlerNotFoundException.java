// Stand-in for the platform's BackgroundJobHandlerNotFoundException: no job has the asked name.
package com.e1c.g5rt.appengine.core.backgroundjob.espi;

public class BackgroundJobHandlerNotFoundException extends RuntimeException {
    public BackgroundJobHandlerNotFoundException(String handler) {
        super("Background job handler '" + handler + "' not found");
    }
}
