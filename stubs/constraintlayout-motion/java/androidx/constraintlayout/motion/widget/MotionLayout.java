// Stand-in for constraintlayout 2.x's MotionLayout (Debian's aapt refuses that AAR's resources): a ConstraintLayout that reads the start and end state ids of its scene's Transition and reports a transition as completed at once, without animating.
package androidx.constraintlayout.motion.widget;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Only the first Transition of the scene is read, and a call never moves any view to the end
 * state's constraints; the library's MotionLayout does animate the layout there, calling
 * onTransitionStarted and onTransitionChange along the way before onTransitionCompleted, and can
 * switch between several Transitions.
 */
public class MotionLayout extends ConstraintLayout {

    public interface TransitionListener {
        void onTransitionStarted(MotionLayout motionLayout, int startId, int endId);

        void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress);

        void onTransitionCompleted(MotionLayout motionLayout, int currentId);

        void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress);
    }

    private TransitionListener listener;
    private int startState;
    private int endState;

    public MotionLayout(Context context) {
        super(context);
    }

    public MotionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readScene(attrs);
    }

    public MotionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readScene(attrs);
    }

    /** Reads constraintSetStart/constraintSetEnd of the first Transition in app:layoutDescription. */
    private void readScene(AttributeSet attrs) {
        int scene = 0;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("layoutDescription".equals(attrs.getAttributeName(i))) {
                scene = attrs.getAttributeResourceValue(i, 0);
            }
        }
        if (scene == 0) {
            return;
        }
        try (XmlResourceParser parser = getResources().getXml(scene)) {
            for (int event = parser.getEventType(); event != XmlResourceParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlResourceParser.START_TAG && "Transition".equals(parser.getName())) {
                    for (int i = 0; i < parser.getAttributeCount(); i++) {
                        if ("constraintSetStart".equals(parser.getAttributeName(i))) {
                            startState = parser.getAttributeResourceValue(i, 0);
                        } else if ("constraintSetEnd".equals(parser.getAttributeName(i))) {
                            endState = parser.getAttributeResourceValue(i, 0);
                        }
                    }
                    return;
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read motion scene", e);
        }
    }

    public void setTransitionListener(TransitionListener listener) {
        this.listener = listener;
    }

    public void transitionToStart() {
        transitionTo(startState);
    }

    public void transitionToEnd() {
        transitionTo(endState);
    }

    private void transitionTo(int toId) {
        if (listener != null) {
            listener.onTransitionCompleted(this, toId);
        }
    }
}
