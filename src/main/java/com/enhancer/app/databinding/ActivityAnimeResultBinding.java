/*
 * Holds the anime result screen's views in fields so callers avoid findViewById. inflate builds
 * the view tree, and bind looks up each of the fourteen required child ids before calling the
 * constructor. bind stops at the first id it cannot find and throws, so a layout lacking any of
 * these views fails at inflation rather than later through a null field. The root must be a
 * ConstraintLayout, because bind casts it.
 */
package com.enhancer.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.enhancer.app.R;

/** View binding for R.layout.activity_anime_result, written like the generated ViewBinding code. */
public final class ActivityAnimeResultBinding {
  /**
   * Private and reached only through getRoot.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.LinearLayout actions;

  @NonNull
  public final android.widget.TextView btnRedraw;

  @NonNull
  public final android.widget.TextView btnSave;

  @NonNull
  public final android.widget.ImageView btnShareFacebook;

  @NonNull
  public final android.widget.ImageView btnShareInstagram;

  @NonNull
  public final android.widget.ImageView btnShareMore;

  @NonNull
  public final android.widget.ImageView btnShareTiktok;

  @NonNull
  public final android.widget.FrameLayout imageContainer;

  @NonNull
  public final android.widget.ImageView imgBack;

  /**
   * A ViewStub stays unexpanded until it is inflated, and inflating it removes the stub from the
   * hierarchy. After that, this field no longer points to a shown view.
   */
  @NonNull
  public final android.view.ViewStub loadingStub;

  @NonNull
  public final android.widget.TextView tabImage;

  @NonNull
  public final android.widget.TextView tabVideo;

  @NonNull
  public final android.widget.LinearLayout tabs;

  @NonNull
  public final android.widget.FrameLayout videoContainer;

  public ActivityAnimeResultBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.LinearLayout actions, @NonNull android.widget.TextView btnRedraw, @NonNull android.widget.TextView btnSave, @NonNull android.widget.ImageView btnShareFacebook, @NonNull android.widget.ImageView btnShareInstagram, @NonNull android.widget.ImageView btnShareMore, @NonNull android.widget.ImageView btnShareTiktok, @NonNull android.widget.FrameLayout imageContainer, @NonNull android.widget.ImageView imgBack, @NonNull android.view.ViewStub loadingStub, @NonNull android.widget.TextView tabImage, @NonNull android.widget.TextView tabVideo, @NonNull android.widget.LinearLayout tabs, @NonNull android.widget.FrameLayout videoContainer) {
    this.rootView = rootView;
    this.actions = actions;
    this.btnRedraw = btnRedraw;
    this.btnSave = btnSave;
    this.btnShareFacebook = btnShareFacebook;
    this.btnShareInstagram = btnShareInstagram;
    this.btnShareMore = btnShareMore;
    this.btnShareTiktok = btnShareTiktok;
    this.imageContainer = imageContainer;
    this.imgBack = imgBack;
    this.loadingStub = loadingStub;
    this.tabImage = tabImage;
    this.tabVideo = tabVideo;
    this.tabs = tabs;
    this.videoContainer = videoContainer;
  }

  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnimeResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root comes back detached, ready for setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnimeResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false and added by hand afterwards, so the returned root is the
    // layout's own root, never the parent.
    View root = inflater.inflate(R.layout.activity_anime_result, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnimeResultBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can name the id that failed.
    int id;
    // break missingId leaves the block at the first absent view. Only a run that finds every view
    // reaches the return inside.
    missingId: {
      // For example, if btnSave is absent, id still holds R.id.btnSave when the block breaks, and
      // the exception names that resource.
      id = R.id.actions;
      android.widget.LinearLayout actions = rootView.findViewById(id);
      if (actions == null) {
        break missingId;
      }

      id = R.id.btnRedraw;
      android.widget.TextView btnRedraw = rootView.findViewById(id);
      if (btnRedraw == null) {
        break missingId;
      }

      id = R.id.btnSave;
      android.widget.TextView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnShareFacebook;
      android.widget.ImageView btnShareFacebook = rootView.findViewById(id);
      if (btnShareFacebook == null) {
        break missingId;
      }

      id = R.id.btnShareInstagram;
      android.widget.ImageView btnShareInstagram = rootView.findViewById(id);
      if (btnShareInstagram == null) {
        break missingId;
      }

      id = R.id.btnShareMore;
      android.widget.ImageView btnShareMore = rootView.findViewById(id);
      if (btnShareMore == null) {
        break missingId;
      }

      id = R.id.btnShareTiktok;
      android.widget.ImageView btnShareTiktok = rootView.findViewById(id);
      if (btnShareTiktok == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      android.widget.FrameLayout imageContainer = rootView.findViewById(id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.imgBack;
      android.widget.ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.loadingStub;
      android.view.ViewStub loadingStub = rootView.findViewById(id);
      if (loadingStub == null) {
        break missingId;
      }

      id = R.id.tabImage;
      android.widget.TextView tabImage = rootView.findViewById(id);
      if (tabImage == null) {
        break missingId;
      }

      id = R.id.tabVideo;
      android.widget.TextView tabVideo = rootView.findViewById(id);
      if (tabVideo == null) {
        break missingId;
      }

      id = R.id.tabs;
      android.widget.LinearLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      android.widget.FrameLayout videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a ConstraintLayout.
      return new ActivityAnimeResultBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, actions, btnRedraw, btnSave, btnShareFacebook, btnShareInstagram, btnShareMore, btnShareTiktok, imageContainer, imgBack, loadingStub, tabImage, tabVideo, tabs, videoContainer);
    }
    // getResourceName gives the full resource name, with package, type and entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
