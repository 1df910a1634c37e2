package kr.cyretro.atlantruck.basecontrol;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.TextView;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;

/**
 * TextView that can outline its text, shrink it to fit, trim it with an ellipsis and shift it to
 * the baseline. Fitting in onDraw runs only for language 0.
 */
@SuppressLint("AppCompatCustomView")
public class TextViewEx extends TextView {

    // Attributes
    private static final float DEFAULT_MIN_TEXT_SIZE = 10;

    private static final String ELLIPSIS = "...";

    /**
     * Called at the end of each completed resizeText with the size before and the chosen size.
     */
    public interface OnResizeListener {
        /**
         * textview의 사이즈가 정해지면 불린다.
         *
         * @param textView
         *            The TextViewEx itself.
         * @param oldSize
         *            The old text size.
         * @param newSize
         *            The new text size.
         */
        public void onResize(TextView textView, float oldSize, float newSize);
    }

    float strokeWidth = 0f;// 테두리 굵기
    int strokeColor = Color.WHITE;
    boolean hasStroke = false;

    boolean textFit = false;
    boolean ellipsizeTwoLines = false;
    boolean baselineAlign = false;
    Paint.FontMetricsInt fontMetrics;

    /**
     * Shared by all instances; layouts are drawn here only so they can be measured.
     */
    private static final Canvas measureCanvas = new Canvas();
    private boolean needsResize = false;

    /**
     * originalTextSize is where every fit starts, and the setTextSize overrides keep it current.
     * maxTextSize caps it only when above 0.
     */
    private float originalTextSize//
            , maxTextSize = 0.0f//
            , minTextSize = DEFAULT_MIN_TEXT_SIZE//
            , textFitSize;//

    private float lineSpacingMultiplier = 1.0f;
    private float lineSpacingExtra = 0.0f;

    private boolean addEllipsis = false;

    private OnResizeListener onResizeListener;


    /**
     * 생성자
     */
    public TextViewEx(Context context) {
        this(context, null);
    }

    public TextViewEx(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextViewEx(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Get custom attributes
        initAttributes(context, attrs);

        // Store original text size
        originalTextSize = getTextSize();
    }


    /**
     * 주어진 사이스파 fon타세 높이
     *
     * @param text
     * @param paint
     * @param width The max width.
     * @param textSize
     * @return The text's height
     */
    private int getLayoutHeight(CharSequence text, TextPaint paint, int width,
            float textSize) {
        // Leaves the paint at this size; resizeText sets the chosen size afterwards.
        paint.setTextSize(textSize);
        StaticLayout layout = new StaticLayout(text, paint, width,
                Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, //
                lineSpacingExtra, false);
        layout.draw(measureCanvas);
        return layout.getHeight();
    }

    /**
     * 시작하는 속성 이치 속성 값을 얻는다.
     *
     * @param context
     *            The Context the View is running in, through which it can
     *            access the current theme, resources, etc.
     * @param attrs
     *            The attributes of the XML tag that is inflating the view.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        if(attrs == null) {
            return;
        }

        // Cleared first, so ellipsizing is on only where the branches below turn it back on.
        setEllipsize(null);
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = metrics.density;

        // The indices below are positions in TextViewExAttrs and must follow that array's order.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TextViewExAttrs);
        hasStroke = typedArray.getBoolean(12, false);
        // The attribute is in dp: density 2 and 3 dp give 3 * 2 + 0.5 = 6.5 px.
        strokeWidth = typedArray.getFloat(14, 0f) * px + 0.5f;
        // -1 is 0xFFFFFFFF, opaque white, the same as the field default.
        strokeColor = typedArray.getColor(13, -1);
        baselineAlign = typedArray.getBoolean(5, false);

        boolean fakeBold = typedArray.getBoolean(7, false);
        if(fakeBold)
            this.setPaintFlags(this.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);

        textFit = typedArray.getBoolean(10, false);
        ellipsizeTwoLines = typedArray.getBoolean(1, false);
        // 언어 0: 말줄임 없이 한 줄로만 표시
        if (MgrConfig.getInstance().getLanguage() == 0) {
            if (textFit == true) {
                setSingleLine(true);
            }
        } else {
            if (ellipsizeTwoLines == true) {
                setMaxLines(2);
                setEllipsize(TextUtils.TruncateAt.END);
            } else {
                if (textFit == true) {
                    setSingleLine(true);
                    setEllipsize(TextUtils.TruncateAt.END);
                }
            }
        }

        // Each side is read on its own; a side not given keeps the padding the superclass already
        // applied (uniform, start/end or the background's).
        TypedArray paddingLeftStyle = getContext().obtainStyledAttributes(attrs, new int[] { android.R.attr.paddingLeft });
        TypedArray paddingTopStyle = getContext().obtainStyledAttributes(attrs, new int[] { android.R.attr.paddingTop });
        TypedArray paddingRightStyle = getContext().obtainStyledAttributes(attrs, new int[] { android.R.attr.paddingRight });
        TypedArray paddingBottomStyle = getContext().obtainStyledAttributes(attrs, new int[] { android.R.attr.paddingBottom });
        int paddingTop = paddingTopStyle.getDimensionPixelSize(0, getPaddingTop());
        int paddingLeft = paddingLeftStyle.getDimensionPixelSize(0, getPaddingLeft());
        int paddingRight = paddingRightStyle.getDimensionPixelSize(0, getPaddingRight());
        int paddingBottom = paddingBottomStyle.getDimensionPixelSize(0, getPaddingBottom());
        setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);

        // enlarge the text by 1.25 for the matching density
        if(typedArray.getBoolean(9, false) == true) {
            // Applies only when density is exactly 320. setTextSize here also updates
            // originalTextSize.
            if(metrics.densityDpi == 320) {
            textFitSize = getTextSize() * 1.25f;
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textFitSize);
            }
        }
        // 정리해 준다.
        typedArray.recycle();
        paddingLeftStyle.recycle();
        paddingTopStyle.recycle();
        paddingRightStyle.recycle();
        paddingBottomStyle.recycle();
    }

    /**
     * text타size속성속성값을 리셋시킨다.
     */
    public void resetTextSize() {
        // Skipped while originalTextSize is still 0. super.setTextSize bypasses the override, so
        // originalTextSize is kept, and any caller's maxTextSize is replaced by it.
        if(originalTextSize != 0.0f) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
            maxTextSize = originalTextSize;
        }
    }

