/*
 * Unchecked exception for a background job argument whose type is not accepted. It keeps the
 * argument number and type name so callers can read them apart from the message.
 */
package com.e1c.g5rt.appengine.core.backgroundjob.spi;

public final class BackgroundJobInvalidParameterTypeException extends RuntimeException {
    private final int argumentNumber;
    private final String typeName;

    /**
     * The number is stored and printed as given; this class does not fix whether it counts from
     * zero or one.
     */
    public BackgroundJobInvalidParameterTypeException(int argumentNumber, String typeName) {
        super(String.format("Background job parameter %d has invalid type '%s'", argumentNumber, typeName));
        this.argumentNumber = argumentNumber;
        this.typeName = typeName;
    }

    public int getArgumentNumber() {
        return argumentNumber;
    }

    public String getTypeName() {
        return typeName;
    }
}
