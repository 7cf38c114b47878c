/*
 * Binds one wallet record row: a label chosen from the record's numeric type, its creation time as
 * yyyy-MM-dd HH:mm, and a signed amount with an icon. The type decides whether the amount shown is
 * tickets or gold and which icon appears. getRecordType supplies the label for the same type code.
 */
package com.sohu.focus.live.wallet.adapter;

import android.view.View;
import com.sohu.focus.live.kernel.utils.TimeUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.wallet.model.UserWalletRecord;

public class WalletRecordHolder extends BaseViewHolder<UserWalletRecord.DataBean.WalletDetailItem> {
    private TextView type;
    private TextView createTime;
    private TextView num;
    private ImageView icon;

    public WalletRecordHolder(ViewGroup parent) {
        super(parent, R.layout.holder_wallet_record);
        this.type = findView(R.id.wallet_record_type);
        this.createTime = findView(R.id.wallet_record_time);
        this.num = findView(R.id.wallet_record_count);
        this.icon = findView(R.id.wallet_record_icon);
    }

    @Override
    public void setData(UserWalletRecord.DataBean.WalletDetailItem record) {
        type.setText(getRecordType(record.getType()));
        createTime.setText(TimeUtils.format(record.getCreateTime(), "yyyy-MM-dd HH:mm"));
        // An amount that already contains a minus sign is kept as it is, and any other gets a
        // leading plus: "-5" stays "-5", while "5" becomes "+5".
        String ticket = record.getTicket().contains("-") ? record.getTicket() : "+" + record.getTicket();
        String gold = record.getGold().contains("-") ? record.getGold() : "+" + record.getGold();
        // Types 1 to 3 show tickets, 4 shows tickets or gold according to isShowTicket, 5 shows no
        // amount and no icon, and 6 to 9 show gold. For any other type no branch runs, so num and
        // icon keep what the holder last displayed.
        switch (record.getType()) {
            case 1:
            case 2:
            case 3:
                num.setText(ticket);
                icon.setVisibility(View.VISIBLE);
                icon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ico_house_ticket));
                break;
            case 4:
                icon.setVisibility(View.VISIBLE);
                if (record.isShowTicket()) {
                    num.setText(ticket);
                    icon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ico_house_ticket));
                } else {
                    num.setText(gold);
                    icon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ico_coins));
                }
                break;
            case 5:
                // The icon is hidden here, which is why each branch that shows an amount sets it
                // VISIBLE again, since a recycled holder may come from a type 5 row.
                icon.setVisibility(View.GONE);
                num.setText("");
                break;
            case 6:
            case 7:
            case 8:
            case 9:
                icon.setVisibility(View.VISIBLE);
                icon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ico_coins));
                num.setText(gold);
                break;
        }
    }

    /**
     * Maps codes 1 to 9 each to a fixed label; any other code, including zero or a negative one,
     * falls to the default label.
     */
    private String getRecordType(int type) {
        String value;
        switch (type) {
            case 1:
                value = "充值";
                break;
            case 2:
                value = "打赏";
                break;
            case 3:
                value = "付费观看";
                break;
            case 4:
                value = "兑换";
                break;
            case 5:
                value = "提现成功";
                break;
            case 6:
                value = "提现";
                break;
            case 7:
                value = "提现失败返还";
                break;
            case 8:
                value = "收益";
                break;
            case 9:
                value = "付费直播间收益";
                break;
            default:
                value = "未知类型";
                break;
        }
        return value;
    }
}
