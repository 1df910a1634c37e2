/*
 * Mutable pair of a state id and its chapter, copied between StateMachine's current node and its
 * stack slots.
 */
package kr.cyretro.atlantruck;

import kr.cyretro.atlantruck.basechapter.BaseChapterActivity;

public class StateNode {
    public BaseChapterActivity chapter;
    public int stateId = 0;
}
