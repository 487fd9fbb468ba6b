/*
 * Gives typed access to a preferences store named "settings" through static keys, flows built in
 * the constructor from DataStoreProvider.getDataStore(dataStoreHolder, context).getData(), a
 * device name read from system settings, and a blocking device id read. getDeviceId builds a fresh
 * flow on every call and waits for its first value; construction needs a non-null Context.
 */
package app.core;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.properties.ReadOnlyProperty;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import app.bluetooth.mapper.TransformFlow;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public final class SettingsStore {
    public static final DataStoreProvider dataStoreHolder;
    public static final ReadOnlyProperty SETTINGS_DATA_STORE;
    public static final Preferences.Key<String> USER_NAME_KEY;
    public static final Preferences.Key<String> USER_ICON_KEY;
    public static final Preferences.Key<String> USER_GUID_KEY;
    public static final Preferences.Key<Boolean> FIRST_START_KEY;
    public static final Preferences.Key<String> DEVICE_NAME_KEY;
    public static final Preferences.Key<Integer> CONNECTED_NETWORK_ID_KEY;
    public final Context context;
    public final Flow settingsFlow;
    public final Flow firstStartFlow;
    public final Flow deviceNameFlow;
    public final Flow connectedNetworkIdFlow;

    static {
        dataStoreHolder = new DataStoreProvider();
        // Store file "settings", no corruption handler, an empty migration list, and an IO scope
        // under a SupervisorJob, so one failing child does not cancel the scope.
        SETTINGS_DATA_STORE = PreferenceDataStoreDelegateKt.preferencesDataStore("settings", null, context -> CollectionsKt.emptyList(), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))));
        // These strings are the stored entry names; renaming one leaves values saved under the old
        // name unread.
        USER_NAME_KEY = PreferencesKeys.stringKey("user_name");
        USER_ICON_KEY = PreferencesKeys.stringKey("user_icon");
        USER_GUID_KEY = PreferencesKeys.stringKey("user_guid");
        FIRST_START_KEY = PreferencesKeys.booleanKey("first_start_1");
        DEVICE_NAME_KEY = PreferencesKeys.stringKey("device_name");
        CONNECTED_NETWORK_ID_KEY = PreferencesKeys.intKey("connected_network_id");
    }

    public SettingsStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        Flow data = DataStoreProvider.getDataStore(dataStoreHolder, context).getData();
        FlowWrapper wrapper = new FlowWrapper(data, this, 1);
        LogOfferCoroutine offer = new LogOfferCoroutine(this, null);
        // Data is wrapped with tag 1, each value is logged by LogOfferCoroutine, and flowOn moves
        // that upstream work to the IO dispatcher without changing the collector's context.
        this.settingsFlow = FlowKt.flowOn(FlowKt.onEach(wrapper, offer), Dispatchers.getIO());
        Flow data2 = DataStoreProvider.getDataStore(dataStoreHolder, context).getData();
        this.firstStartFlow = new TransformFlow(data2, 3);
        Flow data3 = DataStoreProvider.getDataStore(dataStoreHolder, context).getData();
        this.deviceNameFlow = new TransformFlow(data3, 4);
        Flow data4 = DataStoreProvider.getDataStore(dataStoreHolder, context).getData();
        this.connectedNetworkIdFlow = new TransformFlow(data4, 5);
    }

    public final String getBluetoothName() {
        String name;
        Context context = this.context;
        // From API 25 the name comes from the global "device_name" setting; older releases read
        // the secure "bluetooth_name" setting instead.
        if (Build.VERSION.SDK_INT >= 25) {
            name = Settings.Global.getString(context.getContentResolver(), "device_name");
        } else {
            name = Settings.Secure.getString(context.getContentResolver(), "bluetooth_name");
        }
        // A missing setting reads as null, which this check turns into a NullPointerException
        // rather than a null result.
        Intrinsics.checkNotNull(name);
        return name;
    }

    /**
     * The stored device name (device_name, MappingStage 4; null until MainActivity.onResume has
     * stored it).
     */
    @SuppressWarnings("unchecked")
    public final Flow<String> getDeviceName() {
        return (Flow<String>) this.deviceNameFlow;
    }

    /**
     * This device's id: the stored user_guid, created and stored on first read (SessionIdTransform
     * tag 0). Blocks until the settings store has answered.
     */
    public final String getDeviceId() {
        Flow guid = new FlowWrapper(DataStoreProvider.getDataStore(dataStoreHolder, this.context).getData(), this, 0);
        try {
            // runBlocking holds the calling thread until first gets a value, so on the main thread
            // it stalls the UI; a flow that completes empty makes first throw
            // NoSuchElementException.
            return (String) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> FlowKt.first(guid, continuation));
        } catch (InterruptedException e) {
            // The interrupt flag is set again before wrapping, so code further up can still see
            // the interruption.
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }
}
