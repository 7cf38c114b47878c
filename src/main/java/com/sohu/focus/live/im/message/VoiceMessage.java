/*
 * Chat message holding a voice clip, built from either a server DTO or an IM SDK message.
 * showMessage parses the payload once into parsedMessage, reads audioUrl and duration from it, and
 * binds them to the holder. Playback is driven by the isPlaying flag, which outside code sets
 * before rebinding. A bind with the flag on starts AudioPlayManager. A bind with it off stops a
 * clip only if this message started it, which playStarted tracks.
 */
package com.sohu.focus.live.im.message;

import android.content.Context;
import android.net.Uri;

import com.sohu.focus.live.im.adapter.holder.contract.ClickListenerHolder;
import com.sohu.focus.live.im.AudioPlayManager;
import com.sohu.focus.live.im.model.DTO.MessageDTO;
import com.sohu.focus.live.im.model.MessageDataParser;
import com.sohu.focus.live.im.model.base.Message;
import com.sohu.focus.live.kernel.utils.TimeUtils;
import com.tencent.imsdk.TIMMessage;

public class VoiceMessage extends Message<ClickListenerHolder> {

    /**
     * Set through setPlaying and read on every bind to decide whether to start or stop audio.
     */
    private boolean isPlaying = false;
    /**
     * True from the moment this message starts playback until its completion callback or a later
     * stop, so an idle bind calls stop only for a clip this message started.
     */
    private boolean playStarted = false;
    /**
     * DTO解析缓存
     */
    private MessageDataParser.ParsedMsg parsedMessage;

    /*
     * 本地音频路径
     */
    private Uri localAudioUri;
    private int localDuration;

    public VoiceMessage(MessageDTO msg) {
        super(msg);
        this.httpMsg = msg;
        // Type code 6 is also the value parsedMsg hands to the parser.
        setType(6);
    }

    public VoiceMessage(TIMMessage msg) {
        super(null);
        message = msg;
        setType(6);
    }

    @Override
    public String getContent(Context context) {
        return "语音消息";
    }

    @Override
    public String getSummary() {
        return "语音消息";
    }

    @Override
    public void showMessage(ClickListenerHolder holder, Context context) {
        holder.showSystemTimeView(getHasTime() ? TimeUtils.formatTime(getCreateTime(), context) : null);
        holder.showSendingStatus(getStatus());
        parsedMsg(context);
        int location;
        // 2 when the message is the user's own, otherwise 1.
        location = isSelf() ? 2 : 1;
        String audioUrl = (String) parsedMessage.contentMap.get("audioUrl");
        Number durationObj = (Number) parsedMessage.contentMap.get("duration");
        // The parser may yield any Number: an Integer, Double or Float is truncated to int (e.g.
        // 12.7 becomes 12), and any other type or a missing key leaves 0.
        int duration = 0;
        if (durationObj instanceof Integer) {
            duration = durationObj.intValue();
        } else if (durationObj instanceof Double) {
            duration = (int) durationObj.doubleValue();
        } else if (durationObj instanceof Float) {
            duration = (int) durationObj.floatValue();
        }
        holder.showVoice(location, audioUrl, duration);
        if (isPlaying) {
            holder.startAudioAnim();
            // A locally recorded file takes precedence over the remote URL.
            Uri uri = localAudioUri == null ? Uri.parse(audioUrl) : localAudioUri;
            playStarted = true;
            // The completion callback resets both flags, so the next bind shows the idle state.
            AudioPlayManager.INSTANCE.play(context, uri, () -> {
                holder.stopAudioAnim();
                isPlaying = false;
                playStarted = false;
            });
        } else {
            holder.stopAudioAnim();
            if (playStarted) {
                playStarted = false;
                AudioPlayManager.INSTANCE.stop();
            }
        }
    }

    private void parsedMsg(Context context) {
        // Parses only once; later binds reuse the cached result.
        if (parsedMessage != null) return;
        // When both exist, the DTO is used rather than the TIM message.
        if (httpMsg != null) {
            parsedMessage = MessageDataParser.parseDto(httpMsg, getType());
        } else {
            parsedMessage = MessageDataParser.parseMessage(message, context, getType());
        }
    }

    public void setTIMMessage(TIMMessage message) {
        this.message = message;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public Uri getLocalAudioUri() {
        return localAudioUri;
    }

    public void setLocalAudioUri(Uri localAudioUri) {
        this.localAudioUri = localAudioUri;
    }

    public int getLocalDuration() {
        return localDuration;
    }

    public void setLocalDuration(int localDuration) {
        this.localDuration = localDuration;
    }
}
