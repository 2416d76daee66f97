// Stand-in for the platform's JobResult: a job's return value, serialized as a ByteString or plain.
package com.e1c.g5rt.appengine.core.variant.shared.jobs;

import com.e1c.g5rt.bytes.ByteString;

public record JobResult(Object value, boolean isSerialized) {

    public static JobResult fromSerializedObject(ByteString value) {
        return new JobResult(value, true);
    }

    public static JobResult fromNoneSerializedObject(Object value) {
        return new JobResult(value, false);
    }
}
