/*
 * Updates the call screen for each InCallPacket received from a peer. It runs as a coroutine step:
 * invoke copies the packet into a fresh instance, then runs it. ReportStatus and CallFullList are
 * ignored. GroupOwnerEndCall, and an EndCall that leaves no tiles, both pass the activity, its
 * event bus and a message built from the sender's icon name to the same routine. Any other EndCall
 * removes the sender's tile and shows a snackbar. VoiceDisable, VideoEnable and VideoDisable
 * update the sender's ParticipantTileFragment, looked up by guid in the activity's fragments map,
 * which this class also shrinks when peers leave.
 */
package app.call;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.h0_2;

import com.priretia.bluetoothlive.model.CallPacket;
import com.priretia.bluetoothlive.model.InCallPacket;
import com.priretia.bluetoothlive.model.Participant;
import com.priretia.bluetoothlive.model.UserInfoKt;
import com.priretia.bluetoothlive.ui.call.BaseCallActivity;

import java.util.ArrayList;
import java.util.HashMap;

import app.core.EventBus;
import app.timer.SnackbarHelper;
import b6.Unit;
import f6.Continuation;
import g6.CoroutineSingletons;
import h6.SuspendLambda;
import o6.Function2;
import p.ParticipantTileBinding;
import p6.Intrinsics;

public final class CallPacketHandler extends SuspendLambda implements Function2 {
    public final BaseCallActivity activity;
    /**
     * Set only through n, and holds the InCallPacket that this instance handles.
     */
    public Object packet;

    public CallPacketHandler(BaseCallActivity baseCallActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = baseCallActivity;
    }

    public final Continuation n(Continuation continuation, Object obj) {
        CallPacketHandler callPacketHandler = new CallPacketHandler(this.activity, continuation);
        callPacketHandler.packet = obj;
        return callPacketHandler;
    }

