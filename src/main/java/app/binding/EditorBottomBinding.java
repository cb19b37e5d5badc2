/*
 * Holds the editor's bottom-bar views: undo and redo buttons, a brush image, a Material intensity
 * slider, the tools and options panels, a root layout and a tools container. There is no getRoot
 * accessor; rootLayout is simply one of the stored fields.
 */
package app.binding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.slider.Slider;

public final class EditorBottomBinding {
  @NonNull
  public final ImageButton undoButton;

  @NonNull
  public final ImageButton redoButton;

  @NonNull
  public final ImageView imgBrush;

  @NonNull
  public final Slider intensitySlider;

  @NonNull
  public final LinearLayout toolsPanel;

  @NonNull
  public final LinearLayout optionsPanel;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout toolsContainer;

  /**
   * undoButton and redoButton share a type, as do the three LinearLayouts, so argument order alone
   * decides which field each view lands in.
   */
  public EditorBottomBinding(@NonNull final ImageButton undoButton,
      @NonNull final ImageButton redoButton, @NonNull final ImageView imgBrush,
      @NonNull final Slider intensitySlider, @NonNull final LinearLayout toolsPanel,
      @NonNull final LinearLayout optionsPanel, @NonNull final ConstraintLayout rootLayout,
      @NonNull final LinearLayout toolsContainer) {
    this.undoButton = undoButton;
    this.redoButton = redoButton;
    this.imgBrush = imgBrush;
    this.intensitySlider = intensitySlider;
    this.toolsPanel = toolsPanel;
    this.optionsPanel = optionsPanel;
    this.rootLayout = rootLayout;
    this.toolsContainer = toolsContainer;
  }
}
