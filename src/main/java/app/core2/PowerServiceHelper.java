/*
 * Looks up the power manager through the application context when constructed and keeps no
 * reference to it.
 */
package app.core2;

import android.content.Context;
import android.os.PowerManager;

public final class PowerServiceHelper {
  public PowerServiceHelper(Context context) {
          PowerManager powerService =
              (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);

  }
}
