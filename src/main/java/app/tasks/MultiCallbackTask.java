package app.tasks;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;

import com.applovin.exoplayer2.ak_2;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Set;

import ads.AppOpenPreloadCallback;
import app.core2.g0_2;

/**
 * Callback that implements several listener interfaces at once; the two stored values are
 * interpreted according to the interface method that is called and, for listener events,
 * according to {@link #kind}.
 */
public final class MultiCallbackTask implements j1.n_2.a_2, j1.n_2.b_2,
        OnPaidEventListener, com.applovin.exoplayer2.l.p_2.a_2, com.applovin.impl.sdk.utils.b_2.a_2,
        tb.b_2.a_2, sb.q_2.a_2, bf.a_2.a_3 {

    public final int kind;

    public final Object first;

    public final Object second;

    public MultiCallbackTask(int kind, Object first, Object second) {
        super();
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Loads events for the stored key, filling up the limit with events of the other
     * priorities, and attaches their metadata read from the database.
     *
     * @return the list of loaded events
     */
    @Override
    public Object apply(Object p1) {
        sb.q_2 store = (sb.q_2) this.first;
        lb.s_2 key = (lb.s_2) this.second;
        SQLiteDatabase database = (SQLiteDatabase) p1;
        // Load for the key's own priority first, up to the limit store.f.c().
        ArrayList events = store.l(database, key, store.f.c());
        ib.d_2[] priorities = ib.d_2.values();
        int index = 0;
        for (ib.d_2 priority : priorities) {
            // Skips the key's own priority, which was loaded above. Other priorities are tried in
            // enum order, and loading stops once the limit is reached.
            if (priority != key.d()) {
                // Only the shortfall is requested. For example, a limit of 200 with 150 loaded
                // asks for 50 more.
                int remaining = store.f.c() - events.size();
                if (remaining <= 0) {
                    break;
                }
                lb.j_2.a_2 keyBuilder = lb.s_2.a();
                keyBuilder.b(key.b());
                keyBuilder.c(priority);
                // The query key matches the original except for its priority.
                keyBuilder.b = key.c();
                events.addAll(store.l(database, keyBuilder.a(), remaining));
            }
        }
        HashMap metadata = new HashMap<>();
        // One IN clause lists every loaded event id, comma separated, for example "event_id IN
        // (3,7,9)".
        StringBuilder query = new StringBuilder("event_id IN (");
        for (; index < events.size(); index++) {
            query.append(((sb.i_2) events.get(index)).b());
            if (index < events.size() - 1) {
                query.append(',');
            }
        }
        StringBuilder selection = query.append(')');
        // Rows are collected into metadata, which is then looked up by event id below.
        sb.q_2.n(database.query("event_metadata", new String[]{"event_id", "name", "value"},
                selection.toString(), null, null, null, null), new g0_2(metadata, 9));
        // Each event with metadata is replaced in place by a rebuilt copy carrying its entries.
        // Events without metadata stay as loaded, and list order is kept.
        ListIterator iterator = events.listIterator();
        while (iterator.hasNext()) {
            sb.i_2 event = (sb.i_2) iterator.next();
            if (!metadata.containsKey(event.b())) {
                continue;
            }
            lb.h_2.a_2 eventBuilder = event.a().i();
            for (sb.q_2.b_2 entry : (Set<sb.q_2.b_2>) metadata.get(event.b())) {
                eventBuilder.a(entry.a, entry.b);
            }
            long id = event.b();
            lb.s_2 eventKey = event.c();
            lb.h_2 rebuilt = eventBuilder.b();
            iterator.set(new sb.b_2(id, eventKey, rebuilt));
        }
        return events;
    }

    /**
     * Passes the value to both stored handlers, first then second.
     *
     * @param value the value handed to the handlers
     */
    @Override
    public void b(bf.b_2 value) {
        bf.a_2.a_3 firstHandler = (bf.a_2.a_3) this.first;
        bf.a_2.a_3 secondHandler = (bf.a_2.a_3) this.second;
        // The first handler always receives the value before the second.
        firstHandler.b(value);
        secondHandler.b(value);
    }

    /**
     * Delivers the collected events of the stored player to the listener.
     *
     * @param event the listener
     * @param flags the collected event flags
     */
    @Override
    public void d(Object event, androidx.media3.common.g_2 flags) {
        n1.z_2 dispatcher = (n1.z_2) this.first;
        androidx.media3.common.p_2 player = (androidx.media3.common.p_2) this.second;
        ((n1.b_2) event).e(player, new n1.b_2.b_3(flags, dispatcher.g));
    }

    /**
     * Hands the stored items to the scheduler's store.
     *
     * @return null
     */
    @Override
    public Object execute() {
        rb.i_2 scheduler = (rb.i_2) this.first;
        Iterable items = (Iterable) this.second;
        scheduler.c.c(items);
        return null;
    }

    @Override
    public void invoke(Object event) {
        // Kinds 0 and 2 only cast and null-check the listener. Kind 3 hands it the stored payload.
        // Any other kind, including 1, forwards to the analytics collector.
        switch (kind) {
            case 0:
                ((n1.b_2) event).getClass();
                return;
            case 2:
                ((n1.b_2) event).getClass();
                return;
            case 3: {
                androidx.media3.common.y_2 payload = (androidx.media3.common.y_2) this.second;
                ((n1.b_2) event).a(payload);
                int payloadValue = payload.c;
                return;
            }
            default:
                com.applovin.exoplayer2.a.a_2.g0((com.applovin.exoplayer2.a.b_2.a_2) this.first, (ak_2) this.second,
                        (com.applovin.exoplayer2.a.b_2) event);
                return;
        }
    }

    /**
     * Invoked when the activity has been created.
     *
     * @param activity the new activity.
     */
    @Override
    public void onActivityCreated(Activity activity) {
        com.applovin.impl.mediation.debugger.ui.a.d_2.b(
                (com.applovin.impl.mediation.debugger.b.a.a_2) this.first,
                (com.applovin.impl.sdk.o_2) this.second,
                (MaxDebuggerAdUnitDetailActivity) activity);
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        AppOpenPreloadCallback callback = (AppOpenPreloadCallback) this.first;
        callback.manager.getClass();
        throw null;
    }

}