    /**
     * view의 사이즈에 맞게 속성값을 변경한다.
     */
    public void resizeToView() {
        // 높이에 상하여백을 빼준다.
        int targetHeight = getHeight() - getPaddingBottom() - getPaddingTop();
        int targetWidth = getWidth() - getPaddingLeft()
                - getPaddingRight();
        resizeText(targetWidth, targetHeight);
    }

    /**
     * 주어진 가로, 세로에 맞게 크기가 변경된다.
     *
     * @param width The max width.
     * @param height The max height.
     */
    public void resizeText(int width, int height) {
        final CharSequence text = getText();
        // Empty text or a box of 0 or less changes nothing, and needsResize stays set.
        if(text == null || text.length() == 0 || height <= 0 || width <= 0) {
            return;
        }

        TextPaint textPaint = getPaint();
        float oldTextSize = textPaint.getTextSize();

        // Start from the smaller of the two: original 30 px with max 24 px starts at 24 px.
        float targetTextSize = maxTextSize > 0 ? Math.min(originalTextSize, maxTextSize)
                : originalTextSize;

        int targetTextHeight = getLayoutHeight(text, textPaint, width, targetTextSize);

        // Shrinks 1 px per step and stops at minTextSize even if still too tall; from 24 px to 10
        // px that is at most 14 steps.
        while( (targetTextHeight > height) && (targetTextSize > minTextSize) ) {
            targetTextSize = Math.max(targetTextSize - 1, minTextSize);
            targetTextHeight = getLayoutHeight(text, textPaint, width, targetTextSize);
        }

        // Trimming happens only when addEllipsis is on and the minimum size still does not fit.
        if(addEllipsis && targetTextSize == minTextSize //
                && targetTextHeight > height) {
            StaticLayout layout = new StaticLayout(text, textPaint,
                    width, Layout.Alignment.ALIGN_NORMAL,
                    lineSpacingMultiplier,
                    lineSpacingExtra, false);
            layout.draw(measureCanvas);
            // Keeps text up to the line just above the one at the box's bottom edge.
            int lastLine = Math.max(0, layout.getLineForVertical(height) - 1);
            int start = layout.getLineStart(lastLine);
            int end = layout.getLineEnd(lastLine);
            float lineWidth = layout.getLineWidth(lastLine);
            float ellipseWidth = textPaint.measureText(ELLIPSIS);
            // Drops characters from that line's end until the line plus the ellipsis fits the
            // width.
            while (width < lineWidth + ellipseWidth) {
                lineWidth = textPaint.measureText(//
                        text.subSequence(start, --end + 1).toString());
            }
            // setText calls onTextChanged, which resets the size and marks another resize.
            setText(text.subSequence(0, end) + ELLIPSIS);
        }

        // 결정된 사이즈를 세팅해 준다.
        textPaint.setTextSize(targetTextSize);
        setLineSpacing(lineSpacingExtra, lineSpacingMultiplier);

        if(onResizeListener != null) {
            onResizeListener.onResize(this, oldTextSize,
                    targetTextSize);
        }
        // Cleared so onDraw does not fit again until the size or text changes.
        needsResize = false;
        invalidate();
    }

