package unnamed;

import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

/**
 * Asks the WebView provider's support-library glue what it supports.
 */
public abstract class WebViewFeatures {
    /**
     * False where the provider has no glue.
     */
    public static boolean isSupported(String feature) {
        WebViewProviderFactoryBoundaryInterface factory = factory();
        return factory != null && Arrays.asList(factory.getSupportedFeatures()).contains(feature);
    }

    /**
     * The provider's factory, or null when the provider has no glue.
     */
    public static WebViewProviderFactoryBoundaryInterface factory() {
        try {
            Class<?> glue = Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false, WebView.getWebViewClassLoader());
            return boundary(WebViewProviderFactoryBoundaryInterface.class,
                    (InvocationHandler) glue.getDeclaredMethod("createWebViewProviderFactory").invoke(null));
        } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
            return null;
        }
    }

    /**
     * The glue's object seen through a boundary interface.
     */
    public static <T> T boundary(Class<T> type, InvocationHandler handler) {
        return type.cast(Proxy.newProxyInstance(WebViewFeatures.class.getClassLoader(), new Class<?>[]{type}, handler));
    }
}
