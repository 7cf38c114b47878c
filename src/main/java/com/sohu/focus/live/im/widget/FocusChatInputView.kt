/*
 * A chat input bar that switches between typing, hold-to-talk voice input and an extra panel. It
 * drives everything through LiveData in InputBarState. Button taps in onClick and focus changes
 * set inputMode, and an observer in init turns each mode into visibility and send-button flags for
 * the bound layout. Text edits update the send flag, report typing to the ChatCallback and cap the
 * text at 300 characters. setChatView must be given a non-null callback before any text is typed
 * or send is tapped, since both paths dereference it with !!.
 */
package com.sohu.focus.live.im.widget

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.sohu.focus.live.R
import com.sohu.focus.live.databinding.ViewChatInputBarBinding
import com.sohu.focus.live.im.chat.ChatCallback
import com.sohu.focus.live.kernel.utils.CornerType
import com.sohu.focus.live.kernel.utils.CornerUtils

class FocusChatInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Observable state the layout binds to; inputMode is the single input the init observer fans
     * out into the other visibility and send flags.
     */
    val inputBarState = InputBarState()
    private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * Inflates the bar layout and attaches it as a child of this ConstraintLayout (attachToRoot is
     * true).
     */
    private val binding: ViewChatInputBarBinding =
        DataBindingUtil.inflate(inflater, R.layout.view_chat_input_bar, this, true)
    val etChat: EditText = binding.etChat
    private var chatView: ChatCallback? = null
    var voiceInputSwipeUpGestureListener: OnTouchListener? = null

    enum class VoiceInputState {
        INPUTTING, IDLE, NA
    }

    enum class InputMode {
        TEXT, VOICE, MORE, NONE
    }

    inner class InputBarState() {
        val sendEnabled = MutableLiveData(false)
        val voiceInputState = MutableLiveData(VoiceInputState.NA)
        val textBarVisible = MutableLiveData(true)
        val voiceBarVisible = MutableLiveData(false)
        val moreBarVisible = MutableLiveData(false)
        val inputMode = MutableLiveData(InputMode.TEXT)
    }

    init {
        // The cast throws ClassCastException unless the view is created with a LifecycleOwner
        // context such as an activity; the same owner scopes the inputMode observer below.
        binding.lifecycleOwner = context as LifecycleOwner
        // Exposes this view to the layout's binding expressions alongside the state object.
        binding.self = this
        binding.state = inputBarState
        initView()
        inputBarState.inputMode.observe(binding.lifecycleOwner!!, Observer {
            when (it) {
                InputMode.VOICE -> {
                    inputBarState.textBarVisible.value = false
                    inputBarState.voiceBarVisible.value = true
                    inputBarState.moreBarVisible.value = false
                    inputBarState.sendEnabled.value = false
                }
                InputMode.MORE -> {
                    inputBarState.textBarVisible.value = true
                    inputBarState.voiceBarVisible.value = false
                    inputBarState.moreBarVisible.value = true
                    inputBarState.sendEnabled.value = false
                }
                InputMode.TEXT -> {
                    inputBarState.textBarVisible.value = true
                    inputBarState.voiceBarVisible.value = false
                    inputBarState.moreBarVisible.value = false
                    // Returning to TEXT restores send from the current text, e.g. a draft typed
                    // before switching to voice re-enables send.
                    inputBarState.sendEnabled.value = getText().isNotEmpty()
                }
                // NONE only hides the extra panel; text or voice bar visibility and the send flag
                // keep whatever the previous mode set.
                InputMode.NONE -> {
                    inputBarState.moreBarVisible.value = false
                }
                else -> {}
            }
        })
    }

    fun getText(): Editable = binding.etChat.text

    fun setText(text: String?) {
        binding.etChat.setText(text)
    }
    
    private fun initView() {
        CornerUtils.setCorner(etChat, CornerType.ALL, 4F)
        binding.etChat.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Runs on every edit, including the programmatic setText in the truncation branch and
            // setText calls from outside.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                inputBarState.sendEnabled.value = !s.isNullOrEmpty()
                if (inputBarState.sendEnabled.value!!) {
                    // Fires on every non-empty edit, not only the first keystroke.
                    chatView!!.sending()
                }
                // Example: pasting to 305 characters resets the text to its first 300; the
                // re-entrant call then sees length 300 and stops, and the cursor moves to the end.
                if (s!!.length > 300) {
                    binding.etChat.setText(s.subSequence(0, 300).toString())
                    binding.etChat.setSelection(300)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        // Only gaining focus switches to TEXT; losing focus leaves the mode unchanged.
        binding.etChat.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                inputBarState.inputMode.value = InputMode.TEXT
            }
        }
        // Every event is first forwarded to the optional swipe-up listener, then handled here;
        // returning true consumes the gesture, so the button gets no normal click.
        binding.btnVoiceInput.setOnTouchListener { v, event ->
            voiceInputSwipeUpGestureListener?.onTouch(v, event)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.setBackgroundColor(Color.parseColor("#E9E9E9"))
                    binding.btnVoiceInput.text = "松开 发送"
                    // voiceInputState goes INPUTTING on press and IDLE on release or cancel.
                    inputBarState.voiceInputState.value = VoiceInputState.INPUTTING
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    v.setBackgroundColor(Color.WHITE)
                    binding.btnVoiceInput.text = "按住 说话"
                    inputBarState.voiceInputState.value = VoiceInputState.IDLE
                }
                MotionEvent.ACTION_MOVE -> {
                    // event.y is relative to the button, so a value below -100 means the finger is
                    // more than 100 pixels above its top edge. For example, y = -150 shows the
                    // cancel label and y = -50 shows the send label again.
                    if (event.y < -100) {
                        binding.btnVoiceInput.text = "松开 取消"
                    } else {
                        binding.btnVoiceInput.text = "松开 发送"
                    }
                }
            }
            true
        }
    }

    /**
     * 弹出输入板
     */
    private fun showSoftInput() {
        binding.etChat.requestFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
            binding.etChat,
            0
        )
    }

    /**
     * 收起输入板
     */
    private fun hideSoftInput() {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            etChat.windowToken, 0
        )
    }

    /**
     * 收起输入框
     */
    fun collapseInputBar() {
        inputBarState.inputMode.value = InputMode.NONE
        // Hides the keyboard without clearing focus, so the text field stays focused.
        hideSoftInput()
    }

    fun setChatView(chatView: ChatCallback?) {
        this.chatView = chatView
    }

    fun onClick(view: View) {
        when (view.id) {
            // The field may still be hidden when the mode changes, so the keyboard is requested on
            // the first layout pass where etChat is VISIBLE; the listener then removes itself. It
            // stays registered for as long as etChat is not visible.
            R.id.btnChatInputBarKeyboard -> {
                inputBarState.inputMode.value = InputMode.TEXT
                inputBarState.voiceInputState.value = VoiceInputState.NA
                etChat.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (etChat.visibility == VISIBLE) {
                            showSoftInput()
                            etChat.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    }
                })
            }
            R.id.btnChatInputBarVoice -> {
                inputBarState.inputMode.value = InputMode.VOICE
                inputBarState.voiceInputState.value = VoiceInputState.IDLE
                // The keyboard is dismissed and focus dropped, so a later tap on the field fires
                // the focus listener and switches back to TEXT.
                hideSoftInput()
                binding.etChat.clearFocus()
            }
            R.id.btnChatMore -> {
                // Tapping the panel button again toggles back to TEXT; otherwise the keyboard and
                // focus are dropped before MORE is shown.
                if (inputBarState.inputMode.value == InputMode.MORE) {
                    inputBarState.inputMode.value = InputMode.TEXT
                    inputBarState.voiceInputState.value = VoiceInputState.NA
                } else {
                    hideSoftInput()
                    binding.etChat.clearFocus()
                    inputBarState.inputMode.value = InputMode.MORE
                }
            }
            R.id.btnChatSend -> {
                // Sending is delegated to the callback; the text is not read or cleared here.
                chatView!!.sendText()
            }
        }
    }
}
