/*
 * An immutable wrapper around a single int code.
 */
package unnamed;

public final class CodeValue {
    public final int code;

    public CodeValue(int code) {
        this.code = code;
    }
}
