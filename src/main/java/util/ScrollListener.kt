/*
 * The listener must be added both as a scroll listener and as an item touch listener. Without the
 * first, scrollState stays IDLE, so a touch never stops a settling scroll.
 */
package util

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Scroll and touch listener for a carousel's RecyclerView: a touch that lands while the pages are
 * still settling stops them where they are, so the tap doesn't go to a half-moved page.
 */
class ScrollListener : RecyclerView.OnScrollListener(), RecyclerView.OnItemTouchListener {

    private var scrollState = RecyclerView.SCROLL_STATE_IDLE

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        scrollState = newState
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (e.actionMasked == MotionEvent.ACTION_DOWN && scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
            rv.stopScroll()
        }
        // Returning false never claims the gesture, so the down still goes on to the children and
        // the RecyclerView as usual.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
