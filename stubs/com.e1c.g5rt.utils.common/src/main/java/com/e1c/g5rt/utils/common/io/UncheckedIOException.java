// Stand-in for the platform's UncheckedIOException: an IOException rethrown unchecked.
package com.e1c.g5rt.utils.common.io;

import java.io.IOException;

public class UncheckedIOException extends java.io.UncheckedIOException {
    public UncheckedIOException(IOException cause) {
        super(cause);
    }

    public UncheckedIOException(String message, IOException cause) {
        super(message, cause);
    }
}
