/*
 * Routes a view's touch events in three ways: a tap with no drag runs the click listener, a drag
 * beyond three times the system touch slop is replayed in raw screen coordinates to the main
 * frame, and unless touch is locked each event except ACTION_CANCEL goes to the gesture listener.
 * The target type, target id and view are static, so every instance shares one record of the touch
 * owner. ACTION_DOWN sets the target, ACTION_UP clears it, and UP or CANCEL release the view.
 * Copies of the first and second down events let a drag replay them before each move.
 */
package kr.cyretro.atlantruck.ui.frames;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewConfiguration;

import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.manager.CongestedSectionManager;
import kr.cyretro.atlantruck.manager.RouteViewManager;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.mgrconfig.navimode.NaviModeType;
import kr.cyretro.atlantruck.utils.DebugLog;

public class FrameTouchListener implements OnTouchListener {

	/**
	 * Set on the view and clicked on ACTION_UP when no drag happened; if null, taps do nothing
	 * here.
	 */
	private OnClickListener		clickListener;
	private TouchDispatchListener	gestureListener;
	/**
	 * Picks FLOATING_BUTTON or SCENARIO_UI as the target type on ACTION_DOWN.
	 */
	private boolean			floatingButton;

	/**
	 * Static, so every listener instance reads and writes the same owner.
	 */
	private static TouchTargetType	currentTarget	= TouchTargetType.NONE_TYPE;
	private static int		currentTargetId;
	private static View		currentView;

	public static int getCurrentTargetId()
	{
		return currentTargetId;
	}

	public static TouchTargetType getCurrentTarget()
	{
		return currentTarget;
	}

	public static View getCurrentView()
	{
		return currentView;
	}

	public static void setCurrentTargetId(int target) {
		currentTargetId = target;
	}

	public static void setCurrentTarget(TouchTargetType target) {
		currentTarget = target;
	}

	public static void setCurrentView(View v) {
		currentView = v;
	}

	/**
	 * Set by the constructor to three times the scaled touch slop.
	 */
	private int touchSlop = 0;
	private float downRawX = 0.0f, downRawY = 0.0f;
	private int totalDy = 0, totalDx = 0;
	private boolean isDragging = false;

	/**
	 * Owned copies; each is recycled before being replaced or cleared.
	 */
	private MotionEvent downEvent;
	private MotionEvent secondDownEvent;

