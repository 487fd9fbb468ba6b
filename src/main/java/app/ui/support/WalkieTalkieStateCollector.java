/*
 * Renders each WalkieTalkieState emission onto the dialing screen. The loading view is hidden
 * first and shown again only for ChannelNotFormedEvent. ChannelFormedEvent stores the mode on the
 * fragment, fills in the channel name, member count and role, gives the members and leave buttons
 * click listeners, and styles the talk and wave views by mode. MembershipLostState,
 * RoleConflictState, FailureState and ChannelClosedState each open an alert, and any other state
 * only hides the loading view.
 */
package app.ui.support;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import android.content.res.ColorStateList;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aghajari.waveanimation.AXWaveView;
import com.priretia.bluetoothlive.R;
import com.priretia.bluetoothlive.model.QrSecret;
import com.priretia.bluetoothlive.model.WalkieTalkieMode;
import com.priretia.bluetoothlive.ui.walkietalkie.WalkieTalkieFragment;
import com.google.android.material.button.MaterialButton;

import databinding.DialingBinding;
import androidx.core.content.ContextCompat;
import app.ui.ViewVisibility;
import errors.ErrorReporter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import app.ui.ClickActionListenerKt;
import android.view.View;

public final class WalkieTalkieStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public final WalkieTalkieFragment fragment;
    public Object state;

    public WalkieTalkieStateCollector(WalkieTalkieFragment walkieTalkieFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = walkieTalkieFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        WalkieTalkieStateCollector collector = new WalkieTalkieStateCollector(this.fragment, continuation);
        collector.state = obj;
        return collector;
    }

    @Override
    public final Object invoke(Object newState, Object continuation) {
        WalkieTalkieState walkieTalkieState = (WalkieTalkieState) newState;
        WalkieTalkieStateCollector collector = (WalkieTalkieStateCollector) create(walkieTalkieState, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);

        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons singleton = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        WalkieTalkieState state = (WalkieTalkieState) this.state;
        WalkieTalkieFragment fragment1 = this.fragment;

        DialingBinding dialingBinding = fragment1.binding;
        Intrinsics.checkNotNull(dialingBinding);

        RelativeLayout viewLoading = dialingBinding.viewLoading;
        Intrinsics.checkNotNullExpressionValue(viewLoading, "viewLoading");

        ViewVisibility.hide(viewLoading);
        // Because the loading view was just hidden, this branch is the only one that leaves it
        // visible.
        if (state instanceof ChannelNotFormedEvent) {
            DialingBinding dialingBinding1 = fragment1.binding;
            Intrinsics.checkNotNull(dialingBinding1);

            RelativeLayout viewLoading1 = dialingBinding1.viewLoading;
            Intrinsics.checkNotNullExpressionValue(viewLoading1, "viewLoading");

            ViewVisibility.show(viewLoading1);
        } else if (state instanceof ChannelFormedEvent) {
            ChannelFormedEvent event = (ChannelFormedEvent) state;
            // Storing the mode here is what WalkieTalkieAction branches 4 and 5 read later to
            // decide whether to swap the talk button and the wave.
            fragment1.mode = event.mode;

            DialingBinding dialingBinding1 = fragment1.binding;
            Intrinsics.checkNotNull(dialingBinding1);

            TextView textChannelName = dialingBinding1.textChannelName;
            Intrinsics.checkNotNullExpressionValue(textChannelName, "textChannelName");

            // The channel name view is hidden first and shown again only when the event carries a
            // name, so a null name keeps any earlier text out of sight.
            ViewVisibility.hide(textChannelName);
            String channelName = event.channelName;
            if (channelName != null) {
                DialingBinding dialingBinding2 = fragment1.binding;
                Intrinsics.checkNotNull(dialingBinding2);

                dialingBinding2.textChannelName.setText(channelName);
                DialingBinding dialingBinding3 = fragment1.binding;
                Intrinsics.checkNotNull(dialingBinding3);

                TextView textChannelName1 = dialingBinding3.textChannelName;
                Intrinsics.checkNotNullExpressionValue(textChannelName1, "textChannelName");

                ViewVisibility.show(textChannelName1);
            }

            // The label is the joiner count, a space, then a fixed string resource, so three
            // joiners give "3 " followed by that resource's text.
            String string = event.joiners.size() + " " + fragment1.getString(2131820697);
            DialingBinding dialingBinding3 = fragment1.binding;
            Intrinsics.checkNotNull(dialingBinding3);

            dialingBinding3.buttonMembers.setText(string);

            // The share listener is built from the fragment, the current state, and the event's
            // ssid and passphrase wrapped as a ValidSecret.
            QrSecret.ValidSecret secret = new QrSecret.ValidSecret(event.ssid, event.passphrase);
            DialingBinding dialingBinding4 = fragment1.binding;
            Intrinsics.checkNotNull(dialingBinding4);

            ShareSecretClickListener shareListener = new ShareSecretClickListener(fragment1, secret, state);
            // Each formed event installs a new listener built from that event's own values.
            ErrorReporter.setOnClick(dialingBinding4.buttonMembers, shareListener);

            WalkieTalkieMode mode = event.mode;
            // PushToTalk shows the talk button and hides the other speakers' wave, OpenMic does
            // the reverse and colours the leave button, and any other mode leaves these views as
            // they were.
            if (mode instanceof WalkieTalkieMode.PushToTalk) {
                DialingBinding dialingBinding5 = fragment1.binding;
                Intrinsics.checkNotNull(dialingBinding5);

                MaterialButton buttonTalk = dialingBinding5.buttonTalk;
                Intrinsics.checkNotNullExpressionValue(buttonTalk, "buttonTalk");

                ViewVisibility.show(buttonTalk);
                DialingBinding dialingBinding6 = fragment1.binding;
                Intrinsics.checkNotNull(dialingBinding6);

                AXWaveView waveOthers = dialingBinding6.waveOthers;
                Intrinsics.checkNotNullExpressionValue(waveOthers, "waveOthers");

                ViewVisibility.hide(waveOthers);
                DialingBinding dialingBinding7 = fragment1.binding;
                Intrinsics.checkNotNull(dialingBinding7);

                DialingBinding dialingBinding8 = fragment1.binding;
                Intrinsics.checkNotNull(dialingBinding8);

                // the leave button takes the look of the members button
                ColorStateList iconTint = dialingBinding8.buttonMembers.getIconTint();
                dialingBinding7.buttonLeave.setIconTint(iconTint);

                DialingBinding dialingBinding9 = fragment1.binding;
                Intrinsics.checkNotNull(dialingBinding9);

                DialingBinding dialingBinding10 = fragment1.binding;
                Intrinsics.checkNotNull(dialingBinding10);

                // The members button's current text colour is copied as it stands at this moment.
                int textColor = dialingBinding10.buttonMembers.getCurrentTextColor();
                dialingBinding9.buttonLeave.setTextColor(textColor);
            } else {
                if (mode instanceof WalkieTalkieMode.OpenMic) {
                    DialingBinding dialingBinding5 = fragment1.binding;
                    Intrinsics.checkNotNull(dialingBinding5);

                    MaterialButton buttonTalk = dialingBinding5.buttonTalk;
                    Intrinsics.checkNotNullExpressionValue(buttonTalk, "buttonTalk");

                    ViewVisibility.hide(buttonTalk);
                    DialingBinding dialingBinding6 = fragment1.binding;
                    Intrinsics.checkNotNull(dialingBinding6);

                    AXWaveView waveOthers = dialingBinding6.waveOthers;
                    Intrinsics.checkNotNullExpressionValue(waveOthers, "waveOthers");

                    ViewVisibility.show(waveOthers);
                    DialingBinding dialingBinding7 = fragment1.binding;
                    Intrinsics.checkNotNull(dialingBinding7);

                    // In open-mic mode the leave button gets fixed colour resources for its text
                    // and icon instead of copying them from the members button.
                    int color = ContextCompat.getColor(fragment1.requireContext(), R.color.open_mic_on);
                    dialingBinding7.buttonLeave.setTextColor(color);

                    DialingBinding dialingBinding8 = fragment1.binding;
                    Intrinsics.checkNotNull(dialingBinding8);

                    dialingBinding8.buttonLeave.setIconTintResource(2131034899);
                }
            }

            DialingBinding leaveBinding = fragment1.binding;
            Intrinsics.checkNotNull(leaveBinding);

            // The leave listener is rebuilt from this state and the fragment every time a formed
            // event arrives.
            View.OnClickListener leaveListener = ClickActionListenerKt.ClickActionListener(state, fragment1);
            ErrorReporter.setOnClick(leaveBinding.buttonLeave, leaveListener);

            DialingBinding dialingBinding6 = fragment1.binding;
            Intrinsics.checkNotNull(dialingBinding6);

            // The role text follows the view model's isHost flag, not any value carried by the
            // event.
            String string1 = fragment1.getString(fragment1.getViewModel().isHost ? 2131820672 : 2131820670);
            dialingBinding6.textRole.setText(string1);
        } else {
            boolean isMembershipLost = state instanceof MembershipLostState;
            // The shared no-op action goes with the three alerts that pass only a title resource
            // and a null message.
            EmptyWalkieTalkieAction noAction = EmptyWalkieTalkieAction.INSTANCE;
            int titleRes;
            if (isMembershipLost) {
                titleRes = 2131820607;
                fragment1.showAlertDialog(titleRes, null, noAction);
            } else if (state instanceof RoleConflictState) {
                titleRes = 2131820909;
                fragment1.showAlertDialog(titleRes, null, noAction);
            } else if (state instanceof FailureState) {
                titleRes = 2131820635;
                fragment1.showAlertDialog(titleRes, null, noAction);
            } else if (state instanceof ChannelClosedState) {
                int messageRes = 2131820975;
                // Action id 3 is the branch that launches WalkieTalkieEventCollector to post
                // LeaveChannelEvent, and this is also the only alert that passes a message
                // resource.
                WalkieTalkieAction closeAction = new WalkieTalkieAction(fragment1, 3);
                fragment1.showAlertDialog(2131820976, messageRes, closeAction);
            }
        }
        return Unit.INSTANCE;
    }
}
