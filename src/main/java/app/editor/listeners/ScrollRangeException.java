/*
 * Checked exception for a failed horizontal scroll range calculation; the wrapping constructor
 * also rejects a null message.
 */
package app.editor.listeners;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollRangeException extends Exception {
	public ScrollRangeException() {
		super("Unable to calculate horizontal scroll range");
	}

	public ScrollRangeException(String str, Exception exc) {
		super(str, exc);
		Intrinsics.checkNotNullParameter(str, "msg");
	}
}
