package com.app.enhancer.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.DialogActionsBinding
import com.app.enhancer.network.model.DetectObjectModel
import com.app.enhancer.network.model.ObjectType
import com.enhancer.app.R
import editor.objects.ObjectListAdapter

/**
 * A constraint layout that displays a list of detected objects in an image.
 *
 * The view consists of a close button, people and other filter buttons, and a RecyclerView of detected objects.
 *
 * @param context the context in which the view is created
 * @param attrs the attribute set for styling the view
 */
class DetectedObjectsView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(
    context,
    attrs,
    0,
) {

    /**
     * Callback function for when an object is selected or deselected.
     * The first parameter identifies the object and the second parameter is a boolean indicating
     * whether the object is selected or not.
     */
    var onObjectSelect: ((String, Boolean) -> Unit)? = null

    /**
     * Callback function for when the view is closed.
     */
    var onClose: (() -> Unit)? = null

    /**
     * Only invokes the callback on a click. Button highlighting and the shown list change only
     * when filterByType is called.
     */
    var onPeopleSelect: (() -> Unit)? = null

    /**
     * Holds the last non-null type passed to filterByType. A null call leaves it unchanged.
     */
    var objectType: ObjectType? = null

    /**
     * Same as onPeopleSelect: the click only notifies and does not filter by itself.
     */
    @JvmField
    var onOtherSelect: (() -> Unit)? = null

    /**
     * The adapter used by the RecyclerView to display the detected objects list.
     */
    val adapter = ObjectListAdapter()

    /**
     * A list of detected objects in the image.
     */
    var objects = mutableListOf<DetectObjectModel>()

    /**
     * The view binding object for the detected objects layout.
     */
    val binding: DialogActionsBinding

    init {
        // Inflated with attachToRoot false and then added explicitly, so the inflated root is what
        // findViewById searches below.
        val view =
            LayoutInflater.from(context)
                .inflate(R.layout.detected_object_layout, this, false)
        this.addView(view)
        // Each required child fails fast during construction, naming the missing resource, instead
        // of failing later on first use.
        val btnOther = view.findViewById<Button>(R.id.btnOther)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btnOther))
        val btnPeople = view.findViewById<Button>(R.id.btnPeople)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btnPeople))
        val imgClose = view.findViewById<ImageView>(R.id.imgClose)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.imgClose))
        val rcvObjects = view.findViewById<RecyclerView>(R.id.rcvObjects)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rcvObjects))
        val skeleton = view.findViewById<LinearLayout>(R.id.skeleton)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.skeleton))
        val tvDetectedObject = view.findViewById<TextView>(R.id.tvDetectedObject)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvDetectedObject))
        val vDetectedObjects = view.findViewById<ConstraintLayout>(R.id.vDetectedObjects)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.vDetectedObjects))
        val vNoObjects = view.findViewById<LinearLayout>(R.id.vNoObjects)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.vNoObjects))
        binding = DialogActionsBinding(
            btnOther, btnPeople, imgClose,
            rcvObjects, skeleton, tvDetectedObject, vDetectedObjects, vNoObjects
        )

        // Vertical and not reversed, so items appear in the order of the list handed to the
        // adapter.
        rcvObjects.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rcvObjects.adapter = adapter
        // Set the text of the detected objects label
        binding.tvDetectedObject.text =
            context.getString(R.string.editor_prompt_listing_detected_objects, DEFAULT_VALUE)

        // Set the listener for the people button
        binding.btnPeople.setOnClickListener{
            onPeopleSelect?.invoke()
        }

        binding.btnOther.setOnClickListener{
            onOtherSelect?.invoke()
        }
        // Set the listener for the close image view,
        // which calls the onClose callback function when clicked
        binding.imgClose.setOnClickListener {
            onClose?.invoke()
        }

        // Set the listener for the adapter,
        // which calls the onObjectSelect callback function when an object is selected or deselected
        adapter.onItemSelected = { item, isSelected ->
            onObjectSelect?.invoke(item, isSelected)
        }
    }

    /**
     * Shows the detected objects of the given type, or all objects when the type is null.
     */
    fun filterByType(type: ObjectType?) {
        // With no type, the full list is shown. Button styles and objectType are left as they
        // were.
        if (type == null){
            // INVISIBLE rather than GONE, so the placeholder keeps its layout space either way.
            binding.vNoObjects.visibility = if (objects.isEmpty()) View.VISIBLE else View.INVISIBLE
            adapter.setItems(ArrayList(objects))
            return
        }

        objectType = type

        // Objects match when their type string equals the enum constant name exactly, so the
        // comparison is case-sensitive.
        val typeStr = type.name
        when(type){
            ObjectType.person -> {
                binding.btnPeople.setBackgroundResource(R.drawable.bg_rounded_switch_enable)
                binding.btnPeople.setTextAppearance(R.style.switch_button_enable)

                // The unselected button gets a transparent background instead of the rounded
                // drawable, so only one side looks enabled.
                binding.btnOther.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
                binding.btnOther.setTextAppearance(R.style.switch_button_disable)
            }
            else ->{
                binding.btnOther.setBackgroundResource(R.drawable.bg_rounded_switch_enable)
                binding.btnOther.setTextAppearance(R.style.switch_button_enable)

                binding.btnPeople.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
                binding.btnPeople.setTextAppearance(R.style.switch_button_disable)
            }
        }
        val list = mutableListOf<DetectObjectModel>()

        // The filter keeps the original order of objects.
        objects.forEach {
            if (it.type == typeStr){
                list.add(it)
            }
        }
        binding.vNoObjects.visibility = if (list.isEmpty()) View.VISIBLE else View.INVISIBLE

        adapter.setItems(ArrayList(list))
    }

    /**
     * The skeleton is GONE when not loading, so it takes no space, unlike vNoObjects.
     */
    fun setLoading(isLoading: Boolean) {
        binding.skeleton.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * Fills the count in the label prompt, so it reads as zero. Nothing in this class changes
         * the label later.
         */
        private const val DEFAULT_VALUE = 0
    }
}
