/*
 * Binds each viewing-history entry to a swipeable row showing an optional date header, a cover
 * image, a status badge, a duration, a title, the host's avatar and nickname, and a delete button
 * revealed by swiping. All holders share one record of the currently opened SwipeListLayout. A
 * row's status listener stores itself when it opens and clears the record when it closes. A
 * touch-down on a different row first collapses the recorded one through closeOpenedSll. Taps on a
 * row body and on its delete button go to the ItemActionListener given to setMyOnClickAction, and
 * do nothing while none is set.
 */
package com.sohu.focus.live.me.view;

import android.content.Context;
import com.sohu.focus.live.kernel.utils.TimeUtils;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.utils.CornerType;
import com.sohu.focus.live.kernel.utils.CornerUtils;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.publisher.model.RoomModel;
import com.sohu.focus.live.me.model.HistoryLiveRoomModel;
import com.sohu.focus.live.uiframework.SwipeListLayout;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.uiframework.roundedimageview.RoundedImageView;

public class MyLookHistoryAdapter extends RecyclerArrayAdapter<HistoryLiveRoomModel.HistoryLiveRoom> {

    /**
     * Used on every bind for Glide requests and resource lookups.
     */
    private Context mContext;

    public MyLookHistoryAdapter(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * The single row currently swiped open across all holders, or null when none is; read and
     * written by the listeners set in setData and by closeOpenedSll.
     */
    private SwipeListLayout openedSll;

    public SwipeListLayout getOpenedSll() {
        return openedSll;
    }

    public void setOpenedSll(SwipeListLayout s) {
        this.openedSll = s;
    }

    /**
     * May stay null; every click handler checks it before calling.
     */
    private ItemActionListener myOnClickAction;

    public void setMyOnClickAction(ItemActionListener myOnClickAction) {
        this.myOnClickAction = myOnClickAction;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder, so viewType is ignored.
        return new HistoryHolderView(parent);
    }

    /**
     * onItemClickListener only fires for rooms whose status is not -1; deleteClickListener
     * receives the row's data position as read at click time.
     */
    public interface ItemActionListener {
        void onItemClickListener(HistoryLiveRoomModel.HistoryLiveRoom object);

        void deleteClickListener(HistoryLiveRoomModel.HistoryLiveRoom object, int position);
    }


    class HistoryHolderView extends BaseViewHolder<HistoryLiveRoomModel.HistoryLiveRoom> {

        private LinearLayout historyDateLayout;
        private SwipeListLayout sll;
        private LinearLayout historyVideoLayout;
        private TextView historyDate;
        private RoundedImageView videoImg;
        private TextView videoTime;
        private TextView historyVideoTitle;
        private ImageView archImg;
        private TextView archText;
        private ImageView del;
        private ImageView blurView;
        private TextView statusView;

        public HistoryHolderView(ViewGroup parent) {
            super(parent, R.layout.item_look_history);
            historyDateLayout = findView(R.id.history_date_layout);
            sll = findView(R.id.sll);
            historyVideoLayout = findView(R.id.history_video_layout);
            historyDate = findView(R.id.history_date);
            videoImg = findView(R.id.video_img);
            videoTime = findView(R.id.video_time);
            historyVideoTitle = findView(R.id.history_video_title);
            archImg = findView(R.id.arch_img);
            archText = findView(R.id.arch_text);
            del = findView(R.id.conversation_del);
            blurView = findView(R.id.blur_view);
            statusView = findView(R.id.status);
        }

        @Override
        public void setData(final HistoryLiveRoomModel.HistoryLiveRoom historyLiveRoom) {
            // Both of the first two branches do the same thing, so the header shows whenever
            // showDate is non-empty at any position. It is hidden explicitly otherwise, because a
            // recycled holder keeps its previous visibility.
            if (getDataPosition() == 0 && StringUtils.isNotEmpty(historyLiveRoom.getShowDate())) {
                historyDateLayout.setVisibility(View.VISIBLE);
                historyDate.setText(historyLiveRoom.getShowDate());
            } else if (StringUtils.isNotEmpty(historyLiveRoom.getShowDate())) {
                historyDateLayout.setVisibility(View.VISIBLE);
                historyDate.setText(historyLiveRoom.getShowDate());
            } else {
                historyDateLayout.setVisibility(View.GONE);
            }
            CornerUtils.setCorner(statusView, CornerType.ALL, 4);
            CornerUtils.setCorner(blurView, CornerType.BOTTOM, 4);
            // Clearing the pending Glide request first stops an earlier load for a recycled holder
            // from landing on this row; the duration starts hidden and only the branches below
            // show it again.
            Glide.with(mContext).clear(videoImg);
            videoImg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_placeholder_220_165));
            videoTime.setVisibility(View.GONE);
            RoomModel.RoomData room = historyLiveRoom.getLiveroom();
            if (room != null) {
                historyVideoTitle.setText(room.getTitle());
                // With an empty URL the placeholder set just above stays in place.
                if (StringUtils.isNotEmpty(room.getImageUrl())) {
                    Glide.with(mContext).load(room.getImageUrl()).placeholder(R.drawable.icon_placeholder_220_165)
                            .error(R.drawable.icon_placeholder_220_165).into(videoImg);
                }
                long duration = room.getDuration();
                int playStatus = room.getStatus();
                // For videoType 2, status -1 gets the 已删除 ("deleted") badge and every other status
                // gets 视频 ("video"); both show the duration when it is >= 0, so a duration of 0 is
                // still formatted and shown.
                if (room.getVideoType() == 2) {
//                点播 状态:-1-已删除
                    if (playStatus == -1) {
                        statusView.setBackgroundColor(Color.parseColor("#17969696"));
                        statusView.setTextColor(Color.parseColor("#969696"));
                        statusView.setText("已删除");
                        if (duration >= 0) {
                            videoTime.setVisibility(View.VISIBLE);
                            videoTime.setText(TimeUtils.formatDuration(duration, true));
                        }
                    } else {
                        statusView.setBackgroundColor(Color.parseColor("#1A49CEED"));
                        statusView.setTextColor(Color.parseColor("#49CEED"));
                        statusView.setText("视频");
                        if (duration >= 0) {
                            videoTime.setVisibility(View.VISIBLE);
                            videoTime.setText(TimeUtils.formatDuration(duration, true));
                        }
                    }
                } else {
                    // For other video types: 1 gives 直播中 ("live now") and 2 gives 预告中
                    // ("upcoming"), both without a duration; 4 gives 看回放 ("watch replay") and -1
                    // gives 已删除, both with a duration; any other value falls back to 视频 with a
                    // duration.
                    if (playStatus == 1) {
                        statusView.setBackgroundColor(Color.parseColor("#17FF605F"));
                        statusView.setTextColor(Color.parseColor("#FF605F"));
                        statusView.setText("直播中");
                    } else if (playStatus == 4) {
                        statusView.setBackgroundColor(Color.parseColor("#1AFEA90F"));
                        statusView.setTextColor(Color.parseColor("#FEA90F"));
                        statusView.setText("看回放");
                        if (duration >= 0) {
                            videoTime.setVisibility(View.VISIBLE);
                            videoTime.setText(TimeUtils.formatDuration(duration, true));
                        }
                    } else if (playStatus == 2) {
                        statusView.setBackgroundColor(Color.parseColor("#17558FFF"));
                        statusView.setTextColor(Color.parseColor("#558FFF"));
                        statusView.setText("预告中");
                    } else if (playStatus == -1) {
                        statusView.setBackgroundColor(Color.parseColor("#17969696"));
                        statusView.setTextColor(Color.parseColor("#969696"));
                        statusView.setText("已删除");
                        if (duration >= 0) {
                            videoTime.setVisibility(View.VISIBLE);
                            videoTime.setText(TimeUtils.formatDuration(duration, true));
                        }
                    } else {
                        statusView.setBackgroundColor(Color.parseColor("#1A49CEED"));
                        statusView.setTextColor(Color.parseColor("#49CEED"));
                        statusView.setText("视频");
                        if (duration >= 0) {
                            videoTime.setVisibility(View.VISIBLE);
                            videoTime.setText(TimeUtils.formatDuration(duration, true));
                        }
                    }
                }
// 被删除的问题显示成灰色   点击事件  消失
                if (playStatus == -1) {
                    historyVideoTitle.setTextColor(mContext.getResources().getColor(R.color.standard_text_gray));
                    historyVideoLayout.setOnClickListener(null);
                } else {
                    historyVideoTitle.setTextColor(mContext.getResources().getColor(R.color.standard_text_black));
                    historyVideoLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (null != myOnClickAction) {
                                // Reports the item captured at this bind, not a later lookup by
                                // position.
                                myOnClickAction.onItemClickListener ( historyLiveRoom );
                            }
                        }
                    });
                }

                // On a first or extra finger down on a row that is not the recorded open one, the
                // open row is collapsed and child touch events of the touched row are disabled;
                // the sll parameter here shadows the holder's field and is the touched row.
                sll.setPreDispatchEventListener ( new SwipeListLayout.PreDispatchListener ( ) {
                    @Override
                    public void preDispatchEvent(SwipeListLayout sll, MotionEvent event) {
                        if (event.getAction ( ) == MotionEvent.ACTION_DOWN || event.getAction ( ) == MotionEvent.ACTION_POINTER_DOWN) {
                            if (getOpenedSll ( ) != null && sll != getOpenedSll ( )) {
                                closeOpenedSll ( );
                                sll.setDisableChildrenTouchEvent ( true );
                            }
                        }
                    }
                } );

                sll.setOnSwipeStatusListener ( new SwipeListLayout.SwipeStatusListener ( ) {
                    @Override
                    public void onOpenStart(SwipeListLayout sll) {

                    }

                    @Override
                    public void onCloseStart(SwipeListLayout sll) {

                    }

                    @Override
                    public void onStatusChanged(SwipeListLayout sll, SwipeListLayout.Status status) {
                        // Open records this row; any other status clears the record only if this
                        // row is the one recorded, so a row that finishes closing after another
                        // has opened does not erase the newer record.
                        if (status == SwipeListLayout.Status.Open) {
                            setOpenedSll ( sll );
                        } else if (getOpenedSll ( ) == sll) {
                            setOpenedSll ( null );
                        }
                    }
                } );

                del.setOnClickListener ( new View.OnClickListener ( ) {
                    @Override
                    public void onClick(View v) {
                        if (null != myOnClickAction) {
                            // The position is read when the button is tapped, so it reflects any
                            // moves since the row was bound.
                            myOnClickAction.deleteClickListener ( historyLiveRoom, getDataPosition ( ) );
                        }
                    }
                } );
            } else {
                // Without a room, the title, badge and both click listeners are cleared so values
                // from a recycled row do not remain.
                historyVideoTitle.setText("");
                statusView.setText("");
                statusView.setBackgroundColor(Color.TRANSPARENT);
                historyVideoLayout.setOnClickListener(null);
                del.setOnClickListener(null);
            }

            // Null whenever room is null, which sends a room-less row to the default-avatar
            // branch.
            RoomModel.Account account = room != null ? room.getHost ( ) : null;
            if (account != null) {
                archText.setText ( account.getNickName ( ) );
                if (StringUtils.isNotEmpty ( account.getAvatar ( ) )) {
                    Glide.with ( mContext ).load ( account.getAvatar ( ) ).placeholder (
                            R.drawable.icon_user_no_avatar )
                            .error ( R.drawable.icon_user_no_avatar ).into ( archImg );
                } else {
                    archImg.setImageDrawable ( mContext.getResources ( ).getDrawable ( R.drawable.icon_user_no_avatar ) );
                }
            } else {
                archText.setText ( "" );
                // Cancels any avatar load still pending for a recycled holder before the default
                // image is set.
                Glide.with ( mContext ).clear ( archImg );
                archImg.setImageDrawable ( mContext.getResources ( ).getDrawable ( R.drawable.icon_user_no_avatar ) );
            }
        }
    }

    /**
     * Collapses the recorded open row and forgets it; does nothing when no row is recorded.
     */
    public void closeOpenedSll() {
        if (getOpenedSll ( ) != null) {
            getOpenedSll ( ).setStatus ( SwipeListLayout.Status.Close, true );
            setOpenedSll ( null );
        }
    }

}
