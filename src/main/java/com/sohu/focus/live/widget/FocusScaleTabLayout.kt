/*
 * A horizontally scrolling tab strip that inflates one tab view per title, or per ViewPager page
 * when no titles are set, styles the selected tab with its own text size, color and weight, and
 * draws a rounded indicator under it. As a ViewPager listener, onPageScrolled stores position and
 * offset in currentTab and currentPositionOffset. calcIndicatorRect uses these to slide the
 * indicator between adjacent tabs, and scrollToCurrentTab uses them to keep the current tab
 * centered. Clicks go through setCurrentTab, which either drives the ViewPager or restyles and
 * scrolls directly, then notifies TabChangeListener. Both setTabTitles and setViewPager rebuild
 * the tabs and post onPageSelected(0), so the first tab is styled after inflation.
 */
package com.sohu.focus.live.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.sohu.focus.live.R
import com.sohu.focus.live.util.DensityUtils

/**
 * Styleable attributes are read once in init; public vars changed later only take effect the next
 * time notifyDataSetChanged, onPageSelected or onMeasure reads them.
 */
class FocusScaleTabLayout @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : HorizontalScrollView(context, attrs, defStyleAttr),ViewPager.OnPageChangeListener {
    /**
     * TabLayout
     */
    private var tabsContainer = LinearLayout(context)
    //tab数量
    private var tabCount:Int = 0
    var tabListener: TabChangeListener?=null
    // current tab
    private var currentTab = 0
    // 底部下划线
    private var underlineColor: Int = Color.WHITE
    private var underlineHeight: Float = 0f
    private var underlineWidth: Float = 0f
    private var underlinePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    // title
    private var tabTitles: List<String>? = listOf<String>()

    // 指示器
    private var indicatorRect: Rect = Rect()
    private var indicatorDrawable: GradientDrawable = GradientDrawable()
    private var indicatorColor = 0
    var contentMarginLeft: Int = 0
    var contentMarginRight: Int = 0
    // -1 means unset; any other value overwrites both contentMarginLeft and contentMarginRight.
    private var contentMarginHorizontal = -1
    private var tabRect = Rect()
    private var indicatorHeight: Float = 0f
    private var indicatorWidth: Float = 0f
    private var indicatorCornerRadius: Float = 0f
    // When true, indicatorWidth is overwritten on every indicator calculation with the measured
    // width of the current tab's title.
    private var indicatorWidthEqualText: Boolean = false
    private var indicatorMarginTop: Float = 0f
    // 文字
    private var textPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var selectedSize = 0f
    var unselectedSize = 0f
    var selectedTextColor: Int = 0
    var unselectedTextColor: Int = 0
    var textBold = 0
    var textGravity = 0

    private var viewPager: ViewPager? = null
    // Fraction from 0 to 1 of how far the pager has moved from currentTab toward currentTab + 1.
    private var currentPositionOffset = 0f


