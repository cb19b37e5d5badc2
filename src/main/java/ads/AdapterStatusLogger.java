/*
 * Receives the ad SDK's initialization result and walks its per-adapter status map, formatting
 * each adapter's class name, description and latency as one line of text.
 */
package ads;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;

public final class AdapterStatusLogger implements OnInitializationCompleteListener {


    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
            // Get a hashmap of adapter statuses from the initialization status.
            Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
            for (String adapterClass : statusMap.keySet()) {
                // Keys come from this same map, so each lookup finds the status stored for that
                // adapter class.
                AdapterStatus status = statusMap.get(adapterClass);
                String.format(
                        "Adapter name: %s, Description: %s, Latency: %d",
                        adapterClass, status.getDescription(), status.getLatency());
            }

    }
}
