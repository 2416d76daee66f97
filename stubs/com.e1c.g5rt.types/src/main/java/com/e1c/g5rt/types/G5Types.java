// Stand-in for the platform's G5Types: which runtime type a Java value is of.
package com.e1c.g5rt.types;

import com.e1c.g5rt.bytes.ByteString;
import com.e1c.g5rt.types.base.UndefinedG5Type;
import com.e1c.g5rt.types.collections.iface.IG5Iterable;
import com.e1c.g5rt.types.collections.impl.G5KeyAndValue;
import com.e1c.g5rt.types.struct.G5Structure;
import com.e1c.g5rt.types.vals.IG5EnumItem;

import java.math.BigDecimal;
import java.util.UUID;

import org.threeten.bp.Duration;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;
import org.threeten.bp.ZoneId;

public final class G5Types {
    private G5Types() {}

    public static boolean isUUID(Object value) {
        return value instanceof UUID;
    }

    public static boolean isBoolean(Object value) {
        return value instanceof Boolean;
    }

    public static boolean isString(Object value) {
        return value instanceof String;
    }

    public static boolean isNumber(Object value) {
        return value instanceof BigDecimal;
    }

    public static boolean isDate(Object value) {
        return value instanceof LocalDate;
    }

    public static boolean isDateTime(Object value) {
        return value instanceof LocalDateTime;
    }

    public static boolean isTime(Object value) {
        return value instanceof LocalTime;
    }

    public static boolean isTimeZone(Object value) {
        return value instanceof ZoneId;
    }

    public static boolean isType(Object value) {
        return value instanceof IG5Type;
    }

    public static boolean isBytes(Object value) {
        return value instanceof ByteString;
    }

    public static boolean isUndefined(Object value) {
        return value == null || value == UndefinedG5Type.UndefinedValue.INSTANCE;
    }

    public static boolean isDuration(Object value) {
        return value instanceof Duration;
    }

    public static boolean isInstant(Object value) {
        return value instanceof Instant;
    }

    /** The type that a value carries, or null for a value that carries none. */
    public static IG5Type tryGetTypeFromObject(Object value) {
        if (value instanceof G5Structure) {
            return ((G5Structure) value).getG5Type();
        }
        if (value instanceof IG5Iterable) {
            return ((IG5Iterable<?>) value).getG5Type();
        }
        if (value instanceof G5KeyAndValue) {
            return ((G5KeyAndValue<?, ?>) value).getG5Type();
        }
        if (value instanceof IG5EnumItem) {
            return ((IG5EnumItem) value).getG5Type();
        }
        return null;
    }
}
