package navigation;

/**
 * State ids around a transition. StateMachine sets the next state before it destroys the current
 * chapter's view and sets it back to 0 once the new chapter has its view, so a chapter can tell
 * where it is going while it is released. The state being left is kept as the active state until
 * the next transition, so a new chapter can tell where it came from.
 */
public class AppController {
    private static final AppController instance = new AppController();

    private int activeStateId;
    private int nextStateId;

    public static AppController instance() {
        return instance;
    }

    public int getActiveStateId() {
        return activeStateId;
    }

    public int getNextStateId() {
        return nextStateId;
    }

    /**
     * A non-zero id starts a transition: the state current at that moment becomes the active one.
     */
    public void setNextStateId(int stateId) {
        if (stateId != 0) {
            activeStateId = AppNavigator.getInstance().getCurrentStateId();
        }
        nextStateId = stateId;
    }
}
