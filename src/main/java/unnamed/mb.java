package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public abstract class mb {
    public static final Charset a = StandardCharsets.UTF_8;
}
