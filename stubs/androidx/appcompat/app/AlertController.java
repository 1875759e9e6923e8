// Stand-in for androidx.appcompat's AlertController: only the members this app's files use.
package androidx.appcompat.app;

public class AlertController {
    public static class RecycleListView {
    }
}
