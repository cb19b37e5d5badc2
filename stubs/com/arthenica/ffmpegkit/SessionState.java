// Stand-in for ffmpeg-kit's SessionState enum: the four session states, in the library's order.
package com.arthenica.ffmpegkit;

public enum SessionState {
    CREATED,
    RUNNING,
    FAILED,
    COMPLETED
}
