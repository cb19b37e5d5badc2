/*
 * Kotlin zero-argument function that moves the first cursor to its next row. It returns the second
 * cursor when that move succeeds, or null once the first cursor is exhausted.
 */
package app.media;

import android.database.Cursor;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class CursorAdvance extends Lambda implements Function0 {
    public final Cursor firstCursor;
    public final Cursor secondCursor;

    public CursorAdvance(Cursor cursor, Cursor cursor2) {
        super(0);
        this.firstCursor = cursor;
        this.secondCursor = cursor2;
    }

    @Override
    public final Object invoke() {
        if (this.firstCursor.moveToNext()) {
            return this.secondCursor;
        }
        return null;
    }
}
