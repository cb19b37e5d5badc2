/*
 * Builds a new source factory from the stored context and a new default extractor set on every get
 * call, so no two calls share an instance.
 */
package app.core2;

import android.content.Context;

import extractor.DefaultExtractorSet;

import functions.Provider;

import source.DefaultSourceFactory;

public final class MediaSourceFactoryProvider implements Provider {
  public final Context context;

  public MediaSourceFactoryProvider(Context context) {
    this.context = context;
  }

  @Override
  public final Object get() {
    return new DefaultSourceFactory(context, new DefaultExtractorSet());
  }
}
