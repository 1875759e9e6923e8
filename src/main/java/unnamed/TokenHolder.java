/*
 * Captures the value string from a TokenSource as an immutable code.
 */
package unnamed;

public final class TokenHolder {
    public final String code;

    public TokenHolder(TokenSource token) {
        this.code = token.value;
    }
}
