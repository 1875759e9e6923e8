package unnamed;

/**
 * Insets in pixels: a left, b top, c right, d bottom.
 */
public final class in {
    public final int a;
    public final int b;
    public final int c;
    public final int d;

    public in(int left, int top, int right, int bottom) {
        this.a = left;
        this.b = top;
        this.c = right;
        this.d = bottom;
    }
}
