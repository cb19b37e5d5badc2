package app.tasks;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;

import com.airbnb.epoxy.m0_2;
import com.app.enhancer.data.Effect;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.List;

import ads.AppOpenAdCallback;
import app.restyle.ApplyStyleCoroutine;
import app.restyle.RestyleActivity;
import app.restyle.RestyleViewModel;

/**
 * Callback that implements several listener interfaces at once; the two stored values are
 * interpreted according to the interface method that is called and, for listener events and
 * task continuations, according to {@link #kind}.
 */
public final class ContinuationRouter implements j1.n_2.a_2, OnPaidEventListener, m0_2,
        com.applovin.exoplayer2.l.p_2.a_2, sb.q_2.a_2, Continuation {

    public final int kind;

    public final Object first;

    public final Object second;

    public ContinuationRouter(int kind, Object first, Object second) {
        super();
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Checks whether any event is stored for the context of the stored key.
     *
     * @return true if such an event exists
     */
    @Override
    public Object apply(Object p1) {
        Boolean bool;
        sb.q_2 store = (sb.q_2) this.first;
        lb.s_2 key = (lb.s_2) this.second;
        SQLiteDatabase database = (SQLiteDatabase) p1;

        ib.b_2 h = sb.q_2.h;
        store.getClass();
        // Without a context id no event can belong to the key, so no query runs.
        Long contextId = sb.q_2.j(database, key);

        if (contextId == null) {
            bool = Boolean.FALSE;
        } else {
            // LIMIT 1 stops at the first match, because only existence is needed.
            Cursor cursor = store.f().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1",
                    new String[]{contextId.toString()});

            // The cursor is closed even when moveToNext throws.
            try {
                bool = cursor.moveToNext();
            } finally {
                cursor.close();
            }
        }
        return bool;
    }

    /**
     * Handles a style click: logs an analytics event with the clicked style's ID (an empty
     * string if it has none) and launches a coroutine that applies the style.
     *
     * @param model    the clicked model
     * @param holder   the holder of the clicked model
     * @param itemView the clicked view
     * @param position the position of the clicked item
     */
    @Override
    public void e(com.airbnb.epoxy.t_2 model, Object holder, View itemView, int position) {
        List styles = (List) this.first;
        RestyleActivity screen = (RestyleActivity) this.second;

        // The position indexes the stored style list. An out-of-range position makes get throw
        // before anything is logged.
        String styleId = ((Effect) yj.t_2.N(styles).get(position)).getStyleId();
        // A null style id is logged as an empty string rather than skipped.
        String clickedStyleId = styleId == null ? "" : styleId;

        Bundle bundle = new Bundle();
        bundle.putAll(ae.a_2.h(new xj.j_2<>("style_id", clickedStyleId)));
        xd.a_2.a().a(bundle, "EDITOR_RESTYLE_CLICK_STYLE");

        RestyleViewModel viewModel = screen.getViewModel();
        // The id is read again for the coroutine, with the same null-to-empty rule.
        String selectedId = ((Effect) yj.t_2.N(styles).get(position)).getStyleId();
        String selectedStyleId = selectedId != null ? selectedId : "";

        viewModel.getClass();

        an.g_2.b(nn.r0_2.m(viewModel), null, 0, new ApplyStyleCoroutine(viewModel, selectedStyleId, null), 3);
    }

    @Override
    public void invoke(Object event) {
        // Kind 0 only null-checks. Kind 1 passes the stored event time and load data to the
        // listener. Kind 4 forwards a stored exception, and any other kind a stored string, to the
        // analytics collector.
        switch (kind) {
            case 0:
                ((n1.b_2) event).getClass();
                return;
            case 1: {
                n1.b_2.a_2 eventTime = (n1.b_2.a_2) this.first;
                s1.r_2 loadData = (s1.r_2) this.second;
                ((n1.b_2) event).d(eventTime, loadData);
                return;
            }
            case 4:
                com.applovin.exoplayer2.a.a_2.x((com.applovin.exoplayer2.a.b_2.a_2) this.first, (Exception) this.second,
                        (com.applovin.exoplayer2.a.b_2) event);
                return;
            default:
                com.applovin.exoplayer2.a.a_2.c((com.applovin.exoplayer2.a.b_2.a_2) this.first, (String) this.second,
                        (com.applovin.exoplayer2.a.b_2) event);
                return;
        }
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        ((AppOpenAdCallback) this.first).getClass();
        throw null;
    }

    /**
     * Kind 7 retries the intent through the service when the result code is 402 on Android O
     * and later; the other kind removes the stored key from the pending requests.
     *
     * @param completionSource the completed task
     * @return the task to continue with
     */
    @Override
    public Object then(Task completionSource) {
        switch (kind) {
            case 7: {
                Context context = (Context) this.first;
                Intent intent = (Intent) this.second;
                Object lock = hf.j_2.c;
                // The intent is sent again through the service only on Android O and later and
                // only for result 402. Otherwise the completed task is returned unchanged.
                // getResult throws if the task failed, and unboxing throws on a null result.
                return PlatformVersion.isAtLeastO() && ((Integer) completionSource.getResult()).intValue() == 402
                        ? hf.j_2.a(context, intent).continueWith(new i3.c_2(1), new h1.h_2(18)) : completionSource;
            }
            default: {
                hf.w_2 pending = (hf.w_2) this.first;
                String requestKey = (String) this.second;
                // The removal is made while holding pending's monitor. The completed task is then
                // passed on as is.
                synchronized (pending) {
                    pending.b.remove(requestKey);
                    return completionSource;
                }
            }
        }
    }
}
