package helper;

/**
 * View helper that PaymentPointListFragment_Huawei creates in its constructor; the fragment calls
 * none of its members.
 */
public class ViewHelper {
}
