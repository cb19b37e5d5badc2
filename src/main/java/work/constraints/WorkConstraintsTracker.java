package work.constraints;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import controllers.AnimeResultViewModel;
import controllers.BatteryChargingController;
import controllers.BatteryNotLowController;
import controllers.EnhanceImageViewModel;
import controllers.ImageSheetClickListener;
import controllers.NetworkConnectedController;
import controllers.PremiumPlanViewModel;
import controllers.StorageNotLowController;
import executor.TaskExecutor;
import logging.Logger;
import trackers.ConstraintTracker;

import java.util.Collection;

/**
 * Aggregates all the constraint controllers and coordinates their callbacks.
 */

public final class WorkConstraintsTracker
		implements PremiumPlanViewModel.ConstraintCallback {

	public static final int INITIAL_VALUE;

	static {
		INITIAL_VALUE = 0;
		Logger.createTag("WorkConstraintsTracker");
	}

	public final PremiumPlanViewModel<?> mTrackers[];
	@Nullable
	public final ConstraintsCallback mCallback;
	public final Object mLock;

	public WorkConstraintsTracker(
			@NonNull Context context,
			@NonNull TaskExecutor taskExecutor,
			@Nullable ConstraintsCallback callback) {

		// Keep the application context so the controllers do not hold onto a shorter-lived
		// context.
		context = context.getApplicationContext();
		mCallback = callback;
		// Every query, replace and reset walks this fixed array in this order.
		mTrackers = new PremiumPlanViewModel[]{
				new BatteryChargingController(context, taskExecutor),
				new BatteryNotLowController(context, taskExecutor),
				new StorageNotLowController(context, taskExecutor),
				new NetworkConnectedController(context, taskExecutor),
				new AnimeResultViewModel(context, taskExecutor),
				new EnhanceImageViewModel(context, taskExecutor),
				new ImageSheetClickListener(context, taskExecutor),
		};
		mLock = new Object();
	}

	/**
	 * @return {@code false} if any controller constrains the work with {@code workSpecId},
	 * {@code true} otherwise.
	 */
	public final boolean isConstrained(@NonNull String workSpecId) {
		synchronized (mLock) {
			for (PremiumPlanViewModel thisTracker : mTrackers) {
				Object currentValue = thisTracker.currentValue;
				// A controller with no value yet never constrains work; all three conditions must
				// hold.
				if (currentValue != null
						&& thisTracker.isConstrained(currentValue)
						&& thisTracker.workSpecIds.contains(workSpecId)) {
					Logger logger = Logger.get();
					String.format("Work %s constrained by %s", workSpecId, thisTracker.getClass().getSimpleName());
					logger.log();
					// Returns on the first match, so the controller reported is the earliest one
					// in mTrackers.
					return false;
				}
			}
			return true;
		}
	}

	/**
	 * The expectation is that all new constraint state changes are fully
	 * applied, or not applied at all.
	 */
	@SuppressWarnings("unchecked")
	public final void replace(@NonNull Collection workSpecs) {
		// The whole swap runs under mLock, so isConstrained never sees a half-applied set of
		// specs.
		synchronized (mLock) {
			// Temporarily, change the listener for our controllers so that we don't receive any
			// events can bulk update all the WorkSpecs when it is ready.
			for (PremiumPlanViewModel thisTracker : mTrackers) {
				if (thisTracker.callback != null) {
					thisTracker.callback = null;
					thisTracker.updateCallback(null, thisTracker.currentValue);
				}
			}

			// Pass the list to each of the ConstraintControllers.
			for (PremiumPlanViewModel<?> constraintController :
					mTrackers) {
				// With listeners detached, controllers that change state here send no callbacks in
				// the middle of the update.
				constraintController.replace(workSpecs);
			}

			// Reattach only after every controller holds the new specs, passing each current value
			// so the listener sees the full set at once.
			for (PremiumPlanViewModel thisTracker : mTrackers) {
				if (thisTracker.callback != this) {
					thisTracker.callback = this;
					thisTracker.updateCallback(this, thisTracker.currentValue);
				}
			}
		}
	}

	/**
	 * Resets all the constraint controllers.
	 * <p>
	 * A reset drops the work spec ids of each controller and removes the
	 * controller from its tracker, which stops once it has no listeners left.
	 */
	public final void reset() {
		synchronized (mLock) {
			for (PremiumPlanViewModel thisTracker : mTrackers) {
				// Controllers with no specs are skipped, so resetting an idle controller leaves
				// its tracker's listeners untouched.
				if (!thisTracker.workSpecIds.isEmpty()) {
					thisTracker.workSpecIds.clear();
					ConstraintTracker tracker = thisTracker.tracker;
					// The removal and the empty check share the tracker's own lock, so no listener
					// can be added between them and left on a stopped tracker.
					synchronized (tracker.lock) {
						// stopTracking runs only when this removal emptied the list; removing a
						// controller that was not registered changes nothing.
						if (tracker.listeners.remove(thisTracker) && tracker.listeners.isEmpty()) {
							tracker.stopTracking();
						}
					}
				}
			}
		}
	}
}