	@Override
	public boolean onTouch(View v, MotionEvent ev) {

		DebugLog.logErrorTagged("UIGesture", "v : " + v.getX() + "ev : " + ev.toString());

		// 터치가 취소되었다면
		if(ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
			if ( getCurrentView() != null )
				setCurrentView( null );

			return true;
		}

		// The first view to see an event claims the slot, and others leave it until it is cleared.
		if( getCurrentView() == null )
			setCurrentView( v );


		if( ev.getActionMasked() == MotionEvent.ACTION_DOWN ) {

			if ( floatingButton ) {
				setCurrentTarget( TouchTargetType.FLOATING_BUTTON );
			} else {
				setCurrentTarget( TouchTargetType.SCENARIO_UI );
			}

			setCurrentTargetId( v.getId() );
		}

		// In this state and map mode, every non-cancel touch restarts the route display timers,
		// and in truck mode the route view timer too.
		if (navigation.AppNavigator.getInstance().getCurrentStateId() == 11 &&
				MgrConfig.getInstance().m_nMapModeViewType == 3) {

			CongestedSectionManager.getInstance().reStartAllRouteShowTimer();
			if(MgrConfig.getInstance().naviMode.getCurrType() == NaviModeType.TRUCK) {
				RouteViewManager.getInstance().restartTimer();
			}
		}

		switch( ev.getActionMasked() ) {
			case MotionEvent.ACTION_DOWN:
				isDragging = false;
				downRawX = ev.getRawX();
				downRawY = ev.getRawY();
				totalDy = 0;
				totalDx = 0;

				if( downEvent != null )
					downEvent.recycle();
				// A copy is kept because the framework may reuse ev after this call.
				downEvent = MotionEvent.obtainNoHistory( ev );
				// A new first touch discards any second pointer left from an earlier gesture.
				if( secondDownEvent != null ) {
					secondDownEvent.recycle();
					secondDownEvent = null;
				}
				break;

			case MotionEvent.ACTION_MOVE:

					// Measured from the down point, not the last move.
					// Held 10 px right, totalDx is -10. The cast
					// narrows to int.
					float dx = downRawX - ev.getRawX();
					float dy = downRawY - ev.getRawY();

					totalDx = (int) dx;
					totalDy = (int) dy;

					// The larger axis decides: dx 30, dy -40 gives 40, which passes a slop of 8 x
					// 3 = 24.
					int dragDistance = Math.abs( totalDy ) > Math.abs( totalDx )
							? Math.abs( totalDy ) : Math.abs( totalDx );

					// Once set, dragging stays true until the next ACTION_DOWN, even if the finger
					// returns inside the slop.
					if (isDragging || dragDistance > touchSlop) {
						isDragging = true;

						// Scenario UI drags are replayed only with two pointers down.
						if( getCurrentTarget() == TouchTargetType.SCENARIO_UI && (
								secondDownEvent == null || ev.getPointerCount() < 2 ) ) {
							break;
						}

						if( AppState.getInstance().touchLocked ) break;

						// Each drag move resends the down (and second down) at the current raw
						// point before ev.
						if( downEvent != null ) {
							MotionEvent dEvent = MotionEvent.obtainNoHistory( downEvent );
							dEvent.setLocation( ev.getRawX(), ev.getRawY() );
							AtlanSmart.mainFrame.dispatchTouchEvent( dEvent );
							dEvent.recycle();

							if( secondDownEvent != null ) {
								MotionEvent sdEvent = MotionEvent.obtainNoHistory( secondDownEvent );
								sdEvent.setLocation( ev.getRawX(), ev.getRawY() );
								AtlanSmart.mainFrame.dispatchTouchEvent( sdEvent );
								sdEvent.recycle();
							}

							ev.setLocation( ev.getRawX(), ev.getRawY() );
							AtlanSmart.mainFrame.dispatchTouchEvent(ev);

							// If dispatching locked touch, the stored downs and the view are
							// dropped.
							if ( AppState.getInstance().touchLocked ) {

								if (downEvent != null) {
									downEvent.recycle();
									downEvent = null;
								}

								if (secondDownEvent != null) {
									secondDownEvent.recycle();
									secondDownEvent = null;
								}

								if( getCurrentView() != null )
									setCurrentView( null );
							}
						}
					}

				break;

			case MotionEvent.ACTION_POINTER_DOWN:
				if( secondDownEvent != null )
					secondDownEvent.recycle();
				secondDownEvent = MotionEvent.obtainNoHistory( ev );
				break;

			case MotionEvent.ACTION_UP:
				// Setting the listener here replaces any click listener already on v.
				if( ! isDragging ) {
					if( clickListener != null ) {
						v.setOnClickListener( clickListener );
						v.performClick();
					}
				}
				// 터치가 종료되었다면..
				if( getCurrentTarget() != TouchTargetType.NONE_TYPE &&
						v.getId() == getCurrentTargetId() ) {
					// Only the view that set the target on ACTION_DOWN clears it.
					setCurrentTarget( TouchTargetType.NONE_TYPE );
					setCurrentTargetId( 0 );
				}

				if( getCurrentView() != null )
					setCurrentView( null );
				break;
		}

		// The listener gets a copy in raw screen coordinates; false releases the current view.
		if( gestureListener != null && ! AppState.getInstance().touchLocked ) {
			MotionEvent gestureEvent = MotionEvent.obtainNoHistory( ev );
			gestureEvent.setLocation( ev.getRawX(), ev.getRawY() );
			boolean result = gestureListener.onDispatchTouch( v, gestureEvent );

			if( ! result && getCurrentView() != null )
				setCurrentView( null );

			return result;
		}

		// The event counts as consumed when no listener answered.
		return true;
	}

	public FrameTouchListener() {
		this( null, null, false );
	}

	public FrameTouchListener(OnClickListener clickListener) {
		this( clickListener, null, false );
	}

	public FrameTouchListener(OnClickListener clickListener, boolean floatingButton ) {
		this( clickListener, null, floatingButton );
	}

	public FrameTouchListener(TouchDispatchListener gestureListener) {
		this( null, gestureListener, false );
	}

	public FrameTouchListener(TouchDispatchListener gestureListener, boolean floatingButton ) {
		this( null, gestureListener, floatingButton );
	}

	public FrameTouchListener(OnClickListener clickListener, TouchDispatchListener gestureListener, boolean floatingButton ) {
		this.clickListener		= clickListener;
		this.gestureListener 	= gestureListener;
		this.floatingButton		= floatingButton;

		final ViewConfiguration vc = ViewConfiguration.get( AtlanSmart.appContext );
		touchSlop = vc.getScaledTouchSlop();
		// For a scaled slop of 8 px this gives 24 px.
		touchSlop *= 3;
	}

	/**
	 * NONE_TYPE means no view currently owns the touch.
	 */
	enum TouchTargetType {
		NONE_TYPE,
		FLOATING_BUTTON,
		SCENARIO_UI,
	}

	/**
	 * Its return value becomes the return value of onTouch.
	 */
	public interface TouchDispatchListener {
		public boolean onDispatchTouch( View v, MotionEvent ev );
	}
}
