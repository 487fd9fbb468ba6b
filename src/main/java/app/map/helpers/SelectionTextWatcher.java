/*
 * Before each edit of the icon field, writes into the field v of a p6.n_2 holder: 0 when the
 * field's cursor sits at 2, otherwise 2. That is the field the trimming kind of
 * ButtonEnableTextWatcher reads as its cut offset.
 */
package app.map.helpers;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.emoji2.widget.EmojiEditText;

public final class SelectionTextWatcher implements TextWatcher {
    public final p6.n_2 $selection;
    public final NameDialog this$0;

    public SelectionTextWatcher(p6.n_2 selection, NameDialog nameDialog) {
        this.$selection = selection;
        this.this$0 = nameDialog;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence slot, int start, int count, int after) {
        // For example, a cursor at 2 stores 0, and a cursor at 0 or 4 stores 2.
        this.$selection.v = ((EmojiEditText) this.this$0.binding.firstView).getSelectionStart() == 2 ? 0 : 2;
    }

    @Override
    public final void onTextChanged(CharSequence slot, int start, int before, int count) {
    }
}
