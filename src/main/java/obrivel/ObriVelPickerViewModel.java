/*
 * Drives the effect picker screen through one state flow of EffectSelectionUiModel that starts
 * with an empty list, no selection and every flag false. Each action builds the next state with
 * EffectSelectionUiModel.copy and a mask, retrying compareAndSet until no concurrent update
 * slipped in between read and write. Selecting an effect either raises the premium prompt, or
 * records the effect and a matching style in the repository's context, picks which follow-up view
 * to show and logs an analytics event. The constructor also launches InitCoroutine in the view
 * model scope.
 */
package obrivel;

import android.content.Context;
import android.os.Bundle;

import analytics.AnalyticsLogger;

import androidx.core.os.BundleKt;
import androidx.lifecycle.ViewModelKt;

import app.network.ApiService;
import app.util.ProUserCheckBlock;
import app.model.AnimeContext;
import app.action.UiAction;
import app.subscription.query.RemoteConfigRepository;

import android.content.Intent;

import app.base.BaseViewModel;

import com.app.enhancer.SnapEditApplication;
import com.app.enhancer.data.Effect;
import com.app.enhancer.repository.SubscriptionRepository;

import app.subscription.query.AnimeRepository;
import app.subscription.query.BitmapHandler;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;


import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;



import app.render.selector.ObriVel;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

public final class ObriVelPickerViewModel extends BaseViewModel {
  public final AnimeRepository animeRepository;
  public final MutableStateFlow<EffectSelectionUiModel> uiState;

