package com.e1c.g5rt.appengine.core.backgroundjob.spi;

public final class BackgroundJobInvalidParameterTypeException extends RuntimeException {
    private final int argumentNumber;
    private final String typeName;

    public BackgroundJobInvalidParameterTypeException(int argumentNumber, String typeName) {
        // The doubled quotes are literal in String.format, so number 2 and type Date give:
        // parameter 2 has invalid type ''Date''.
        super(String.format("Background job parameter %d has invalid type ''%s''", argumentNumber, typeName));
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
