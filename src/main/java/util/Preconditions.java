/*
 * Static guards that throw NullPointerException on a null value. The message is empty, given by
 * the caller, or built from a parameter name or expression text. equal delegates to
 * Objects.equals, so two nulls count as equal.
 */
package util;

import java.util.Objects;

/** Null and equality checks used by the Java sources; each failure names the value it checked. */
public final class Preconditions {

    private Preconditions() {
    }

    public static void checkNotNull(Object value) {
        if (value == null) throw new NullPointerException();
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) throw new NullPointerException(message);
    }

    public static void checkNotNullParameter(Object value, String name) {
        // For the name url, the message reads "Parameter specified as non-null is null: url".
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }

    public static void checkNotNullExpression(Object value, String expression) {
        if (value == null) throw new NullPointerException(expression + " must not be null");
    }

    public static void assertNotNull(Object value) {
        checkNotNull(value);
    }

    public static boolean equal(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
