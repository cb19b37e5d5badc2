// Stand-in for ffmpeg-kit's FFmpegKitConfig (no registry serves ffmpeg-kit): keeps the session history and SAF parameters; it has no native FFmpeg, so every execution ends FAILED.
package com.arthenica.ffmpegkit;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import media.session.FFmpegSession;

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

    /** Runs the session synchronously: with no FFmpeg library here it ends in state FAILED. */
    public static void ffmpegExecute(FFmpegSession session) {
        session.startTime = new Date();
        session.state = 2;
        session.failStackTrace = "FFmpeg native library is not available";
        session.endTime = new Date();
        session.state = 3;
    }
}
