package app.media;

import app.core.w_2;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

import kk.Intrinsics;

import xj.Unit;

public final class FileCopier {
    public final Context context;

    public FileCopier(Application context) {
        Intrinsics.f(context, "context");
        this.context = context;
    }

    /**
     * Streams the whole file into outputStream in 1024-byte chunks. The output stream goes to
     * w_2.m with the thrown error if copying fails, or with null once copying succeeds.
     */
    public static void copyFileTo(OutputStream outputStream, File file) throws IOException {
        FileInputStream fileInputStream = new FileInputStream(file);
        try {
            byte[] buffer = new byte[1024];
            while (true) {
                int read = fileInputStream.read(buffer);
                // read returns -1 at end of stream, and a 0 also ends the loop.
                if (read <= 0) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            Unit unit = Unit.a;
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                w_2.m(outputStream, e);
            }
        }
        w_2.m(outputStream, null);
        fileInputStream.close();
    }
}
