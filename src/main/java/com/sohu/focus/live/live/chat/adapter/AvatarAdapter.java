/*
 * Feeds a horizontal avatar list in which each item is a SimpleUserInfo whose avatar URL is loaded
 * into a round image. A tap posts an RxBus event and calls the registered ItemClickListener.
 * addItem puts new users at the front, skipping ones already present, and trims the list to 20
 * entries. removeItem drops one user by id, and setListData replaces everything.
 */
package com.sohu.focus.live.live.chat.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sohu.focus.live.R;
import com.sohu.focus.live.live.chat.model.SimpleUserInfo;
import com.sohu.focus.live.kernal.bus.RxBus;
import com.sohu.focus.live.kernel.bus.RxEvent;
import com.sohu.focus.live.kernal.imageloader.ImageLoader;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.live.player.listener.ItemClickListener;
import com.umeng.socialize.utils.ContextUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.LinkedList;
import java.util.List;

public class AvatarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    /**
     * Users added by addItem sit at the front; a LinkedList keeps those repeated inserts at index
     * 0 cheap.
     */
    List<SimpleUserInfo> items;
    private ItemClickListener listener;

    public AvatarAdapter(Context context) {
        this.context = context;
        items = new LinkedList<>();
    }

    public boolean addItem(List<SimpleUserInfo> users) {
        // Removes from the caller's own list any user whose id matches an existing item, unless
        // that item has userType 2; such items never block a repeat. The i-- keeps the index on
        // the element that slid into the removed slot.
        for (SimpleUserInfo user : items) {
            if (user.getUserType() != 2) {
                for (int i = 0; i < users.size(); i++) {
                    if (user.id.equals(users.get(i).id)) {
                        users.remove(i);
                        i--;
                        Logger.getInstance().log("avatar adapter", "has same user");
                    }
                }
            }
        }
        // Each insert goes to index 0, so the incoming order is reversed. For example, adding [A,
        // B] to [C] gives [B, A, C].
        for (SimpleUserInfo info : users) {
            items.add(0, info);
            notifyItemInserted(0);
        }

        int removedCount = 0;
        // Caps the list at 20 by dropping the tail. For example, 19 items plus 3 new ones make 22,
        // so 2 are removed and reported as removed from position 20.
        while (items.size() > 20) {
            items.remove(items.size() - 1);
            removedCount++;
        }

        if (removedCount > 0) {
            notifyItemRangeRemoved(20, removedCount);
        }
        // Always returns true, whether or not anything was added.
        return true;
    }

    public void removeItem(final String userId) {
        SimpleUserInfo removeUser = null;

        // The loop runs to the end, so with repeated ids the last match found is the one removed.
        for (SimpleUserInfo user : items) {
            if (user.id.equals(userId)) {
                removeUser = user;
            }
        }

        if (removeUser != null) {
            items.remove(removeUser);
            notifyDataSetChanged();
        }
    }

    public void setListData(List<SimpleUserInfo> accounts) {
        // Copies the given users into the adapter's own list. Unlike addItem, this neither drops
        // duplicates nor caps the list at 20.
        items.clear();
        items.addAll(accounts);
        notifyDataSetChanged();
    }

    public void setOnRecyclerItemClickListener(ItemClickListener l) {
        listener = l;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_avatar, parent, false);
        final AvatarViewHolder holder = new AvatarViewHolder(view);
        holder.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at creation, so it stays
                // correct after inserts and removals. A tap at NO_POSITION, such as during a
                // pending layout, is ignored.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    SimpleUserInfo accountInfo = items.get(position);
                    RxEvent event = new RxEvent();
                    event.setTag("tag_por_avatar");
                    event.addEvent("event_avatar_info", accountInfo);
                    RxBus.getInstance().post(event);
                    if (listener != null) {
                        listener.onItemClick(position, v, accountInfo, -1);
                    }
                }
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SimpleUserInfo info = items.get(position);
        AvatarViewHolder avatarHolder = (AvatarViewHolder) holder;
        ImageLoader.with(ContextUtil.getContext())
                .load(items.get(position).avatar)
                .into(avatarHolder.avatarView)
                .centerCrop()
                .placeholder(R.drawable.icon_user_no_avatar)
                .error(R.drawable.icon_user_no_avatar)
                .display();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    private class AvatarViewHolder extends RecyclerView.ViewHolder {
        CircleImageView avatarView;

        public AvatarViewHolder(View v) {
            super(v);
            avatarView = (CircleImageView) v.findViewById(R.id.iv_avatar);
        }
    }
}
