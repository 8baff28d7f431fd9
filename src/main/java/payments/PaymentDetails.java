package payments;

/**
 * The till the M-Pesa payment goes to: its number and the name it is shown under.
 */
public final class PaymentDetails {
    public String tillCode;
    public String displayName;
}
