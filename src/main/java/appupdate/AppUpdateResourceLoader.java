/*
 * Factory whose behaviour is chosen by kind. It opens and closes raw Android resources, builds
 * model loaders, assembles a ComponentGraph of memoized providers from its context, and looks up
 * the measurement service logger. Kind 3 works with AssetFileDescriptor and every other kind with
 * InputStream. getType, openResource and closeResource all follow that same split, so a resource
 * is closed as the type it was opened as.
 */
package appupdate;

import checks.Preconditions;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;

import transport.AppModule;
import transport.ComponentGraph;
import transport.ObjectFactory;

import modules.HttpClientProvider;
import modules.LazyProvider;

import scoping.DoubleCheck;

import supply.ContextSupplier;
import supply.Injector;

import requests.RequestFactory;

import java.io.IOException;
import java.io.InputStream;

import measurement.ServiceBinder;
import measurement.ServiceLogger;

import loaders.LoaderRegistry;
import loaders.ModelLoader;
import loaders.ModelLoaderFactory;
import loaders.ResourceFetcher;
import loaders.ResourceLoader;
import loaders.ResourceProvider;

public final class AppUpdateResourceLoader implements ModelLoaderFactory, ResourceProvider {
    public final int kind;
    /**
     * The no-argument constructor leaves this unset, and buildComponent throws while it is null.
     */
    public Context context;

    public AppUpdateResourceLoader() {
        this.kind = 1;
    }

    /**
     * Kind 2 requires a non-null context up front.
     */
    public AppUpdateResourceLoader(Context context) {
        this.kind = 2;
        Preconditions.checkNotNull(context);
        this.context = context;
    }

    public AppUpdateResourceLoader(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public Class getType() {
        // Kind 3 reports AssetFileDescriptor; every other kind reports InputStream.
        switch (this.kind) {
            case 3:
                return AssetFileDescriptor.class;
            default:
                return InputStream.class;
        }
    }

    public ComponentGraph buildComponent() {
        var context = this.context;
        if (context == null) {
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        }
        // Later factories read fields assigned above them; for example, impl.contextSupplier must
        // be set before it is read back as contextSupplier2 and scope. Each memoize call wraps a
        // provider so that later factories share it.
        var impl = new ComponentGraph();
        impl.appModuleRef = DoubleCheck.memoize(AppModule.INSTANCE);
        var contextSupplier = new ContextSupplier(context, 2);
        impl.contextSupplier = contextSupplier;
        var httpClientProvider = new HttpClientProvider(contextSupplier, 0);
        impl.lazyRef = DoubleCheck.memoize(new LazyProvider(contextSupplier, httpClientProvider));
        var contextSupplier2 = impl.contextSupplier;
        impl.provider = new HttpClientProvider(contextSupplier2, 1);
        var requestHandler = DoubleCheck.memoize(new ContextSupplier(contextSupplier2, 1));
        var interceptorProvider = impl.provider;
        var interceptorRef = DoubleCheck.memoize(new ObjectFactory(interceptorProvider, requestHandler));
        impl.objectRef = interceptorRef;
        var scoped = new ContextSupplier();
        var scope = impl.contextSupplier;
        var suppliers = new Injector(scope, interceptorRef, scoped);
        var module = impl.appModuleRef;
        var lazy = impl.lazyRef;
        // interceptorRef fills several argument positions, so those dependencies all resolve to
        // the same memoized object.
        var mainExecutorProvider = new ObjectFactory(module, lazy, suppliers, interceptorRef, interceptorRef);
        var serviceConnectionProvider = new RequestFactory(scope, lazy, interceptorRef, suppliers, module, interceptorRef, interceptorRef);
        var fileHandlerProvider = new Injector(module, interceptorRef, suppliers, interceptorRef);
        impl.rootRef = DoubleCheck.memoize(new ObjectFactory(mainExecutorProvider, serviceConnectionProvider, fileHandlerProvider));
        return impl;
    }

    @Override
    public Object openResource(Resources resources, int resourceId, Resources.Theme theme) {
        switch (kind) {
            case 3:
                // Kind 3 opens the raw resource as a file descriptor and other kinds open it as a
                // stream; closeResource casts by the same kind.
                return resources.openRawResourceFd(resourceId);
            default:
                return resources.openRawResource(resourceId);
        }
    }

    @Override
    public void closeResource(Object resource) throws IOException {
        // The cast follows this instance's kind, so a resource opened by an instance of a
        // different kind fails here with ClassCastException.
        switch (kind) {
            case 3:
                ((AssetFileDescriptor)resource).close();
                return;
            default:
                ((InputStream)resource).close();
        }
    }

    public void startLocalService() {
        // Looks up the service host for this context and initialises its logger before writing the
        // startup message.
        var logger = ServiceBinder.getHost(this.context, null, null).serviceLogger;
        ServiceBinder.ensureInit(logger);
        logger.infoLog.info("Local AppMeasurementService is starting up");
    }

    /**
     * Same lookup as startLocalService, but it returns the initialised logger instead of logging.
     */
    public ServiceLogger getLogger() {
        var serviceHost = ServiceBinder.getHost(this.context, null, null);
        ServiceLogger serviceLogger = serviceHost.serviceLogger;
        ServiceBinder.ensureInit(serviceLogger);
        return serviceLogger;
    }

    @Override
    public ModelLoader buildLoader(LoaderRegistry registry) {
        // Kinds 3 and 4 build a ResourceFetcher backed by this instance's open and close methods.
        // Kind 5 backs the fetcher with the registry's Integer-to-InputStream loader instead, and
        // any other kind builds a ResourceLoader.
        switch (this.kind) {
            case 3:
                var context3 = this.context;
                return new ResourceFetcher(context3, this);
            case 4:
                var context2 = this.context;
                return new ResourceFetcher(context2, this);
            case 5:
                var urlLoader = registry.getLoader(Integer.class, InputStream.class);
                var context1 = this.context;
                return new ResourceFetcher(context1, urlLoader);
            default:
                var context0 = this.context;
                return new ResourceLoader(context0, 2);
        }
    }
}
