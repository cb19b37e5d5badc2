/*
 * Wraps an integer return code; toString prints just the number.
 */
package media.session;

public final class ReturnCode {

	public final int value;

	public ReturnCode(final int value) {
		this.value = value;
	}

	@Override
	public final String toString() {
		return String.valueOf(value);
	}
}
