package unnamed;

/**
 * A shield check's outcome: whether ads are to be shielded, and why.
 */
public class ShieldAdResult {
    public final boolean shielded;
    public final String reason;

    public ShieldAdResult(boolean shielded, String reason) {
        this.shielded = shielded;
        this.reason = reason;
    }

    /**
     * Ads are shielded when any component says so; the reasons of those that do are joined.
     * Components without a result are skipped.
     */
    public static ShieldAdResult merge(ShieldAdResult... results) {
        boolean shielded = false;
        StringBuilder reasons = new StringBuilder();
        for (ShieldAdResult result : results) {
            // Null and unshielded results add no reason.
            if (result != null && result.shielded) {
                // A separator goes only between reasons, e.g. "a" and "b" give "a; b".
                if (shielded) {
                    reasons.append("; ");
                }
                shielded = true;
                reasons.append(result.reason);
            }
        }
        // No results, or none shielded, give unshielded with an empty reason.
        return new ShieldAdResult(shielded, reasons.toString());
    }

    @Override
    public String toString() {
        return "ShieldAdResult{shielded=" + shielded + ", reason='" + reason + "'}";
    }
}
