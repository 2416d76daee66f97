// Stand-in for the platform's G5Preconditions: argument checks.
package com.e1c.g5rt.utils.common;

public final class G5Preconditions {
    private G5Preconditions() {}

    public static void checkIsNotNullOrEmpty(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Value must be neither null nor empty");
        }
    }
}
