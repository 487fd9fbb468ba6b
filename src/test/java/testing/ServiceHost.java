package testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowService;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The system's part in running the app's own services, which Robolectric leaves to the test: a
 * start (startService, startForegroundService) creates a service the manifest declares (onCreate)
 * and delivers the start (onStartCommand); a bind to a running service hands its binder (onBind,
 * once) to the connection; stopService and the service's stopSelf destroy it (onDestroy) soon
 * after, from the main looper.
 * Add to a test class with {@code @Config(shadows = {ServiceHost.class, ServiceHost.OfService.class})}
 * and end each test with {@link #stopAll} (a running service keeps its sockets bound).
 */
@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
public class ServiceHost extends ShadowContextImpl {
    private static final Map<ComponentName, ServiceController<? extends Service>> running = new LinkedHashMap<>();
    private static final Map<ComponentName, IBinder> binders = new LinkedHashMap<>();
    private static int lastStartId;

    /** The running service of the given class, or null. */
    public static <T extends Service> T running(Class<T> type) {
        for (ServiceController<? extends Service> controller : running.values()) {
            if (type.isInstance(controller.get())) {
                return type.cast(controller.get());
            }
        }
        return null;
    }

    /** Destroys every service still running. */
    public static void stopAll() {
        for (ComponentName name : new ArrayList<>(running.keySet())) {
            destroy(name);
        }
    }

    @Resetter
    public static void reset() {
        running.clear();
        binders.clear();
        lastStartId = 0;
    }

    @Implementation
    @Override
    protected ComponentName startService(Intent intent) {
        ComponentName result = super.startService(intent);
        ComponentName name = ownService(intent);
        if (name != null) {
            create(name, intent).withIntent(intent).startCommand(0, ++lastStartId);
        }
        return result;
    }

    @Implementation
    @Override
    protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
        ComponentName name = ownService(intent);
        if (name != null) {
            if (!running.containsKey(name) && (flags & Context.BIND_AUTO_CREATE) != 0) {
                create(name, intent);
            }
            ServiceController<? extends Service> controller = running.get(name);
            if (controller == null) {
                // Not running and not to be created: the system connects once it starts.
                return true;
            }
            IBinder binder = binders.computeIfAbsent(name, key -> controller.get().onBind(intent));
            shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(name, binder);
        }
        return super.bindService(intent, connection, flags);
    }

    @Implementation
    @Override
    protected boolean stopService(Intent intent) {
        boolean result = super.stopService(intent);
        ComponentName name = ownService(intent);
        if (name != null && running.containsKey(name)) {
            destroySoon(running.get(name).get());
            return true;
        }
        return result;
    }

    private static ComponentName ownService(Intent intent) {
        Context app = RuntimeEnvironment.getApplication();
        ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
        if (info == null || info.serviceInfo == null || !app.getPackageName().equals(info.serviceInfo.packageName)) {
            return null;
        }
        return new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name);
    }

    private static ServiceController<? extends Service> create(ComponentName name, Intent intent) {
        ServiceController<? extends Service> controller = running.get(name);
        if (controller == null) {
            try {
                Class<? extends Service> type = Class.forName(name.getClassName()).asSubclass(Service.class);
                controller = Robolectric.buildService(type, intent);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            running.put(name, controller);
            controller.create();
        }
        return controller;
    }

    private static void destroy(ComponentName name) {
        ServiceController<? extends Service> controller = running.remove(name);
        binders.remove(name);
        if (controller != null) {
            controller.destroy();
        }
    }

    /** As the system does after a stop: the service is destroyed soon after, on the main looper. */
    private static void destroySoon(Service service) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Map.Entry<ComponentName, ServiceController<? extends Service>> entry : running.entrySet()) {
                if (entry.getValue().get() == service) {
                    destroy(entry.getKey());
                    return;
                }
            }
        });
    }

    /** A service's stopSelf: the system destroys it soon after. */
    @Implements(Service.class)
    public static class OfService extends ShadowService {
        @RealObject
        private Service self;

        @Implementation
        @Override
        protected void stopSelf() {
            super.stopSelf();
            destroySoon(self);
        }
    }
}
