package unnamed;

/**
 * Enables pending purchases for the client. The flags are not kept.
 */
public final class PendingPurchasesConfig {
    public PendingPurchasesConfig(int flags) {
    }
}