    init {
        // Lets the tab container stretch to the view's width when the tabs together are narrower.
        isFillViewport = true//设置滚动视图是否可以伸缩其内容以填充视口
        // A ViewGroup skips onDraw by default, so without this the indicator would never be drawn.
        setWillNotDraw(false)
        clipChildren = false
        clipToPadding = false
        addView(tabsContainer)
        val a = context.obtainStyledAttributes(attrs, R.styleable.FocusScaleTabLayout)
        // Dimension defaults here are raw pixels, because getDimension returns the fallback
        // unconverted.
        indicatorColor = a.getColor(R.styleable.FocusScaleTabLayout_tl_indicator_color, Color.parseColor("#FF6644"))
        indicatorHeight = a.getDimension(R.styleable.FocusScaleTabLayout_tl_indicator_height, 16f)
        indicatorWidth = a.getDimension(R.styleable.FocusScaleTabLayout_tl_indicator_width, 60f)
        indicatorCornerRadius = a.getDimension(R.styleable.FocusScaleTabLayout_tl_indicator_corner_radius, 8f)
        indicatorWidthEqualText = a.getBoolean(R.styleable.FocusScaleTabLayout_tl_indicator_width_equal_text, false)
        indicatorMarginTop = a.getDimension(R.styleable.FocusScaleTabLayout_tl_indicator_margin_top, 8f)
        contentMarginLeft = a.getDimension(R.styleable.FocusScaleTabLayout_tl_content_margin_left, 0f).toInt()
        contentMarginRight = a.getDimension(R.styleable.FocusScaleTabLayout_tl_content_margin_right, 0f).toInt()
        setContentMarginHorizontal(a.getDimension(R.styleable.FocusScaleTabLayout_tl_content_margin_horizontal, -1f).toInt())

        if (contentMarginHorizontal != -1) {
            contentMarginLeft = contentMarginHorizontal
            contentMarginRight = contentMarginHorizontal
        }
        // Sizes are pixel values, applied with COMPLEX_UNIT_PX in onPageSelected.
        selectedSize = a.getDimension(R.styleable.FocusScaleTabLayout_tl_text_selected_size, DensityUtils.toPx(14).toFloat())
        unselectedSize = a.getDimension(R.styleable.FocusScaleTabLayout_tl_text_unselected_size, DensityUtils.toPx(14).toFloat())
        selectedTextColor = a.getColor(R.styleable.FocusScaleTabLayout_tl_text_selected_color, Color.BLACK)
        unselectedTextColor = a.getColor(R.styleable.FocusScaleTabLayout_tl_text_unselected_color, Color.BLACK)
        // 0 makes every tab regular, 1 makes every tab bold, 2 bolds only the selected tab; any
        // other value keeps the inflated typeface.
        textBold = a.getInt(R.styleable.FocusScaleTabLayout_tl_text_bold, 0)
        a.recycle()
    }

    /**
     * set titles
     */

    fun setTabTitles(titles: List<String>) {
        this.tabTitles = titles
        // Deferred to a later message, so it runs after notifyDataSetChanged below has inflated
        // the tabs that onPageSelected iterates.
        post {
            onPageSelected(0)
        }
        notifyDataSetChanged()
    }

    /**
     * set viewpager
     */
    fun setViewPager(vp: ViewPager) {
        // The tab count and titles may come from the adapter, so a ViewPager without one is
        // rejected.
        if (vp.adapter == null) {
            throw IllegalStateException("ViewPager or ViewPager Adapter can not be NULL!")
        }
        this.viewPager = vp
        initViewPagerListener()
    }

    fun initViewPagerListener() {
        // Removing first keeps repeated calls from registering this listener twice.
        viewPager?.removeOnPageChangeListener(this)
        viewPager?.addOnPageChangeListener(this)
        post {
            onPageSelected(0)
        }
        notifyDataSetChanged()
    }

    /**
     * if no tab titles, view pager adapter need init
     */
    fun notifyDataSetChanged() {
        tabsContainer.removeAllViews()
        // Non-empty titles take priority; otherwise the count comes from the adapter, and the !!
        // throws NullPointerException when there is neither a ViewPager nor an adapter.
        tabCount = if (tabTitles == null || tabTitles!!.isEmpty()) {
            viewPager?.let {
                it.adapter?.count
            }!!
        } else {
            tabTitles!!.size
        }
        for (i in 0 until tabCount) {
            val tabView = LayoutInflater.from(context).inflate(R.layout.tab_layout, tabsContainer, false)
            val llContent: LinearLayout = tabView.findViewById(R.id.llContent)
            // The cast requires llContent to sit in a RelativeLayout; any other parent throws
            // ClassCastException.
            val params = llContent.layoutParams as RelativeLayout.LayoutParams
            params.leftMargin = contentMarginLeft
            params.rightMargin = contentMarginRight
            params.addRule(RelativeLayout.CENTER_VERTICAL)
            llContent.layoutParams = params

            // A null page title becomes the text "null" through toString below.
            var title = if (tabTitles == null || tabTitles!!.isEmpty()) {
                viewPager?.let {
                    it.adapter?.getPageTitle(i)
                }
            } else {
                tabTitles!![i]
            }
            addTab(i, title.toString(), tabView)
        }
    }

