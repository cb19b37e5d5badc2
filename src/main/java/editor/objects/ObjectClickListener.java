/*
 * Toggles the selection of one detected object in ObjectListAdapter when its row is tapped, unless
 * the object's mask id is among the adapter's removed ids. It then reports the mask id and the new
 * state to the adapter's onItemSelected callback, if one is set.
 */
package editor.objects;

import android.view.View;

import com.app.enhancer.network.model.DetectObjectModel;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class ObjectClickListener implements View.OnClickListener {
    public final ObjectListAdapter owner;
    public final DetectObjectModel detectObject;
    public final int position;

    public ObjectClickListener(ObjectListAdapter owner, DetectObjectModel detectObject, int position) {
        this.owner = owner;
        this.detectObject = detectObject;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        final ObjectListAdapter owner = this.owner;
        final DetectObjectModel obj = detectObject;
        final int position = this.position;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(obj, "$obj");

        if (!owner.getRemovedIds().contains(obj.getMaskId())) {
            // The new state comes from the item at the captured position in the adapter's current
            // list, not from obj. That position must still be a valid index into getItems() when
            // the tap happens.
            boolean selected = !((DetectObjectModel) owner.getItems().get(position)).isSelected();
            owner.setItemSelected(obj.getMaskId(), selected);
            Function2 listener = owner.getOnItemSelected();
            if (listener != null) {
                listener.invoke(
                        obj.getMaskId(),
                        selected
                );
            }
        }
    }
}
