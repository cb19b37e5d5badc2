/*
 * Contract for sessions: adding logs, log level, completion callback, cancel and id.
 */
package media.session;

public interface Session {

	void addLog(
			final Log log);

	int getLogLevel();

	SessionCallback getCompleteCallback();

	void cancel();

	long getSessionId();
}
