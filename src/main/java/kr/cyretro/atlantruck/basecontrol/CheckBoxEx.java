/*
 * A checkbox that can draw its label in fake bold when its XML attributes set a flag. Every
 * constructor hands its attribute set to one helper, which reads the flag and adds the paint flag.
 */
package kr.cyretro.atlantruck.basecontrol;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.CheckBox;

import kr.cyretro.atlantruck.R;

public class CheckBoxEx extends CheckBox {

    public CheckBoxEx(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyBoldAttr(attrs);
    }

    /**
     * Returns at once on null attributes, which is what the one-argument constructor passes, so a
     * checkbox built in code never turns bold here.
     */
    private void applyBoldAttr(AttributeSet attrs) {
        if (attrs == null)
            return;
        Context context = getContext();

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextViewExAttrs);
        // Reads the boolean at index 7 of the TextViewExAttrs styleable, defaulting to false. The
        // bold flag is OR-ed in, so existing paint flags are kept.
        boolean fakeBold = typedArray.getBoolean(7, false);
        if (fakeBold)
            this.setPaintFlags(this.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
        // The TypedArray from obtainStyledAttributes must be recycled once its values have been
        // read.
        typedArray.recycle();
    }

    public CheckBoxEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyBoldAttr(attrs);
    }

    public CheckBoxEx(Context context) {
        super(context);
        applyBoldAttr(null);
    }


}
