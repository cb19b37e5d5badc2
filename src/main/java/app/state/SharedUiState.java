package app.state;

import androidx.lifecycle.y_2;

/**
 * Values shared across the entire app.
 */
public final class SharedUiState {

    /**
     * Static, so one value is shared for the whole process rather than per screen.
     */
    public static y_2<String> liveData = new y_2<>();
    public static float scale;
}
