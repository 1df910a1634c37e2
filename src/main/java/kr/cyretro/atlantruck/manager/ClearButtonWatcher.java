/*
 * Watches an edit field's text and shows the clear button only while the field holds at least one
 * character.
 */
package kr.cyretro.atlantruck.manager;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;

class ClearButtonWatcher implements TextWatcher {
	final ImageButton clearButton;
	final PopupManager dialogManager;

	ClearButtonWatcher(final PopupManager dialogManager, ImageButton clearButton) {
		this.dialogManager = dialogManager;
		this.clearButton = clearButton;
	}

	@Override
	public void afterTextChanged(Editable editable) {
	}

	@Override
	public void beforeTextChanged(CharSequence text, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence text, int start, int before, int count) {
		boolean hasText;
		// Null and empty text both hide the button with GONE, so it takes no layout space.
		if (text != null && text.length() != 0) {
			hasText = true;
		} else {
			hasText = false;
		}

		if (hasText) {
			clearButton.setVisibility(View.VISIBLE);
		} else {
			clearButton.setVisibility(View.GONE);
		}

	}
}
