/*
 * Paid state is one static flag shared process-wide.
 */
package billing;

/**
 * Stand-in for the app store's billing service, which this machine cannot reach. It answers that
 * the ad-free purchase is not paid; only a test's own call may set it paid.
 */
public final class Billing {
    private static boolean paid;

    public static boolean isAdFreePaid() {
        return paid;
    }

    /** For tests only. */
    public static void setPaidForTest(boolean value) {
        paid = value;
    }
}
