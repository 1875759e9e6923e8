// Stand-in for androidx.core's NestedScrollView: only the members this app's files use.
package androidx.core.widget;

public class NestedScrollView {
}
