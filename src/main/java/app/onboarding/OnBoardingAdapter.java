/*
 * Feeds the three onboarding pages to a RecyclerView adapter consumer: pages are built once from
 * string and drawable resources in the constructor, each view holder wraps an inflated binding,
 * and binding copies a page's image, description and title into that holder's views.
 */
package app.onboarding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.OnboardingBaseBinding;
import app.model.OnboardingPage;

import com.enhancer.app.R;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class OnBoardingAdapter extends RecyclerView.Adapter {
    
    public final List<OnboardingPage> items;
    public final Context context;
    
    public OnBoardingAdapter(Context context) {
        super();
        this.context = context;
        // Built eagerly with the given context, so resource lookups happen at construction; list
        // order is page order, with index 0 shown first.
        this.items = CollectionsKt.listOf(new OnboardingPage[]{
                new OnboardingPage(context.getString(R.string.title_onboarding_1), context.getString(R.string.description_onboarding_1), R.drawable.onboarding_1),
                new OnboardingPage(context.getString(R.string.title_onboarding_2), context.getString(R.string.description_onboarding_2), R.drawable.onboarding_2),
                new OnboardingPage(context.getString(R.string.title_onboarding_3), context.getString(R.string.description_onboarding_3), R.drawable.onboarding_3)
        });
    }
    
    @Override
    public final int getItemCount() {
        // Fixed at 3, matching the three pages in items; a page added to the list without changing
        // this count would never be shown.
        return 3;
    }
    
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PageViewHolder pageViewHolder = (PageViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(pageViewHolder, "holder");
        // The adapter position indexes items directly, so position 2 shows the third page.
        OnboardingPage item = this.items.get(i);
        
        pageViewHolder.binding.image.setImageResource(item.imageRes);
        pageViewHolder.binding.description.setText(item.description);
        pageViewHolder.binding.title.setText(item.title);
    }
    
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(viewGroup.getContext());
        // Inflated with attachToRoot false because the RecyclerView attaches the holder's view
        // itself.
        OnboardingBaseBinding onboardingBaseBindingMInternal = OnboardingBaseBinding.inflate(layoutInflaterFrom, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(onboardingBaseBindingMInternal, "inflate(LayoutInflater.f….context), parent, false)");
        return new PageViewHolder(onboardingBaseBindingMInternal);
    }
    
    public final class PageViewHolder extends RecyclerView.ViewHolder {

        /**
         * Kept so onBindViewHolder can reach the image, title and description views without
         * lookups.
         */
        public final OnboardingBaseBinding binding;
        
        public PageViewHolder(OnboardingBaseBinding onboardingBaseBinding) {
            super(onboardingBaseBinding.getRoot());
            this.binding = onboardingBaseBinding;
        }
    }
}
