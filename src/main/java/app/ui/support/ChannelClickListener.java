/*
 * Click handler for the host-channel dialog, where kind selects the button's behaviour. Kind 0
 * reads the typed channel name from the dialog's text field, navigates to the talk screen as host
 * and then closes the dialog. Every other kind only closes the dialog.
 */
package app.ui.support;

import androidx.navigation.fragment.NavHostFragment;
import android.view.View;
import android.widget.EditText;

import com.priretia.bluetoothlive.ui.walkietalkie.HostChannelFragment;

import bindings.DialogBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelClickListener implements View.OnClickListener {
   /**
    * Selects the branch in onClick. Any value other than 0 reaches the default branch, so an
    * unexpected kind dismisses the dialog rather than failing.
    */
   public final int kind;
   public final HostChannelFragment fragment;

   public ChannelClickListener(HostChannelFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0: {
            HostChannelFragment fragment = this.fragment;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // The binding is read at click time, so the dialog's view must still exist when the
            // button is pressed.
            DialogBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            String text = ((EditText) binding.contentView).getText().toString();
            // An empty name is passed on as no name.
            String channelName = text.length() == 0 ? null : text;
            // The two-argument action sets isHost to true and leaves the group owner address null.
            // For example, typing "Room" sends channelName "Room".
            NavHostFragment.findNavController(fragment).navigate(new StartWalkieTalkieAction(channelName, null));
            fragment.dismiss();
            return;
         }
         default: {
            HostChannelFragment fragment = this.fragment;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            fragment.dismiss();
            return;
         }
      }
   }
}
