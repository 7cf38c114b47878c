/*
 * Runs the watch history of a logged-in user against the StandInServer, both through the list,
 * delete and clear API classes sent with Calls and through MyLookHistoryActivity built by
 * Robolectric. Each test logs a user in with Calls.loginAs before its first request or screen.
 * Screens load their rows asynchronously, so each test waits with idleUntil before asserting. The
 * swipe test adds its own history row for watcher 1204 to the server's store, which keeps its
 * deletion away from the rows the other tests read.
 */
package com.sohu.focus.live.me;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static com.sohu.focus.live.main.StartTestSupport.nextStarted;
import android.view.View;
import com.sohu.focus.live.R;
import com.sohu.focus.live.main.MainActivity;
import com.sohu.focus.live.main.StartTestSupport;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import com.sohu.focus.live.me.view.MyLookHistoryActivity;
import android.content.Intent;
import static org.junit.Assert.assertEquals;

import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.me.api.HistoryClearApi;
import com.sohu.focus.live.me.api.HistoryDeleteApi;
import com.sohu.focus.live.me.api.HistoryListApi;
import com.sohu.focus.live.me.model.HistoryLiveRoomModel;
import com.sohu.focus.live.stub.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 58: the watch history as MyLookHistoryActivity lists, deletes (a row swiped left, its delete icon) and
 * clears it; an empty one offers the live tab.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    /**
     * Runs once before every test in the class, so all of them reach the server through
     * StandInServer.forTests().
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    @Test
    public void historyListsTheLatestFirstThenDeletesOneAndClears() throws Exception {
        // Every request below, list, delete and clear alike, goes out as user 1001.
        Calls.loginAs("1001");
        HistoryListApi list = new HistoryListApi();
        // Page 1 with room for 20 rows holds both expected entries, so totalCount and row 0
        // together describe the whole history.
        list.setPage(1);
        list.setPageSize(20);
        HistoryLiveRoomModel history = Calls.send(list);
        assertEquals(2, history.getData().getTotalCount());
        // Row 0 is the room watched last; the test expects room 5002 there.
        assertEquals("5002", history.getData().getHistoryLiveroomList().get(0).getLiveroom().getId());

        HistoryDeleteApi delete = new HistoryDeleteApi();
        delete.setId("5002");
        // The same request object is sent again on the next lines: the first delete returns 200,
        // the list then counts 1, and repeating it returns 404 because the row is already gone.
        assertEquals(200, Calls.<HttpResult>send(delete).getCode());
        assertEquals(1, Calls.<HistoryLiveRoomModel>send(list).getData().getTotalCount());
        assertEquals(404, Calls.<HttpResult>send(delete).getCode());

        // Clear needs no id and empties whatever is left, so the reused list request then counts
        // 0.
        assertEquals(200, Calls.<HttpResult>send(new HistoryClearApi()).getCode());
        assertEquals(0, Calls.<HistoryLiveRoomModel>send(list).getData().getTotalCount());
    }

    @Test
    public void historyScreenShowsTheLatestRoomWatched() throws Exception {
        Calls.loginAs("1001");
        HistoryListApi list = new HistoryListApi();
        list.setPage(1);
        list.setPageSize(20);
        // The newest room's title is read through the API before the screen opens, so the screen
        // is checked against the server's data rather than a fixed string.
        String latest = Calls.<HistoryLiveRoomModel>send(list).getData().getHistoryLiveroomList().get(0).getLiveroom().getTitle();
        // visible() attaches the window, so the views are laid out and Calls.find can search the
        // decor view.
        MyLookHistoryActivity screen = Robolectric.buildActivity(MyLookHistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyLookHistoryActivity.class)).setup().visible().get();
        idleUntil(() -> Calls.find(screen.getWindow().getDecorView(), latest) != null);
        org.junit.Assert.assertNotNull(Calls.find(screen.getWindow().getDecorView(), latest));
        // tapOn sends the touch to the back arrow, which must finish the activity.
        StartTestSupport.tapOn(screen.findViewById(R.id.standard_img_back)); // the title's back arrow leaves
        org.junit.Assert.assertTrue(screen.isFinishing());
    }

    /** An empty history's 确定 takes the tap and opens the main page at its live tab. */
    @Test
    public void anEmptyHistorysButtonOpensTheLiveTab() throws Exception {
        // User 1002 is expected to have no history, so the screen shows the empty tip instead of
        // rows.
        Calls.loginAs("1002");
        MyLookHistoryActivity screen = Robolectric.buildActivity(MyLookHistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyLookHistoryActivity.class)).setup().visible().get();
        View go = screen.findViewById(R.id.my_goto_live_tip);
        // isShown is true only once the tip and all its ancestors are visible, which happens after
        // the empty list has loaded.
        idleUntil(go::isShown);
        StartTestSupport.tapOn(go);
        // The activity started by the tap, taken from StartTestSupport.
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The extra "back" holding "live" is what this test takes as the request for the live tab.
        assertEquals("live", main.getStringExtra("back"));
    }

    /** A row swiped left shows its delete icon, whose tap takes the room out of the history. */
    @Test
    public void aSwipedRowsDeleteIconDeletesTheRoom() throws Exception {
        // watchTime is in epoch milliseconds.
        StandInServer.forTests().getStore().table("watchHistory").addObject()
                .put("watcherId", "1204").put("roomId", "5001").put("watchTime", 1700001000000L);
        Calls.loginAs("1204");
        MyLookHistoryActivity screen = Robolectric.buildActivity(MyLookHistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyLookHistoryActivity.class)).setup().visible().get();
        // findViewById returns null until the adapter binds a row, so the null check comes before
        // isShown.
        idleUntil(() -> screen.findViewById(R.id.history_video_layout) != null && screen.findViewById(R.id.history_video_layout).isShown());
        swipeLeft(screen.findViewById(R.id.history_video_layout));
        // The delete icon is expected to be reachable only after the swipe has revealed it.
        StartTestSupport.tapOn(screen.findViewById(R.id.conversation_del));
        HistoryListApi list = new HistoryListApi();
        list.setPage(1);
        list.setPageSize(20);
        // The deletion reaches the server asynchronously, so the server's count is polled; an
        // interrupted send counts as not deleted yet.
        idleUntil(() -> {
            try {
                return Calls.<HistoryLiveRoomModel>send(list).getData().getTotalCount() == 0;
            } catch (InterruptedException e) {
                return false;
            }
        });
        assertEquals(0, Calls.<HistoryLiveRoomModel>send(list).getData().getTotalCount());
    }

    /** A finger's swipe from the row's centre to its left edge, through the window. */
    private static void swipeLeft(View row) {
        // getLocationInWindow fills at[0] with the row's left edge and at[1] with its top, both in
        // window coordinates.
        int[] at = new int[2];
        row.getLocationInWindow(at);
        // For a row at (0, 300) sized 1080x200, the start point is x = 540, y = 400.
        float x = at[0] + row.getWidth() / 2f, y = at[1] + row.getHeight() / 2f;
        // Every event shares this down time, and each event time is offset from it.
        long now = android.os.SystemClock.uptimeMillis();
        // Dispatching from the root view lets parent views intercept the gesture, as they would
        // for a real finger.
        View window = row.getRootView();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves, 20 ms apart, each stepping left by x/10 with y fixed: with x = 540 the moves
        // land at 486, 432 and so on down to 0 at i = 10.
        for (int i = 1; i <= 10; i++) {
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + i * 20, android.view.MotionEvent.ACTION_MOVE, x - i * x / 10, y, 0));
        }
        // The finger lifts at x = 0, 20 ms after the last move at 200 ms.
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 220, android.view.MotionEvent.ACTION_UP, 0, y, 0));
    }
}
