package unnamed;

/**
 * Hears how Google Play's in-app messages ended.
 */
public interface InAppMessageListener {
    void onInAppMessageResponse(UpdateOutcome outcome);
}
