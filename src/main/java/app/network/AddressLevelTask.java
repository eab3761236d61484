/*
 * Progress-dialog request callback that also carries an AddressLevel value. The constructor sets
 * the value, and callers can read or replace it later. Subclasses still supply onResult from
 * RequestCallback.
 */
package app.network;

import androidx.fragment.app.FragmentActivity;

public abstract class AddressLevelTask<T> extends ProgressCallback<T> {
    private AddressLevel level;

    public AddressLevelTask(FragmentActivity fragmentActivity, AddressLevel addressLevel) {
        super(fragmentActivity);
        this.level = addressLevel;
    }


    public enum AddressLevel {
        City,
        County,
        Bucak,
        Koy,
        Township,
        District,
        Street
    }


    public final AddressLevel getLevel() {
        return this.level;
    }

    public final void setLevel(AddressLevel addressLevel) {
        this.level = addressLevel;
    }
}
