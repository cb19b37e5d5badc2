/*
 * Binds the remove-object editor screen. inflate builds the activity_edit_photo layout and passes
 * the resulting root to bind. bind looks up seventeen child views by id and throws a
 * NullPointerException naming the first one not found. The private constructor runs only when
 * every lookup has succeeded, so a built instance never holds a null view. The root is kept
 * privately and exposed through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.enhancer.customview.DetectedObjectsView;
import com.app.enhancer.customview.EditToolsView;
import com.app.enhancer.customview.MiniMapImageView;
import com.app.enhancer.customview.SnapEditPadView;
import com.enhancer.app.R;

/**
 * Holds the remove-object editor screen's views (layout activity_edit_photo).
 */
public final class EditorScreenBinding {
  /**
   * Private, unlike the view fields; callers reach it only through getRoot, which returns the
   * layout's top-level ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final ImageView imgReload;

  @NonNull
  public final ImageView btnUndo;

  @NonNull
  public final ImageView btnRedo;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final AppCompatImageView zoomIcon;

  @NonNull
  public final TextView vRemove;

  @NonNull
  public final MiniMapImageView minimap;

  @NonNull
  public final View removalToolTipAnchor;

  @NonNull
  public final View aiToolTipAnchor;

  @NonNull
  public final View brushSizePreview;

  /**
   * A ViewStub is a placeholder until it is inflated; the binding keeps the stub itself, not
   * whatever it later inflates into.
   */
  @NonNull
  public final ViewStub stubTutorial;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final EditToolsView vEditor;

  @NonNull
  public final DetectedObjectsView vObjectDetect;

  @NonNull
  public final SnapEditPadView vSnapPad;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private EditorScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgInfo, @NonNull ImageView imgReload, @NonNull ImageView btnUndo,
      @NonNull ImageView btnRedo, @NonNull TextView tvSave, @NonNull AppCompatImageView zoomIcon,
      @NonNull TextView vRemove, @NonNull MiniMapImageView minimap,
      @NonNull View removalToolTipAnchor, @NonNull View aiToolTipAnchor,
      @NonNull View brushSizePreview, @NonNull ViewStub stubTutorial, @NonNull FrameLayout frAds,
      @NonNull EditToolsView vEditor, @NonNull DetectedObjectsView vObjectDetect,
      @NonNull SnapEditPadView vSnapPad) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgInfo = imgInfo;
    this.imgReload = imgReload;
    this.btnUndo = btnUndo;
    this.btnRedo = btnRedo;
    this.tvSave = tvSave;
    this.zoomIcon = zoomIcon;
    this.vRemove = vRemove;
    this.minimap = minimap;
    this.removalToolTipAnchor = removalToolTipAnchor;
    this.aiToolTipAnchor = aiToolTipAnchor;
    this.brushSizePreview = brushSizePreview;
    this.stubTutorial = stubTutorial;
    this.frAds = frAds;
    this.vEditor = vEditor;
    this.vObjectDetect = vObjectDetect;
    this.vSnapPad = vSnapPad;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, the same as calling the three-argument form with
   * null and false.
   */
  @NonNull
  public static EditorScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so the inflater returns the layout's own root rather than the
    // parent. Attaching, if asked for, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_edit_photo, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called directly on a view that was inflated elsewhere, which is how inflate uses
   * it.
   */
  @NonNull
  public static EditorScreenBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id before searching, so a break leaves id on the first missing view.
    // For example, if only minimap is absent, the first eight checks pass and the message names
    // the minimap id.
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) break missingId;
      id = R.id.imgInfo;
      ImageView imgInfo = rootView.findViewById(id);
      if (imgInfo == null) break missingId;
      id = R.id.imgReload;
      ImageView imgReload = rootView.findViewById(id);
      if (imgReload == null) break missingId;
      id = R.id.btnUndo;
      ImageView btnUndo = rootView.findViewById(id);
      if (btnUndo == null) break missingId;
      id = R.id.btnRedo;
      ImageView btnRedo = rootView.findViewById(id);
      if (btnRedo == null) break missingId;
      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) break missingId;
      id = R.id.zoomIcon;
      AppCompatImageView zoomIcon = rootView.findViewById(id);
      if (zoomIcon == null) break missingId;
      id = R.id.vRemove;
      TextView vRemove = rootView.findViewById(id);
      if (vRemove == null) break missingId;
      id = R.id.minimap;
      MiniMapImageView minimap = rootView.findViewById(id);
      if (minimap == null) break missingId;
      id = R.id.removalToolTipAnchor;
      View removalToolTipAnchor = rootView.findViewById(id);
      if (removalToolTipAnchor == null) break missingId;
      id = R.id.aiToolTipAnchor;
      View aiToolTipAnchor = rootView.findViewById(id);
      if (aiToolTipAnchor == null) break missingId;
      id = R.id.brushSizePreview;
      View brushSizePreview = rootView.findViewById(id);
      if (brushSizePreview == null) break missingId;
      id = R.id.stubTutorial;
      ViewStub stubTutorial = rootView.findViewById(id);
      if (stubTutorial == null) break missingId;
      id = R.id.frAds;
      FrameLayout frAds = rootView.findViewById(id);
      if (frAds == null) break missingId;
      id = R.id.vEditor;
      EditToolsView vEditor = rootView.findViewById(id);
      if (vEditor == null) break missingId;
      id = R.id.vObjectDetect;
      DetectedObjectsView vObjectDetect = rootView.findViewById(id);
      if (vObjectDetect == null) break missingId;
      id = R.id.vSnapPad;
      SnapEditPadView vSnapPad = rootView.findViewById(id);
      if (vSnapPad == null) break missingId;
      // Casting the root to ConstraintLayout throws ClassCastException if bind is given a root of
      // another type.
      return new EditorScreenBinding((ConstraintLayout) rootView, imgBack, imgInfo, imgReload,
          btnUndo, btnRedo, tvSave, zoomIcon, vRemove, minimap, removalToolTipAnchor,
          aiToolTipAnchor, brushSizePreview, stubTutorial, frAds, vEditor, vObjectDetect,
          vSnapPad);
    }
    // getResourceName turns the stored id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
