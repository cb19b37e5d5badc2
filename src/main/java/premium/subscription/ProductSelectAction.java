/*
 * Click callback for one plan row. It stores the clicked plan as the adapter's selection and
 * rebinds every row so the check mark moves. It then passes the plan and TRUE to the adapter's
 * listener.
 */
package premium.subscription;

import app.model.BillingPlan;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProductSelectAction extends Lambda<Unit> implements Function1<BillingPlan, Unit> {
    public final SubscriptionPlanAdapter this$0;

    public ProductSelectAction(SubscriptionPlanAdapter subscriptionPlanAdapter) {
        super(1);
        this.this$0 = subscriptionPlanAdapter;
    }

    @Override
    public final Unit invoke(BillingPlan billingPlan) {
        this.this$0.selectedProduct = billingPlan;
        this.this$0.notifyDataSetChanged();
        this.this$0.onProductSelected.invoke(billingPlan, Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
