/*
 * Creates view models by routing each request on its class name. Names in hiltClassNames go to a
 * ComponentViewModelFactory built from the Q4.e_2 dependencies. All other names go to the delegate
 * factory.
 */
package app.viewmodel;

import androidx.lifecycle.g0_2;
import androidx.lifecycle.i0_2;
import androidx.lifecycle.j0_2;

import java.util.Set;

import q0.c_2;

// Classes named in hiltClassNames are built by the component factory, all others by the delegate.
public final class DelegatingViewModelFactory implements j0_2 {
    public final Set<String> hiltClassNames;
    public final j0_2 delegateFactory;
    public final ComponentViewModelFactory hiltFactory;

    public DelegatingViewModelFactory(Set<String> hiltClassNames, j0_2 delegateFactory,
                                       Q4.e_2 hiltDeps) {
        this.hiltClassNames = hiltClassNames;
        this.delegateFactory = delegateFactory;
        this.hiltFactory = new ComponentViewModelFactory(hiltDeps);
    }

    @Override
    public final g0_2 a(Class modelClass) {
        // getName gives the binary name, for example a$B for a nested class. The set must hold
        // names in that form to match.
        String className = modelClass.getName();
        if (hiltClassNames.contains(className)) {
            return hiltFactory.a(modelClass);
        }
        return delegateFactory.a(modelClass);
    }

    @Override
    public final g0_2 b(p6.d_2 modelClass, c_2 extras) {
        // Hands the request to i0_2.a with this factory, so the name routing here still decides
        // which factory builds the model.
        return i0_2.a(this, modelClass, extras);
    }

    @Override
    public final g0_2 c(Class modelClass, c_2 extras) {
        String className = modelClass.getName();
        if (hiltClassNames.contains(className)) {
            return hiltFactory.c(modelClass, extras);
        }
        return delegateFactory.c(modelClass, extras);
    }
}
