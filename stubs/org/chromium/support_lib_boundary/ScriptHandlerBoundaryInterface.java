// Stand-in for the WebView support library's boundary interface of a document-start script's handler.
package org.chromium.support_lib_boundary;

public interface ScriptHandlerBoundaryInterface {
    void remove();
}
