/*
 * Immutable snapshot of the effect picker screen: the category list, the chosen category and
 * effect, and flags telling the view which picker, prompt or guideline to show. Value equality
 * over all nine fields lets a state holder treat an equal snapshot as no change. The static copy
 * builds a new snapshot from an existing one, taking each field either from the old snapshot or
 * from an argument as a bit mask decides.
 */
package obrivel;

import com.app.enhancer.data.Effect;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class EffectSelectionUiModel {
  /**
   * Never null when built through copy, which checks it after masking; the constructor itself does
   * not check.
   */
  public final List<AnimeCategory> categories;
  /**
   * May be null; equals, hashCode and toString all handle null here.
   */
  public final AnimeCategory selectedCategory;
  public final Effect selectedEffect;
  public final boolean showImagePicker;
  public final boolean isLoading;
  public final boolean showRenderType;
  public final boolean isPhotoPicked;
  public final boolean showPremium;
  public final boolean showGuideline;

  public EffectSelectionUiModel(List<AnimeCategory> categories, AnimeCategory animeCategory, Effect effect, boolean showImagePicker, boolean isLoading, boolean showRenderType, boolean isPhotoPicked, boolean showPremium, boolean showGuideline) {
    this.categories = categories;
    this.selectedCategory = animeCategory;
    this.selectedEffect = effect;
    this.showImagePicker = showImagePicker;
    this.isLoading = isLoading;
    this.showRenderType = showRenderType;
    this.isPhotoPicked = isPhotoPicked;
    this.showPremium = showPremium;
    this.showGuideline = showGuideline;
  }

  @Override
  public String toString() {
    return "EffectSelectionUiModel(categories=" + this.categories + ", selectedCategory=" + this.selectedCategory + ", selectedEffect=" + this.selectedEffect + ", showImagePicker=" + this.showImagePicker + ", isLoading=" + this.isLoading + ", showRenderType=" + this.showRenderType + ", isPhotoPicked=" + this.isPhotoPicked + ", showPremium=" + this.showPremium + ", showGuideline=" + this.showGuideline + ')';
  }

  @Override
  public int hashCode() {
    // Standard 31-multiplier hash in field order, with booleans as 1 or 0 and nulls as 0. With
    // only showGuideline true and the rest null or false, the result is categories.hashCode()
    // times 31 to the eighth power plus 1, with int overflow wrapping.
    int result = this.categories.hashCode();
    result = result * 31 + (this.selectedCategory == null ? 0 : this.selectedCategory.hashCode());
    result = result * 31 + (this.selectedEffect == null ? 0 : this.selectedEffect.hashCode());

    int i;
    result = result * 31;
    i = this.showImagePicker ? 1 : 0;
    result += i;
    result = result * 31;
    i = this.isLoading ? 1 : 0;
    result += i;
    result = result * 31;
    i = this.showRenderType ? 1 : 0;
    result += i;
    result = result * 31;
    i = this.isPhotoPicked ? 1 : 0;
    result += i;
    result = result * 31;
    i = this.showPremium ? 1 : 0;
    result += i;
    result = result * 31;
    i = this.showGuideline ? 1 : 0;
    result += i;

    return result;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof EffectSelectionUiModel)) return false;

    EffectSelectionUiModel effectSelectionUiModel = (EffectSelectionUiModel) other;

    // Lists compare element by element, so snapshots built from different but equal lists count as
    // equal.
    if (!Intrinsics.areEqual(this.categories, effectSelectionUiModel.categories)) return false;
    if (!Intrinsics.areEqual(this.selectedCategory, effectSelectionUiModel.selectedCategory)) return false;
    if (!Intrinsics.areEqual(this.selectedEffect, effectSelectionUiModel.selectedEffect)) return false;
    if (this.showImagePicker != effectSelectionUiModel.showImagePicker) return false;
    if (this.isLoading != effectSelectionUiModel.isLoading) return false;
    if (this.showRenderType != effectSelectionUiModel.showRenderType) return false;
    if (this.isPhotoPicked != effectSelectionUiModel.isPhotoPicked) return false;
    if (this.showPremium != effectSelectionUiModel.showPremium) return false;
    if (this.showGuideline != effectSelectionUiModel.showGuideline) return false;

    return true;
  }

  /**
   * The mask says which fields to keep: a set bit takes the field from the given snapshot, a clear
   * bit takes the argument. Bits run 1 categories, 2 selectedCategory, 4 selectedEffect, 8
   * showImagePicker, 16 isLoading, 32 showRenderType, 64 isPhotoPicked, 128 showPremium, 256
   * showGuideline. Example: mask 383 clears only bit 128, so just showPremium comes from the
   * argument.
   */
  public static EffectSelectionUiModel copy(EffectSelectionUiModel effectSelectionUiModel, ArrayList categories, AnimeCategory selectedCategory, Effect selectedEffect, boolean showImagePicker, boolean isLoading, boolean showRenderType, boolean isPhotoPicked, boolean showPremium, boolean showGuideline, int mask) {
    List categories2;
    AnimeCategory selectedCategory2;
    Effect effect2;
    boolean showImagePicker2;
    boolean isLoading2;
    boolean showRenderType2;
    boolean isPhotoPicked2;
    boolean showPremium2;
    boolean showGuideline2;

    if((mask & 1) != 0) {
      categories2 = effectSelectionUiModel.categories;
    } else {
      categories2 = categories;
    }

    if((mask & 2) != 0) {
      selectedCategory2 = effectSelectionUiModel.selectedCategory;
    } else {
      selectedCategory2 = selectedCategory;
    }

    if((mask & 4) != 0) {
      effect2 = effectSelectionUiModel.selectedEffect;
    } else {
      effect2 = selectedEffect;
    }

    if((mask & 8) != 0) {
      showImagePicker2 = effectSelectionUiModel.showImagePicker;
    } else {
      showImagePicker2 = showImagePicker;
    }

    if((mask & 16) != 0) {
      isLoading2 = effectSelectionUiModel.isLoading;
    } else {
      isLoading2 = isLoading;
    }

    if((mask & 32) != 0) {
      showRenderType2 = effectSelectionUiModel.showRenderType;
    } else {
      showRenderType2 = showRenderType;
    }

    if((mask & 64) != 0) {
      isPhotoPicked2 = effectSelectionUiModel.isPhotoPicked;
    } else {
      isPhotoPicked2 = isPhotoPicked;
    }

    if((mask & 128) != 0) {
      showPremium2 = effectSelectionUiModel.showPremium;
    } else {
      showPremium2 = showPremium;
    }

    if((mask & 256) != 0) {
      showGuideline2 = effectSelectionUiModel.showGuideline;
    } else {
      showGuideline2 = showGuideline;
    }

    // Runs after masking, so a null categories argument fails only when bit 1 is clear; every mask
    // the view model passes is odd and keeps the current list.
    Intrinsics.checkNotNullParameter(categories2, "categories");
    return new EffectSelectionUiModel(categories2, selectedCategory2, effect2, showImagePicker2, isLoading2, showRenderType2, isPhotoPicked2, showPremium2, showGuideline2);
  }
}
