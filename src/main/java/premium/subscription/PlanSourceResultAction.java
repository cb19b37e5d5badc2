/*
 * Runs as a no-argument callback tied to one PremiumPlanActivity. If the activity was started with
 * one of the four listed "source" extras, it hands that source back as an OK result and closes the
 * activity. A missing or unlisted source leaves the activity open. It returns Unit either way.
 */
package premium.subscription;

import android.app.Activity;
import android.content.Intent;

import com.app.enhancer.screen.premium.PremiumPlanActivity;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlanSourceResultAction extends Lambda<Unit> implements Function0<Unit> {
    public final PremiumPlanActivity $activity;

    public PlanSourceResultAction(PremiumPlanActivity premiumPlanActivity) {
        // The 0 passed to Lambda is the function's arity, matching Function0.
        super(0);
        this.$activity = premiumPlanActivity;
    }

    @Override
    public final Unit invoke() {
        // Screens opened from these sources get their source back as the activity result
        if (CollectionsKt.contains(CollectionsKt.listOf(new String[]{"select_tier_popup", "select_enhance_download_popup", "select_enhance_quality", "image_enhance_more_face_detected"}), this.$activity.getIntent().getStringExtra("source"))) {
            PremiumPlanActivity premiumPlanActivity = this.$activity;
            Intent intent = new Intent();
            intent.putExtra("source", this.$activity.getIntent().getStringExtra("source"));
            // The caller reads the same "source" extra back from the result intent.
            premiumPlanActivity.setResult(Activity.RESULT_OK, intent);
            // setResult comes before finish so the result intent is the one delivered to the
            // caller.
            this.$activity.finish();
        }
        return Unit.INSTANCE;
    }
}
