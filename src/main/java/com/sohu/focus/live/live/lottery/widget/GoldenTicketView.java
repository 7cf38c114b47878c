/*
 * Shows one winner's card: an avatar loaded by Glide, a nickname, an ID line and a masked phone
 * line, all written by setData into child views that the constructor looks up once from
 * layout_golden_ticket.
 */
package com.sohu.focus.live.live.lottery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;

public class GoldenTicketView extends ConstraintLayout {

    /**
     * Kept so that setData, which runs after construction, can pass it to Glide.with.
     */
    private Context context;
    private ImageView ivAvatar;
    private TextView tvNickName;
    private TextView tvId;
    private TextView tvPhone;

    public GoldenTicketView(Context context) {
        this(context, null);
    }

    public GoldenTicketView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoldenTicketView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_golden_ticket, this);
        ivAvatar = findViewById(R.id.ivAvatar);
        tvNickName = findViewById(R.id.tvNickName);
        tvId = findViewById(R.id.tvId);
        tvPhone = findViewById(R.id.tvPhone);
    }

    public void setData(String avatarUrl, String nickName, String id, String phone) {
        Glide.with(context).load(avatarUrl).into(ivAvatar);
        tvNickName.setText(nickName);
        tvId.setText("ID ：" + id);
        // phone must be non-null because replaceAll is called on it. The regex keeps the first
        // three and last four digits of each eleven-digit match, so 12345678901 becomes
        // 123****8901; runs of fewer than eleven digits are left as they are.
        tvPhone.setText("手机：" + phone.replaceAll("(\\d{3})\\d{4}(\\d{4})","$1****$2"));
    }
}
