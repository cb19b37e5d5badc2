package obrivel

import com.app.enhancer.data.Effect

/** Kotlin form of [EffectSelectionUiModel.copy]: named fields, each defaulting to its current value. */
fun EffectSelectionUiModel.copy(
    categories: List<AnimeCategory> = this.categories,
    selectedCategory: AnimeCategory? = this.selectedCategory,
    selectedEffect: Effect? = this.selectedEffect,
    showImagePicker: Boolean = this.showImagePicker,
    isLoading: Boolean = this.isLoading,
    showRenderType: Boolean = this.showRenderType,
    isPhotoPicked: Boolean = this.isPhotoPicked,
    showPremium: Boolean = this.showPremium,
    showGuideline: Boolean = this.showGuideline,
) = EffectSelectionUiModel(
    categories, selectedCategory, selectedEffect, showImagePicker, isLoading, showRenderType,
    isPhotoPicked, showPremium, showGuideline
)
