/*
 * Builds the renderers for one player from an event handler and four callbacks for video, audio,
 * text and metadata output.
 */
package app.core2;

import android.os.Handler;

public interface RendererFactory {

  RendererClockSource[] createRenderers(
      Handler eventHandler,
      PlayerScreen.PlayerCallback videoRendererEventListener,
      PlayerScreen.PlayerCallback audioRendererEventListener,
      PlayerScreen.PlayerCallback textRendererOutput,
      PlayerScreen.PlayerCallback metadataRendererOutput);
}
