package app.di;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

import javax.inject.Provider;

/**
 * The index selects what get returns. Index 0 is the retained lifecycle of the activity-retained scope.
 */
public final class ModuleProvider implements Provider {
    public final int index;

    public ModuleProvider(int i) {
        this.index = i;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                return new RetainedLifecycleImpl();
            default:
                throw new AssertionError(this.index);
        }
    }
}
