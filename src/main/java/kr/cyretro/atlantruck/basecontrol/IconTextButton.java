/*
 * Clickable LinearLayout that inflates an icon-and-label layout and configures it from XML
 * attributes. Each constructor runs applyAttributes once. It inflates the children and, when
 * attributes are given, reads the IconButtonEx styleable by index for text, color, size, bold,
 * icon and text margins, plus the standard shadow and padding attributes. The public setters and
 * getters delegate straight to the inner ImageView and TextView, and setPressed keeps the button
 * from showing pressed while its parent is pressed.
 */
package kr.cyretro.atlantruck.basecontrol;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kr.cyretro.atlantruck.R;

/** 아이콘 이미지와 텍스트로 구성된 Button */
public class IconTextButton extends LinearLayout {

	ImageView icon;
	TextView text;

	DisplayMetrics metrics;

	public IconTextButton(Context context) {
		super(context);
		applyAttributes(null);
	}

	public IconTextButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyAttributes(attrs);
	}

	private void applyAttributes(AttributeSet attrs) {

		// Making the layout clickable lets it receive press states and click listeners itself.
		this.setClickable(true);

		metrics = getContext().getResources().getDisplayMetrics();

		// Must come before the findViewById calls, because the layout is attached to this view and
		// both children are found among its descendants.
		inflate(getContext(), R.layout.custom_iconbuttonex, this);

		icon = (ImageView) findViewById(R.id.custom_iconbuttonex_image);
		text = (TextView) findViewById(R.id.custom_iconbuttonex_text);
		icon.setPadding(0, 0, 0, 0);
		this.setPadding(0, 0, 0, 0);

		// A button created in code keeps the inflated layout's defaults with zero padding.
		if (attrs == null)
			return;
		TypedArray attrsArray = getContext().obtainStyledAttributes(attrs, R.styleable.IconButtonEx);// 버튼에 대한 속성들의 색인을 가져옴

		final CharSequence cs = attrsArray.getString(6);
		if (cs != null)
			text.setText(cs.toString());

		// When the attribute is absent, getColorStateList gives null and the text falls back to
		// black.
		if (attrsArray.getColorStateList(8) == null)
			text.setTextColor(attrsArray.getColor(8, Color.BLACK));
		else
			text.setTextColor(attrsArray.getColorStateList(8));
		float textsize = attrsArray.getDimension(11, 0f);
		if (textsize > 0f) {
			// getDimension returns pixels, and setTextSize takes sp, so dividing by density
			// converts back. For example, 24 px at density 2.0 passes 12, which renders 24 px
			// again at font scale 1.
			text.setTextSize(textsize / metrics.density);
		}

		if (attrsArray.getBoolean(7, false)) {// 굵은 글씨
			// FAKE_BOLD_TEXT_FLAG thickens the strokes of the current typeface instead of
			// switching to a bold font.
			text.setPaintFlags(text.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
		}

		icon.setImageResource(attrsArray.getResourceId(3, 0));

		int textmargin_left = attrsArray.getDimensionPixelSize(15, 0);
		int textmargin_top = attrsArray.getDimensionPixelSize(16, 0);

		MarginLayoutParams params = (MarginLayoutParams) text.getLayoutParams();
		// Only the left and top margins come from attributes; right and bottom are forced to 0.
		params.setMargins(textmargin_left, textmargin_top, 0, 0);
		text.setLayoutParams(params);

		// Shadow Attributes
		TypedArray _radius = getContext().obtainStyledAttributes(attrs, new int[] { android.R.attr.shadowRadius });
		TypedArray _dx = getContext().obtainStyledAttributes(attrs, new int[] { android.R.attr.shadowDx });
		TypedArray _dy = getContext().obtainStyledAttributes(attrs, new int[] { android.R.attr.shadowDy });
		TypedArray _color = getContext().obtainStyledAttributes(attrs, new int[] { android.R.attr.shadowColor });

		// Padding Attributes
		TypedArray _left = getContext().obtainStyledAttributes(attrs, new int[] { android.R.attr.paddingLeft });
		TypedArray _top = getContext().obtainStyledAttributes(attrs, new int[] { android.R.attr.paddingTop });
		TypedArray _right = getContext().obtainStyledAttributes(attrs, new int[] { android.R.attr.paddingRight });
		TypedArray _bottom = getContext().obtainStyledAttributes(attrs, new int[] { android.R.attr.paddingBottom });

		// Padding from XML replaces the zero padding set earlier. Each standard attribute was
		// obtained in its own one-element array, so index 0 is read, and unset sides fall back to
		// 0.
		this.setPadding(_left.getDimensionPixelSize(0, 0), _top.getDimensionPixelSize(0, 0), _right.getDimensionPixelSize(0, 0), _bottom.getDimensionPixelSize(0, 0));
		// With no shadow attributes, the radius is 0 and the color 0 is fully transparent, so no
		// visible shadow is drawn.
		text.setShadowLayer(_radius.getFloat(0, 0.0f), _dx.getFloat(0, 0.0f), _dy.getFloat(0, 0.0f), _color.getColor(0, 0));

		// Every TypedArray is returned to its pool only after all its values are read; reading one
		// after recycle is not allowed.
		attrsArray.recycle();

		_radius.recycle();
		_dx.recycle();
		_dy.recycle();
		_color.recycle();

		_left.recycle();
		_top.recycle();
		_right.recycle();
		_bottom.recycle();
	}

	public Drawable getImageDrawable() {
		return icon.getDrawable();
	}

	public String getText() {
		return text.getText().toString();
	}

	public ColorStateList getTextColor() {
		return text.getTextColors();
	}

	public float getTextScale() {
		return text.getTextScaleX();
	}

	public float getTextSize() {
		return text.getTextSize();
	}

	public void setImageDrawable(Drawable drawable) {
		icon.setImageDrawable(drawable);
	}

	public void setImageID(int id) {
		icon.setImageResource(id);
	}

	@Override
	public void setPressed(boolean pressed) {
		// 부모가 이미 눌린 상태이면 눌림 상태로 바꾸지 않음.
		if (pressed && ((View) getParent()).isPressed())
			return;

		super.setPressed(pressed);
	}

	public void setText(String text_) {
		text.setText(text_);
	}

	public void setText(int resid) {
		text.setText(resid);
	}

	public void setTextColor(ColorStateList cslist) {
		text.setTextColor(cslist);
	}

	/**
	 * The int is a color value, not a resource id, since TextView.setTextColor(int) takes a color.
	 */
	public void setTextColor(int res) {
		text.setTextColor(res);
	}

	public void setTextScaleX(float scalex) {
		text.setTextScaleX(scalex);
	}

	/**
	 * Takes pixels, the same unit getTextSize returns, and divides by density as applyAttributes
	 * does. Passing getTextSize back in therefore keeps the size at font scale 1.
	 */
	public void setTextSize(float textsize) {
		text.setTextSize(textsize / metrics.density);
	}
}
