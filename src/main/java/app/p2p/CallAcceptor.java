/*
 * Sends an accept-call packet to the peer named by target for each UserInfo emitted to it. emit
 * wraps the user in IncomingCallPacket.AcceptCall and hands it to the repositories' packet
 * courier. Any exception is caught and passed to the crash reporter's executor with the current
 * time and thread, so collection continues, and emit returns Unit either way.
 */
package app.p2p;

import app.bluetooth.mapper.Collector;

import com.priretia.bluetoothlive.model.IncomingCallPacket;
import com.priretia.bluetoothlive.model.UserInfo;
import com.google.android.gms.internal.ads.Oe;

public final class CallAcceptor implements Collector {
    public final CallRepositories service;
    public final String target;

    public CallAcceptor(CallRepositories callRepositories, String str) {
        this.service = callRepositories;
        this.target = str;
    }

    @Override
    public final Object emit(Object obj, coroutines.Continuation continuation) {
        UserInfo called = (UserInfo) obj;
        try {
            CallRepositories repositories = this.service;
            repositories.packetCourier.sendCallPacket(this.target, new IncomingCallPacket.AcceptCall(called));
        } catch (Exception e) {
            crashes.CrashReporter reporter = (crashes.CrashReporter) components.AppRegistry.getInstance().get(crashes.CrashReporter.class);
            // If the registry has no crash reporter, a NullPointerException escapes emit in place
            // of the caught failure.
            if (reporter == null) {
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            }
            reporting.CrashController crashController = reporter.core.controller;
            Thread currentThread = Thread.currentThread();
            crashController.getClass();
            tasks.TaskRunner.execute(crashController.executor, new Oe(crashController, System.currentTimeMillis(), e, currentThread));
        }
        return lang.Unit.INSTANCE;
    }
}
