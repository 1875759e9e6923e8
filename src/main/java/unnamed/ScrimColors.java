package unnamed;

/**
 * Translucent scrims that keep the navigation bar's buttons readable over the page.
 */
public abstract class ScrimColors {
    public static final int lightScrim = 0xE6FFFFFF;
    public static final int darkScrim = 0x801B1B1B;
}