    private fun addTab(position: Int, title: String, tabView: View) {
        val textView: TextView = tabView.findViewById(R.id.tabTextContent)
        val llContent: LinearLayout = tabView.findViewById(R.id.llContent)
        textView.text = title
        llContent.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The index is looked up at click time rather than captured, so it stays correct
                // if tabs shift; -1 means the view is no longer in the container.
                val position = tabsContainer.indexOfChild(tabView)
                if(position != -1) {
                    tabListener?.onTabClick(position)
                    setCurrentTab(position)
                }
            }
        })
        val layoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
        tabsContainer.addView(tabView, position, layoutParams)
    }



    /**
     * select tab position
     */
    @JvmOverloads
    fun setCurrentTab(position: Int, smoothScroll: Boolean = true) {
        // Clicking the already current tab only fires onTabReselected.
        if (currentTab != position) {
            currentTab = position
            // Without a pager, styling, scrolling and redrawing happen here; with one,
            // setCurrentItem triggers the onPageScrolled and onPageSelected callbacks that do the
            // same.
            if (viewPager == null) {
                onPageSelected(currentTab)
                scrollToCurrentTab()
                invalidate()
            } else {
                viewPager?.setCurrentItem(position, smoothScroll)
            }
            tabListener?.onTabSelected(currentTab)
        } else {
            tabListener?.onTabReselected(currentTab)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The line spans the container's full width, not just the visible part.
        if (underlineHeight > 0) {
            //draw line
            underlinePaint.color = underlineColor
            canvas.drawRect(0f, height - underlineHeight, tabsContainer.width.toFloat(), height.toFloat(), underlinePaint)
        }

        // draw indicator
        calcIndicatorRect()
        indicatorDrawable.setColor(indicatorColor)
        indicatorDrawable.bounds = indicatorRect
        indicatorDrawable.cornerRadius = indicatorCornerRadius
        indicatorDrawable.draw(canvas)

    }

    /**
     * 计算indicator的left、right
     */
    private fun calcIndicatorRect() {
        // Before tabs exist, this returns and indicatorRect keeps its previous bounds.
        val currentTabView1 = tabsContainer.getChildAt(currentTab) ?: return
        val currentTabWidth1 = currentTabView1.width
        val currentTabLeft1 = currentTabView1.left
        val currentTabRight1 = currentTabView1.right
        var left = currentTabLeft1
        var right = currentTabRight1
        var offset = 0f

        // The last tab has no neighbour, so offset stays 0 and the edges are the tab's own.
        if (currentTab < tabCount - 1) {
            val nextTabView = tabsContainer.getChildAt(currentTab + 1)
            val nextTabLeft = nextTabView.left
            val nextTabRight = nextTabView.right
            // Example: current tab spans 0–100 and the next spans 100–240; at offset 0.5 the
            // interpolated edges are 50 and 170.
            left = (currentTabLeft1 + currentPositionOffset  * (nextTabLeft - currentTabLeft1)).toInt()
            right = (currentTabRight1 + currentPositionOffset  * (nextTabRight - currentTabRight1)).toInt()
            // Distance between the two tab centers, using integer-halved widths: 100/2 + 140/2 =
            // 120.
            offset = (currentTabWidth1 / 2 + nextTabView.width / 2).toFloat()
        }
        tabRect.left = left
        tabRect.right = right

        var indicatorLeft: Float
        // The indicator is indicatorHeight tall and sits just above paddingBottom.
        indicatorRect.top = height - indicatorHeight.toInt() - paddingBottom
        indicatorRect.bottom = height - paddingBottom

        if (indicatorWidthEqualText) {
            var titleTextView = currentTabView1.findViewById<TextView>(R.id.tabTextContent)
            val textRect = Rect()
            // textPaint's size is only set in onMeasure, to selectedSize, so the title is measured
            // at the selected size.
            textPaint.getTextBounds(titleTextView.text.toString(), 0, titleTextView.text.toString().length, textRect)
            indicatorWidth = textRect.width().toFloat()
        }

        // Example: tab at left 0 with width 100 and indicatorWidth 60 starts at 20; at offset 0.5
        // with a center distance of 120 it moves to 80, then paddingLeft is added.
        indicatorLeft = currentTabLeft1 + ((currentTabWidth1 - indicatorWidth) / 2)
        indicatorLeft += (offset * currentPositionOffset)
        indicatorRect.left = indicatorLeft.toInt() + paddingLeft
        indicatorRect.right = indicatorRect.left + indicatorWidth.toInt()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var width = MeasureSpec.getSize(widthMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)
        var heightMode = MeasureSpec.getMode(heightMeasureSpec)

        var textHeight = 0f
        textPaint.textSize = selectedSize
        var fontMetrics = textPaint.fontMetrics
        // The height is built for the tallest, selected text: descent plus the absolute value of
        // leading + ascent, plus the indicator gap, the indicator height and paddingBottom.
        textHeight = fontMetrics.descent + Math.abs(fontMetrics.leading + fontMetrics.ascent) + indicatorMarginTop + indicatorHeight + paddingBottom
        // This only applies to wrap_content (AT_MOST); EXACTLY and UNSPECIFIED keep the spec size.
        if (heightMode == MeasureSpec.AT_MOST) {
            height = textHeight.toInt()
        }

        setMeasuredDimension(width, height)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // During a drag, ViewPager reports the page to the left of the viewport as position, so
        // currentTab follows that page rather than the selected one.
        currentTab = position
        currentPositionOffset = positionOffset
        scrollToCurrentTab()
        invalidate()
    }


    /**
     * HorizontalScrollView移到当前tab
     */
    private var lastScrollX = 0f

    private fun scrollToCurrentTab() {
        // With no tabs, getChildAt below would return null.
        if (tabCount <= 0) {
            return
        }
        var scrollOffset = currentPositionOffset * tabsContainer.getChildAt(currentTab).width
        var newScrollX = tabsContainer.getChildAt(currentTab).left + scrollOffset

        // The first tab at rest stays at scroll 0; otherwise the scroll is shifted so the
        // interpolated tab's center lines up with the view's center.
        if (currentTab > 0 || scrollOffset > 0) {
            newScrollX -= (width / 2 - paddingLeft)
            // Called here only to refresh tabRect with the interpolated tab edges.
            calcIndicatorRect()
            newScrollX += (tabRect.right - tabRect.left) / 2
        }
        // Skips scrollTo when the position is unchanged, since this runs on every scroll frame.
        if (newScrollX != lastScrollX) {
            lastScrollX = newScrollX
            // HorizontalScrollView移动到当前tab
            scrollTo(newScrollX.toInt(), 0)
        }
    }

    override fun onPageSelected(position: Int) {
        // Uses the real child count rather than the tabCount field, so it only styles tabs that
        // exist.
        var tabCount = tabsContainer.childCount
        for (i in 0 until tabCount) {
            val tabView = tabsContainer.getChildAt(i).findViewById<TextView>(R.id.tabTextContent)
            if (textBold == 0) {
                tabView.typeface = Typeface.DEFAULT
            }
            if (textBold == 1) {
                tabView.typeface = Typeface.DEFAULT_BOLD
            }

            if (i != position) {
                tabView!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, unselectedSize)
                tabView.setTextColor(unselectedTextColor)
                if (textBold == 2) {
                    tabView.typeface = Typeface.DEFAULT
                }
            } else {
                tabView!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedSize)
                tabView.setTextColor(selectedTextColor)
                if (textBold == 2) {
                    tabView.typeface = Typeface.DEFAULT_BOLD
                }
            }
        }
    }

    fun getContentMarginHorizontal(): Int {
        return contentMarginHorizontal
    }

    fun setContentMarginHorizontal(contentMarginHorizontal: Int) {
        var contentMarginHorizontal = contentMarginHorizontal
        if (contentMarginHorizontal != -1) {
            contentMarginLeft = contentMarginHorizontal
            contentMarginRight = contentMarginHorizontal
        }
        this.contentMarginHorizontal = contentMarginHorizontal
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    // onTabReselected has no default body, so implementers must override it; the other two
    // callbacks are optional.
    interface TabChangeListener {
        fun onTabClick(position: Int) {}
        fun onTabSelected(position: Int) {}
        fun onTabReselected(position: Int)
    }
}
