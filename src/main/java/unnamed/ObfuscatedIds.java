package unnamed;

/**
 * The obfuscated account ID a purchase was made for. The flag is not kept.
 */
public final class ObfuscatedIds {
    public final String accountId;

    public ObfuscatedIds(String accountId, boolean flag) {
        this.accountId = accountId;
    }
}
