/*
 * Implements a one-argument callback with two behaviours. Kind 0 renders one element of a
 * collection as text. Kind 1 turns a billing product's details into a JSON result and resolves the
 * stored Invoke with it. Each offer becomes a plan that holds its base plan id, token, tags,
 * optional offer id, and a list of pricing phases.
 */
package unnamed;

import app.tauri.plugin.Invoke;
import app.tauri.plugin.JSArray;
import app.tauri.plugin.JSObject;

import com.pellabex.attache.PlayBillingPlugin;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class ProductDetailsFunction implements ResultCallback {
    public final int kind;
    public final Object target;

    public ProductDetailsFunction(BaseCollection v) {
        kind = 0;
        target = v;
    }

    public ProductDetailsFunction(Invoke invoke, PlayBillingPlugin plugin) {
        kind = 1;
        // Only the Invoke is kept, and the result is resolved on that call.
        target = invoke;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                // Substitutes a marker string when the element is the collection itself, which
                // prevents endless recursion while printing self-containing collections.
                return arg == target ? "(this Collection)" : String.valueOf(arg);
            }
            default: {
                final Invoke invoke = (Invoke) target;
                final ProductInfo product = (ProductInfo) arg;
                JSONArray plans = new JSArray();
                List offers = product.offerDetails;
                // A null offer list is treated as empty, so the result still contains "plans": [].
                for (Object offerItem : offers == null ? EmptyItems.INSTANCE : offers) {
                    OfferInfo offer = (OfferInfo) offerItem;
                    JSONArray phases = new JSArray();
                    ArrayList phaseList = offer.pricingPhases.phaseList;
                    for (Object phaseItem : phaseList) {
                        PricingPhaseInfo phase = (PricingPhaseInfo) phaseItem;
                        JSObject phaseObject = new JSObject()
                                .put("formattedPrice", phase.formattedPrice)
                                .put("priceAmountMicros", phase.priceAmountMicros)
                                .put("currencyCode", phase.currencyCode)
                                .put("billingPeriod", phase.billingPeriod)
                                .put("billingCycleCount", phase.billingCycleCount);
                        // Maps 1 to "infinite", 2 to "finite", and any other value to "once". For
                        // example, recurrenceMode 3 yields "once".
                        int recurrenceMode = phase.recurrenceMode;
                        phases.put(phaseObject.put("recurrence",
                                recurrenceMode != 1 ? recurrenceMode != 2 ? "once" : "finite" : "infinite"));
                    }
                    JSObject plan = new JSObject()
                            .put("basePlanId", offer.basePlanId)
                            .put("offerToken", offer.offerToken)
                            .put("offerTags", new JSArray(offer.offerTags))
                            .put("phases", phases);
                    // offerId is optional, so the key is omitted rather than set to null.
                    String offerId = offer.offerId;
                    if (offerId != null) {
                        plan.put("offerId", offerId);
                    }
                    plans.put(plan);
                }
                invoke.resolve(new JSObject()
                        .put("productId", product.productId)
                        .put("name", product.name)
                        .put("plans", plans)
                );
                // Returns UnitValue because the real result is sent through invoke.resolve.
                return UnitValue.INSTANCE;
            }
        }
    }
}
