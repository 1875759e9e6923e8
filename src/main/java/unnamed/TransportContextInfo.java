package unnamed;

public final class TransportContextInfo {
    public String backendName;
}
