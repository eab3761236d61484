/*
 * Passes the fixed row position it was built with to ContractAdapter.notifyPosition on each click,
 * which forwards it to that adapter's callback.
 */
package app.adapters;

import android.view.View;

public final class ContractPositionClickListener implements View.OnClickListener {
    public final ContractAdapter owner;
    public final int position;

    public ContractPositionClickListener(final ContractAdapter owner, final int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        ContractAdapter.notifyPosition(owner, position);
    }
}
