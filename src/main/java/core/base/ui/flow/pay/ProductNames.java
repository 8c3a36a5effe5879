/*
 * Builds the display name of a plan product by looking up its plan type's text and inserting it
 * into the monthly or yearly pattern.
 */
package core.base.ui.flow.pay;

import common.base.locale.text.TextKey;

import belmevo.app.backendpay.model.PlanProduct;

/**
 * The name a plan is sold under: its plan type's name and its period.
 */
public final class ProductNames {
    private static final TextKey PLAN = new TextKey("ProductNames.PLAN");
    private static final TextKey MONTHLY = new TextKey("ProductNames.monthly");
    private static final TextKey YEARLY = new TextKey("ProductNames.yearly");

    private ProductNames() {
    }

    public static String nameOf(PlanProduct product) {
        // The PLAN text for the plan type is passed as the format argument of YEARLY or MONTHLY,
        // chosen by isYearly.
        return (product.isYearly() ? YEARLY : MONTHLY).format(PLAN.textOf(product.getPlanType()));
    }
}
