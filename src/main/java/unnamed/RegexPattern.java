package unnamed;

import java.util.regex.Pattern;

/**
 * A regular expression compiled once.
 */
public final class RegexPattern {
    public final Pattern pattern;

    public RegexPattern(String regex) {
        this.pattern = Pattern.compile(regex);
    }
}
