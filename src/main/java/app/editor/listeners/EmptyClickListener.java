package app.editor.listeners;

import android.view.View;

import com.app.enhancer.customview.BottomSheetToolsView;

/**
 * Click handler that takes no action.
 */
public final class EmptyClickListener implements View.OnClickListener {

	@Override
	public final void onClick(View view) {
		int i = BottomSheetToolsView.INITIAL_STATE;
	}
}
