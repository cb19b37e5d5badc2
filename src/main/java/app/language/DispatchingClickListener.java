/*
 * Handles taps on language rows. For kind 0 it tells the adapter's context which language code was
 * picked, if that context implements OnLanguageSelectedListener. It then marks as selected only
 * the options with that code and redraws the whole list. owner and target are untyped and are cast
 * according to kind.
 */
package app.language;

import android.view.View;

import java.util.ArrayList;

import app.model.LanguageOption;

import kotlin.jvm.internal.Intrinsics;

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
                final LanguageOption item = (LanguageOption) this.target;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(item, "$languageModel");

                // If the context does not implement the listener, no one is notified, but the
                // selection marks still update below.
                LanguageAdapter.OnLanguageSelectedListener listener = owner.context instanceof LanguageAdapter.OnLanguageSelectedListener ? (LanguageAdapter.OnLanguageSelectedListener) owner.context : null;
                if (listener != null) listener.onLanguageSelected(item.code);
                for (LanguageOption languageModel : (ArrayList<LanguageOption>) owner.items)
                    languageModel.selected = Intrinsics.areEqual(languageModel.code, item.code);
                owner.notifyDataSetChanged();
                break;
            }
            // Any kind other than 0 was an InMobi SDK click lambda that R8 merged into this class;
            // the app builds no such listener, so it does nothing here.
            default: {
                break;
            }
        }
    }
}
