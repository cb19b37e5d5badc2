/*
 * Static helpers for sessions: naming integer states, testing for final states, creating an empty
 * Bundle, and joining two strings around a delimiter.
 */
package media.session;

import android.os.Bundle;

public final class SessionUtils {

    public static final boolean isFinalState(final int sessionState) {
        return sessionState == 6 || sessionState == 4;
    }

    public static Bundle createBundle() {
        return new Bundle();
    }

    /**
     * Appends value, then delimiter, then v; for example ("a", '=', "b") adds a=b.
     */
    public static void appendFormatted(
            final StringBuilder stringBuilder, final String value, final char delimiter, final String v) {
        stringBuilder.append(value);
        stringBuilder.append(delimiter);
        stringBuilder.append(v);
    }

    /**
     * Any code outside 1 to 4 yields the string "null".
     */
    public static String stateName(final int sessionState) {
        if (sessionState == 1) {
            return "CREATED";
        }
        if (sessionState == 2) {
            return "RUNNING";
        }
        if (sessionState == 3) {
            return "FAILED";
        }
        if (sessionState == 4) {
            return "COMPLETED";
        }
        return "null";
    }

}
