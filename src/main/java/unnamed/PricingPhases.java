package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * An offer's pricing phases (PricingPhaseInfo), in the order they apply.
 */
public final class PricingPhases {
    public final ArrayList phaseList = new ArrayList();

    public PricingPhases(JSONArray phases) throws JSONException {
        for (int i = 0; i < phases.length(); i++) {
            this.phaseList.add(new PricingPhaseInfo(phases.getJSONObject(i)));
        }
    }
}
