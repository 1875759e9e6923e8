package unnamed;

public interface DiagnosticsListener {
    void setResult(int resultCode, Object obj);

    void logCompressedProfile();
}
