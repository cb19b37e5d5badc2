/*
 * Timber tree that turns each log call into one text line appended to the static logBuffer.
 */
package app.util;

import java.util.LinkedList;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class MemoryLogTree extends Timber.Tree {
    public static final MemoryLogTree INSTANCE = new MemoryLogTree();
    public static final LinkedList<String> logBuffer = new LinkedList<>();

    @Override // timber.log.Timber.Tree
    protected final void log(int priority, String tag, String message, Throwable th) {
        Intrinsics.checkNotNullParameter(message, "message");
        String errorMessage = th != null ? th.getMessage() : null;
        // Readers of logBuffer should lock on it too, since LinkedList is not thread-safe.
        synchronized (logBuffer) {
            // Example: priority 6, tag "Main", message "fail" and throwable message "boom" give
            // "[6] - [Main] - fail - boom"; with no throwable the line ends in " - ".
            logBuffer.add("[" + priority + "] - [" + tag + "] - " + message + " - " + (errorMessage == null ? "" : errorMessage));
        }
    }
}
