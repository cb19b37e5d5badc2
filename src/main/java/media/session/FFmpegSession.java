/*
 * Represents one FFmpeg run. Each instance takes a unique id from a shared counter, registers
 * itself in FFmpegKitConfig's session history when constructed, and collects Log entries. toString
 * prints its times, arguments, logs and state. The history map and list are shared by every
 * session and guarded by sessionHistoryLock. addLog and toString both hold logLock, so a log added
 * during printing cannot disturb the iteration.
 */
package media.session;

import com.arthenica.ffmpegkit.FFmpegKitConfig;

import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicLong;

public final class FFmpegSession implements Session {
    /**
     * The counter is static and starts at 1, so ids are unique across all sessions in the process.
     * getAndIncrement gives concurrent constructors distinct ids.
     */
    public static final AtomicLong sessionIdCounter = new AtomicLong(1);
    public final long sessionId = FFmpegSession.sessionIdCounter.getAndIncrement();
    public Date endTime;
    public final String[] arguments;
    public final Object callbackLock;
    public final LinkedList<Log> logs;
    public final Object logLock;
    public final LinkedList<LogCallback> logCallbackList;
    public final int logLevel;
    public String failStackTrace;
    public final Date createTime;
    public Date startTime;
    /**
     * State codes match SessionUtils.stateName: 1 CREATED, 2 RUNNING, 3 FAILED, 4 COMPLETED. A new
     * session starts at 1.
     */
    public int state;

    public ReturnCode returnCode;

    public FFmpegSession(final String[] arguments, final int logLevel) {
        this.createTime = new Date();
        this.startTime = null;
        this.endTime = null;
        this.arguments = arguments;
        this.logs = new LinkedList<Log>();
        this.logLock = new Object();
        this.state = 1;
        this.returnCode = null;
        this.failStackTrace = null;
        this.logLevel = logLevel;
        // registers the session in the history and drops the oldest entries beyond its size
        synchronized (FFmpegKitConfig.sessionHistoryLock) {
            // containsKey keeps one id from being listed twice. Removing at index 0 takes the
            // oldest entry because add appends, and the matching map entry goes too, so the list
            // and map stay in step. For example, with sessionHistorySize 10 the eleventh session
            // evicts the first.
            if (!FFmpegKitConfig.sessionHistoryMap.containsKey(sessionId)) {
                FFmpegKitConfig.sessionHistoryMap.put(sessionId, this);
                FFmpegKitConfig.sessionHistoryList.add(this);
                while (FFmpegKitConfig.sessionHistoryList.size() > FFmpegKitConfig.sessionHistorySize) {
                    try {
                        Session nextSession = (Session) FFmpegKitConfig.sessionHistoryList.remove(0);
                        if (nextSession != null) {
                            FFmpegKitConfig.sessionHistoryMap.remove(Long.valueOf(nextSession.getSessionId()));
                        }
                    } catch (final IndexOutOfBoundsException ignored) {
                    }
                }
            }
        }
        this.logCallbackList = new LinkedList<LogCallback>();
        this.callbackLock = new Object();
    }

    /** A new session for these arguments at the configured log level (ffmpeg-kit's factory). */
    public static FFmpegSession create(final String[] arguments) {
        return new FFmpegSession(arguments, FFmpegKitConfig.getLogLevel());
    }

    @Override
    public final void addLog(final Log log) {
        synchronized (logLock) {
            logs.add(log);
        }
    }

    @Override
    public final int getLogLevel() {
        return logLevel;
    }

    @Override
    public final SessionCallback getCompleteCallback() {
        return null;
    }

    @Override
    public final void cancel() {
        return;
    }

    @Override
    public final long getSessionId() {
        return sessionId;
    }

    @Override
    public final String toString() {
        // startTime and endTime print as null until something sets them, because the constructor
        // leaves them null.
        final StringBuilder toStringBuilder = new StringBuilder("FFmpegSession{").append("sessionId=").append(sessionId)
                .append(", createTime=").append(createTime).append(", startTime=").append(startTime)
                .append(", endTime=").append(endTime).append(", arguments=")
                .append(FFmpegKitConfig.argumentsToString(arguments)).append(", logs=");
        // Log messages are joined with no separator between them.
        final StringBuilder logsBuilder = new StringBuilder();
        synchronized (logLock) {
            Iterator<Log> iterator = logs.iterator();
            while (iterator.hasNext()) {
                logsBuilder.append(iterator.next().message);
            }
        }
        // failStackTrace is wrapped in single quotes, so a missing trace prints as 'null'.
        return toStringBuilder.append(logsBuilder.toString()).append(", state=")
                .append(SessionUtils.stateName(state)).append(", returnCode=").append(returnCode)
                .append(", failStackTrace=").append('\'').append(failStackTrace).append('\'').append('}').toString();
    }
}
