// Stand-in for NumberPickerView (cn.carbswang, not served by any registry): a small picker that holds its values and reports the chosen one.
package cn.carbswang.android.numberpickerview.library;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Shows the chosen value's label; a tap on the upper half picks the previous value, on the lower
 * half the next one (past either end it stops, or wraps round when the wheel wraps).
 */
public class NumberPickerView extends TextView {
    public interface OnValueChangeListener {
        void onValueChange(NumberPickerView picker, int oldVal, int newVal);
    }

    private String[] displayedValues;
    private int minValue;
    private int maxValue;
    private int value;
    private boolean wrapSelectorWheel = true;
    private OnValueChangeListener onValueChangeListener;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
    }

    public String[] getDisplayedValues() {
        return displayedValues;
    }

    public void setDisplayedValues(String[] displayedValues) {
        this.displayedValues = displayedValues;
        showValue();
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        if (value < minValue) value = minValue;
        showValue();
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        if (value > maxValue) value = maxValue;
        showValue();
    }

    public void setWrapSelectorWheel(boolean wrapSelectorWheel) {
        this.wrapSelectorWheel = wrapSelectorWheel;
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        onValueChangeListener = listener;
    }

    public int getValue() {
        return value;
    }

    /** Sets the value (kept within min and max) without telling the listener. */
    public void setValue(int value) {
        this.value = Math.max(minValue, Math.min(maxValue, value));
        showValue();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int step = event.getY() < getHeight() / 2f ? -1 : 1;
            int next = value + step;
            if (next < minValue || next > maxValue) {
                if (!wrapSelectorWheel) return true;
                next = next < minValue ? maxValue : minValue;
            }
            int old = value;
            setValue(next);
            if (onValueChangeListener != null && old != value) onValueChangeListener.onValueChange(this, old, value);
        }
        return true;
    }

    private void showValue() {
        int index = value - minValue;
        if (displayedValues != null && index >= 0 && index < displayedValues.length) setText(displayedValues[index]);
        else setText(String.valueOf(value));
    }
}
