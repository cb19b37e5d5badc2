/*
 * Binds the anime-effect tutorial layout, a ConstraintLayout holding a FrameLayout container, an
 * AnimeEffectItemView list, a summary Button, a tutorial TextView and three plain Views named top,
 * middle and bottom. bind resolves all seven children in a fixed order, and each inflate overload
 * only inflates the layout and forwards to bind. No field is ever reassigned, so one instance
 * stays tied to one inflated tree.
 */
package com.enhancer.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.enhancer.app.R;

/** View binding for R.layout.layout_anime_effect_tutorial, written like the generated ViewBinding code. */
public final class LayoutAnimeEffectTutorialBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * bottom, middle and top are typed as plain View, so any view class under these ids satisfies
   * bind. Only their presence is required.
   */
  @NonNull
  public final android.view.View bottom;

  @NonNull
  public final android.widget.FrameLayout container;

  /**
   * A custom view class from the app's anime effects package. The layout must declare this class
   * or a subclass under effectList.
   */
  @NonNull
  public final com.app.enhancer.screen.anime.effects.AnimeEffectItemView effectList;

  @NonNull
  public final android.widget.Button effectSummary;

  @NonNull
  public final android.view.View middle;

  @NonNull
  public final android.view.View top;

  @NonNull
  public final android.widget.TextView tvTutorial;

  public LayoutAnimeEffectTutorialBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.view.View bottom, @NonNull android.widget.FrameLayout container, @NonNull com.app.enhancer.screen.anime.effects.AnimeEffectItemView effectList, @NonNull android.widget.Button effectSummary, @NonNull android.view.View middle, @NonNull android.view.View top, @NonNull android.widget.TextView tvTutorial) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.container = container;
    this.effectList = effectList;
    this.effectSummary = effectSummary;
    this.middle = middle;
    this.top = top;
    this.tvTutorial = tvTutorial;
  }

  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnimeEffectTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnimeEffectTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false keeps the parent's layout params on the root
    // without adding it. The addView below performs the attachment when requested.
    View root = inflater.inflate(R.layout.layout_anime_effect_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnimeEffectTutorialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom;
      android.view.View bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.container;
      android.widget.FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.effectList;
      com.app.enhancer.screen.anime.effects.AnimeEffectItemView effectList = rootView.findViewById(id);
      if (effectList == null) {
        break missingId;
      }

      id = R.id.effectSummary;
      android.widget.Button effectSummary = rootView.findViewById(id);
      if (effectSummary == null) {
        break missingId;
      }

      // When several views are missing, only the first in lookup order is reported. With both
      // middle and top absent, the break happens here and id names middle.
      id = R.id.middle;
      android.view.View middle = rootView.findViewById(id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.top;
      android.view.View top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvTutorial;
      android.widget.TextView tvTutorial = rootView.findViewById(id);
      if (tvTutorial == null) {
        break missingId;
      }

      // Casts to ConstraintLayout, so bind also fails with ClassCastException if it is handed a
      // child view or a tree with another root type.
      return new LayoutAnimeEffectTutorialBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, bottom, container, effectList, effectSummary, middle, top, tvTutorial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
