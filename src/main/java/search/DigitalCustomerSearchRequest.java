/*
 * Plain field holder filled in by the caller and sent as the search body. Any field left unset
 * stays null.
 */
package search;

/**
 * Body of the digital-customer search: the identity number with the birth date (yyyy-MM-dd), and
 * the bare phone digits or the tax number as the screen has them.
 */
public class DigitalCustomerSearchRequest {
    public String tcNumber;
    public String taxNumber;
    public String birthDate;
    public String phone;
}
