package app.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.enhancer.customview.DetectedObjectsView;
import com.app.enhancer.customview.EditToolsView;
import com.app.enhancer.customview.MiniMapImageView;
import com.app.enhancer.customview.SnapEditPadView;

/**
 * Holds the editor screen's views. The root parameter is accepted but not stored.
 */
public final class EditorScreenBinding {
  @NonNull
  public final View overlay;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton saveButton;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final ImageView originalImage;

  @NonNull
  public final ImageView resultImage;

  @NonNull
  public final AppCompatImageView zoomIcon;

  @NonNull
  public final MiniMapImageView miniMap;

  @NonNull
  public final View loadingOverlay;

  /**
   * Once inflated, the ViewStub is no longer in the hierarchy; this reference keeps pointing at
   * the stub.
   */
  @NonNull
  public final ViewStub stubContainer;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final EditToolsView toolsView;

  @NonNull
  public final DetectedObjectsView objectsView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final View dimOverlay;

  @NonNull
  public final SnapEditPadView editPad;

  /**
   * Many arguments share a type: three ImageButtons, two ImageViews, three plain Views and two
   * TextViews. A misordered call still compiles and binds the wrong view.
   */
  public EditorScreenBinding(@NonNull final ConstraintLayout root, @NonNull final View overlay,
      @NonNull final ImageButton backButton, @NonNull final ImageButton saveButton,
      @NonNull final ImageButton shareButton, @NonNull final LinearLayout toolbar,
      @NonNull final ImageView originalImage, @NonNull final ImageView resultImage,
      @NonNull final AppCompatImageView zoomIcon, @NonNull final MiniMapImageView miniMap,
      @NonNull final View loadingOverlay, @NonNull final ViewStub stubContainer,
      @NonNull final TextView statusText, @NonNull final EditToolsView toolsView,
      @NonNull final DetectedObjectsView objectsView, @NonNull final TextView hintText,
      @NonNull final View dimOverlay, @NonNull final SnapEditPadView editPad) {
    this.overlay = overlay;
    this.backButton = backButton;
    this.saveButton = saveButton;
    this.shareButton = shareButton;
    this.toolbar = toolbar;
    this.originalImage = originalImage;
    this.resultImage = resultImage;
    this.zoomIcon = zoomIcon;
    this.miniMap = miniMap;
    this.loadingOverlay = loadingOverlay;
    this.stubContainer = stubContainer;
    this.statusText = statusText;
    this.toolsView = toolsView;
    this.objectsView = objectsView;
    this.hintText = hintText;
    this.dimOverlay = dimOverlay;
    this.editPad = editPad;
  }
}
