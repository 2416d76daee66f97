// Stand-in for the platform's ByteString: immutable bytes, equal by content.
package com.e1c.g5rt.bytes;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

public final class ByteString {
    private final byte[] bytes;

    private ByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ByteString copyFromBase64String(String base64) {
        return new ByteString(Base64.getDecoder().decode(base64));
    }

    public static Output newOutput() {
        return new Output();
    }

    public InputStream newInput() {
        return new ByteArrayInputStream(bytes);
    }

    public String toStringUtf8() {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public String toBase64String() {
        return Base64.getEncoder().encodeToString(bytes);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ByteString && Arrays.equals(bytes, ((ByteString) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }

    /** Collects written bytes; toByteString copies what has been written so far. */
    public static final class Output extends ByteArrayOutputStream {
        private Output() {}

        public ByteString toByteString() {
            return new ByteString(toByteArray());
        }
    }
}
