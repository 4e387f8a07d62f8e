package kotlin.collections.unsigned;

import kotlin.jvm.functions.Function2;

/**
 * Steps of generated hashCode and toString methods. A hash step adds one field's hash to the
 * running total and multiplies by the given factor.
 */
public final class a_2 {
    private a_2() {
    }

    /** A colour stop of a gradient: its position and its colour. */
    public static kotlin.Pair<Float, graphics.ComposeColor> r(long color, float stop) {
        return new kotlin.Pair<>(stop, new graphics.ComposeColor(color));
    }

    /** prefix followed by the value: a label or a message with its number. */
    public static String h(Object value, String prefix) {
        return prefix + value;
    }

    public static int b(int total, float field, int factor) {
        return (total + Float.hashCode(field)) * factor;
    }

    /** (x - start) * slope + startValue: the straight line through (start, startValue). */
    public static float a(float x, float start, float slope, float startValue) {
        return (x - start) * slope + startValue;
    }

    /** The end of a generated toString: the last float field and the closing character. */
    public static String l(StringBuilder builder, float value, char end) {
        return builder.append(value).append(end).toString();
    }

    /** The start of a generated toString: two named int fields and the next field's name. */
    public static StringBuilder o(String prefix, int first, String middle, int second, String suffix) {
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix);
    }

    /** A hash step for a boolean field. */
    public static int d(int total, boolean field, int factor) {
        return (total + Boolean.hashCode(field)) * factor;
    }

    /** A hash step for a long field. */
    public static int c(int total, int factor, long field) {
        return (total + Long.hashCode(field)) * factor;
    }

    /** The start of a generated toString: one named long field and the next field's name. */
    public static StringBuilder p(String prefix, long first, String next) {
        return new StringBuilder(prefix).append(first).append(next);
    }

    /** The end of a generated toString: the last field's value and the closing text. */
    public static String m(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /**
     * The changed branch of Updater.set: remembers [value] and applies [setter] to the node. The composer is taken as
     * Object and reached by name: this class lies in a kotlin.* package, which a test host such as Robolectric loads
     * outside its sandbox, where a Composer in the signature would be a second, clashing Composer class.
     */
    public static void u(int value, Object composer, int applied, Function2 setter) {
        try {
            composer.getClass().getMethod("updateRememberedValue", Object.class).invoke(composer, value);
            composer.getClass().getMethod("apply", Object.class, Function2.class).invoke(composer, applied, setter);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