  public ObriVelPickerViewModel(BitmapHandler bitmapHandler, SubscriptionRepository subscriptionRepository, Context context, ApiService call, AnimeRepository animeRepository) {
    super(context, call, bitmapHandler, subscriptionRepository);
    Intrinsics.checkNotNullParameter(bitmapHandler, "bitmapHandler");
    Intrinsics.checkNotNullParameter(subscriptionRepository, "subscriptionRepository");
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(call, "call");
    Intrinsics.checkNotNullParameter(animeRepository, "animeRepository");
    this.animeRepository = animeRepository;
    this.uiState = StateFlowKt.MutableStateFlow(new EffectSelectionUiModel(EmptyList.INSTANCE , null, null, false, false, false, false, false, false));
    BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitCoroutine(this, null));
  }

  public final void onEffectSelected(Effect effect) {
    Intrinsics.checkNotNullParameter(effect, "effect");
    // When the effect is premium and isPro() is false, only showPremium is set (mask 383); the
    // context, the selected effect and analytics are left untouched.
    if (effect.isPremium() && !ProUserCheckBlock.isPro()) {
      MutableStateFlow state = this.uiState;

      Object current, updated;
      while (true) {
        current = state.getValue();

        updated = EffectSelectionUiModel.copy((EffectSelectionUiModel) current, null,
                null, null, false, false, false, false,
                true, false, 383);

        // compareAndSet fails if another update replaced the value after getValue, and the copy is
        // then rebuilt from the newer value.
        if(state.compareAndSet(current, updated)) {
          break;
        }
      }

      return;
    }

    this.animeRepository.getClass();
    Iterable styleTypes = RemoteConfigRepository.getAnimeTransformConfig().getTransformQuality();

    // Collects, for each configured type, the first style whose type matches it ignoring case.
    ArrayList stylesFound = new ArrayList();
    // Example: configured types ["b", "a"] with constants typed "a" and "b" yields [b-constant,
    // a-constant], so the first configured type matching any constant wins; no match at all leaves
    // the style null.
    Iterator typeIterator = styleTypes.iterator();

    nextType:
    while (typeIterator.hasNext()) {
      String type = (String) typeIterator.next();

      ObriVel styles[] = ObriVel.values();
      for(int i = 0, arrlen = styles.length; i < arrlen; ++i) {
        ObriVel style = styles[i];

        if(StringsKt.equals(style.type, type, true)) {
          stylesFound.add(style);
          continue nextType;
        }
      }
    }

    ObriVel appropriateStyle;
    appropriateStyle = (ObriVel) CollectionsKt.firstOrNull(stylesFound);

    this.animeRepository.animeContext = AnimeContext.copy(this.animeRepository.animeContext, effect,
            appropriateStyle, 4);
    // Both flags are read once, before the loop. Mask 467 replaces selectedEffect, showImagePicker
    // and showRenderType, and isPhotoPicked is passed in the showRenderType slot: with a photo
    // already picked the render type opens, otherwise the image picker does. The false in the
    // isPhotoPicked slot is ignored because bit 64 is set.
    boolean showImagePicker = !((EffectSelectionUiModel)this.uiState.getValue()).isPhotoPicked;
    boolean isPhotoPicked = ((EffectSelectionUiModel)this.uiState.getValue()).isPhotoPicked;
    MutableStateFlow state = this.uiState;

    Object current, updated;
    while(true) {
      current = state.getValue();
      updated = EffectSelectionUiModel.copy((EffectSelectionUiModel) current, null,
              null, effect, showImagePicker,
              false, isPhotoPicked, false, false, false, 467);

      if(state.compareAndSet(current, updated)) {
        break;
      }
    }

    String styleId = effect.getStyleId();
    // The analytics bundle gets an empty string rather than a null style id.
    if(styleId == null) {
      styleId = "";
    }

    Pair[] pairs = new Pair[]{new Pair<>("style_id", styleId)};
    Bundle bundle = BundleKt.bundleOf(pairs);
    AnalyticsLogger.getInstance().logEvent(bundle, "ANIME_STYLE_PICKER_SELECT_STYLE");
  }

  /**
   * Reads whether the launching intent already carries a picked photo (extra_is_photo_selected).
   */
  public final void setInitialState(Intent intent) {
    Intrinsics.checkNotNullParameter(intent, "intent");
    boolean isPhotoPicked = intent.getBooleanExtra("extra_is_photo_selected", false);
    // Mask 447 clears only bit 64, so only isPhotoPicked changes.
    updateState(null, null, false, false, isPhotoPicked, false, 447);
  }

  public final void consumeImagePicker() {
    // Mask 503 clears bit 8, turning showImagePicker off.
    updateState(null, null, false, false, false, false, 503);
  }

  public final void consumePremium() {
    // Same mask as the premium prompt, here writing false to showPremium.
    updateState(null, null, false, false, false, false, 383);
  }

  /**
   * The photo for the selected effect is ready: mark it picked and ask for the render type.
   */
  public final void navigateToAnimeEffectsScreen() {
    boolean hasEffect = ((EffectSelectionUiModel) this.uiState.getValue()).selectedEffect != null;
    // Mask 415 clears bits 32 and 64: isPhotoPicked becomes true, and the render type is asked for
    // only when an effect is already selected.
    updateState(null, null, false, hasEffect, true, false, 415);
  }

  /**
   * Applies the effect the tutorial shows: the first one of the selected category.
   */
  public final void applyEffect() {
    AnimeCategory category = ((EffectSelectionUiModel) this.uiState.getValue()).selectedCategory;
    Effect effect = category == null ? null : (Effect) CollectionsKt.firstOrNull(category.getEffects());
    // The tutorial is dismissed before the selection, and also when there is no selected category
    // or it has no effects.
    markTutorialShown();
    if (effect != null) {
      onEffectSelected(effect);
    }
  }

  /**
   * The tutorial's action: dismiss it for good.
   */
  public final void onActionClick() {
    markTutorialShown();
  }

  /**
   * The pager shows the category at this position.
   */
  public final void onCategorySelected(int position) {
    // getOrNull gives null for an out-of-range position, so such a position changes nothing; mask
    // 509 replaces only selectedCategory.
    AnimeCategory category = (AnimeCategory) CollectionsKt.getOrNull(((EffectSelectionUiModel) this.uiState.getValue()).categories, position);
    if (category != null) {
      updateState(category, null, false, false, false, false, 509);
    }
  }

  /**
   * Compare-and-set update with the copy mask rule (a set bit keeps the current field).
   */
  private void updateState(AnimeCategory selectedCategory, Effect selectedEffect, boolean showImagePicker, boolean showRenderType, boolean isPhotoPicked, boolean showPremium, int mask) {
    MutableStateFlow state = this.uiState;
    Object current, updated;
    while (true) {
      current = state.getValue();
      // isLoading and showGuideline are always passed false here, so callers must keep bits 16 and
      // 256 set to leave them alone; categories stays because every mask passed here is odd.
      updated = EffectSelectionUiModel.copy((EffectSelectionUiModel) current, null,
              selectedCategory, selectedEffect, showImagePicker, false, showRenderType, isPhotoPicked,
              showPremium, false, mask);
      if (state.compareAndSet(current, updated)) {
        return;
      }
    }
  }

  public final void hideRenderType() {
    MutableStateFlow state = this.uiState;

    Object current, updated;
    while(true) {
      current = state.getValue();
      updated = EffectSelectionUiModel.copy((EffectSelectionUiModel) current, null,
              null, null, false, false, false, false, false, false, 479);
      if(state.compareAndSet(current, updated)) {
        return;
      }
    }
  }

  public final void markTutorialShown() {
    Context context = SnapEditApplication.Companion.getContext();
    // apply() writes the preference asynchronously, and the state update below does not wait for
    // it.
    context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putBoolean("SHOWN_ANIME_STYLE_SELECTION_TUTORIAL", true).apply();
    MutableStateFlow state = this.uiState;

    Object current, updated;
    while(true) {
      current = state.getValue();
      updated = EffectSelectionUiModel.copy((EffectSelectionUiModel) current, null,
              null, null, false, false, false, false, false, false, 255);
      if(state.compareAndSet(current, updated)) {
        return;
      }
    }
  }

  public static abstract class ObriVelEvent implements UiAction {

    public static final class TutorialDismissed extends ObriVelEvent {
      public static final TutorialDismissed INSTANCE;
      static {
        // Single shared instance, created when the class loads.
        INSTANCE = new TutorialDismissed();
      }
    }
  }
}
