package com.pellabex.attache;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import unnamed.hz;
import unnamed.in;
import unnamed.wf0;
import unnamed.yf0;

public final class SafeAreaInsetsListener implements hz {

    public final HostPlugin host;

    public SafeAreaInsetsListener(HostPlugin host) {
        this.host = host;
    }

    // Pads the parent view by the bottom inset of type 8 and hands the type 135
    // insets, converted to dp, to the host as its safe area.
    @Override
    public yf0 b(View v, yf0 windowInsets) {
        wf0 impl = windowInsets.a;
        in safeInsets = impl.f(135);
        int bottomPadding = impl.f(8).d;
        ViewParent parent = v.getParent();
        ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        // Padding is reset only when it differs, which avoids a relayout on every insets pass.
        // setPadding also zeroes the left, top and right padding.
        if (viewGroup != null && viewGroup.getPaddingBottom() != bottomPadding) {
            viewGroup.setPadding(0, 0, 0, bottomPadding);
        }
        HostPlugin hostPlugin = this.host;
        float density = hostPlugin.activity.getResources().getDisplayMetrics().density;
        // Pixels divided by density give dp: 63 px at density 2.625 is 24 dp. Bottom is 0 once
        // padding covers it, so it is not counted twice.
        hostPlugin.safeArea = new HostPlugin.SafeArea(safeInsets.b / density, safeInsets.c / density,
                bottomPadding > 0 ? 0.0f : safeInsets.d / density, safeInsets.a / density);
        hostPlugin.updateSafeArea();
        // The insets are returned unchanged, not consumed.
        return windowInsets;
    }
}
