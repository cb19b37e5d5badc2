/*
 * A dialog bound to an Activity and styled with AppTheme that sets dialog_resume_loading as its
 * content in onCreate; it has no state or logic of its own.
 */
package app.loading;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.enhancer.app.R;

public final class LoadingDialog extends Dialog {

    public LoadingDialog(Activity activity) {
        super(activity, R.style.AppTheme);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_resume_loading);
    }

}
