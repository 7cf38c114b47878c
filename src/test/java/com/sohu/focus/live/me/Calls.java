package com.sohu.focus.live.me;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.utils.AccountManager2;
import com.sohu.focus.live.net.ApiConfig;
import com.sohu.focus.live.network.RequestManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * For the me and wallet tests: logs in as a seeded user (the passport cookies the server knows),
 * sends a request through RequestManager and waits on the main looper for its answer.
 */
public final class Calls {

    private Calls() {
    }

    public static void loginAs(String userId) {
        Map<String, String> cookies = new HashMap<>();
        cookies.put("ppinf", "ppinf-" + userId);
        cookies.put("pprdig", "pprdig-" + userId);
        AccountManager2.getInstance().clearCookies();
        AccountManager2.getInstance().saveCookies(cookies, false);
    }


    /** The answer to a request, success or server error alike (its code tells which). */
    public static <T extends BaseModel> T send(ApiConfig request) throws InterruptedException {
        AtomicReference<T> answer = new AtomicReference<>();
        RequestManager.getInstance().execute(request, new HttpCallback<T>() {
            @Override
            public void onSuccess(T data, String msg) {
                answer.set(data);
            }

            @Override
            public void onFailure(T data, String msg) {
                answer.set(data);
            }
        });
        idleUntil(() -> answer.get() != null);
        return answer.get();
    }

    /** The view under root showing text, or null. */
    public static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of list that shows text once bound, as the list would bind it; null when none does. */
    public static View row(androidx.recyclerview.widget.RecyclerView list, String text) {
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            androidx.recyclerview.widget.RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            if (find(holder.itemView, text) != null) {
                return holder.itemView;
            }
        }
        return null;
    }
}
