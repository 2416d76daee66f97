/*
 * Unchecked exception thrown when SchedulerBaseSerializer.serialize is called without a type
 * serializer.
 */
package com.e1c.g5rt.appengine.core.backgroundjob.internal.serializators;

public final class ScheduledSerializationException extends RuntimeException {
    public ScheduledSerializationException() {
    }

    ScheduledSerializationException(String message) {
        super(message);
    }
}
