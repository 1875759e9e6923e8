/*
 * Pads the parent of the view whose insets arrive by the bottom inset of type 8. It then converts
 * the type 135 insets to dp, stores them on the host as its safe area and asks the host to push
 * them with updateSafeArea.
 */
package com.pellabex.attache;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import unnamed.Insets;
import unnamed.OnApplyWindowInsetsListener;
import unnamed.WindowInsetsCompat;
import unnamed.WindowInsetsImpl;

public final class SafeAreaInsetsListener implements OnApplyWindowInsetsListener {

    public final HostPlugin host;

    public SafeAreaInsetsListener(HostPlugin host) {
        this.host = host;
    }

    // Pads the parent view by the bottom inset of type 8 and hands the type 135
    // insets, converted to dp, to the host as its safe area.
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat windowInsets) {
        WindowInsetsImpl impl = windowInsets.impl;
        Insets safeInsets = impl.getInsets(135);
        int bottomPadding = impl.getInsets(8).bottom;
        ViewParent parent = v.getParent();
        ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        // Padding is only reset when the bottom value differs, and left, top and right padding are
        // forced to 0.
        if (viewGroup != null && viewGroup.getPaddingBottom() != bottomPadding) {
            viewGroup.setPadding(0, 0, 0, bottomPadding);
        }
        float density = this.host.activity.getResources().getDisplayMetrics().density;
        // Once the parent is padded, the bottom safe area is 0; with no padding, a 63 px bottom
        // inset at density 2.625 gives 24 dp.
        this.host.safeArea = new HostPlugin.SafeArea(safeInsets.top / density, safeInsets.right / density,
                bottomPadding > 0 ? 0.0f : safeInsets.bottom / density, safeInsets.left / density);
        this.host.updateSafeArea();
        return windowInsets;
    }
}
