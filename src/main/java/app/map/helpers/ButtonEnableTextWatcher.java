/*
 * Enables a name dialog's confirm button only while both of its text fields hold usable text, and
 * trims an icon field back to a single entry. The kind field picks the role. Kinds 0 and 1 each
 * watch one field of a NameDialog and read the other field from its binding. Any other kind edits
 * the text after each change, using an offset read from the target's field v. SelectionTextWatcher
 * writes that same field on its p6.n_2 holder.
 */
package app.map.helpers;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import androidx.emoji2.widget.EmojiEditText;

import app.binding.DialogBinding;

public final class ButtonEnableTextWatcher implements TextWatcher {
    /**
     * Kinds 0 and 1 drive the button from the name dialog fields, and any other value trims the
     * icon text. The target is cast per kind, so it must match: a NameDialog for 0 and 1, and a
     * p6.n_2 otherwise.
     */
    public final int kind;
    public final Object target;

    private void ignoreEditable(Editable editableText) {
    }
    private void ignoreEditableAlt(Editable editableText) {}

    private void ignoreBeforeChange(int a, int b, int c, CharSequence seq) {}
    private void ignoreBeforeChangeAlt(int a, int b, int c, CharSequence seq) {}

    private void ignoreTextChange(int a, int b, int c, CharSequence seq) {}
    private void ignoreTextChangeAlt(int a, int b, int c, CharSequence seq) {}

    public ButtonEnableTextWatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Kinds 0 and 1 act only in onTextChanged, so nothing happens here for them.
        switch (kind) {
            case 0:
            case 1:
                break;
            default:
                // Keep only the newly typed icon by removing the previous one
                if (editable != null && editable.length() >= 4) {
                    // The offset is 0 or 2, so removing two chars from it drops the first or the
                    // second pair of the text. For example, with v = 2 and a four-char text, chars
                    // 2 and 3 go and chars 0 and 1 remain.
                    int start = ((p6.n_2) target).v;
                    editable.replace(start, start + 2, "");
                }
                break;

        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int a, int b, int c) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int a, int b, int c) {
        // The button ends up enabled only when neither text is null and w6.m_2.S returns false for
        // both the changed text and the other field.
        switch (kind) {
            case 0:
                // Kind 0 is attached to a field other than firstView, so the changed text is
                // paired with the EmojiEditText in firstView. Kind 1 mirrors this with the
                // EditText in secondView.
                NameDialog nameDialog = (NameDialog) target;
                DialogBinding dialogBinding = nameDialog.binding;
                Button button = (Button) dialogBinding.thirdView;
                // Starts false, so any null text or failed check leaves the button disabled.
                boolean enabled = false;
                if (!(charSequence == null || w6.m_2.S(charSequence))) {
                    Editable text = ((EmojiEditText) dialogBinding.firstView).getText();
                    if (!(text == null || w6.m_2.S(text))) {
                        enabled = true;
                    }
                }
                button.setEnabled(enabled);
                break;
            case 1:
                nameDialog = (NameDialog) target;
                dialogBinding = nameDialog.binding;
                button = (Button) dialogBinding.thirdView;
                enabled = false;
                if (!(charSequence == null || w6.m_2.S(charSequence))) {
                    Editable text = ((EditText) dialogBinding.secondView).getText();
                    if (!(text == null || w6.m_2.S(text))) {
                        enabled = true;
                    }
                }
                button.setEnabled(enabled);
                break;
            default:

                break;

        }
    }
}
