/*
 * Draws a rounded-rectangle toggle that stacks a text label, an icon and a spinner at its centre,
 * and switches among inactive, active and loading looks. The constructor reads XML attributes into
 * fields, then builds and adds the three child views to match the starting state. setInactive,
 * setActive and setLoading change the state and then restyle the children. Each state write
 * redraws the background and reports to onStateChanged. Taps flip only between inactive and
 * active.
 */
package me.velnodor.android.app.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import me.velnodor.android.R
import me.velnodor.android.app.utils.dpToPx
import me.velnodor.android.app.utils.gone
import me.velnodor.android.app.utils.setTypefaceStyle
import me.velnodor.android.app.utils.visible

class SwitcherToggle @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet
) : ViewGroup(context, attrs), View.OnClickListener {

    /**
     * Key a ToggleGroup uses to identify this toggle; read from the st10_value attribute, default
     * 0.
     */
    var value: Int = 0
    private var activeIconRes: Int = 0
    private var inactiveIconRes: Int = 0
    private var backgroundColor: Int = Color.BLACK
    private var backgroundColor2: Int = Color.GRAY
    private var textColor: Int = Color.BLACK
    private var activeTextColor: Int = Color.WHITE
    private var progress: Float = 0f
    /**
     * Halved when drawing, so the default 180 gives corner radii of 90 px.
     */
    private var cornerRadius: Float = 180f
    /**
     * Extra width in dp, added once to the measured width in onMeasure.
     */
    private var spacing: Float = 0f
    private var title: String = ""

    private var textView: TextView? = null
    private var iconView: ImageView? = null
    private var progressView: ProgressBar? = null

    // 0 = inactive, 1 = active, 2 = loading
    var state: Int = 0
        set(newState) {
            // Assigning state redraws the background and notifies the listener but does not touch
            // the child views. The three state methods restyle the children after this runs, so a
            // listener still sees the old text colour and icon.
            field = newState
            invalidate()
            onStateChanged?.invoke(this, field)
        }

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * setupAttributes runs before initViews so the children are built with the state, title,
     * colours and icons read from XML. The state write in setupAttributes finds onStateChanged
     * still null.
     */
    init {
        setOnClickListener(this)
        setupAttributes(attrs)
        initViews()
    }

    /**
     * Chooses the fill by state: 0 uses backgroundColor2, while 1 and 2 use backgroundColor. Any
     * other value keeps backgroundColor from the first assignment. Every known state also resets
     * progress to 0.
     */
    private fun paintBackground(canvas: Canvas) {
        paint.color = backgroundColor
        paint.style = Paint.Style.FILL

        when (state) {
            0 -> {
                progress = 0f
                paint.color = backgroundColor2
            }
            1 -> {
                progress = 0f
                paint.color = backgroundColor
            }
            2 -> {
                progress = 0f
                paint.color = backgroundColor
            }
        }

        // Fills the whole view bounds, using cornerRadius / 2 on both axes.
        canvas.drawRoundRect(
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            cornerRadius / 2,
            cornerRadius / 2,
            paint
        )
    }

    private fun initViews() {
        textView = TextView(context).apply {
            textSize = 12f
        }
        iconView = ImageView(context)
        progressView = ProgressBar(context, null, android.R.attr.progressBarStyle).apply {
            indeterminateDrawable?.setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.MULTIPLY)
        }

        textView?.let {
            it.setTypefaceStyle(Typeface.BOLD)
            // textView is already assigned at this point, so setTitle writes the XML title into
            // it.
            setTitle(title)
            it.gravity = Gravity.NO_GRAVITY
            when(state) {
                0 -> it.setTextColor(textColor)  // Use inactive text color
                1 -> it.setTextColor(activeTextColor)  // Use active text color
                2 -> it.setTextColor(backgroundColor)
            }
            addView(it)
        }
        iconView?.let {
            when(state) {
                0 -> it.setImageResource(inactiveIconRes)
                1 -> it.setImageResource(activeIconRes)
                2 -> it.setImageResource(inactiveIconRes)
            }
            addView(it)
        }
        progressView?.let {
            // At construction only state 2 shows the spinner; the icon is added visible whatever
            // the state.
            when(state) {
                0 -> it.gone()
                1 -> it.gone()
                2 -> it.visible()
            }
            addView(it)
        }
    }


    private fun setupAttributes(attrs: AttributeSet) {
        // Each R.styleable.SwitcherToggle_* constant is the position of its attribute in
        // R.styleable.SwitcherToggle.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.SwitcherToggle, 0, 0)
        // Going through the setter here also calls invalidate before any child exists.
        state = typedArray.getInt(R.styleable.SwitcherToggle_st07_state, 0)
        progress = typedArray.getFloat(R.styleable.SwitcherToggle_st04_progress, 0f)
        spacing = typedArray.getFloat(R.styleable.SwitcherToggle_st09_spacing, 0f)
        cornerRadius = typedArray.getFloat(R.styleable.SwitcherToggle_st06_cornerRadius, 180f)
        backgroundColor = typedArray.getColor(R.styleable.SwitcherToggle_st00_backgroundColor, Color.BLACK)
        backgroundColor2 = typedArray.getColor(R.styleable.SwitcherToggle_st02_backgroundColor2, Color.GRAY)
        textColor = typedArray.getColor(R.styleable.SwitcherToggle_st05_textColor, Color.BLACK)
        // A missing attribute leaves title empty, and a null from getString also yields an empty
        // title.
        if (typedArray.hasValue(R.styleable.SwitcherToggle_st08_title)) {
            val titleText = typedArray.getString(R.styleable.SwitcherToggle_st08_title)
            title =  titleText ?: ""
        }

        activeIconRes = typedArray.getResourceId(R.styleable.SwitcherToggle_st01_activeIcon, 0)
        inactiveIconRes = typedArray.getResourceId(R.styleable.SwitcherToggle_st03_inactiveIcon, 0)

        value = typedArray.getInt(R.styleable.SwitcherToggle_st10_value, 0)
        // Recycle after the last read; the array must not be used afterwards.
        typedArray.recycle()
    }

    /**
     * Each state method sets state first, then restyles the children; the safe calls skip any
     * child that is null.
     */
    fun setInactive() {
        state = 0
        textView?.setTextColor(textColor)
        iconView?.setImageResource(inactiveIconRes)
        iconView?.visible()
        progressView?.gone()
    }

    fun setActive() {
        state = 1
        textView?.setTextColor(activeTextColor)
        iconView?.setImageResource(activeIconRes)
        iconView?.visible()
        progressView?.gone()
    }

    /**
     * The background is painted before super draws the children, so text, icon and spinner appear
     * on top of it; swapping the order would cover them.
     */
    override fun dispatchDraw(canvas: Canvas) {
        paintBackground(canvas)
        super.dispatchDraw(canvas)
    }

    /**
     * Hides the icon and shows the spinner; the text takes the inactive colour.
     */
    fun setLoading() {
        state = 2
        textView?.setTextColor(textColor)
        progressView?.visible()
        iconView?.gone()
    }

    /**
     * Taps toggle only between 0 and 1; in the loading state, or any other value, a tap does
     * nothing.
     */
    override fun onClick(v: View?) {
        when(state) {
            0 -> setActive()
            1 -> setInactive()
        }
    }

    /**
     * Centres every child in the view, so all three overlap. Example: width 200 and a child 80
     * wide give left 100 - 40 = 60 and right 200 - 120 / 2 = 140.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        textView?.let {
            it.layout(
                width / 2 - it.measuredWidth / 2,
                height / 2 - it.measuredHeight / 2,
                width - (width - it.measuredWidth) / 2,
                height - (height - it.measuredHeight) / 2
            )
        }

        iconView?.let {
            it.layout(
                width / 2 - it.measuredWidth / 2,
                height / 2 - it.measuredHeight / 2,
                width - (width - it.measuredWidth) / 2,
                height - (height - it.measuredHeight) / 2
            )
        }

        progressView?.let {
            it.layout(
                width / 2 - it.measuredWidth / 2,
                height / 2 - it.measuredHeight / 2,
                width - (width - it.measuredWidth) / 2,
                height - (height - it.measuredHeight) / 2
            )
        }
    }

    /**
     * The size is the widest and tallest non-gone child, raised to the suggested minimums, plus
     * spacing converted from dp. resolveSizeAndState then fits it to the parent's specs.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val count = childCount

        // Children must be measured before the loop reads measuredWidth and measuredHeight.
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        var maxHeight = 0
        var maxWidth = 0
        for (i in 0 until count) {
            val child = getChildAt(i)

            if (child.visibility != GONE) {
                val lp = child.layoutParams
                val childWidth = lp.width + child.measuredWidth
                val childHeight = lp.height + child.measuredHeight
                maxWidth = maxOf(maxWidth, childWidth)
                maxHeight = maxOf(maxHeight, childHeight)
            }
        }

        maxHeight = maxOf(maxHeight, suggestedMinimumHeight)
        maxWidth = maxOf(maxWidth, suggestedMinimumWidth)
        maxWidth += spacing.dpToPx(resources.displayMetrics)

        textView?.let {
            measureChild(it, maxWidth, maxHeight)
        }

        setMeasuredDimension(
            resolveSizeAndState(maxWidth, widthMeasureSpec, 0),
            resolveSizeAndState(maxHeight, heightMeasureSpec, 0)
        )
    }

    /**
     * Called from the state setter with this toggle and the new state; ToggleGroup installs one on
     * each toggle added to it.
     */
    var onStateChanged: ((SwitcherToggle, Int) -> Unit)? = null

    fun setTitle(text: String) {
        textView?.text = text
    }

    companion object
}
