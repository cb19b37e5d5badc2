package app.bundle;

import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * An IOException that carries a type code and a fatal flag. Both factories use type 1 and differ
 * only in the fatal flag and whether a cause is kept.
 */
public class ErrorException extends IOException {

    /**
     * The type code given to this exception.
     */
    public final int type;

    /**
     * Whether this failure was marked as fatal.
     */
    public final boolean fatal;

    /**
     * @param message The detail message for this exception.
     * @param cause   The cause of this exception, or {@code null}.
     * @param fatal   See {@link #fatal}.
     * @param type    See {@link #type}.
     */
    public ErrorException(
            @Nullable String message,
            @Nullable Exception cause,
            boolean fatal,
            int type) {
        // Message and cause go to IOException, so getMessage and getCause return them.
        super(message, cause);
        this.fatal = fatal;
        this.type = type;
    }

    /**
     * Creates a fatal instance with the given cause and type 1.
     *
     * @param msg   The detail message for this exception.
     * @param cause The cause of this exception.
     */
    public static ErrorException createWithCause(@Nullable String msg, @Nullable Exception cause) {
        return new ErrorException(msg, cause, true, 1);
    }

    /**
     * Creates a non-fatal instance without a cause and with type 1.
     *
     * @param msg The detail message for this exception.
     */
    public static ErrorException createWithMessage(@Nullable String msg) {
        return new ErrorException(msg, null, false, 1);
    }
}
