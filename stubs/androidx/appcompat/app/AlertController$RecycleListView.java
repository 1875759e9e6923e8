// Stand-in for androidx.appcompat's AlertController.RecycleListView: only the members this app's files use.
package androidx.appcompat.app;

public class AlertController$RecycleListView {
}
