package app.di;

import app.viewmodel.ViewModelCleaner;

import threading.TaskExecutor;

import inject.ProviderRef;

import storage.Defaults;
import storage.Schedulers;
import cache.CacheFactory;

import java.util.concurrent.Executors;

/**
 * The index selects what get returns. Every index above 5 yields CacheFactory(0).
 */
public final class ModuleProvider implements ProviderRef {
    public final int index;

    public ModuleProvider(int i) {
        this.index = i;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                return new ViewModelCleaner();
            case 1:
                // Each call creates a new single-thread executor.
                return new TaskExecutor(Executors.newSingleThreadExecutor(), 1);
            case 2:
                return "com.google.android.datatransport.events";
            case 3:
                return Schedulers.DEFAULT;
            case 4:
                return Defaults.CONFIG;
            case 5:
                return new CacheFactory(1);
            default:
                return new CacheFactory(0);
        }
    }
}
