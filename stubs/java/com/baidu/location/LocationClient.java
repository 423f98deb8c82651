// Stand-in for the Baidu location SDK: start() reports one location, "latitude,longitude" from the system property baidu.location, unless stop() comes first.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static final String DEFAULT_LOCATION = "31.230416,121.473701";
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
    }

    /**
     * The option is ignored in this stub, unlike the Baidu SDK, which applies it to later location
     * requests.
     */
    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        started = true;
        String[] latLng = System.getProperty("baidu.location", DEFAULT_LOCATION).split(",");
        BDLocation location = new BDLocation(Double.parseDouble(latLng[0].trim()),
            Double.parseDouble(latLng[1].trim()));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!started) return;
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        });
    }

    public void stop() {
        started = false;
    }
}
