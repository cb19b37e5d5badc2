/*
 * Binds the video result layout under a FrameLayout root: a media3 PlayerView for playback, plus a
 * thumbnail ImageView with its FrameLayout background. Callers get an instance from bind or
 * inflate and reach the views through the final fields. The binding itself owns no player and
 * holds no playback state.
 */
package com.enhancer.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.enhancer.app.R;

/** View binding for R.layout.fragment_anime_video_result, written like the generated ViewBinding code. */
public final class FragmentAnimeVideoResultBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.ImageView thumbnail;

  @NonNull
  public final android.widget.FrameLayout thumbnailBackground;

  /**
   * An androidx.media3 PlayerView. This field only hands out the reference, and a player is set on
   * the view elsewhere.
   */
  @NonNull
  public final androidx.media3.ui.PlayerView videoView;

  public FragmentAnimeVideoResultBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.ImageView thumbnail, @NonNull android.widget.FrameLayout thumbnailBackground, @NonNull androidx.media3.ui.PlayerView videoView) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
    this.thumbnailBackground = thumbnailBackground;
    this.videoView = videoView;
  }

  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnimeVideoResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnimeVideoResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_anime_video_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnimeVideoResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.thumbnail;
      android.widget.ImageView thumbnail = rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      // thumbnailBackground is typed FrameLayout, so bind demands that class or a subclass. The
      // lookups before and after it are checked the same way.
      id = R.id.thumbnailBackground;
      android.widget.FrameLayout thumbnailBackground = rootView.findViewById(id);
      if (thumbnailBackground == null) {
        break missingId;
      }

      id = R.id.videoView;
      androidx.media3.ui.PlayerView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      return new FragmentAnimeVideoResultBinding((android.widget.FrameLayout) rootView, thumbnail, thumbnailBackground, videoView);
    }
    // A missing view surfaces as a NullPointerException. For example, if only videoView is absent,
    // the message ends with the resource name of videoView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
