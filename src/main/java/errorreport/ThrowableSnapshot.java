/*
 * Captures a throwable as an immutable tree of its message, class name, stack frames, cause and
 * suppressed throwables. One set is passed down every recursive call and records each throwable
 * already captured, so cycles end and a throwable reachable twice is captured only at its first
 * visit.
 */
package errorreport;

import androidx.lifecycle.x_2;

import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public final class ThrowableSnapshot {
	public final String message, className;
	public final ThrowableSnapshot cause;
	public final ThrowableSnapshot[] suppressed;
	public final x_2[] stackTrace;

	public ThrowableSnapshot(Set exceptions, Throwable throwable) {

		// Registering the throwable before recursing is what stops a self-referencing cause chain
		// from looping forever.
		exceptions.add(throwable);

		message = throwable.getMessage();

		// throwable's cause. Check for cycles.
		if (throwable.getCause() != null && !exceptions.contains(
				throwable.getCause())) {
			cause = new ThrowableSnapshot(exceptions, throwable.getCause());
		} else {
			cause = null;
		}

		className = throwable.getClass().getName();

		// stack trace
		StackTraceElement[] stackTrace = throwable.getStackTrace();
		this.stackTrace = new x_2[stackTrace.length];
		for (int i = 0, size = stackTrace.length; i < size; i++) {
			this.stackTrace[i] = new x_2(stackTrace[i]);
		}

		// suppressed exceptions
		Throwable[] suppressed = throwable.getSuppressed();

		List<ThrowableSnapshot> list = new LinkedList<ThrowableSnapshot>();
		// The cause chain is walked first, so a throwable already reached through it is left out
		// of this suppressed list.
		for (int i = 0, size = suppressed.length; i < size; i++) {
			if (!exceptions.contains(suppressed[i])) {
				list.add(new ThrowableSnapshot(exceptions, suppressed[i]));
			}
		}
		this.suppressed = list.toArray(new ThrowableSnapshot[0]);
	}
}
