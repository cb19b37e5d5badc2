package app.language;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.LanguageBaseBinding;

import com.enhancer.app.R;

import java.util.ArrayList;

import internal.Intrinsics;

import model.LanguageModel;

import resources.DrawableLoader;

/**
 * Shows LanguageModel rows. items is public and mutable, so callers that change it must notify the
 * adapter.
 */
public final class LanguageAdapter extends RecyclerView.Adapter {

    public final Context context;
    public ArrayList items;

    public LanguageAdapter(Context context) {
        super();
        Intrinsics.f(context, "context");
        this.context = context;
        this.items = new ArrayList();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.f(parent, "parent");

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        int layoutId = LanguageBaseBinding.LAYOUT_ID;
        DataBinderMapperImpl mapper = DataBindingUtil.a;
        // Inflates item_view_language through data binding for each new row holder.
        LanguageBaseBinding binding = (LanguageBaseBinding) ViewDataBinding.m(layoutInflater, R.layout.item_view_language, parent);
        Intrinsics.e(binding, "inflate(LayoutInflater.f….context), parent, false)");
        return new LanguageViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LanguageViewHolder holder = (LanguageViewHolder) viewHolder;
        Intrinsics.f(holder, "holder");
        // RecyclerView binds only positions below getItemCount, so this index is within items.
        LanguageModel languageModel = (LanguageModel) this.items.get(position);

        // Icon and name are resource ids from the model, resolved against the adapter's context.
        holder.binding.languageImage.setImageDrawable(DrawableLoader.getDrawable(this.context, languageModel.iconRes));
        holder.binding.chooseIcon.setSelected(languageModel.selected);
        holder.binding.languageText.setText(this.context.getString(languageModel.nameRes));

        // A new listener is made on each bind, so a recycled row acts on the model it now shows.
        holder.itemView.setOnClickListener(new DispatchingClickListener(0, this, languageModel));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Implemented by the adapter's context to receive the chosen language code.
     */
    public interface OnLanguageSelectedListener {
        void onLanguageSelected(String language);
    }

    public static final class LanguageViewHolder extends RecyclerView.ViewHolder {
       public final LanguageBaseBinding binding;

        public LanguageViewHolder(LanguageBaseBinding binding) {
            super(binding.h);
            this.binding = binding;
        }
    }
}
