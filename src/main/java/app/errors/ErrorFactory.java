package app.errors;

import com.google.firebase.encoders.EncodingException;

/**
 * Static helpers for the encoders' failures and for the short string building of generated
 * toString() methods.
 */
public final class ErrorFactory {
    private ErrorFactory() {
    }

    /** The failure of an encoder that has nothing registered for the value's type. */
    public static EncodingException create(Object value) {
        return new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }

    /** Same failure as {@link #create(Object)}, for the encoders that take a second argument. */
    public static EncodingException newError(Object value) {
        return create(value);
    }

    public static String format(StringBuilder sb, String value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String concatText(StringBuilder sb, String value, String suffix) {
        return format(sb, value, suffix);
    }

    public static String appendAndBuild(StringBuilder sb, boolean value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
