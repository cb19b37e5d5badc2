package obrivel;

import android.content.Context;
import android.os.Bundle;

import analytics.Analytics;

import androidx.core.os.BundleKt;

import api.ApiCall;

import app.base.BaseViewModel;

import com.app.enhancer.SnapEditApplication;
import com.app.enhancer.data.Effect;
import com.app.enhancer.repository.SubscriptionRepository;
import com.applovin.impl.adview.b0_2;

import core.AnimeConfig;
import app.subscription.query.AnimeRepository;
import app.subscription.query.BitmapHandler;

import dn.h0_2;

import event.UiEvent;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import model.AnimeParams;

import nn.r0_2;

import app.render.selector.ObriVel;

import yj.t_2;
import yj.v_2;

public final class ObriVelPickerViewModel extends BaseViewModel {
  public final AnimeRepository animeRepository;
  public final h0_2 uiState;

  public ObriVelPickerViewModel(BitmapHandler bitmapHandler, SubscriptionRepository subscriptionRepository, Context context, ApiCall call, AnimeRepository animeRepository) {
    super(context, call, bitmapHandler, subscriptionRepository);
    Intrinsics.checkNotNullParameter(bitmapHandler, "bitmapHandler");
    Intrinsics.checkNotNullParameter(subscriptionRepository, "subscriptionRepository");
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(call, "call");
    Intrinsics.checkNotNullParameter(animeRepository, "animeRepository");
    this.animeRepository = animeRepository;
    this.uiState = kk.j_2.b(new EffectSelectionUiModel(v_2.c , null, null, false, false, false, false, false, false));
    an.g_2.b(r0_2.m(this), null, 0, new InitCoroutine(this, null), 3);
  }

  public final void onEffectSelected(Effect effect) {
    Intrinsics.checkNotNullParameter(effect, "effect");
    // A premium effect without an active subscription only raises the premium prompt and leaves
    // params and analytics untouched.
    if (effect.isPremium() && !(Boolean) b0_2.c(null)) {
      h0_2 state = this.uiState;

      Object current, updated;
      // Compare-and-set retry: reread the state and rebuild until no other writer changed it in
      // between.
      while (true) {
        current = state.b();

        updated = EffectSelectionUiModel.copy((EffectSelectionUiModel) current, null,
                null, null, false, false, false, false,
                true, false, 383);

        if(state.e(current, updated)) {
          break;
        }
      }

      return;
    }

    this.animeRepository.getClass();
    AnimeConfig.Companion.getClass();
    Iterable styleTypes = AnimeConfig.getInstance().getStyleTypes();

    // Collects, for each configured type, the first style whose type matches it ignoring case.
    ArrayList stylesFound = new ArrayList();
    // Each configured type contributes at most one style, and types with no matching style are
    // skipped, so the list may be shorter than the configuration or empty.
    Iterator typeIterator = styleTypes.iterator();

    nextType:
    while (typeIterator.hasNext()) {
      String type = (String) typeIterator.next();

      ObriVel styles[] = ObriVel.values();
      for(int i = 0, arrlen = styles.length; i < arrlen; ++i) {
        ObriVel style = styles[i];

        if(ym.k_2.Q(style.type, type, true)) {
          stylesFound.add(style);
          continue nextType;
        }
      }
    }

    ObriVel appropriateStyle;
    // The first found style is used; with an empty list this depends on how V treats an empty
    // collection.
    appropriateStyle = (ObriVel) t_2.V(stylesFound);

    this.animeRepository.params = AnimeParams.copy(this.animeRepository.params, effect,
            appropriateStyle, 4);
    // Both flags are read once before the update loop, so a concurrent change to isPhotoPicked is
    // not reflected in this update.
    boolean showImagePicker = !((EffectSelectionUiModel)this.uiState.b()).isPhotoPicked;
    boolean isPhotoPicked = ((EffectSelectionUiModel)this.uiState.b()).isPhotoPicked;
    h0_2 state = this.uiState;

    Object current, updated;
    while(true) {
      current = state.b();
      // Mask 467 replaces selectedEffect, showImagePicker, showRenderType and showPremium. Render
      // type shows only when a photo is already picked, and the image picker otherwise.
      updated = EffectSelectionUiModel.copy((EffectSelectionUiModel) current, null,
              null, effect, showImagePicker,
              false, isPhotoPicked, false, false, false, 467);

      if(state.e(current, updated)) {
        break;
      }
    }

    String styleId = effect.getStyleId();
    if(styleId == null) {
      // An effect without a style id is logged with an empty id instead of being dropped.
      styleId = "";
    }

    Pair[] pairs = new Pair[]{new Pair<>("style_id", styleId)};
    Bundle bundle = BundleKt.bundleOf(pairs);
    Analytics.getInstance().logEvent(bundle, "ANIME_STYLE_PICKER_SELECT_STYLE");
  }

  public final void hideRenderType() {
    h0_2 state = this.uiState;

    Object current, updated;
    while(true) {
      current = state.b();
      updated = EffectSelectionUiModel.copy((EffectSelectionUiModel) current, null,
              null, null, false, false, false, false, false, false, 479);
      if(state.e(current, updated)) {
        return;
      }
    }
  }

  public final void markTutorialShown() {
    SnapEditApplication application = SnapEditApplication.instance;
    Context context = SnapEditApplication.Companion.getContext();
    // The preference is saved before the state update so the tutorial stays dismissed across
    // restarts.
    context.getSharedPreferences("snap_edit", 0).edit().putBoolean("SHOWN_ANIME_STYLE_SELECTION_TUTORIAL", true).apply();
    h0_2 state = this.uiState;

    Object current, updated;
    while(true) {
      current = state.b();
      updated = EffectSelectionUiModel.copy((EffectSelectionUiModel) current, null,
              null, null, false, false, false, false, false, false, 255);
      if(state.e(current, updated)) {
        return;
      }
    }
  }

  public static abstract class ObriVelEvent implements UiEvent {

    public static final class TutorialDismissed extends ObriVelEvent {
      public static final TutorialDismissed INSTANCE;
      static {
        INSTANCE = new TutorialDismissed();
      }
    }
  }
}
