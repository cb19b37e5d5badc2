package app.tasks;

import android.media.metrics.LogSessionId;

import androidx.annotation.Nullable;

/**
 * Holder for an optional {@link LogSessionId}.
 */
public final class LogSessionHolder {

  @Nullable public final LogSessionRef logSession;

  static {
    // The static block builds a holder only below API 31. From API 31 on, it instead loads
    // LogSessionRef.
    if (j1.b0_2.a < 31) {
      new LogSessionHolder();
    } else {
      int defaultIndex = LogSessionRef.defaultIndex;
    }
  }

  /** Instantiates a holder for pre API 31 device which has no underlying {@link LogSessionId}. */
  public LogSessionHolder() {
    // logSession stays null on devices below API 31.
    this((LogSessionRef) null);
    j1.a_2.d(j1.b0_2.a < 31);
  }

  /**
   * Instantiates a holder for API 31 device which has an underlying {@link LogSessionId}.
   *
   * @param logSessionId the {@link LogSessionId} to hold.
   */
  public LogSessionHolder(LogSessionId logSessionId) {
    this(new LogSessionRef(logSessionId));
  }

  public LogSessionHolder(@Nullable LogSessionRef logSessionRef) {
    this.logSession = logSessionRef;
  }

  public static final class LogSessionRef {
    public static final int defaultIndex;
    public final LogSessionId logSessionId;

    static {
      defaultIndex = 0;
      // LogSessionId exists only from API 31, so this class must not be loaded on older devices.
      LogSessionId none = LogSessionId.LOG_SESSION_ID_NONE;
    }

    /**
     * Creates a new instance.
     *
     * @param logSessionId The {@link LogSessionId}.
     */
    public LogSessionRef(LogSessionId logSessionId) {
      this.logSessionId = logSessionId;
    }
  }
}