    public boolean getAddEllipsis() {
        return addEllipsis;
    }

    /**
     * Returns the maximum size (in pixels) of the text in this View.
     *
     * @return The maximum size (in pixels) of the text in this View.
     */
    public float getMaxTextSize() {
        return maxTextSize;
    }

    /**
     * Returns the minimum size (in pixels) of the text in this View.
     *
     * @return The minimum size (in pixels) of the text in this View.
     */
    public float getMinTextSize() {
        return minTextSize;
    }

    public boolean getTextFit() {
        return textFit;
    }

    public float getTextFitSize(){ return textFitSize; };

    @Override
    protected void onDraw(Canvas canvas) {

        // Fits to the full view size, padding included.
        if ( needsResize
                && textFit
                == true
                && MgrConfig.getInstance().getLanguage() == 0) {
            resizeText(getWidth(), getHeight());
        }

        if (baselineAlign) {
            //텍스트 베이스라인을 기준으로 맞춘다.
            if (fontMetrics == null) {
                // Metrics are read once at first draw and reused after later size changes.
                fontMetrics = new Paint.FontMetricsInt();
                getPaint().getFontMetricsInt(fontMetrics);
            }
            // With top -30 and ascent -26 this moves the text 4 px up; the shift applies to both
            // drawing passes.
            int padding = fontMetrics.top - fontMetrics.ascent;
            canvas.translate(0, padding);
        }

        // Outline pass first, then the fill pass on top in the restored colors.
        if (hasStroke) {
            // 기존 색상 백업
            ColorStateList states = getTextColors();
            // 테두리 그리기
            getPaint().setStyle(Paint.Style.STROKE);
            getPaint().setStrokeWidth(strokeWidth);
            setTextColor(strokeColor);
            super.onDraw(canvas);

            // 기존 색상 원복
            getPaint().setStyle(Paint.Style.FILL);
            setTextColor(states);
        }

        super.onDraw(canvas);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only a real change marks a resize; the fit waits for the next onDraw.
        if (w != oldw || h != oldh) {
            needsResize = true;
        }
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start,
                                 final int before, final int after) {
        needsResize = true;
        resetTextSize();
    }

    public void setAddEllipsis(boolean addEllipsis) {
        this.addEllipsis = addEllipsis;
    }

    /**
     * Kept in fields so StaticLayout measurement uses the same spacing as the view.
     */
    @Override
    public void setLineSpacing(float add, float mult) {
        super.setLineSpacing(add, mult);
        this.lineSpacingMultiplier = mult;
        this.lineSpacingExtra = add;
    }


    /**
         * textview타사이즈값을 설정한다.
         *
         * @param maxTextSize The max textSize.
         */
    public void setMaxTextSize(float maxTextSize) {
        // Replaced with originalTextSize at the next text change.
        this.maxTextSize = maxTextSize;
        requestLayout();
        invalidate();
    }

    /**
     * textview의 최소 사이즈 값을 설정한다.
     *
     * @param minTextSize The min size.
     */
    public void setMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
        requestLayout();
        invalidate();
    }

    /**
     * onresizelistener를 설정한다.
     *
     * @param onResizeListener The listener.
     */
    public void setOnResizeListener(OnResizeListener onResizeListener) {
        this.onResizeListener = onResizeListener;
    }


    public void setStroke(boolean hasStroke) {
        this.hasStroke =hasStroke;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor =strokeColor;
    }

    /**
     * Used as given in pixels, without the dp conversion of the attribute, and ignored unless
     * setStroke(true) came first.
     */
    public void setStrokeWidth(float strokeWidth)
    {
        if ( hasStroke  ) {
            this.strokeWidth = strokeWidth;
        }
    }

    /**
     * Both overrides keep originalTextSize equal to the size just set, so later fits start from
     * it.
     */
    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        originalTextSize = getTextSize();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        originalTextSize = getTextSize();
    }

}
