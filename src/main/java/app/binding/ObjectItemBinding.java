/*
 * Holds the views of one detected-object row. Unlike the other bindings it has a public
 * constructor and no inflate or bind, so whoever inflates the row must look up the views and pass
 * them in.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds one row of the detected-object list (layout object_item_list). The root also serves as
 * itemLayout.
 */
public final class ObjectItemBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final ShapeableImageView imgThum;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRemoved;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDim;

  @NonNull
  public final ConstraintLayout itemLayout;

  public ObjectItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView imgCheck,
      @NonNull ShapeableImageView imgThum, @NonNull TextView tvRate, @NonNull TextView tvRemoved,
      @NonNull TextView tvTitle, @NonNull View vDim, @NonNull ConstraintLayout itemLayout) {
    this.root = root;
    this.imgCheck = imgCheck;
    this.imgThum = imgThum;
    this.tvRate = tvRate;
    this.tvRemoved = tvRemoved;
    this.tvTitle = tvTitle;
    this.vDim = vDim;
    this.itemLayout = itemLayout;
  }
}
