/*
 * Drives the chat message list. Each Message reports its own view type, which picks a holder
 * class. Binding then wires whichever capability interfaces the holder implements (avatar, voice
 * click, invitation buttons, project cards, images) to a ChatListener before the message draws
 * itself through showMessage. The adapter also tracks the single voice message marked as playing,
 * so starting one clip stops the previous one, and stopPlayVoice lets the owner stop it from
 * outside.
 */
package com.sohu.focus.live.im.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.sohu.focus.live.im.adapter.holder.BrokerCardHolder;
import com.sohu.focus.live.im.adapter.holder.ImageHolder;
import com.sohu.focus.live.im.adapter.holder.InvitationHolder;
import com.sohu.focus.live.im.adapter.holder.NewProjectCardHolder;
import com.sohu.focus.live.im.adapter.holder.ProjectCardHolder;
import com.sohu.focus.live.im.adapter.holder.TextHolder;
import com.sohu.focus.live.im.adapter.holder.VoiceHolder;
import com.sohu.focus.live.im.adapter.holder.contract.ClickListenerHolder;
import com.sohu.focus.live.im.adapter.holder.contract.AvatarHolder;
import com.sohu.focus.live.im.adapter.holder.contract.InvitationView;
import com.sohu.focus.live.im.adapter.holder.contract.NewProjectCardView;
import com.sohu.focus.live.im.adapter.holder.contract.ProjectCardView;
import com.sohu.focus.live.im.adapter.holder.contract.ImageMessageView;
import com.sohu.focus.live.im.adapter.holder.contract.MessageHolder;
import com.sohu.focus.live.im.message.ImageMessage;
import com.sohu.focus.live.im.message.NewProjectCardMessage;
import com.sohu.focus.live.im.message.ProjectCardMessage;
import com.sohu.focus.live.im.message.VoiceMessage;
import com.sohu.focus.live.im.model.base.Message;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class ChatAdapter extends RecyclerArrayAdapter<Message> {
    /**
     * Optional; every callback checks it for null, so clicks are ignored until setListener is
     * called.
     */
    private ChatListener listener;
    /**
     * The voice message currently marked as playing, or null; the click logic keeps at most one
     * message playing.
     */
    private VoiceMessage lastMessage;
    private String leftAvatar;
    private String rightAvatar;

    /**
     * Static, so the value is shared by every ChatAdapter instance and outlives any single
     * adapter.
     */
    private static boolean isLike;

    public ChatAdapter(Context context) {
        super(context);
    }

    public void setListener(ChatListener listener) {
        this.listener = listener;
    }

    public void setAvatar(String left, String right) {
        this.leftAvatar = left;
        this.rightAvatar = right;
    }

    public static void setLike(boolean isLike) {
        ChatAdapter.isLike = isLike;
    }

    public static boolean isLike() {
        return isLike;
    }

    @Override
    public int getViewType(int position) {
        // The message type doubles as the view type, so the numbers returned here must match the
        // cases in OnCreateViewHolder.
        return getItem(position).getType();
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 5 and any unknown type fall through to TextHolder, so an unrecognised message still
        // gets a text row.
        switch (viewType) {
            case 1:
                return new TextHolder(parent);
            case 2:
                return new ImageHolder(parent);
            case 3:
                return new BrokerCardHolder(parent);
            case 4:
                return new ProjectCardHolder(parent);
            case 6:
                return new VoiceHolder(parent);
            case 7:
                return new NewProjectCardHolder(parent);
            case 8:
                return new InvitationHolder(parent);
            default:
                return new TextHolder(parent);
        }
    }

    @Override
    public void OnBindViewHolder(final BaseViewHolder holder, final int position) {
        final Message item = getItem(position);
        // 1：左侧（对方），2：右侧（自己）
        final int side = item.isSelf() ? 2 : 1;

        if (item == null) {
            return;
        }

        // side selects both the avatar URL and the profile callback: side 2 uses rightAvatar and
        // clickRightProfile, side 1 uses leftAvatar and clickLeftProfile.
        if (holder instanceof AvatarHolder) {
            ((AvatarHolder) holder).bindAvatar(side,
                    side == 1 ? leftAvatar : rightAvatar,
                    v -> {
                        if (listener != null) {
                            if (side == 2) {
                                listener.clickRightProfile();
                            } else {
                                listener.clickLeftProfile();
                            }
                        }
                    });

            ((AvatarHolder) holder).bindRetryListener(v -> {
                // The position is looked up at click time rather than captured at bind, because
                // inserts or removals above this row shift it. A message no longer in the list
                // gives a negative position, and the retry is skipped.
                int current = getPosition(item);
                if (listener != null && current >= 0) {
                    listener.retry(current);
                }
            });
        }

        if (holder instanceof ClickListenerHolder) {
            ((ClickListenerHolder) holder).bindClickListener(side, v -> {
                // The cast assumes only voice holders implement ClickListenerHolder.
                VoiceMessage messageItem = (VoiceMessage) item;
                // Clicking the playing message stops it; clicking another one first clears the
                // previous message and redraws its row, so two rows never both show as playing.
                // Example: A is playing and B is tapped, so A is set false and row A refreshed,
                // lastMessage becomes B, then row B is refreshed.
                if (messageItem.isPlaying()) {
                    messageItem.setPlaying(false);
                    lastMessage = null;
                } else {
                    if (lastMessage != null) {
                        lastMessage.setPlaying(false);
                        notifyItemChanged(getPosition(lastMessage));
                    }
                    lastMessage = messageItem;
                    lastMessage.setPlaying(true);
                }
                notifyItemChanged(getPosition(item));
            });
        }

        if (holder instanceof InvitationView) {
            ((InvitationView) holder).bindPriseClickListener(side, v -> {
                if (listener != null) {
                    // The invitation callbacks receive whether the message was sent by this user,
                    // not its position.
                    listener.clickPrise(item.isSelf());
                }
            });
            ((InvitationView) holder).bindTelClickListener(side, v -> {
                if (listener != null) {
                    listener.clickTel(item.isSelf());
                }
            });
            ((InvitationView) holder).bindWXClickListener(side, v -> {
                if (listener != null) {
                    listener.clickWx(item.isSelf());
                }
            });
        }

        if (holder instanceof NewProjectCardView) {
            // As with the voice cast, the holder kind is assumed to match the message subclass
            // that getViewType selected.
            NewProjectCardMessage newProjectCardMessage = (NewProjectCardMessage) item;
            ((NewProjectCardView) holder).bindClickListener(side, v -> {
                if (listener != null) {
                    listener.clickProject(newProjectCardMessage.getProjectPid());
                }
            });
        }

        if (holder instanceof ProjectCardView) {
            ProjectCardMessage projectCardMessage = (ProjectCardMessage) item;
            ((ProjectCardView) holder).bindClickListener(side, v -> {
                if (listener != null) {
                    listener.clickProject(projectCardMessage.getProjectPid());
                }
            });
        }
        if (holder instanceof ImageMessageView) {
            ImageMessage imageMessage = (ImageMessage) item;
            ((ImageMessageView) holder).bindClickListener(side, v -> {
                if (listener != null) {
                    listener.clickImage(imageMessage.getImageUrl());
                }
            });
        }

        // Drawing is delegated to the message, which requires every holder created in
        // OnCreateViewHolder to implement MessageHolder.
        item.showMessage((MessageHolder) holder, getContext());
    }

    /**
     * Clears the playing mark from outside the click flow and redraws that row; does nothing when
     * no voice message is playing.
     */
    public void stopPlayVoice() {
        if (lastMessage != null) {
            lastMessage.setPlaying(false);
            notifyItemChanged(getPosition(lastMessage));
            lastMessage = null;
        }
    }
}
