package app.language;

import android.view.View;

import com.inmobi.media.i7_2;
import com.inmobi.media.w6_2;

import java.util.ArrayList;

import internal.Intrinsics;

import model.LanguageModel;

/**
 * One listener class serves several click sites. kind picks the branch, so owner and target must
 * be the types that branch casts to.
 */
public final class DispatchingClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object target;

    public DispatchingClickListener(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                final LanguageAdapter owner = (LanguageAdapter) this.owner;
                final LanguageModel item = (LanguageModel) this.target;
                Intrinsics.f(owner, "this$0");
                Intrinsics.f(item, "$languageModel");

                // The callback fires only when the adapter's context implements the listener.
                // Otherwise only the local selection changes.
                LanguageAdapter.OnLanguageSelectedListener listener = owner.context instanceof LanguageAdapter.OnLanguageSelectedListener ? (LanguageAdapter.OnLanguageSelectedListener) owner.context : null;
                if (listener != null) listener.onLanguageSelected(item.code);
                // Marks every item whose code equals the clicked code and clears the rest, then
                // redraws the whole list.
                for (LanguageModel languageModel : (ArrayList<LanguageModel>) owner.items)
                    languageModel.selected = Intrinsics.a(languageModel.code, item.code);
                owner.notifyDataSetChanged();
                break;
            }
            // Any kind other than 0 lands here.
            default: {
                i7_2.a((i7_2) this.owner, (w6_2) this.target, view);
                break;
            }
        }
    }
}
