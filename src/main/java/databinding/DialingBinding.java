/*
 * Holds one final field per view of the talk screen, so code that updates the screen reads each
 * view from a field; the single constructor fills every field and nothing reassigns them.
 */
package databinding;

import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.aghajari.waveanimation.AXLineWaveView;
import com.aghajari.waveanimation.AXWaveView;
import com.google.android.material.button.MaterialButton;

/**
 * Views of the talk screen (layout fragment_walkie_talkie).
 */
public final class DialingBinding {
    public final ConstraintLayout root;
    /** The live-mic (push-to-talk / open-mic) toggle. */
    public final MaterialButton buttonLeave;
    public final MaterialButton buttonMembers;
    public final MaterialButton buttonTalk;
    public final Chronometer chronometer;
    public final FrameLayout containerTalk;
    public final TextView textChannelName;
    public final TextView textCountDown;
    public final TextView textRole;
    public final AppCompatTextView textSpeakerName;
    /**
     * Shown while no channel has formed yet (ChannelNotFormedEvent).
     */
    public final RelativeLayout viewLoading;
    /**
     * waveOthers and waveSelf are different view classes, so each field can hold only its own kind
     * of wave view.
     */
    public final AXLineWaveView waveOthers;
    public final AXWaveView waveSelf;

    /**
     * After root, the parameters follow the fields' alphabetical order. Three MaterialButtons and
     * three plain TextViews share types, so swapped arguments of the same type would still compile
     * and bind the wrong views.
     */
    public DialingBinding(ConstraintLayout root, MaterialButton buttonLeave, MaterialButton buttonMembers,
            MaterialButton buttonTalk, Chronometer chronometer, FrameLayout containerTalk, TextView textChannelName,
            TextView textCountDown, TextView textRole, AppCompatTextView textSpeakerName, RelativeLayout viewLoading,
            AXLineWaveView waveOthers, AXWaveView waveSelf) {
        this.root = root;
        this.buttonLeave = buttonLeave;
        this.buttonMembers = buttonMembers;
        this.buttonTalk = buttonTalk;
        this.chronometer = chronometer;
        this.containerTalk = containerTalk;
        this.textChannelName = textChannelName;
        this.textCountDown = textCountDown;
        this.textRole = textRole;
        this.textSpeakerName = textSpeakerName;
        this.viewLoading = viewLoading;
        this.waveOthers = waveOthers;
        this.waveSelf = waveSelf;
    }
}
