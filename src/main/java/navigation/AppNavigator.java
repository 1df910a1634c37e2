package navigation;

/**
 * The app's way to the navigation state machine (kr.cyretro.atlantruck.StateMachine), which
 * registers itself here when it is constructed. Callers send TransitionTable events through
 * handleEvent, ask for the current state id, or take the current chapter and cast it to the
 * chapter class they expect.
 */
public class AppNavigator {
    /**
     * What the state machine offers. getCurrentChapter returns the current chapter
     * (a BaseChapterActivity), or null before the first one is built.
     */
    public interface Machine {
        void handleEvent(int event);

        int getCurrentStateId();

        Object getCurrentChapter();

        void reset();
    }

    private static final AppNavigator instance = new AppNavigator();

    /**
     * The most recently constructed state machine; null until one exists.
     */
    private Machine machine;

    public static AppNavigator getInstance() {
        return instance;
    }

    public void setMachine(Machine machine) {
        this.machine = machine;
    }

    /**
     * Hands one TransitionTable event to the state machine.
     */
    public void handleEvent(int event) {
        machine.handleEvent(event);
    }

    public int getCurrentStateId() {
        return machine.getCurrentStateId();
    }

    public Object getCurrentChapter() {
        return machine.getCurrentChapter();
    }

    /**
     * Drops every state and restarts at the home state.
     */
    public void reset() {
        machine.reset();
    }
}
