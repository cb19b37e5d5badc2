/*
 * Shows a list of detected objects, where each row has a capitalized name, an accuracy percentage
 * and a thumbnail decoded from a base64 mask. Removed and selected state live in the sets
 * removedIds and selectedIds, keyed by maskId. Those sets are copied onto each model's isRemoved
 * and isSelected flags, which onBindViewHolder reads to pick visibility, colors and the check
 * icon. setItems replaces the whole list and re-applies both sets before a full refresh.
 * setItemSelected updates the set and redraws only the matching rows.
 */
package editor.objects

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ObjectItemBinding
import com.app.enhancer.network.model.DetectObjectModel
import app.util.MaskBitmapDecoder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.enhancer.app.R
import com.google.android.material.imageview.ShapeableImageView

class ObjectListAdapter : RecyclerView.Adapter<ObjectListAdapter.ItemViewHolder>() {

	val items: ArrayList<DetectObjectModel> = ArrayList()
	/**
	 * Decoded masks keyed by maskId, so each mask is decoded only while absent here and reused on
	 * later binds of that id.
	 */
	var maskBitmaps = mutableMapOf<String, Bitmap>()
	/**
	 * Both id sets outlive setItems, so a new list keeps removed and selected marks for any model
	 * whose maskId already appears in them.
	 */
	var removedIds = mutableSetOf<String>()
	var selectedIds = mutableSetOf<String>()
	var onItemSelected: ((String, Boolean) -> Unit)? = null

	@SuppressLint("NotifyDataSetChanged")
	fun setItems(models: ArrayList<DetectObjectModel>) {
		this.items.clear()
		this.items.addAll(models)
		// Both flags are applied before notifyDataSetChanged, so the first bind after a refresh
		// already sees the state held in the sets.
		applyRemovedState()
		applySelectedState()
		notifyDataSetChanged()
	}

	fun applyRemovedState() {
		items.forEach { item -> item.isRemoved = removedIds.contains(item.maskId) }
	}

	fun applySelectedState() {
		items.forEach { item -> item.isSelected = selectedIds.contains(item.maskId) }
	}

	@SuppressLint("NotifyDataSetChanged")
	fun setItemSelected(masId: String, selected: Boolean) {
		if (selected) {
			selectedIds.add(masId)
		} else {
			selectedIds.remove(masId)
		}
		// Every item with this maskId is updated and redrawn, not only the first. An id matching
		// no item changes only the set.
		items.forEachIndexed { index, item ->
			if (item.maskId == masId) {
				item.isSelected = selected
				notifyItemChanged(index)
			}
		}
	}

	override fun getItemCount(): Int {
		return items.size
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
		val view = LayoutInflater.from(parent.context).inflate(R.layout.object_item_list, parent, false)
		// Tracks which child view was looked up last, for the error message
		var missingId = R.id.imgCheck
		val imgCheck = view.findViewById<ImageView>(R.id.imgCheck)
		if (imgCheck != null) {
			missingId = R.id.imgThum
			val imgThum = view.findViewById<ShapeableImageView>(R.id.imgThum)
			if (imgThum != null) {
				missingId = R.id.tvRate
				val tvRate = view.findViewById<TextView>(R.id.tvRate)
				if (tvRate != null) {
					missingId = R.id.tvRemoved
					val tvRemoved = view.findViewById<TextView>(R.id.tvRemoved)
					if (tvRemoved != null) {
						missingId = R.id.tvTitle
						val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
						if (tvTitle != null) {
							missingId = R.id.vDim
							val vDim = view.findViewById<View>(R.id.vDim)
							if (vDim != null) {
								// The root is cast to ConstraintLayout and passed twice, as the
								// binding root and as itemLayout.
								val layout = view as ConstraintLayout
								val binding = ObjectItemBinding(layout, imgCheck, imgThum, tvRate, tvRemoved, tvTitle, vDim, layout)
								return ItemViewHolder(binding)
							}
						}
					}
				}
			}
		}
		// This line is reached only when a lookup returned null, and missingId then holds that id.
		// For example, if tvRate is absent, the message names tvRate.
		val resourceName = view.resources.getResourceName(missingId)
		throw NullPointerException("Missing required view with ID: " + resourceName)
	}

	@SuppressLint("NotifyDataSetChanged", "SetTextI18n")
	override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
		val model = items[position]
		// Capitalizes only the first character, so "dog" becomes "Dog". An empty name is kept as
		// is, because it[0] would fail on it.
		val name = model.objectName.let {
			if (it.isNotEmpty()) {
				it[0].uppercase() + it.substring(1)
			} else {
				it
			}
		}
		holder.binding.tvTitle.text = name
		// Accuracy is scaled by 100 before formatting, so 0.87 is passed as 87.0.
		holder.binding.tvRate.text = holder.binding.root.context.getString(
			R.string.editor_detected_object_description_accurate,
			model.accuracy.toFloat() * 100,
		)
		if (!maskBitmaps.containsKey(model.maskId)) {
			maskBitmaps[model.maskId] = MaskBitmapDecoder.decode(
				context = holder.binding.root.context,
				maskImageBase64 = model.maskImageBase64,
			)
		}
		// DiskCacheStrategy.NONE keeps Glide from writing this bitmap to its disk cache. Reuse
		// comes from maskBitmaps instead.
		Glide.with(holder.binding.root)
			.load(maskBitmaps[model.maskId])
			.apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
			.into(holder.binding.imgThum)
		// Each branch sets every view it touches, so a recycled holder keeps nothing from its
		// previous row. INVISIBLE keeps the hidden views' space, so the row layout does not shift.
		if (model.isRemoved) {
			holder.binding.tvRemoved.visibility = View.VISIBLE
			holder.binding.vDim.visibility = View.VISIBLE
			holder.binding.imgCheck.visibility = View.INVISIBLE
			holder.binding.tvTitle.setTextColor(ContextCompat.getColor(holder.binding.root.context, R.color.light_gray))
		} else {
			holder.binding.tvRemoved.visibility = View.INVISIBLE
			holder.binding.vDim.visibility = View.INVISIBLE
			holder.binding.imgCheck.visibility = View.VISIBLE
			holder.binding.tvTitle.setTextColor(ContextCompat.getColor(holder.binding.root.context, R.color.black))
		}
		if (model.isSelected) {
			holder.binding.imgCheck.setImageResource(R.drawable.ic_object_selected)
			holder.binding.itemLayout.setBackgroundColor(ContextCompat.getColor(holder.binding.itemLayout.context, R.color.ink50))
		} else {
			holder.binding.imgCheck.setImageResource(R.drawable.ic_object_unselect)
			holder.binding.itemLayout.setBackgroundColor(ContextCompat.getColor(holder.binding.itemLayout.context, R.color.white))
		}
		// A new listener is created on each bind and gets the adapter, this model and the position
		// bound at that moment.
		holder.binding.itemLayout.setOnClickListener(ObjectClickListener(this, model, position))
	}

	inner class ItemViewHolder(val binding: ObjectItemBinding) : RecyclerView.ViewHolder(binding.root)
}
