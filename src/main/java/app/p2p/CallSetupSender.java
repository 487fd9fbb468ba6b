/*
 * Sends a video or voice call setup packet to the Wi-Fi Direct group owner for each UserInfo
 * emitted to it. emit reads the owner address from groupInfo at send time, requires it to be
 * present, and sends through the packet courier of networkServices. VIDEO selects VideoCall and
 * every other callType selects VoiceCall. Exceptions, including any thrown by the address check,
 * are caught and queued to the crash reporter.
 */
package app.p2p;

import app.core.UdpSender;

import android.net.wifi.p2p.WifiP2pInfo;

import com.priretia.bluetoothlive.model.CallSetupPacket;
import com.priretia.bluetoothlive.model.CallType;
import com.priretia.bluetoothlive.model.UserInfo;
import com.google.android.gms.internal.ads.Oe;

import java.net.InetAddress;

import app.bluetooth.mapper.Collector;
import checks.BillingPreconditions;

public final class CallSetupSender implements Collector {
    public final NetworkServices sender;
    public final WifiP2pInfo groupInfo;
    public final CallType callType;

    public CallSetupSender(NetworkServices networkServices, WifiP2pInfo info, CallType callType) {
        this.sender = networkServices;
        this.groupInfo = info;
        this.callType = callType;
    }

    @Override
    public final Object emit(Object obj, coroutines.Continuation continuation) {
        UserInfo called = (UserInfo) obj;
        try {
            NetworkServices networkServices = this.sender;
            UdpSender udpSender = networkServices.packetCourier;
            // The address is read on each emit, so it reflects groupInfo as it is when the user
            // arrives, not when this sender was built.
            InetAddress inetAddress = this.groupInfo.groupOwnerAddress;
            // If this check throws, the catch below reports it and no packet is sent.
            BillingPreconditions.requireValue("groupOwnerAddress", inetAddress);
            udpSender.sendCallPacketTo(inetAddress, this.callType == CallType.VIDEO ? new CallSetupPacket.VideoCall(called) : new CallSetupPacket.VoiceCall(called));
        } catch (Exception e) {
            crashes.CrashReporter reporter = (crashes.CrashReporter) components.AppRegistry.getInstance().get(crashes.CrashReporter.class);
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
