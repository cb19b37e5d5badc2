/*
 * Streams a file's bytes into an output stream through a 1024-byte buffer, then closes that output
 * stream, so callers must not write to it afterwards.
 */
package app.media;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

public final class FileCopier {
    public final Context context;

    public FileCopier(Application context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public static void copyFileTo(OutputStream outputStream, File file) throws IOException {
        FileInputStream fileInputStream = new FileInputStream(file);
        try {
            byte[] buffer = new byte[1024];
            while (true) {
                int read = fileInputStream.read(buffer);
                // read returns -1 at end of file, and any value of zero or below ends the copy.
                if (read <= 0) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            Unit unit = Unit.INSTANCE;
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(outputStream, e);
            }
        }
        CloseableKt.closeFinally(outputStream, null);
        fileInputStream.close();
    }
}
