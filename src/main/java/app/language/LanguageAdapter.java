/*
 * Binds each LanguageOption to a row that shows its icon, its name string and its selected state.
 * Each row gets a kind 0 DispatchingClickListener that handles the tap. Selection is stored in the
 * options themselves, so rows rebound after notifyDataSetChanged show the latest choice.
 */
package app.language;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.LanguageBaseBinding;

import com.enhancer.app.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.model.LanguageOption;

/**
 * Shows LanguageOption rows. items is public and mutable, so callers that change it must notify the
 * adapter.
 */
public final class LanguageAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * This is a raw list. Each element is cast to LanguageOption in onBindViewHolder and by the
     * click listener, so any other element type fails there with a ClassCastException.
     */
    public ArrayList items;

    public LanguageAdapter(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // The list starts empty, so getItemCount returns 0 until a caller fills items.
        this.items = new ArrayList();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because the RecyclerView adds the row view itself.
        LanguageBaseBinding binding = LanguageBaseBinding.inflate(layoutInflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
        return new LanguageViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LanguageViewHolder holder = (LanguageViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        LanguageOption languageModel = (LanguageOption) this.items.get(position);

        holder.binding.languageImage.setImageDrawable(ContextCompat.getDrawable(this.context, languageModel.iconRes));
        holder.binding.chooseIcon.setSelected(languageModel.selected);
        holder.binding.languageText.setText(this.context.getString(languageModel.nameRes));

        // A new listener is set on every bind, so a recycled row reports the option now at this
        // position, not the one it showed before.
        holder.itemView.setOnClickListener(new DispatchingClickListener(0, this, languageModel));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public interface OnLanguageSelectedListener {
        /**
         * Receives the chosen option's code, not its position in the list.
         */
        void onLanguageSelected(String language);
    }

    public static final class LanguageViewHolder extends RecyclerView.ViewHolder {
       public final LanguageBaseBinding binding;

        public LanguageViewHolder(LanguageBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
