/*
 * Looks up the Wi-Fi manager through the application context when constructed and keeps no
 * reference to it.
 */
package app.core2;

import android.content.Context;
import android.net.wifi.WifiManager;

public final class WifiServiceHelper {
  public WifiServiceHelper(Context context) {
          WifiManager wifiService =
              (WifiManager)
                  context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

  }
}
