/*
 * Epoxy model for one restyle option that adds layout, holder creation, equality, hashing and
 * debug checks around the binding defined in RestyleItemModelBase. Epoxy compares models with
 * equals and hashCode, so the fields included there decide when a row counts as changed. The pre-
 * and post-bind checks fail if those fields change after the model was added to a controller.
 */
package app.ui.restyle;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.enhancer.app.R;

import android.view.ViewParent;

public final class RestyleItemModel extends RestyleItemModelBase
    implements GeneratedModel<app.ui.restyle.RestyleItemModelBase.RestyleItemHolder> {

  @Override
  public final void handlePreBind(EpoxyViewHolder holder, RestyleItemModelBase.RestyleItemHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void handlePostBind(RestyleItemModelBase.RestyleItemHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Adds the model through the path that stores its state for the later handlePreBind and
    // handlePostBind checks.
    addWithDebugValidation(controller);
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof RestyleItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    RestyleItemModel that = (RestyleItemModel) o;
    if (styleThumbnail != null ? !styleThumbnail.equals(that.styleThumbnail) : that.styleThumbnail
        != null) {
      return false;
    }
    if (label != null ? !label.equals(that.label) : that.label != null) {
      return false;
    }
    if (selected != that.selected) {
      return false;
    }
    // The click listener counts only by whether it is set: a new listener object alone leaves two
    // models equal.
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    // These four zero terms only scale the running value by 31 each time; with a super hash of 1
    // the value is 923521 before any field is mixed in, wrapping on int overflow.
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result
        + (styleThumbnail != null ? styleThumbnail.hashCode() : 0);
    result = 31 * result + (label != null ? label.hashCode() : 0);
    result = 31 * result + (selected ? 1 : 0);
    // Hashes the listener by presence only, matching equals, so equal models keep equal hashes.
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "RestyleView_{"
        + "styleThumbnail=" + styleThumbnail
        + ", label=" + label
        + ", selected=" + selected
        + ", clickListener=" + clickListener
        + "}"
        + super.toString();
  }

  @Override
  public final int getDefaultLayout() {
    return R.layout.view_epx_restyle_item;
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  protected final RestyleItemModelBase.RestyleItemHolder createNewHolder(ViewParent parent) {
    return new RestyleItemHolder();
  }

  @Override
  public final void unbind(RestyleItemModelBase.RestyleItemHolder holder) {
    // Nothing to clean up.
    super.unbind(holder);
  }
}
