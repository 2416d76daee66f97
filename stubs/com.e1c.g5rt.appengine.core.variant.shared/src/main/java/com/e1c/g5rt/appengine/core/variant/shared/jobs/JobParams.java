// Stand-in for the platform's JobParams: a job's parameters, either plain values or each one
// serialized as a ByteString.
package com.e1c.g5rt.appengine.core.variant.shared.jobs;

public record JobParams(Object[] params, boolean isSerializedByteString) {
}
