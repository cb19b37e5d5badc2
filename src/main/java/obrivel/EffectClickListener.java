/*
 * Relays an effect tap from the effects list callback to the picker view model, which it gets from
 * the screen's view model delegate and which decides what selecting the effect does.
 */
package obrivel;

import com.app.enhancer.data.Effect;
import com.app.enhancer.screen.anime.effects.EffectsEpoxyController;

import kotlin.jvm.internal.Intrinsics;

public final class EffectClickListener implements EffectsEpoxyController.Callback {
  public final EffectsFragment screen;

  public EffectClickListener(EffectsFragment screen) {
    this.screen = screen;
  }

  @Override
  public void onEffectClicked(Effect effect) {
     EffectsFragment screen = this.screen;
     Intrinsics.checkNotNullParameter(screen, "this$0");
     Intrinsics.checkNotNullParameter(effect, "it");
     ((ObriVelPickerViewModel)screen.viewModelDelegate.getValue()).onEffectSelected(effect);

  }
}
