/*
 * Deferred menu action that runs once the connectivity check lets it. Index 0 opens a fixed video
 * link through an external VIEW intent. Every other index navigates inside the app to a web screen
 * via ShowWebRequest, giving it a fixed URL and a title read from a string resource. It returns
 * Unit to satisfy the Function0 contract.
 */
package app.ui.support;

import androidx.navigation.fragment.NavHostFragment;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.priretia.bluetoothlive.ui.walkietalkie.MenuFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class MenuLinkAction extends Lambda implements Function0 {
    public final int index;
    public final MenuFragment fragment;

    public MenuLinkAction(MenuFragment fragment, int index) {
        super(0);
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Only 0, 1 and 2 have their own cases; 3 and any other value take the default, the
        // developer listing page.
        switch (index) {
            case 0:
                {
                    // The intent goes to whichever app handles the link; startActivity throws if
                    // no app can handle it, and the fragment must be attached.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://youtu.be/EXAMPLE_VIDEO"));
                    this.fragment.startActivity(intent);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Fragment fragment = this.fragment;
                    String title = fragment.getString(2131820973);
                    // Navigation uses the action ID that ShowWebRequest reports, so the current
                    // destination must define that action.
                    NavHostFragment.findNavController(fragment).navigate(
                            new ShowWebRequest("https://developer.example:8899/app_termofservice.htm", title));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Fragment fragment = this.fragment;
                    String title = fragment.getString(2131820928);
                    NavHostFragment.findNavController(fragment).navigate(
                            new ShowWebRequest("https://developer.example:8899/app_privacypolicy.htm", title));
                    return Unit.INSTANCE;
                }
            default:
                {
                    Fragment fragment = this.fragment;
                    String title = fragment.getString(2131820821);
                    NavHostFragment.findNavController(fragment).navigate(
                            new ShowWebRequest("https://play.google.com/store/apps/developer?id=Example+Developer", title));
                    return Unit.INSTANCE;
                }
        }
    }
}
