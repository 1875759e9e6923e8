package unnamed;

import java.util.HashMap;
import java.util.Map;

public abstract class KotlinNames {
    // Java primitive and boxed names mapped to Kotlin names, e.g. "int" and "java.lang.Integer" to "kotlin.Int".
    public static final Map<String, String> names = new HashMap<>();

    static {
        String[] kotlin = {"Boolean", "Char", "Byte", "Short", "Int", "Float", "Long", "Double"};
        String[] boxed = {"Boolean", "Character", "Byte", "Short", "Integer", "Float", "Long", "Double"};
        for (int i = 0; i < kotlin.length; i++) {
            names.put(kotlin[i].toLowerCase(), "kotlin." + kotlin[i]);
            names.put("java.lang." + boxed[i], "kotlin." + kotlin[i]);
        }
    }

    public static String mapJavaName(String javaName) {
        return names.get(javaName);
    }
}
