package fragments;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.priretia.bluetoothlive.ui.IntroActivity;

/**
 * Buttons of the info screen (an older form of the menu): 0 opens the introduction, 1 the
 * how-to-use video and 2 the privacy policy, the last two in the app that handles the link.
 */
public final class FragmentAction implements View.OnClickListener {
    public final Fragment fragment;
    public final int kind;

    public FragmentAction(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.fragment.startActivity(new Intent(this.fragment.requireContext(), IntroActivity.class));
                return;
            case 1:
                this.fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://youtu.be/EXAMPLE_VIDEO")));
                return;
            default:
                this.fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://developer.example:8899/app_privacypolicy.htm")));
                return;
        }
    }
}
