/*
 * Receives a result code with data, and a call to log the compressed profile.
 */
package unnamed;

public interface DiagnosticsListener {
    void setResult(int resultCode, Object data);

    void logCompressedProfile();
}
