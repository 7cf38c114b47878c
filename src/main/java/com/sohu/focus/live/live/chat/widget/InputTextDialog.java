package com.sohu.focus.live.live.chat.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.sohu.focus.live.R;

/**
 * The live room's input box: the text typed is handed to the listener on "send", and the box
 * closes; a tap outside it closes it as well. A lottery's danmaku can be filled in beforehand.
 */
public class InputTextDialog extends Dialog {

    private EditText messageText;
    private RoomMessageListener inputListener;
    private String danmaku;

    public InputTextDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_text);
        messageText = findViewById(R.id.et_input_message);
        if (!TextUtils.isEmpty(danmaku)) {
            messageText.setText(danmaku);
        }
        findViewById(R.id.confrim_btn).setOnClickListener(v -> {
            String text = messageText.getText().toString().trim();
            if (inputListener != null) {
                inputListener.onTextSend(text);
            }
            messageText.setText("");
            dismiss();
        });
        findViewById(R.id.rl_outside_view).setOnClickListener(v -> dismiss());
    }

    public void setInputListener(RoomMessageListener listener) {
        this.inputListener = listener;
    }

    /** Fills the box with the text of a lottery's danmaku. */
    public void setDanmaku(String danmaku) {
        this.danmaku = danmaku;
        if (messageText != null) {
            messageText.setText(danmaku);
            messageText.setSelection(messageText.length());
        }
    }

    public interface RoomMessageListener {
        void onTextSend(String text);
    }
}
