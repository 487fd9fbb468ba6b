/*
 * Runs app startup and begins ads setup at most once through the shared AdsSettingManager
 * singleton. onCreate does base setup, hands a ContextAction to u21.N, then registers an
 * AdsInitListener under manager.lock. If setup is already under way, the listener is only queued;
 * if it has finished, notifyInitialized is called instead. Otherwise this call marks setup as
 * started and, under manager.serviceLock, loads the service, attaches listeners, pushes the
 * request configuration when needed, and picks where initialization runs.
 */
package com.priretia.bluetoothlive;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.bl;
import com.google.android.gms.internal.ads.if_;
import com.google.android.gms.internal.ads.je;
import com.google.android.gms.internal.ads.pr;
import com.google.android.gms.internal.ads.u21;

import appbase.AdsInitListener;
import appbase.BaseApplication;

import actions.ContextAction;

import adsconfig.RequestConfig;

import java.util.ArrayList;

import adsclient.AdsSettingManager;
import adsclient.ClientRegistry;
import adsclient.InitializationRunnable;
import adsclient.ManagerListener;
import adsclient.RequestConfigParcel;
import adsclient.SettingManagerService;

import adsutil.AdsLog;

public final class P2pOfflineCallApplication extends BaseApplication {
    @Override
    public final void onCreate() {
        super.onCreate();

        u21.N(0, new ContextAction(8, this), 31);

        final AdsInitListener listener = new AdsInitListener();

        final AdsSettingManager manager = AdsSettingManager.getInstance();

        // The check and the setting of initializing happen under one lock, so only one caller goes
        // on to service setup; any caller that arrives while setup is under way just queues its
        // listener and returns.
        synchronized (manager.lock) {
            if (manager.initializing) {
                ((ArrayList) manager.listeners).add(listener);
                return;
            } else if (manager.initialized) {
                manager.notifyInitialized();
                return;
            }
            manager.initializing = true;
            ((ArrayList) manager.listeners).add(listener);
        }
        // The service setup runs after the first lock is released, under the service lock
        synchronized (manager.serviceLock) {
            try {
                // loadService must come first because every following call goes through
                // manager.service. A RemoteException from any call in this try skips the rest of
                // it, including the request configuration, but the thread choice below still runs.
                manager.loadService(this);
                ((SettingManagerService) manager.service).setManagerListener(new ManagerListener(manager));
                ((SettingManagerService) manager.service).setAdapterListener(new bl());
                // The parcel is sent only when some tag was set: with both at -1 nothing is
                // pushed, while childDirectedTag 1 with underAgeTag -1 sends it.
                if (((RequestConfig) manager.requestConfig).childDirectedTag != -1
                        || ((RequestConfig) manager.requestConfig).underAgeTag != -1) {
                    // A separate catch keeps a failed configuration push as a warning, so setup
                    // continues normally.
                    try {
                        ((SettingManagerService) manager.service)
                                .setRequestConfig(new RequestConfigParcel((RequestConfig) manager.requestConfig));
                    } catch (RemoteException e) {
                        AdsLog.warn("Unable to set request configuration parcel.", e);
                    }
                }
            } catch (RemoteException e) {
                AdsLog.error("MobileAdsSettingManager initialization failed", e);
            }
            je.a(this);
            // Both off-thread branches also require the je.N8 flag; if either check fails,
            // initializeNow runs on the thread calling onCreate. The last argument to
            // InitializationRunnable, 0 or 1, differs by branch.
            if ((Boolean) if_.a.m() && ((Boolean) ClientRegistry.instance.flags.get(je.N8)).booleanValue()) {
                AdsLog.debug("Initializing on bg thread");
                pr.a.execute(new InitializationRunnable(manager, this, 0));
            } else if ((Boolean) if_.b.m() && ((Boolean) ClientRegistry.instance.flags.get(je.N8)).booleanValue()) {
                pr.b.execute(new InitializationRunnable(manager, this, 1));
            } else {
                AdsLog.debug("Initializing on calling thread");
                manager.initializeNow(this);
            }
        }
    }
}
