// Stand-in for Tauri's argument parser: Jackson maps a call's arguments onto an @InvokeArg class.
package app.tauri.plugin;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

public final class ArgParser {
    private final ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    /** Arguments left out keep the class's defaults. */
    public <T> T parse(Class<T> type, JSObject args) {
        try {
            return mapper.readValue(args.toString(), type);
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException(e.getOriginalMessage(), e);
        }
    }
}
