/*
 * Immutable record of one log line: the owning session's id, a numeric level and the message text,
 * with the message printed in single quotes.
 */
package media.session;

public final class Log {
    public final long sessionId;
    public final int level;
    public final String message;

    public Log(final long sessionId, final int level, final String message) {
        this.sessionId = sessionId;
        this.level = level;
        this.message = message;
    }

    @Override
    public final String toString() {
        return new StringBuilder("Log{").append("sessionId=").append(sessionId).append(", level=")
                .append(level).append(", message=").append("'").append(message).append('\'').append('}').toString();
    }
}
