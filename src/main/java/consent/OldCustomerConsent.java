/*
 * Starts unapproved. approve() only ever sets the flag to true; no method resets it.
 */
package consent;

import java.io.Serializable;

/**
 * The existing customer's approval of the KVKK and online services contracts.
 */
public class OldCustomerConsent implements Serializable {
    private boolean approved;

    public boolean isApproved() {
        return approved;
    }

    public void approve() {
        approved = true;
    }
}
