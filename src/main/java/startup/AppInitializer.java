/*
 * Runs one-time setup for the components listed in a metadata Bundle. discoverComponents collects
 * each key whose value equals a marker string resource and whose class implements Initializer,
 * then calls initializeComponent for each one. That method builds the component by reflection and
 * first sets up its listed classes by recursion. It caches each result per class in mInitialized
 * and tracks the classes still in progress to catch cycles.
 */
package startup;

import D6.A_2;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import com.bumptech.glide.d_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer {

    public static volatile AppInitializer sInstance;
    public static final Object sLock = new Object();
    public final Context mContext;
    public final HashSet mDiscovered;
    public final HashMap mInitialized;

    public AppInitializer(Context context) {
        mContext = context.getApplicationContext();
        mDiscovered = new HashSet();
        mInitialized = new HashMap();
    }

    public static AppInitializer getInstance(Context context) {
        // Double-checked locking: the volatile field lets the unlocked first check see a fully
        // built instance, and the lock ensures only one instance is created. The context given on
        // later calls is ignored.
        if (sInstance == null) {
            synchronized (sLock) {
                if (sInstance == null) {
                    sInstance = new AppInitializer(context);
                }
            }
        }
        return sInstance;
    }

    public final void discoverComponents(Bundle metadata) {
        // Metadata value that marks an entry as a component to initialize
        String string = mContext.getString(2131820577);
        // A null bundle has no effect. A key whose class cannot be loaded aborts discovery, with
        // the ClassNotFoundException wrapped in A_2.
        if (metadata != null) {
            try {
                HashSet initializing = new HashSet();
                Iterator it = metadata.keySet().iterator();
                while (it.hasNext()) {
                    String next = (String) it.next();
                    if (string.equals(metadata.getString(next, null))) {
                        Class cls = Class.forName(next);
                        if (Initializer.class.isAssignableFrom(cls)) {
                            // mDiscovered is a set, so a class listed under two keys is set up
                            // once; classes found by earlier calls are walked again but come back
                            // from the cache.
                            mDiscovered.add(cls);
                        }
                    }
                }
                Iterator it2 = mDiscovered.iterator();
                while (it2.hasNext()) {
                    Class cls3 = (Class) it2.next();
                    initializeComponent(cls3, initializing);
                }
            } catch (ClassNotFoundException exception) {
                throw new A_2(exception);
            }
        }
    }

    /**
     * dependents holds the classes whose setup is under way on the current call chain. Example: if
     * A lists B and B lists A, setting up A adds A, recurses into B, adds B, then reaches A while
     * A is still in the set. That throws, and the error reaches the caller wrapped in A_2.
     */
    public final Object initializeComponent(Class componentClass, HashSet dependents) {
        boolean tracing = d_2.o();
        try {
            if (tracing) {
                Trace.beginSection(componentClass.getSimpleName());
            }
            if (dependents.contains(componentClass)) {
                String str = "Cannot initialize ";
                String name = componentClass.getName();
                throw new IllegalStateException(str + name + ". Cycle detected.");
            }
            HashMap hashMap = mInitialized;
            if (!hashMap.containsKey(componentClass)) {
                dependents.add(componentClass);

                try {
                    // Needs an accessible no-argument constructor; any throwable from
                    // construction, from dependency setup or from the calls below is rethrown
                    // wrapped in A_2.
                    Initializer initializer = (Initializer) componentClass.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                    List<Class> dependencies = initializer.a();
                    if (!dependencies.isEmpty()) {
                        Iterator it = dependencies.iterator();
                        while (it.hasNext()) {
                            Class cls2 = (Class) it.next();
                            // Classes already in mInitialized are skipped, so a shared dependency
                            // is built only once.
                            if (!hashMap.containsKey(cls2)) {
                                initializeComponent(cls2, dependents);
                            }
                        }
                    }
                    Object invoke = initializer.b(mContext);
                    dependents.remove(componentClass);
                    hashMap.put(componentClass, invoke);
                    return invoke;
                } catch (Throwable th) {
                    throw new A_2(th);
                }
            }
            return hashMap.get(componentClass);
        } finally {
            Trace.endSection();
        }
    }
}
