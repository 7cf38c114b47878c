/*
 * Shows one winner's card: an avatar image and three text rows for nickname, ID and phone. The
 * constructor reads layoutMode from the GoldenTicketView styleable, inflates one of two layouts
 * into itself and caches the four child views. setTicketInfo later fills those cached views, so it
 * needs construction to have finished.
 */
package com.sohu.focus.live.live.player.widget;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;

public class GoldenTicketView extends ConstraintLayout {

    /**
     * Kept from the constructor so that setTicketInfo can hand it to Glide.
     */
    private Context context;

    private ImageView avatarView;

    private TextView nickNameView;

    private TextView idView;

    private TextView phoneView;

    private int layoutMode;

    public GoldenTicketView(Context context) {
        this(context, null);
    }

    public GoldenTicketView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoldenTicketView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        //初始化数据
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GoldenTicketView);
        //获取值
        layoutMode = typedArray.getInt(0, 1);
        //释放资源
        typedArray.recycle();
        //创建布局
        if (layoutMode == 1) {
            // Attribute index 0 defaults to 1 when it is unset. A value of 1 inflates
            // layout_golden_ticket, and any other value inflates layout_golden_ticket_land.
            LayoutInflater.from(context).inflate(R.layout.layout_golden_ticket, this);
        } else {
            LayoutInflater.from(context).inflate(R.layout.layout_golden_ticket_land, this);
        }

        //初始化视图
        avatarView = (ImageView) findViewById(R.id.ivAvatar);
        nickNameView = (TextView) findViewById(R.id.tvNickName);
        idView = (TextView) findViewById(R.id.tvId);
        phoneView = (TextView) findViewById(R.id.tvPhone);

    }

    /**
     * Glide loads avatarUrl into the avatar without blocking this call. The ID and phone rows get
     * fixed prefixes, so an id of "42" shows as "ID ：42".
     */
    public void setTicketInfo(String avatarUrl, String nickName, String id, String phone) {
        //设置头像等数据
        Glide.with(context).load(avatarUrl).into(avatarView);
        nickNameView.setText(nickName);
        idView.setText("ID ：" + id);
        phoneView.setText("手机：" + phone);
    }
}
