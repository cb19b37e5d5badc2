/*
 * Mutable holder for a session handle and a format, either of which may be null.
 */
package app.core2;

import androidx.annotation.Nullable;

import session.SessionHandle;

public final class SelectionHolder {
    @Nullable public SessionHandle trackSelection;
    @Nullable public androidx.media3.common.h_2 format;
  }