    @Override // o6.Function2
    public final Object invoke(Object obj, Object obj2) {
        Object invokeSuspend = ((CallPacketHandler) n((Continuation) obj2, (InCallPacket) obj)).invokeSuspend(Unit.INSTANCE);
        // Passes the suspended marker through unchanged and replaces any other result with Unit.
        return invokeSuspend == CoroutineSingletons.COROUTINE_SUSPENDED ? invokeSuspend : Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        EventBus eventBus;
        String string;
        String string2;
        CoordinatorLayout coordinatorLayout3;
        CoordinatorLayout coordinatorLayout4;
        CoordinatorLayout coordinatorLayout5;
        h3.a_2.x(obj);
        CallPacket callPacket = (InCallPacket) this.packet;
        int i = BaseCallActivity.DEFAULT_VALUE;
        BaseCallActivity baseCallActivity = this.activity;
        // Status and full-list packets need no change on this screen.
        if ((callPacket instanceof InCallPacket.ReportStatus) || (callPacket instanceof InCallPacket.CallFullList)) {
            return Unit.INSTANCE;
        }
        // Sets eventBus and string and then falls through to the shared call at the end of the
        // method, which only this branch reaches.
        if (callPacket instanceof InCallPacket.GroupOwnerEndCall) {
            eventBus = baseCallActivity.getEventBus();
            string = baseCallActivity.getString(2131820593, UserInfoKt.getIconName(callPacket.getBy()));
            Intrinsics.d("getString(...)", string);
        } else {
            boolean z = callPacket instanceof InCallPacket.EndCall;
            HashMap hashMap = baseCallActivity.fragments;
            if (z) {
                // remove both fetches the tile and drops it from the map. A repeated EndCall from
                // the same guid, or one from an unknown sender, therefore finds nothing and
                // changes nothing.
                ParticipantTileFragment participantTileFragment = (ParticipantTileFragment) hashMap.remove(callPacket.getBy().getGuid());
                if (participantTileFragment != null) {
                    h0_2 supportFragmentManager = baseCallActivity.getSupportFragmentManager();
                    androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(supportFragmentManager);
                    transaction.h(participantTileFragment);
                    transaction.f(false);
                    // The map has already shrunk by this point, so size 0 means the leaver was the
                    // last remote tile. That case uses the same message and routine as
                    // GroupOwnerEndCall.
                    if (hashMap.size() == 0) {
                        eventBus = baseCallActivity.getEventBus();
                        string = baseCallActivity.getString(2131820593, UserInfoKt.getIconName(callPacket.getBy()));
                        Intrinsics.d("getString(...)", string);
                        android.support.v4.media.session.b_2.l(baseCallActivity, eventBus, string);
                    } else {
                        ArrayList arrayList = SnackbarHelper.pending;
                        coordinatorLayout5 = baseCallActivity.getBinding().callLayout;
                        Intrinsics.d("callLayout", coordinatorLayout5);
                        // While other tiles remain, only a snackbar with a different message is
                        // shown, and the call screen stays open.
                        string2 = baseCallActivity.getString(2131820594, UserInfoKt.getIconName(callPacket.getBy()));
                        Intrinsics.d("getString(...)", string2);
                        SnackbarHelper.show(coordinatorLayout5, string2);
                    }
                }
            } else {
                int i2 = 0;
                if (callPacket instanceof InCallPacket.VoiceDisable) {
                    ParticipantTileFragment participantTileFragment2 = (ParticipantTileFragment) hashMap.get(callPacket.getBy().getGuid());
                    if (participantTileFragment2 != null) {
                        CoordinatorLayout coordinatorLayout6 = baseCallActivity.getBinding().callLayout;
                        Intrinsics.d("callLayout", coordinatorLayout6);
                        ParticipantTileBinding participantTileBinding = participantTileFragment2.binding;
                        // A null binding skips both the icon change and the snackbar for this
                        // packet.
                        if (participantTileBinding != null) {
                            ((ImageView) participantTileBinding.micOffIcon).setVisibility(0);
                            // Example: if the video-off icon is GONE (8), i2 becomes 8 and the
                            // overlay alpha is 0.2. If it is VISIBLE (0) or INVISIBLE (4), i2
                            // stays 0 and the alpha is 0.7.
                            int visibility = ((ImageView) participantTileBinding.videoOffIcon).getVisibility();
                            LinearLayout linearLayout = (LinearLayout) participantTileBinding.overlayLayout;
                            if (visibility == 8) {
                                i2 = 8;
                            }
                            linearLayout.setAlpha(i2 != 0 ? 0.2f : 0.7f);
                            ArrayList arrayList2 = SnackbarHelper.pending;
                            Participant participant = participantTileFragment2.participant;
                            // The tile's participant must be set by now. If it is unset, an
                            // uninitialized-property exception escapes this coroutine step, since
                            // nothing here catches it.
                            if (participant == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("participant");
                                throw null;
                            }
                            String string4 = participantTileFragment2.getString(2131820923, participant.getIconName());
                            Intrinsics.d("getString(...)", string4);
                            SnackbarHelper.show(coordinatorLayout6, string4);
                        }
                    }
                } else if (callPacket instanceof InCallPacket.VideoEnable) {
                    // A packet from a guid with no tile returns early and changes nothing.
                    ParticipantTileFragment participantTileFragment3 = (ParticipantTileFragment) hashMap.get(callPacket.getBy().getGuid());
                    if (participantTileFragment3 == null) {
                        return Unit.INSTANCE;
                    }
                    coordinatorLayout4 = baseCallActivity.getBinding().callLayout;
                    Intrinsics.d("callLayout", coordinatorLayout4);
                    // updateMuteIcons gets true for VideoEnable and false for VideoDisable, along
                    // with the activity's callLayout.
                    participantTileFragment3.updateMuteIcons(coordinatorLayout4, true);
                } else {
                    if (callPacket instanceof InCallPacket.VideoDisable) {
                        ParticipantTileFragment participantTileFragment4 = (ParticipantTileFragment) hashMap.get(callPacket.getBy().getGuid());
                        if (participantTileFragment4 == null) {
                            return Unit.INSTANCE;
                        }
                        coordinatorLayout3 = baseCallActivity.getBinding().callLayout;
                        Intrinsics.d("callLayout", coordinatorLayout3);
                        participantTileFragment4.updateMuteIcons(coordinatorLayout3, false);
                    }
                }
            }
            return Unit.INSTANCE;
        }
        // Reached only from the GroupOwnerEndCall branch, with the values it set.
        android.support.v4.media.session.b_2.l(baseCallActivity, eventBus, string);
        return Unit.INSTANCE;
    }
}
