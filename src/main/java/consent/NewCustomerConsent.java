/*
 * Starts unapproved. approve() sets the flag to true, and nothing in the class clears it again.
 */
package consent;

import java.io.Serializable;

/**
 * The new customer's approval of the KVKK and online services contracts.
 */
public class NewCustomerConsent implements Serializable {
    private boolean approved;

    public boolean isApproved() {
        return approved;
    }

    public void approve() {
        approved = true;
    }
}
