/*
 * Returns one process-wide bandwidth estimator, creating it from a default builder on the first
 * call.
 */
package app.core2;

import android.content.Context;

import bandwidth.DefaultBandwidthEstimator;

import functions.Provider;

public final class SingletonProvider implements Provider {
  public final Context context;

  public SingletonProvider(Context context) {
    this.context = context;
  }

  @Override
  public final Object get() {
    DefaultBandwidthEstimator instance;
    // lazily creates the shared estimator
    synchronized (DefaultBandwidthEstimator.class) {
      // The check and assignment happen under the class lock, so concurrent first calls build only
      // one estimator. The stored context is used only for that first build; providers holding
      // other contexts get the same instance afterwards.
      if (DefaultBandwidthEstimator.instance == null) {
        DefaultBandwidthEstimator.Builder builder = new DefaultBandwidthEstimator.Builder(context);
        DefaultBandwidthEstimator.instance =
            new DefaultBandwidthEstimator(
                builder.context,
                builder.initialEstimates,
                builder.maxWeight,
                builder.clock,
                builder.resetOnNetworkChange);
      }
      instance = DefaultBandwidthEstimator.instance;
    }
    return instance;
  }
}
