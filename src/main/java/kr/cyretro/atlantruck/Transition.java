package kr.cyretro.atlantruck;

/**
 * One row of TransitionTable: in fromState, event leads to toState by actionType (one of
 * TransitionTable's START_STATE to LOCAL_STATE), unwinding to popState for the shift types, and
 * then runs the action named actionName. "___" in a name means none.
 */
public class Transition {
    public int fromState;
    public int toState;
    public int event;
    public int actionType;
    public int popState;
    /**
     * "___" in every row; StateMachine does not read it.
     */
    public String conditionName;
    public String actionName;

    public Transition(int fromState, int toState, int event, int actionType, int popState, String conditionName, String actionName) {
        this.fromState = fromState;
        this.toState = toState;
        this.event = event;
        this.actionType = actionType;
        this.popState = popState;
        this.conditionName = conditionName;
        this.actionName = actionName;
    }
}
