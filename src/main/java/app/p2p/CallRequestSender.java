/*
 * Sends a call setup packet to peerId for each UserInfo emitted to it. The packet type follows
 * callType: VIDEO gives a VideoCall packet, and any other value, including null, gives a VoiceCall
 * packet. A send failure is caught and queued to the crash reporter's executor with the time and
 * current thread. emit returns Unit in both cases.
 */
package app.p2p;

import app.bluetooth.mapper.Collector;

import com.priretia.bluetoothlive.model.CallSetupPacket;
import com.priretia.bluetoothlive.model.CallType;
import com.priretia.bluetoothlive.model.UserInfo;
import com.google.android.gms.internal.ads.Oe;

public final class CallRequestSender implements Collector {
    public final CallRepositories services;
    public final String peerId;
    public final CallType callType;

    public CallRequestSender(CallRepositories repositories, String networkId, CallType callType) {
        this.services = repositories;
        this.peerId = networkId;
        this.callType = callType;
    }

    @Override
    public final Object emit(Object obj, coroutines.Continuation continuation) {
        UserInfo called = (UserInfo) obj;
        try {
            this.services.packetCourier.sendCallPacket(this.peerId, this.callType == CallType.VIDEO ? new CallSetupPacket.VideoCall(called) : new CallSetupPacket.VoiceCall(called));
        } catch (Exception e) {
            crashes.CrashReporter reporter = (crashes.CrashReporter) components.AppRegistry.getInstance().get(crashes.CrashReporter.class);
            // A missing crash reporter turns the caught failure into a NullPointerException thrown
            // from emit.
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
