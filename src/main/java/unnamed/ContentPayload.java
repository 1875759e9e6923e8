/*
 * Wraps one ContentCompat, fixed at construction; ContentBuilderCompat.build returns this type.
 */
package unnamed;

public final class ContentPayload {
    public final ContentCompat compat;

    public ContentPayload(ContentCompat compat) {
        this.compat = compat;
    }
}
