/*
 * Both static maps share the keys -1, -2 and -100, so a lookup by any other code gets null.
 */
package unnamed;

import java.util.HashMap;

/**
 * The message and the ReviewErrorCode name of each review error code.
 */
public final class ReviewErrors {
    public static final HashMap<Integer, String> messages = new HashMap<>();
    public static final HashMap<Integer, String> codeNames = new HashMap<>();

    static {
        messages.put(-1, "The Play Store app is either not installed or not the official version.");
        messages.put(-2, "The request was invalid.");
        messages.put(-100, "An internal error occurred in the review service.");
        // Names pair with messages by key, so code -2 gives INVALID_REQUEST and "The request was
        // invalid."
        codeNames.put(-1, "PLAY_STORE_NOT_FOUND");
        codeNames.put(-2, "INVALID_REQUEST");
        codeNames.put(-100, "INTERNAL_ERROR");
    }
}
