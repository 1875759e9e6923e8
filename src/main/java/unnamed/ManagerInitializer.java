package unnamed;

import com.pellabex.attache.ReviewPlugin;

import java.util.function.Supplier;

/**
 * Makes the plugin's review manager for its activity through the plugin's provider. kind 0 is the
 * only kind.
 */
public final class ManagerInitializer implements Supplier<PlayReviewManager> {
    public final ReviewPlugin plugin;

    public ManagerInitializer(int kind, ReviewPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public PlayReviewManager get() {
        return plugin.reviewManager.create(plugin.activity);
    }
}
