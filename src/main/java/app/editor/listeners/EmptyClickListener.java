/*
 * Accepts clicks and does nothing with them.
 */
package app.editor.listeners;

import android.view.View;


public final class EmptyClickListener implements View.OnClickListener {

	@Override
	public final void onClick(View view) {
	}
}
