/*
 * Shows a login prompt through one shared LoginPopup. Both show methods inflate login_popup, fill
 * the title and guide text, and attach one click listener to the yes and no buttons. They then
 * swap any earlier dialog for a new one built on AtlanSmart.appContext. Yes sends event 28 to
 * AppNavigator and closes the dialog, no only closes it, and dismiss() closes and forgets whatever
 * is open.
 */
package kr.cyretro.atlantruck.manager;

import navigation.AppNavigator;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.R;

public class LoginPopup {
	private static LoginPopup instance = null;
	private TextView titleView, guideText;
	private TextView yesButton, noButton;
	private ImageView centerLine;
	private Dialog dialog = null;

	private boolean autoDismiss = true;

	/**
	 * Reads the dialog field at click time, so a tap closes whichever dialog is current; clicks
	 * from any other view id are ignored.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.login_yes :
					AppNavigator.getInstance().handleEvent(28);
					if (dialog != null)
						dialog.dismiss();
					break;
				case R.id.login_no :
					if (dialog != null)
						dialog.dismiss();
					break;
			}
		}
	};

	public static LoginPopup getInstance() {
		if (instance == null)
			synchronized (LoginPopup.class) {
				if (instance == null)
					instance = new LoginPopup();
			}

		return instance;
	}

	/**
	 * Checks isShowing because a dialog cancelled by back or an outside tap stays referenced;
	 * clearing the field makes later button clicks skip their dismiss.
	 */
	public void dismiss() {
		if (dialog != null) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			dialog = null;
		}
	}

	public void showWithGuide(String title, String guide) {

		LayoutInflater inflater = (LayoutInflater) AtlanSmart.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.login_popup, null);
		titleView = (TextView) layout.findViewById(R.id.login_title);
		yesButton = (TextView) layout.findViewById(R.id.login_yes);
		noButton = (TextView) layout.findViewById(R.id.login_no);
		centerLine = (ImageView) layout.findViewById(R.id.center_line);
		guideText = (TextView)layout.findViewById(R.id.login_guide_txt);
		guideText.setText(guide);

		yesButton.setOnClickListener(clickListener);
		noButton.setOnClickListener(clickListener);

		layout.setClickable(true);
		titleView.setText(title);

		// The earlier dialog is dismissed first so repeated calls do not leave two prompts stacked
		// on screen.
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
		dialog = new Dialog(AtlanSmart.appContext);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(layout);
		// Back and outside taps cancel the dialog without passing through clickListener, so no
		// navigator event is sent in those cases.
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.show();

	}

	/**
	 * Appends the login_popup_message string to message. Like showWithGuide, it dismisses
	 * an existing dialog before replacing the reference.
	 */
	public void showWithMessage(String title, String message) {

		StringBuilder sb = new StringBuilder();
		// No separator is inserted: the resource string follows the message text directly.
		sb.append(message).append(AtlanSmart.appContext.getResources().getString(R.string.login_popup_message));
		LayoutInflater inflater = (LayoutInflater) AtlanSmart.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.login_popup, null);
		titleView = (TextView) layout.findViewById(R.id.login_title);
		yesButton = (TextView) layout.findViewById(R.id.login_yes);
		noButton = (TextView) layout.findViewById(R.id.login_no);
		centerLine = (ImageView) layout.findViewById(R.id.center_line);
		guideText = (TextView)layout.findViewById(R.id.login_guide_txt);
		guideText.setText(sb.toString());

		yesButton.setOnClickListener(clickListener);
		noButton.setOnClickListener(clickListener);

		layout.setClickable(true);
		titleView.setText(title);

		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
		dialog = new Dialog(AtlanSmart.appContext);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(layout);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.show();

	}

}
