/*
 * An action-mode callback that turns down every action mode: creating and preparing both return
 * false, and item clicks report as not handled. Each callback first checks that its menu or item
 * argument is not null. The variant value is stored but not read by the shown methods.
 */
package app.ui;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import checks.BillingPreconditions;

public final class ActionModeCallback implements ActionMode.Callback {
    public final int variant;

    public ActionModeCallback(int variant) {
        super();
        this.variant = variant;
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        BillingPreconditions.checkNotNullParameter("menu", menu);
        // Returning false from onCreateActionMode makes Android cancel the action mode before it
        // starts.
        return false;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        BillingPreconditions.checkNotNullParameter("menu", menu);
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        BillingPreconditions.checkNotNullParameter("item", menuItem);
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
    }

    private final void onModeHidden(ActionMode actionMode) {

    }

    private final void onModeShown(ActionMode actionMode) {
    }
}
