package com.sohu.focus.live.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.im.view.ChatView;

/**
 * Text input bar for chat. The send button is shown only while the field holds text, and the
 * ChatView receives typing and send events.
 */
public class ChatInput extends RelativeLayout implements TextWatcher, View.OnClickListener {

    private InputMode inputMode = InputMode.NONE;
    private boolean hasText;
    private EditText inputText;
    private TextView sendButton;
    private ChatView chatView;

    public ChatInput(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.chat_input, this);
        initViews();
    }

    private void initViews() {
        sendButton = (TextView) findViewById(R.id.btn_send);
        sendButton.setOnClickListener(this);
        updateSendButton();

        inputText = (EditText) findViewById(R.id.input);
        inputText.addTextChangedListener(this);
        inputText.setOnFocusChangeListener(new OnFocusChangeListener() {
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    applyInputMode(InputMode.TEXT);
                }
            }
        });

        hasText = inputText.getText().length() != 0;
    }

    private void applyInputMode(InputMode newMode) {
        // The keyboard is requested only when entering TEXT mode. Regaining focus while already in
        // TEXT does nothing.
        if (newMode == inputMode) return; // no change

        inputMode = newMode;
        // Only TEXT has an effect. Other modes are just recorded, which lets a later switch back
        // to TEXT show the keyboard again.
        switch (inputMode) {
            case TEXT: {
                // Show the soft keyboard only if the field actually took focus.
                if (inputText.requestFocus()) {
                    ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(inputText,
                            InputMethodManager.SHOW_IMPLICIT);
                }
                break;
            }
        }
    }

    public void setChatView(ChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Recomputed on every edit, so clearing the field hides the send button again.
        hasText = s != null && s.length() > 0;
        updateSendButton();
        // Fired on each non-empty change, not once per typing session.
        if (hasText) {
            chatView.onTyping();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    private void updateSendButton() {
        if (hasText) {
            sendButton.setVisibility(View.VISIBLE);
        } else {
            sendButton.setVisibility(View.GONE);
        }
    }

    public enum InputMode {TEXT, VOICE, EMOTICON, MORE, VIDEO, NONE}

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send: {
                // 发送文本消息
                chatView.sendText();
            }
            break;
            default:
                break;
        }
    }

    public Editable getText() {
        return inputText.getText();
    }

    public void setText(String s) {
        inputText.setText(s);
    }

    public void setInputMode(InputMode inputMode) {
        applyInputMode(inputMode);
    }
}
