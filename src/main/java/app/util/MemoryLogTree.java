package app.util;

import java.util.LinkedList;

public final class MemoryLogTree extends mp.a_2.c_2 {
    public static final MemoryLogTree INSTANCE = new MemoryLogTree();
    public static final LinkedList<String> logBuffer = new LinkedList<>();

    @Override // mp.a_2.c_2
    public final void i(Throwable th, int priority, String tag, String message) {
        kk.k_2.f(message, "message");
        String errorMessage = th != null ? th.getMessage() : null;
        // Each entry reads "[priority] - [tag] - message - error", with an empty error part when
        // there is no throwable or it has no message.
        logBuffer.add("[" + priority + "] - [" + tag + "] - " + message + " - " + (errorMessage == null ? "" : errorMessage));
    }
}
