package telmevan;

import android.os.ext.SdkExtensions;

public final class SdkExtensionVersion {

	/**
	 * Shared instance; the class holds no state, so one is enough.
	 */
	public static final SdkExtensionVersion INSTANCE = new SdkExtensionVersion();

	public final int getVersion() {
		// 1000000 is the id of the AdServices SDK extension.
		return SdkExtensions.getExtensionVersion(1000000);
	}
}
