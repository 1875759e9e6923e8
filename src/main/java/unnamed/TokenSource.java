package unnamed;

public final class TokenSource {
    public String value;
}
