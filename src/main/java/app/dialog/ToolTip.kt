/*
 * Tooltip kinds, where each value stands for one tooltip to show.
 */
package app.dialog

/** The tooltips TooltipPresenter can show, each with its own layout. */
enum class ToolTip {
    OBJECT_DETECT,
    OBJECT_DETECTED,
    REMOVE,
    MANUAL,
    ENHANCE,
    SKETCH_TO_IMAGE,
}
