package unnamed;

import java.util.List;

/**
 * Hears the answer to a product details query: the ProductInfo of each product found.
 */
public interface ProductDetailsListener {
    void onProductDetailsResponse(BillingResponse billingResult, List details);
}
