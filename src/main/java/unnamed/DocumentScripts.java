package unnamed;

import android.webkit.WebView;

import java.util.Set;

import org.chromium.support_lib_boundary.ScriptHandlerBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public abstract class DocumentScripts {
    /**
     * Has the provider run the script at the start of every later document from the given
     * origins; the result's target is the script's handler. Callers check the feature first.
     */
    public static ProfileInstallerHelper addDocumentStartScript(WebView webView, String script, Set<String> origins) {
        WebViewProviderBoundaryInterface provider = WebViewFeatures.boundary(WebViewProviderBoundaryInterface.class,
                WebViewFeatures.factory().createWebView(webView));
        return new ProfileInstallerHelper(1, WebViewFeatures.boundary(ScriptHandlerBoundaryInterface.class,
                provider.addDocumentStartJavaScript(script, origins.toArray(new String[0]))));
    }
}
