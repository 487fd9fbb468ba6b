/*
 * Builds the sheet for editing the user's name and icon text. It inflates a layout, finds three
 * required child views, wires text watchers and an input filter, attaches a click listener built
 * from the view model, event bus and context to the save button, and sets the layout as the
 * sheet's content. The sheet is created here but not shown. UserInfoUpdate fills its fields and
 * shows it while the name is empty.
 */
package app.map.helpers;

import A.DialogBinding;
import app.core.EventBus;
import app.ui.ActionModeCallback;
import app.ui.CharTypeInputFilter;

import android.content.Context;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.emoji2.widget.EmojiEditText;

public final class NameDialog {
    /**
     * In the code shown, only UserInfoUpdate sets this, to true, on the first empty name.
     */
    public boolean nameInitialized;
    public final DialogBinding binding;
    public final v3.e_2 sheet;

    public NameDialog(Context context, CallViewModel viewModel, EventBus eventBus) {
        View view = LayoutInflater.from(context).inflate(2131427472, null, false);
        LinearLayout root = (LinearLayout) view;
        // id of the view that is reported when it is missing from the layout
        int missingId = 2131231063;
        // The lookups are nested so that missingId ends up as the id of the first view not found.
        // The code after the nested ifs runs only when a lookup failed.
        EmojiEditText emojiEditText = (EmojiEditText) V2.a_2.j(view, 2131231063);
        if (emojiEditText != null) {
            missingId = 2131231064;
            EditText nameText = (EditText) V2.a_2.j(view, 2131231064);
            if (nameText != null) {
                missingId = 2131231139;
                Button saveButton = (Button) V2.a_2.j(view, 2131231139);
                if (saveButton != null) {
                    binding = new DialogBinding(root, emojiEditText, nameText, saveButton);
                    sheet = new v3.e_2(context, 2131886378);
                    nameText.addTextChangedListener(new TextChangeWatcher(this, 0));
                    // Long-press and text selection are turned off on the icon field. Its
                    // selection and insertion action modes go to ActionModeCallback kinds 0 and 1,
                    // and setFilters replaces any filters it already had with the single
                    // CharTypeInputFilter.
                    emojiEditText.setLongClickable(false);
                    emojiEditText.setTextIsSelectable(false);
                    emojiEditText.setCustomSelectionActionModeCallback(new ActionModeCallback(0));
                    emojiEditText.setCustomInsertionActionModeCallback(new ActionModeCallback(1));
                    emojiEditText.setFilters(new InputFilter[]{new CharTypeInputFilter()});
                    emojiEditText.addTextChangedListener(new TextChangeWatcher(this, 1));
                    // One p6.n_2 instance is shared by SelectionTextWatcher and TextChangeWatcher
                    // kind 2, so both watchers see the same object; TextWatchers run in the order
                    // they were added.
                    p6.n_2 selection = new p6.n_2();
                    emojiEditText.addTextChangedListener(new SelectionTextWatcher(selection, this));
                    emojiEditText.addTextChangedListener(new TextChangeWatcher(selection, 2));
                    h3.a_2.t(saveButton, new SaveProfileClickListener(viewModel, this, eventBus, context));

                    sheet.setContentView(root);
                    // open the sheet fully expanded
                    sheet.h().J(3);
                    return;
                }
            }
        }
        // getResourceName turns missingId into its full resource name for the error text.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
