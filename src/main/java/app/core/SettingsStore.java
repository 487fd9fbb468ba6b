package app.core;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public final class SettingsStore {
    public static final DataStoreProvider dataStoreHolder;
    public static final e0.b_2 SETTINGS_DATA_STORE;
    public static final f0.d_2 USER_NAME_KEY;
    public static final f0.d_2 USER_ICON_KEY;
    public static final f0.d_2 USER_GUID_KEY;
    public static final f0.d_2 FIRST_START_KEY;
    public static final f0.d_2 DEVICE_NAME_KEY;
    public static final f0.d_2 CONNECTED_NETWORK_ID_KEY;
    public final Context context;
    public final B6.h_2 settingsFlow;
    public final B6.T_2 userNameFlow;
    public final B6.T_2 userIconFlow;
    public final B6.T_2 userGuidFlow;

    static {
        dataStoreHolder = new DataStoreProvider();
        // The store name and the key strings below identify data already saved on the device.
        // Renaming any of them leaves existing values unread.
        SETTINGS_DATA_STORE = i3.c_2.u("settings", null, 14);
        USER_NAME_KEY = new f0.d_2("user_name");
        USER_ICON_KEY = new f0.d_2("user_icon");
        USER_GUID_KEY = new f0.d_2("user_guid");
        FIRST_START_KEY = new f0.d_2("first_start_1");
        DEVICE_NAME_KEY = new f0.d_2("device_name");
        CONNECTED_NETWORK_ID_KEY = new f0.d_2("connected_network_id");
    }

    public SettingsStore(Context context) {
        p6.h_2.e("context", context);
        this.context = context;
        // Each flow calls getData on the same holder separately, so all four follow one store.
        B6.h_2 data = ((b0.j_2) ((c3.k) DataStoreProvider.getDataStore(dataStoreHolder, context)).w).getData();
        FlowWrapper wrapper = new FlowWrapper(data, this, 1);
        LogOfferCoroutine offer = new LogOfferCoroutine(this, null);
        this.settingsFlow = B6.f0_2.n(new B6.s(wrapper, offer, 3), y6.F_2.b);
        B6.h_2 data2 = ((b0.j_2) ((c3.k) DataStoreProvider.getDataStore(dataStoreHolder, context)).w).getData();
        this.userNameFlow = new B6.T_2(data2, 3);
        B6.h_2 data3 = ((b0.j_2) ((c3.k) DataStoreProvider.getDataStore(dataStoreHolder, context)).w).getData();
        this.userIconFlow = new B6.T_2(data3, 4);
        B6.h_2 data4 = ((b0.j_2) ((c3.k) DataStoreProvider.getDataStore(dataStoreHolder, context)).w).getData();
        this.userGuidFlow = new B6.T_2(data4, 5);
    }

    public final String getBluetoothName() {
        String name;
        Context context = this.context;
        // From API 25 the name comes from Settings.Global "device_name"; before that from
        // Settings.Secure "bluetooth_name".
        if (Build.VERSION.SDK_INT >= 25) {
            name = Settings.Global.getString(context.getContentResolver(), "device_name");
        } else {
            name = Settings.Secure.getString(context.getContentResolver(), "bluetooth_name");
        }
        // Both lookups return null when the setting is absent; name goes through p6.h_2.b before
        // being returned.
        p6.h_2.b(name);
        return name;
    }
}
