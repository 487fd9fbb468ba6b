/*
 * Click handler for NameDialog's save button. It trims the typed name and icon and launches a
 * RepositoryCallWithArgsCoroutine with them in the view model's scope. It then closes the dialog
 * and makes it cancellable. On the dialog's first run it also posts a DisplayMessage on the event
 * bus.
 */
package app.map.helpers;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.emoji2.widget.EmojiEditText;
import androidx.lifecycle.a0_2;

import app.binding.DialogBinding;
import app.core.DisplayMessage;
import app.core.EventBus;

public final class SaveProfileClickListener implements View.OnClickListener {

    public final MapsViewModel viewModel;

    public final NameDialog owner;

    public final EventBus eventBus;

    public final Context context;

    public SaveProfileClickListener(MapsViewModel mapsViewModel, NameDialog nameDialog, EventBus eventBus, Context context) {
        this.viewModel = mapsViewModel;
        this.owner = nameDialog;
        this.eventBus = eventBus;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        MapsViewModel mapsViewModel = this.viewModel;
        p6.h_2.e("$viewModel", mapsViewModel);
        NameDialog nameDialog = this.owner;
        p6.h_2.e("this$0", nameDialog);
        EventBus eventBus = this.eventBus;
        p6.h_2.e("$eventBus", eventBus);
        Context context = this.context;
        p6.h_2.e("$context", context);
        DialogBinding dialogBinding = nameDialog.binding;
        // The name comes from secondView and the icon from firstView, the same fields
        // ButtonEnableTextWatcher checks, and both pass through w6.m_2.a0 before use.
        String name = w6.m_2.a0(((EditText) dialogBinding.secondView).getText().toString()).toString();
        String icon = w6.m_2.a0(((EmojiEditText) dialogBinding.firstView).getText().toString()).toString();
        p6.h_2.e("name", name);
        p6.h_2.e("icon", icon);
        // The save is launched and not awaited, so the dialog closes straight away.
        y6.x_2.p(a0_2.k(mapsViewModel), null, 0, new RepositoryCallWithArgsCoroutine(mapsViewModel, name, icon), 3);
        v3.e_2 dialog = nameDialog.dialog;
        dialog.dismiss();
        // After a save, the dialog can be cancelled again.
        dialog.setCancelable(true);
        // firstRun is set false just below, so the message is posted at most once per NameDialog
        // instance.
        if (!nameDialog.firstRun) {
            return;
        }
        nameDialog.firstRun = false;
        String string = context.getString(2131820947);
        p6.h_2.d("getString(...)", string);
        eventBus.post(new DisplayMessage(string));
    }
}
