/*
 * Does the same for Integer values: set unboxes into setValue, which takes the value first and
 * then the object.
 */
package app.animation.property;

import android.util.Property;

public abstract class IntProperty<T> extends Property<T, Integer> {

	public IntProperty(String name) {
		super(Integer.class, name);
	}

	abstract public void setValue(int value, T object);

	@Override
	final public void set(T object, Integer value) {
		setValue(value, object);
	}
}
