/* Stand-in for the Google Mobile Ads SDK (not served by the registry): the initialization result. */
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, Object> getAdapterStatusMap();
}
