package work.constraints;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * A callback for changes in the constraints of tracked work.
 */

public interface ConstraintsCallback {

	/**
	 * Constrained work arrives as a raw list of specs, while unconstrained work arrives as ids.
	 */
	void onWorkSpecsConstrained(@NonNull ArrayList workSpecs);

	void onWorkIdsUnconstrained(@NonNull List<String> workSpecIds);

}
