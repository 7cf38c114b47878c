/*
 * Draws a fixed-length numeric code entry as a row of underlined boxes and takes over how the
 * EditText paints its text. init reads the box count, spacing, colours and sizes from styled
 * attributes, then sets up focus, the length filter and the paints. onSizeChanged divides the
 * width into boxes, onDraw paints the underlines and centred characters from inputContent, and
 * onTextChanged updates inputContent, redraws and reports to the listener.
 */
package com.sohu.focus.live.uiframework

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Handler
import android.text.InputFilter
import android.text.InputType
import android.text.TextPaint
import android.util.AttributeSet
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

class FocusVerifyEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatEditText(context, attrs, defStyleAttr) {
    /**
     * 宽高
     */
    private var totalWidth = 0
    private var totalHeight = 0
    /**
     * 每一个格子的宽高
     */
    private var boxWidth = 0
    private var boxHeight = 0

    /***
     * cursor的宽度
     */
    private var cursorWidth = 0

    /**
     * 画笔
     */
    private lateinit var borderPaint: Paint
    private lateinit var textPaint: TextPaint
    private lateinit var cursorPaint: Paint

    /**
     * 输入框的内容
     */
    private var inputContent: CharSequence = ""
    /**
     * 每一个组成子项的间隔
     **/
    private var spacing = 0
    /**
     * 边缘线框的颜色
     */
    private var borderColor = 0
    /**
     * 输入之后边框的颜色
     */
    private var borderSelectColor = 0
    /**
     * 光标的颜色
     */
    private var cursorColor = 0
    /**
     * 文案颜色
     */
    private var contentColor = 0
    /**
     * 输入框最大字符
     */
    private var maxLength = 0
    /**
     * 边框宽度
     */
    private var borderWidth = 0
    /**
     * 文字大小
     */
    private var contentTextSize = 0
    /**
     * 是否显示光标
     */
    private var showCursor = false
    /**
     * 输入框监听
     */

    var listener: VerifyListener? = null

    /**
     * Attributes must be read before initView, which builds the filter and the paints from
     * maxLength and the colours; the dimension defaults 10f and 16f are raw pixels, not dp or sp.
     */
    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FocusVerifyEditText)
        spacing = typedArray.getDimension(R.styleable.FocusVerifyEditText_edit_spacing, 0f).toInt()
        borderColor = typedArray.getColor(R.styleable.FocusVerifyEditText_borderColor, ContextCompat.getColor(context, R.color.black))
        borderSelectColor = typedArray.getColor(R.styleable.FocusVerifyEditText_borderSelectColor, ContextCompat.getColor(context, R.color.standard_text_red))
        cursorColor = typedArray.getColor(R.styleable.FocusVerifyEditText_cursorColor, ContextCompat.getColor(context, R.color.black))
        contentColor = typedArray.getColor(R.styleable.FocusVerifyEditText_contentColor, ContextCompat.getColor(context, R.color.black))
        maxLength = typedArray.getInt(R.styleable.FocusVerifyEditText_maxCount, 6)
        borderWidth = typedArray.getDimension(R.styleable.FocusVerifyEditText_borderWidth, 10f).toInt()
        contentTextSize = typedArray.getDimension(R.styleable.FocusVerifyEditText_contentTextSize, 16f).toInt()
        showCursor = typedArray.getBoolean(R.styleable.FocusVerifyEditText_showCursor, false)
        typedArray.recycle()
        initView()
    }

    /**
     * 初始化view相关
     */
    private fun initView() {
        isFocusableInTouchMode = true
        isFocusable = true
        inputType = InputType.TYPE_CLASS_NUMBER//只允许输入数字
        requestFocus()
        // The length filter stops typed text from growing past maxLength characters, so there are
        // never more typed characters than boxes.
        filters = arrayOf(InputFilter.LengthFilter(maxLength))

        // Handler() binds to the constructing thread's looper; the soft keyboard is requested 500
        // ms later with SHOW_IMPLICIT, not during construction.
        val handler = Handler()
        handler.postDelayed({
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
        }, 500)


        borderPaint = Paint().apply {
            isAntiAlias = true
            color = borderColor
            style = Paint.Style.STROKE
            strokeWidth = borderWidth.toFloat()
        }

        cursorPaint = Paint().apply {
            isAntiAlias = true
            color = cursorColor
            style = Paint.Style.FILL_AND_STROKE
            strokeWidth = cursorWidth.toFloat()
        }
        textPaint = TextPaint().apply {
            isAntiAlias = true
            color = contentColor
            style = Paint.Style.FILL_AND_STROKE
            strokeWidth = 1f
            textSize = contentTextSize.toFloat()
        }
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        totalHeight = h
        totalWidth = w
        initBox()
    }


    private fun initBox() {
        // Spacing sits only between boxes, so the width left after maxLength - 1 gaps is split
        // with integer division: width 660, spacing 20 and 6 boxes give (660 - 100) / 6 = 93,
        // leaving 2 px unused at the right.
        boxWidth = (totalWidth - spacing * (maxLength - 1)) / maxLength
        boxHeight = totalHeight
    }

    /**
     * super.onDraw is not called, so the EditText's own text and cursor are never painted; only
     * the underlines and the characters drawn next appear.
     */
    override fun onDraw(canvas: Canvas?) {
        if (canvas == null) return
        drawBox(canvas)
        drawContent(canvas)

    }

    private fun drawBox(canvas: Canvas) {
        for (i in 0 until maxLength) {
            // Box i starts after i box widths and i gaps; with boxWidth 93 and spacing 20, box 2
            // runs from 226 to 319, and its line is drawn at y = boxHeight, the view's bottom
            // edge.
            val startX = (boxWidth + spacing) * i
            val startY = boxHeight
            val endX = (boxWidth + spacing) * i + boxWidth
            // Boxes that already hold a character, meaning their index is below the text length,
            // use borderSelectColor; the others use borderColor.
            borderPaint.color = if (i + 1 <= inputContent.length) borderSelectColor else borderColor
            canvas.drawLine(startX.toFloat(), startY.toFloat(), endX.toFloat(), startY.toFloat(), borderPaint)
        }
    }


    private fun drawContent(canvas: Canvas) {
        inputContent.indices.forEach {
            // Centres each character in its box: the box centre minus half the measured glyph
            // width, truncated to whole pixels.
            val startX = ((spacing * it + boxWidth * it + boxWidth / 2) - textPaint.measureText(inputContent[it].toString()).div(2)).toInt()
            // ascent is negative, so the baseline sits half the ascent plus descent sum above the
            // bottom edge: height 100, ascent -15 and descent 4 give 100 - 5.5, truncated to 94.
            val startY = (totalHeight + (textPaint.descent() + textPaint.ascent()).div(2)).toInt()
            canvas.drawText(inputContent[it].toString(), startX.toFloat(), startY.toFloat(), textPaint)
        }
    }


    /**
     * 键盘文字改变监听
     */
    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        inputContent = text ?: ""
        invalidate()
        // The listener gets onComplete, not onChanged, when the length equals maxLength; every
        // other change, including deleting back to empty, goes to onChanged, whose default body
        // does nothing.
        listener?.run {
            if (inputContent.length == maxLength) {
                this.onComplete()
            } else {
                this.onChanged(inputContent)
            }
        }
    }

    /**
     * 输入监听者
     */
    interface VerifyListener {
        /**
         * 在输入校验码完成时回调
         */
        fun onComplete()

        /**
         * 在校验码文字改变时回调
         */
        fun onChanged(charSequence: CharSequence) {}
    }
}
