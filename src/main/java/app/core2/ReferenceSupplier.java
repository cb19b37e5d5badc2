/*
 * Returns the owner's player field at the time get is called, so it reflects any later
 * reassignment.
 */
package app.core2;

import functions.Provider;

public final class ReferenceSupplier implements Provider {
  public final PlayerCore owner;

  public ReferenceSupplier(PlayerCore owner) {
    this.owner = owner;
  }

  @Override
  public final Object get() {
    return owner.player;
  }
}
