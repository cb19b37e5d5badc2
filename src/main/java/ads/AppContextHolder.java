/*
 * Keeps a static shared holder reference and an Android Context in public fields.
 */
package ads;

import android.content.Context;

public final class AppContextHolder {
    public static AppContextHolder instance;
    public Context context;
}
