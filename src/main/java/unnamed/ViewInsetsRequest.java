package unnamed;

import android.view.View;

public abstract class ViewInsetsRequest {
    public static void requestApplyInsets(View view) {
        view.requestApplyInsets();
    }
}
