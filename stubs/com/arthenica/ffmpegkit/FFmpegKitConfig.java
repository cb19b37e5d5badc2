// Stand-in for ffmpeg-kit's FFmpegKitConfig (no registry serves ffmpeg-kit): keeps the session history and SAF parameters, and runs a session with Debian's ffmpeg program (/usr/bin/ffmpeg) as a process.
package com.arthenica.ffmpegkit;

import android.content.Context;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import media.session.FFmpegSession;
import media.session.Log;
import media.session.ReturnCode;

public final class FFmpegKitConfig {
    public static final Object sessionHistoryLock = new Object();
    public static final Map<Long, Object> sessionHistoryMap = new HashMap<>();
    public static final List<Object> sessionHistoryList = new ArrayList<>();
    public static int sessionHistorySize = 10;

    private FFmpegKitConfig() {
    }

    /** The library's default log level, AV_LOG_INFO. */
    public static int getLogLevel() {
        return 32;
    }

    /** The arguments joined by spaces, as ffmpeg-kit prints them. */
    public static String argumentsToString(String[] arguments) {
        if (arguments == null) {
            return "null";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < arguments.length; i++) {
            if (i > 0) {
                builder.append(' ');
            }
            builder.append(arguments[i]);
        }
        return builder.toString();
    }

    /**
     * ffmpeg-kit opens the uri and passes its descriptor as "saf:FD.EXT"; without the native
     * protocol this stand-in passes a file uri's path, or the uri itself.
     */
    public static String getSafParameter(Context context, Uri uri, String openMode) {
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
            return uri.getPath();
        }
        return uri.toString();
    }

    /** Debian's ffmpeg program, which runs the sessions here in place of the native library. */
    private static final String FFMPEG = "/usr/bin/ffmpeg";

    /**
     * Runs the session synchronously, as ffmpeg-kit does: the ffmpeg program gets the session's
     * arguments; each line it prints becomes one of the session's logs, its exit value the return
     * code, and the session ends COMPLETED on exit value 0, else FAILED.
     */
    public static void ffmpegExecute(FFmpegSession session) {
        session.startTime = new Date();
        session.state = 2;
        List<String> command = new ArrayList<>();
        command.add(FFMPEG);
        // The native library reads no keys from a console; the program must not either.
        command.add("-nostdin");
        Collections.addAll(command, session.arguments);
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    // Every line the program prints becomes a log at the fixed level from
                    // getLogLevel, with a newline added, whereas ffmpeg-kit hands over each native
                    // log message with its own level.
                    session.addLog(new Log(session.sessionId, getLogLevel(), line + "\n"));
                }
            }
            int exitValue = process.waitFor();
            session.returnCode = new ReturnCode(exitValue);
            session.state = exitValue == 0 ? 4 : 3;
        } catch (IOException | InterruptedException e) {
            session.failStackTrace = e.toString();
            session.state = 3;
        }
        session.endTime = new Date();
    }
}
