/*
 * Sends a RequestPurpose packet carrying each emitted UserInfo to the group owner address taken
 * from groupInfo, through the packet courier of networkServices. The address is read and checked
 * on every emit, so later changes to groupInfo are seen. Any exception from the check or the send
 * is caught and queued on the crash reporter's executor with the current time and thread, so emit
 * still returns Unit.
 */
package app.p2p;

import app.core.UdpSender;

import android.net.wifi.p2p.WifiP2pInfo;

import com.priretia.bluetoothlive.model.CallSetupPacket;
import com.priretia.bluetoothlive.model.UserInfo;
import com.google.android.gms.internal.ads.Oe;

import java.net.InetAddress;

import app.bluetooth.mapper.Collector;
import checks.BillingPreconditions;

public final class PurposeSender implements Collector {
    public final NetworkServices owner;
    public final WifiP2pInfo groupInfo;

    public PurposeSender(NetworkServices networkServices, WifiP2pInfo info) {
        this.owner = networkServices;
        this.groupInfo = info;
    }

    @Override
    public final Object emit(Object obj, coroutines.Continuation continuation) {
        UserInfo called = (UserInfo) obj;
        try {
            NetworkServices networkServices = this.owner;
            UdpSender udpSender = networkServices.packetCourier;
            InetAddress inetAddress = this.groupInfo.groupOwnerAddress;
            BillingPreconditions.requireValue("groupOwnerAddress", inetAddress);
            udpSender.sendCallPacketTo(inetAddress, new CallSetupPacket.RequestPurpose(called));
        } catch (Exception e) {
            crashes.CrashReporter reporter = (crashes.CrashReporter) components.AppRegistry.getInstance().get(crashes.CrashReporter.class);
            // Without a crash reporter in the registry, the caught failure is replaced by a
            // NullPointerException thrown from emit.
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
