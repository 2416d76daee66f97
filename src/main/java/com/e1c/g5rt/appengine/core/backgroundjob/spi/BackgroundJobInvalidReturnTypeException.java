/*
 * Unchecked exception for a background job result whose type is not accepted. It carries that
 * type's name both in the message and through getTypeName.
 */
package com.e1c.g5rt.appengine.core.backgroundjob.spi;

public final class BackgroundJobInvalidReturnTypeException extends RuntimeException {
    private final String typeName;

    public BackgroundJobInvalidReturnTypeException(String typeName) {
        super(String.format("Background job returned value with invalid type '%s'", typeName));
        this.typeName = typeName;
    }

    public String getTypeName() {
        return typeName;
    }
}
