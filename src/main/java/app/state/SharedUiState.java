package app.state;

import androidx.lifecycle.MutableLiveData;

/**
 * Values shared across the entire app.
 */
public final class SharedUiState {

    /**
     * Static, so one value is shared for the whole process rather than per screen.
     */
    public static MutableLiveData<String> liveData = new MutableLiveData<>();
    public static float scale;
}
