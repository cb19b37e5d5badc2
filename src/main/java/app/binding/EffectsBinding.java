/*
 * Wraps a single Epoxy recycler view; the constructor stores it and nothing else.
 */
package app.binding;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyRecyclerView;

public final class EffectsBinding {
  @NonNull
  public final EpoxyRecyclerView recyclerView;

  public EffectsBinding(@NonNull final EpoxyRecyclerView recyclerView) {
    this.recyclerView = recyclerView;
  }
}
