/*
 * Builds an editing toolbar from inflated views and keeps two pieces of state in step with what it
 * highlights: which of the two panels is selected, and the two-way tool toggle held in toolState.
 * Options panel clicks go through selectAutoAi, tools panel clicks go through ActionClickListener,
 * and the two toggle buttons set toolState, refresh activation and report the eraser flag. Slider
 * touches and value changes go to listener objects that receive this view. updateActivation reads
 * both mode and toolState, so it has to run after either changes for the buttons to match.
 */
package com.app.enhancer.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.enhancer.app.R
import com.google.android.material.slider.Slider
import app.binding.EditorBottomBinding
import app.editor.listeners.ActionClickListener
import app.editor.listeners.BrushSliderTouchListener
import app.editor.listeners.BrushSliderValueListener

class EditToolsView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(
    context,
    attrs,
    0,
) {

    /**
     * Values passed to onModeChanged; NONE also makes updateActivation ignore toolState.
     */
    enum class Mode {
        BRUSH,
        AUTO_AI,
        NONE
    }

    /**
     * Starts as BRUSH and nothing in this class reassigns it, so selectAutoAi reports AUTO_AI
     * through onModeChanged without storing it here.
     */
    var mode = Mode.BRUSH
    // 1: hand tool active, 2: eraser active
    var toolState = 1
    /**
     * Assigned once in init before any listener is attached, so every method can read it after
     * construction.
     */
    lateinit var binding: EditorBottomBinding

    var onBrushSizeChanged: ((Boolean, Int) -> Unit)? = null
    /**
     * Invoked here by selectAutoAi with AUTO_AI; the brush case is raised from
     * ActionClickListener, as noted below.
     */
    var onModeChanged: ((Mode) -> Unit)? = null
    /**
     * Receives true when undoButton sets toolState 2 and false when redoButton sets toolState 1.
     */
    var onEraserModeChanged: ((Boolean) -> Unit)? = null
    var onBrushTutorialClose: (() -> Unit)? = null

    init {
        val view =
            LayoutInflater.from(context).inflate(R.layout.edit_tools_layout, this, false)
        this.addView(view)
        val btnEraser = view.findViewById<ImageButton>(R.id.btnEraser)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btnEraser))
        val btnHand = view.findViewById<ImageButton>(R.id.btnHand)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btnHand))
        val imgAiDetect = view.findViewById<AppCompatImageView>(R.id.imgAIDetect)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.imgAIDetect))
        val imgBrush = view.findViewById<ImageView>(R.id.imgBrush)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.imgBrush))
        val slider = view.findViewById<Slider>(R.id.slider)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.slider))
        val tools_layout = view.findViewById<LinearLayout>(R.id.tools_layout)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tools_layout))
        val tvAutoAI = view.findViewById<TextView>(R.id.tvAutoAI)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvAutoAI))
        val tvBrush = view.findViewById<TextView>(R.id.tvBrush)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvBrush))
        val vBrush = view.findViewById<LinearLayout>(R.id.vBrush)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.vBrush))
        val vDetectAi = view.findViewById<LinearLayout>(R.id.vDetectAI)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.vDetectAI))
        val vSlider = view.findViewById<ConstraintLayout>(R.id.vSlider)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.vSlider))
        // The views are passed by position, so their order must match the EditorBottomBinding
        // constructor; the rest of the class only reaches them through the binding's named
        // properties.
        binding = EditorBottomBinding(
            btnEraser, btnHand, imgBrush,
            slider, vBrush, vDetectAi, vSlider, tools_layout
        )
        binding.optionsPanel.setOnClickListener{
            selectAutoAi()
        }
        // The brush panel's click handler is ActionClickListener case 1: brush mode, hand tool,
        // brush panel selected, auto-AI panel cleared, then onModeChanged.
        binding.toolsPanel.setOnClickListener(ActionClickListener(this, 1))
        // Each toggle stores toolState, then refreshes the activated states, then notifies, so a
        // callback that inspects the buttons sees them already updated.
        binding.redoButton.setOnClickListener{
            toolState = 1
            updateActivation()
            onEraserModeChanged?.invoke(false)
        }
        binding.undoButton.setOnClickListener{
            toolState = 2
            updateActivation()
            onEraserModeChanged?.invoke(true)
        }
        // Both listeners receive this view, which gives them access to its binding and callbacks.
        binding.intensitySlider.addOnSliderTouchListener(BrushSliderTouchListener(this))
        binding.intensitySlider.addOnChangeListener(BrushSliderValueListener(this))
        // Sets the starting state. selectBrush sets toolState to 1 and highlights the tools panel,
        // and clearAutoAiSelection removes the options highlight. updateActivation runs last and
        // activates redoButton, because mode is BRUSH and toolState is 1. No callback fires during
        // setup.
        selectBrush()
    clearAutoAiSelection()
        updateActivation()
    }

    /** Moves the brush size slider to size, kept inside the slider's range. */
    fun setBrushSize(size: Float) {
        // Example: with a slider range of 1 to 100, a size of 150 becomes 100 and -5 becomes 1.
        // Slider rejects values outside valueFrom..valueTo, and setting value notifies the change
        // listener added in init.
        binding.intensitySlider.value = size.coerceIn(binding.intensitySlider.valueFrom, binding.intensitySlider.valueTo)
    }

    /**
     * Returns the binding's imgBrush view itself.
     */
    fun getBrushView(): View {
        return binding.imgBrush
    }

    /**
     * Only changes toolState and the visuals. It does not touch mode, clear the options panel,
     * refresh activation or call onModeChanged, so callers pair it with clearAutoAiSelection and
     * updateActivation as init does.
     */
    fun selectBrush() {
        toolState = 1
        binding.toolsPanel.isSelected = true
       binding.toolsPanel.setBackgroundResource(R.drawable.bg_remove_object_tool_selected)
        binding.rootLayout.visibility = View.VISIBLE
    }

    /**
     * Removes only the options panel highlight; rootLayout visibility and the tools panel are left
     * as they are.
     */
    fun clearAutoAiSelection() {
        binding.optionsPanel.setBackgroundResource(android.R.color.transparent)
        binding.optionsPanel.isSelected = false
    }

    /**
     * Moves the highlight from the tools panel to the options panel and hides rootLayout with
     * INVISIBLE, which keeps its layout space, then reports AUTO_AI. toolState and the toggle
     * buttons are not changed.
     */
    fun selectAutoAi() {
        binding.optionsPanel.setBackgroundResource(R.drawable.bg_remove_object_tool_selected)
        binding.optionsPanel.isSelected = true
        binding.rootLayout.visibility = View.INVISIBLE
        binding.toolsPanel.setBackgroundResource(android.R.color.transparent)
        binding.toolsPanel.isSelected = false
       binding.rootLayout.visibility = View.INVISIBLE
        onModeChanged?.invoke(Mode.AUTO_AI)
    }

        /**
         * In NONE mode redoButton is always active. Otherwise toolState 1 activates redoButton,
         * toolState 2 activates undoButton, and any other value leaves both as they were.
         */
        fun updateActivation() {
            if (mode == Mode.NONE) {
                binding.redoButton.isActivated =true
                binding.undoButton.isActivated = false
            } else {
                when (toolState) {
                    1 -> {
                        binding.redoButton.isActivated = true
                        binding.undoButton.isActivated = false
                    }
                    2 -> {
                        binding.redoButton.isActivated = false
                        binding.undoButton.isActivated = true
                    }
                    else -> {}
                }
            }
        }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
