/*
 * Adapts Property<T, Float> so subclasses write a primitive float setter; set unboxes into
 * setValue, and get stays abstract.
 */
package app.animation.property;

import android.util.Property;

public abstract class FloatProperty<T> extends Property<T, Float> {

	public FloatProperty(String name) {
		super(Float.class, name);
	}

	abstract public void setValue(T object, float value);

	@Override
	public final void set(T object, Float value) {
		setValue(object, value);
	}

}
