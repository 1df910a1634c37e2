/*
 * Holds a fixed array of Transition rows over numbered states together with static helpers keyed
 * on state numbers. Table rows are grouped by their first argument, and most groups include an end
 * row of the form (n, 0, 2, 2, 0) and a row pairing 117 with 120. The setter helpers change shared
 * state: the AppState and MapManager singletons, a static field on RecommendOnRouteManager, or the
 * Activity's requested orientation, and each returns true. The predicate helpers compare an int
 * against fixed sets of state numbers; only isNotFlagged also reads AppState. The static
 * currentState field starts null and nothing in this class assigns it.
 */
package kr.cyretro.atlantruck;

import android.app.Activity;

import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.manager.MapManager;
import kr.cyretro.atlantruck.manager.RecommendOnRouteManager;

/**
 * Every member is static, so the table, the shared currentState field and the helpers are all
 * reached through the class name without an instance.
 */
public class TransitionTable {

	/**
	 * The fourth argument of every table row is one of these constant values. Only the four rows
	 * in group 1 at the top of the table carry 0 there; every other row carries 1, 2, 3 or 5.
	 */
	static public final int START_STATE = 0;
	static public final int NORMAL_STATE = 1;
	/**
	 * Every row whose fourth argument is 2 has the exact shape (n, 0, 2, 2, 0) and differs only in
	 * n and in its last string. For example, group 185 ends its group with
	 * act_Screen_Orientation_Sensor rather than "___".
	 */
	static public final int END_STATE = 2;
	/**
	 * Rows with 3 in the fourth place are the only rows whose fifth argument is nonzero. There are
	 * eight of them, for example (5, 0, 179, 3, 169) and (167, 0, 192, 3, 182).
	 */
	static public final int SHIFT_STATE = 3;
	/**
	 * No table row uses 4 as its fourth argument. Keep the remaining values unchanged, because the
	 * literal integers in the rows repeat them rather than referring to these names.
	 */
	static public final int SHIFT_STATE_COMMON_ACTION = 4;
	/**
	 * Value 5 is the fourth argument of most rows pairing 117 with 120, such as (59, 117, 120, 5,
	 * 0, ...), and of rows pairing 0 with 120, such as (20, 0, 120, 5, 0, ...). The row (1, 117,
	 * 120, 0, 0, ...) is the exception among the 117 rows.
	 */
	static public final int LOCAL_STATE = 5;
	

	/**
	 * Outside rows whose second argument is 0, a given second argument is always paired with the
	 * same third argument, for example 121 with 125, 3 with 7 and 43 with 11. The one exception is
	 * (117, 117, 195), which pairs 117 with 195 instead of 120. In each row with 3 in the fourth
	 * place, the fifth and third arguments repeat such a pair: 169 with 179, 104 with 107, 193
	 * with 205 and 182 with 192. The sixth argument is "___" everywhere. The seventh is either
	 * "___" or an act_ name such as act_Screen_Orientation_Portrait.
	 */
	public static Transition[] TRANSITIONS = {
		new Transition(1, 121, 125, 0, 0, "___", "act_Screen_Orientation_Portrait"),
		new Transition(1, 3, 7, 0, 0, "___", "___"),
		new Transition(1, 117, 120, 0, 0, "___", "___"),
		new Transition(1, 122, 126, 0, 0, "___", "act_Screen_Orientation_Portrait"),
		new Transition(121, 122, 126, 1, 0, "___", "act_Screen_Orientation_Portrait"),
		new Transition(121, 180, 190, 1, 0, "___", "act_Screen_Orientation_Portrait"),
		new Transition(121, 117, 120, 5, 0, "___", "act_Screen_Orientation_Sensor"),
		new Transition(180, 122, 126, 1, 0, "___", "act_Screen_Orientation_Portrait"),
		new Transition(180, 0, 2, 2, 0, "___", "___"),
		new Transition(122, 126, 130, 1, 0, "___", "___"),
		new Transition(122, 117, 120, 5, 0, "___", "act_Screen_Orientation_Sensor"),
		new Transition(122, 0, 2, 2, 0, "___", "___"),
		new Transition(126, 0, 2, 2, 0, "___", "___"),
		new Transition(126, 182, 192, 1, 0, "___", "___"),
		new Transition(126, 106, 109, 5, 0, "___", "act_Screen_Orientation_Sensor"),
		new Transition(126, 117, 120, 5, 0, "___", "act_Screen_Orientation_Sensor"),
		new Transition(117, 3, 7, 1, 0, "___", "act_MaintoDrive_SetIsNoAnimAction"),
		new Transition(117, 59, 60, 1, 0, "___", "___"),
		new Transition(117, 11, 12, 1, 0, "___", "___"),
		new Transition(117, 71, 74, 1, 0, "___", "___"),
		new Transition(117, 20, 20, 1, 0, "___", "___"),
		new Transition(117, 24, 24, 1, 0, "___", "___"),
		new Transition(117, 43, 11, 1, 0, "___", "___"),
		new Transition(117, 103, 106, 1, 0, "___", "___"),
		new Transition(117, 105, 108, 1, 0, "___", "___"),
		new Transition(117, 106, 109, 1, 0, "___", "___"),
		new Transition(117, 104, 107, 1, 0, "___", "___"),
		new Transition(117, 135, 139, 1, 0, "___", "___"),
		new Transition(117, 121, 125, 5, 0, "___", "act_Screen_Orientation_Portrait"),
		new Transition(117, 174, 184, 1, 0, "___", "___"),
		new Transition(117, 5, 5, 1, 0, "___", "___"),
		new Transition(117, 145, 155, 1, 0, "___", "___"),
		new Transition(117, 146, 156, 1, 0, "___", "___"),
		new Transition(117, 123, 196, 1, 0, "___", "___"),
		new Transition(117, 160, 170, 1, 0, "___", "___"),
		new Transition(117, 182, 192, 1, 0, "___", "___"),
		new Transition(117, 185, 197, 1, 0, "___", "___"),
		new Transition(117, 133, 137, 1, 0, "___", "___"),
		new Transition(117, 137, 141, 1, 0, "___", "___"),
		new Transition(117, 138, 142, 1, 0, "___", "___"),
		new Transition(117, 112, 115, 1, 0, "___", "___"),
		new Transition(117, 147, 157, 5, 0, "___", "___"),
		new Transition(117, 148, 158, 5, 0, "___", "___"),
		new Transition(117, 127, 131, 5, 0, "___", "___"),
		new Transition(117, 198, 210, 1, 0, "___", "___"),
		new Transition(117, 192, 204, 1, 0, "___", "___"),
		new Transition(117, 193, 205, 1, 0, "___", "___"),
		new Transition(117, 199, 211, 5, 0, "___", "___"),
		new Transition(117, 200, 212, 5, 0, "___", "___"),
		new Transition(117, 201, 213, 1, 0, "___", "act_Screen_Orientation_Portrait"),
		new Transition(117, 204, 216, 1, 0, "___", "act_Screen_Orientation_Portrait"),
		new Transition(117, 202, 214, 1, 0, "___", "act_Screen_Orientation_Portrait"),
		new Transition(117, 117, 195, 5, 0, "___", "___"),
		new Transition(104, 0, 2, 2, 0, "___", "___"),
		new Transition(104, 59, 60, 1, 0, "___", "act_GoToUnifiSearch"),
		new Transition(104, 117, 120, 5, 0, "___", "___"),
		new Transition(104, 24, 24, 1, 0, "___", "___"),
		new Transition(104, 121, 125, 5, 0, "___", "act_Screen_Orientation_Portrait"),
		new Transition(104, 135, 139, 1, 0, "___", "___"),
		new Transition(104, 174, 184, 1, 0, "___", "___"),
		new Transition(104, 147, 157, 5, 0, "___", "___"),
		new Transition(104, 127, 131, 5, 0, "___", "___"),
		new Transition(104, 199, 211, 5, 0, "___", "___"),
		new Transition(104, 200, 212, 5, 0, "___", "___"),
		new Transition(104, 204, 216, 5, 0, "___", "act_Screen_Orientation_Portrait"),
		new Transition(59, 0, 2, 2, 0, "___", "___"),
		new Transition(59, 5, 5, 1, 0, "___", "___"),
		new Transition(59, 11, 12, 1, 0, "___", "act_notMaintainRouteOptionState"),
		new Transition(59, 121, 125, 1, 0, "___", "act_Screen_Orientation_Portrait"),
		new Transition(59, 3, 7, 1, 0, "___", "act_RatedFBEvent"),
		new Transition(59, 117, 120, 5, 0, "___", "___"),
		new Transition(59, 135, 139, 1, 0, "___", "___"),
		new Transition(59, 203, 215, 1, 0, "___", "act_Screen_Orientation_Portrait"),
		new Transition(5, 0, 2, 2, 0, "___", "___"),
		new Transition(5, 11, 12, 1, 0, "___", "act_notMaintainRouteOptionState"),
		new Transition(5, 3, 7, 5, 0, "___", "act_notMaintainRouteOptionState"),
		new Transition(5, 24, 24, 1, 0, "___", "act_DestoryBmpListViewMap"),
		new Transition(5, 97, 100, 1, 0, "___", "___"),
		new Transition(5, 20, 20, 1, 0, "___", "___"),
		new Transition(5, 43, 11, 1, 0, "___", "___"),
		new Transition(5, 117, 120, 5, 0, "___", "___"),
		new Transition(5, 105, 108, 1, 0, "___", "___"),
		new Transition(5, 106, 109, 1, 0, "___", "___"),
		new Transition(5, 121, 125, 5, 0, "___", "act_Screen_Orientation_Portrait"),
		new Transition(5, 0, 179, 3, 169, "___", "___"),
		new Transition(5, 172, 182, 5, 0, "___", "___"),
		new Transition(5, 191, 203, 1, 0, "___", "___"),
		new Transition(5, 203, 215, 1, 0, "___", "act_Screen_Orientation_Portrait"),
		new Transition(97, 117, 120, 5, 0, "___", "___"),
		new Transition(97, 11, 12, 1, 0, "___", "act_notMaintainRouteOptionState"),
		new Transition(97, 3, 7, 5, 0, "___", "act_notMaintainRouteOptionState"),
		new Transition(97, 24, 24, 1, 0, "___", "act_DestoryBmpListViewMap"),
		new Transition(97, 0, 2, 2, 0, "___", "___"),
		new Transition(97, 20, 20, 1, 0, "___", "___"),
		new Transition(97, 43, 11, 1, 0, "___", "___"),
		new Transition(97, 105, 108, 1, 0, "___", "___"),
		new Transition(97, 106, 109, 1, 0, "___", "___"),
		new Transition(97, 121, 125, 5, 0, "___", "act_Screen_Orientation_Portrait"),
		new Transition(97, 0, 179, 3, 169, "___", "___"),
		new Transition(97, 172, 182, 5, 0, "___", "___"),
		new Transition(97, 191, 203, 1, 0, "___", "___"),
		new Transition(97, 203, 215, 1, 0, "___", "act_Screen_Orientation_Portrait"),
		new Transition(3, 117, 120, 5, 0, "___", "act_EidtText_Init"),
		new Transition(3, 59, 60, 1, 0, "___", "act_GoToUnifiSearch"),
		new Transition(3, 11, 12, 1, 0, "___", "___"),
		new Transition(3, 24, 24, 1, 0, "___", "act_DestoryBmpListViewMap"),
		new Transition(3, 71, 74, 1, 0, "___", "___"),
		new Transition(3, 20, 20, 1, 0, "___", "___"),
		new Transition(3, 102, 105, 1, 0, "___", "act_notOnlyMaintainRouteOptionState"),
		new Transition(3, 43, 11, 1, 0, "___", "___"),
		new Transition(3, 103, 106, 1, 0, "___", "___"),
		new Transition(3, 105, 108, 1, 0, "___", "___"),
		new Transition(3, 106, 109, 1, 0, "___", "___"),
		new Transition(3, 104, 107, 5, 0, "___", "___"),
		new Transition(3, 102, 105, 5, 0, "___", "___"),
		new Transition(3, 121, 125, 5, 0, "___", "act_Screen_Orientation_Portrait"),
		new Transition(3, 174, 184, 1, 0, "___", "___"),
		new Transition(3, 147, 157, 5, 0, "___", "___"),
		new Transition(3, 148, 158, 5, 0, "___", "___"),
		new Transition(3, 172, 182, 5, 0, "___", "___"),
		new Transition(3, 127, 131, 5, 0, "___", "___"),
		new Transition(3, 199, 211, 5, 0, "___", "___"),
		new Transition(3, 182, 192, 1, 0, "___", "___"),
		new Transition(3, 193, 205, 1, 0, "___", "___"),
		new Transition(3, 200, 212, 5, 0, "___", "___"),
		new Transition(3, 204, 216, 5, 0, "___", "act_Screen_Orientation_Portrait"),
		new Transition(11, 0, 2, 2, 0, "___", "act_InitRouteGuidance"),
		new Transition(11, 117, 120, 5, 0, "___", "act_InitRouteGuidance"),
		new Transition(11, 3, 7, 5, 0, "___", "act_notMaintainRouteOptionState"),
		new Transition(11, 20, 20, 1, 0, "___", "___"),
		new Transition(11, 24, 24, 1, 0, "___", "___"),
		new Transition(11, 59, 60, 1, 0, "___", "act_GoToUnifiSearch"),
		new Transition(11, 43, 11, 1, 0, "___", "___"),
		new Transition(11, 71, 74, 1, 0, "___", "___"),
		new Transition(11, 105, 108, 1, 0, "___", "___"),
		new Transition(11, 106, 109, 1, 0, "___", "___"),
		new Transition(11, 121, 125, 5, 0, "___", "act_Screen_Orientation_Portrait"),
		new Transition(11, 191, 203, 1, 0, "___", "___"),
		new Transition(20, 0, 2, 2, 0, "___", "___"),
		new Transition(20, 0, 120, 5, 0, "___", "___"),
		new Transition(20, 59, 60, 1, 0, "___", "___"),
		new Transition(20, 105, 108, 1, 0, "___", "___"),
		new Transition(20, 106, 109, 1, 0, "___", "___"),
		new Transition(20, 121, 125, 5, 0, "___", "act_Screen_Orientation_Portrait"),
		new Transition(20, 117, 120, 5, 0, "___", "___"),
		new Transition(24, 0, 2, 2, 0, "___", "___"),
		new Transition(24, 11, 12, 1, 0, "___", "act_InitSearchResult"),
		new Transition(24, 20, 20, 1, 0, "___", "___"),
		new Transition(24, 43, 11, 1, 0, "___", "___"),
		new Transition(24, 3, 7, 1, 0, "___", "act_RatedFBEvent"),
		new Transition(24, 105, 108, 1, 0, "___", "___"),
		new Transition(24, 106, 109, 1, 0, "___", "___"),
		new Transition(24, 117, 120, 5, 0, "___", "___"),
		new Transition(24, 121, 125, 5, 0, "___", "act_Screen_Orientation_Portrait"),
		new Transition(24, 0, 179, 3, 169, "___", "___"),
		new Transition(24, 191, 203, 1, 0, "___", "___"),
		new Transition(24, 203, 215, 5, 0, "___", "act_Screen_Orientation_Portrait"),
		new Transition(71, 0, 2, 2, 0, "___", "___"),
		new Transition(71, 0, 120, 5, 0, "___", "___"),
		new Transition(71, 0, 107, 3, 104, "___", "___"),
		new Transition(71, 126, 130, 1, 0, "___", "___"),
		new Transition(118, 0, 2, 2, 0, "___", "___"),
		new Transition(118, 121, 125, 5, 0, "___", "act_Screen_Orientation_Portrait"),
		new Transition(119, 0, 2, 2, 0, "___", "___"),
		new Transition(119, 121, 125, 5, 0, "___", "act_Screen_Orientation_Portrait"),
		new Transition(43, 0, 2, 2, 0, "___", "___"),
		new Transition(43, 121, 125, 5, 0, "___", "act_Screen_Orientation_Portrait"),
		new Transition(103, 0, 2, 2, 0, "___", "___"),
		new Transition(103, 11, 12, 1, 0, "___", "act_notMaintainRouteOptionState"),
		new Transition(103, 24, 24, 1, 0, "___", "act_DestoryBmpListViewMap"),
		new Transition(103, 3, 7, 1, 0, "___", "act_RatedFBEvent"),
		new Transition(103, 0, 120, 5, 0, "___", "___"),
		new Transition(103, 105, 108, 1, 0, "___", "___"),
		new Transition(103, 106, 109, 1, 0, "___", "___"),
		new Transition(103, 117, 120, 5, 0, "___", "___"),
		new Transition(105, 0, 2, 2, 0, "___", "___"),
		new Transition(105, 106, 109, 1, 0, "___", "___"),
		new Transition(105, 112, 115, 1, 0, "___", "___"),
		new Transition(105, 114, 117, 1, 0, "___", "___"),
		new Transition(105, 43, 11, 1, 0, "___", "___"),
		new Transition(105, 71, 74, 1, 0, "___", "___"),
		new Transition(105, 118, 122, 1, 0, "___", "___"),
		new Transition(105, 119, 123, 1, 0, "___", "___"),
		new Transition(105, 120, 124, 1, 0, "___", "___"),
		new Transition(105, 116, 119, 1, 0, "___", "___"),
		new Transition(105, 121, 125, 5, 0, "___", "act_Screen_Orientation_Portrait"),
		new Transition(105, 183, 193, 1, 0, "___", "___"),
		new Transition(105, 117, 120, 5, 0, "___", "___"),
		new Transition(106, 107, 110, 1, 0, "___", "___"),
		new Transition(106, 108, 111, 1, 0, "___", "___"),
		new Transition(106, 109, 112, 1, 0, "___", "___"),
		new Transition(106, 110, 113, 1, 0, "___", "___"),
		new Transition(106, 0, 2, 2, 0, "___", "___"),
		new Transition(106, 121, 125, 5, 0, "___", "act_Screen_Orientation_Portrait"),
		new Transition(106, 117, 120, 5, 0, "___", "___"),
		new Transition(107, 0, 2, 2, 0, "___", "___"),
		new Transition(107, 121, 125, 5, 0, "___", "act_Screen_Orientation_Portrait"),
		new Transition(107, 117, 120, 5, 0, "___", "___"),
		new Transition(108, 0, 2, 2, 0, "___", "___"),
		new Transition(108, 121, 125, 5, 0, "___", "act_Screen_Orientation_Portrait"),
		new Transition(108, 117, 120, 5, 0, "___", "___"),
		new Transition(109, 0, 2, 2, 0, "___", "___"),
		new Transition(109, 121, 125, 5, 0, "___", "act_Screen_Orientation_Portrait"),
		new Transition(109, 117, 120, 5, 0, "___", "___"),
		new Transition(110, 0, 2, 2, 0, "___", "___"),
		new Transition(110, 121, 125, 5, 0, "___", "act_Screen_Orientation_Portrait"),
		new Transition(110, 117, 120, 5, 0, "___", "___"),
		new Transition(112, 0, 2, 2, 0, "___", "___"),
		new Transition(112, 121, 125, 5, 0, "___", "act_Screen_Orientation_Portrait"),
		new Transition(112, 117, 120, 5, 0, "___", "___"),
		new Transition(114, 0, 2, 2, 0, "___", "___"),
		new Transition(114, 121, 125, 5, 0, "___", "act_Screen_Orientation_Portrait"),
		new Transition(114, 117, 120, 5, 0, "___", "___"),
		new Transition(116, 0, 2, 2, 0, "___", "___"),
		new Transition(116, 121, 125, 5, 0, "___", "act_Screen_Orientation_Portrait"),
		new Transition(116, 117, 120, 5, 0, "___", "___"),
		new Transition(123, 0, 2, 2, 0, "___", "___"),
		new Transition(123, 107, 110, 1, 0, "___", "___"),
		new Transition(123, 108, 111, 1, 0, "___", "___"),
		new Transition(123, 117, 120, 5, 0, "___", "___"),
		new Transition(120, 0, 2, 2, 0, "___", "___"),
		new Transition(120, 121, 125, 5, 0, "___", "act_Screen_Orientation_Portrait"),
		new Transition(120, 117, 120, 5, 0, "___", "___"),
		new Transition(127, 0, 2, 2, 0, "___", "___"),
		new Transition(127, 123, 196, 1, 0, "___", "___"),
		new Transition(127, 105, 108, 1, 0, "___", "___"),
		new Transition(127, 133, 137, 1, 0, "___", "___"),
		new Transition(127, 121, 125, 5, 0, "___", "act_Screen_Orientation_Portrait"),
		new Transition(127, 137, 141, 1, 0, "___", "___"),
		new Transition(127, 138, 142, 1, 0, "___", "___"),
		new Transition(127, 145, 155, 1, 0, "___", "___"),
		new Transition(127, 117, 120, 5, 0, "___", "___"),
		new Transition(127, 3, 7, 5, 0, "___", "___"),
		new Transition(127, 148, 158, 1, 0, "___", "___"),
		new Transition(127, 147, 157, 5, 0, "___", "___"),
		new Transition(127, 104, 107, 5, 0, "___", "___"),
		new Transition(127, 160, 170, 1, 0, "___", "___"),
		new Transition(127, 146, 156, 1, 0, "___", "___"),
		new Transition(127, 182, 192, 1, 0, "___", "___"),
		new Transition(127, 183, 193, 1, 0, "___", "___"),
		new Transition(127, 185, 197, 1, 0, "___", "act_Screen_Orientation_Portrait"),
		new Transition(127, 199, 211, 5, 0, "___", "___"),
		new Transition(127, 200, 212, 5, 0, "___", "___"),
		new Transition(160, 0, 2, 2, 0, "___", "___"),
		new Transition(160, 139, 149, 1, 0, "___", "___"),
		new Transition(160, 117, 120, 5, 0, "___", "___"),
		new Transition(139, 0, 2, 2, 0, "___", "___"),
		new Transition(139, 117, 120, 5, 0, "___", "___"),
		new Transition(146, 0, 2, 2, 0, "___", "___"),
		new Transition(146, 142, 152, 1, 0, "___", "___"),
		new Transition(146, 117, 120, 5, 0, "___", "___"),
		new Transition(142, 0, 2, 2, 0, "___", "___"),
		new Transition(142, 117, 120, 5, 0, "___", "___"),
		new Transition(183, 0, 2, 2, 0, "___", "___"),
		new Transition(183, 117, 120, 5, 0, "___", "___"),
		new Transition(134, 0, 2, 2, 0, "___", "___"),
		new Transition(134, 117, 120, 5, 0, "___", "___"),
		new Transition(134, 121, 125, 5, 0, "___", "act_Screen_Orientation_Portrait"),
		new Transition(133, 0, 2, 2, 0, "___", "___"),
		new Transition(133, 134, 138, 1, 0, "___", "___"),
		new Transition(133, 121, 125, 5, 0, "___", "act_Screen_Orientation_Portrait"),
		new Transition(133, 117, 120, 5, 0, "___", "___"),
		new Transition(145, 121, 125, 5, 0, "___", "act_Screen_Orientation_Portrait"),
		new Transition(145, 0, 2, 2, 0, "___", "___"),
		new Transition(145, 117, 120, 5, 0, "___", "___"),
		new Transition(135, 0, 2, 2, 0, "___", "___"),
		new Transition(135, 24, 24, 1, 0, "___", "___"),
		new Transition(135, 11, 12, 1, 0, "___", "___"),
		new Transition(135, 121, 125, 5, 0, "___", "act_Screen_Orientation_Portrait"),
		new Transition(135, 136, 140, 1, 0, "___", "___"),
		new Transition(135, 172, 182, 5, 0, "___", "___"),
		new Transition(135, 0, 120, 5, 0, "___", "___"),
		new Transition(135, 117, 120, 5, 0, "___", "___"),
		new Transition(135, 203, 215, 5, 0, "___", "act_Screen_Orientation_Portrait"),
		new Transition(102, 0, 2, 2, 0, "___", "___"),
		new Transition(102, 24, 24, 1, 0, "___", "___"),
		new Transition(102, 121, 125, 5, 0, "___", "act_Screen_Orientation_Portrait"),
		new Transition(102, 136, 140, 1, 0, "___", "___"),
		new Transition(102, 11, 12, 1, 0, "___", "act_WeatherInit"),
		new Transition(102, 3, 7, 1, 0, "___", "act_notOnlyMaintainRouteOptionState"),
		new Transition(102, 174, 184, 1, 0, "___", "___"),
		new Transition(102, 117, 120, 5, 0, "___", "___"),
		new Transition(136, 0, 2, 2, 0, "___", "___"),
		new Transition(136, 117, 120, 5, 0, "___", "___"),
		new Transition(137, 0, 2, 2, 0, "___", "___"),
		new Transition(137, 117, 120, 5, 0, "___", "___"),
		new Transition(137, 127, 131, 5, 0, "___", "___"),
		new Transition(137, 138, 142, 1, 0, "___", "___"),
		new Transition(137, 121, 125, 5, 0, "___", "act_Screen_Orientation_Portrait"),
		new Transition(138, 137, 141, 1, 0, "___", "___"),
		new Transition(138, 117, 120, 5, 0, "___", "___"),
		new Transition(138, 127, 131, 5, 0, "___", "___"),
		new Transition(138, 0, 2, 2, 0, "___", "___"),
		new Transition(138, 121, 125, 5, 0, "___", "act_Screen_Orientation_Portrait"),
		new Transition(172, 117, 120, 5, 0, "___", "___"),
		new Transition(172, 3, 7, 5, 0, "___", "___"),
		new Transition(172, 148, 158, 5, 0, "___", "___"),
		new Transition(172, 147, 157, 5, 0, "___", "___"),
		new Transition(172, 127, 131, 5, 0, "___", "___"),
		new Transition(172, 104, 107, 5, 0, "___", "___"),
		new Transition(172, 182, 192, 1, 0, "___", "___"),
		new Transition(172, 175, 185, 1, 0, "___", "___"),
		new Transition(172, 59, 60, 1, 0, "___", "___"),
		new Transition(172, 167, 177, 1, 0, "___", "___"),
		new Transition(172, 174, 184, 1, 0, "___", "___"),
		new Transition(175, 0, 2, 2, 0, "___", "___"),
		new Transition(175, 11, 12, 1, 0, "___", "___"),
		new Transition(175, 148, 158, 5, 0, "___", "___"),
		new Transition(175, 127, 131, 5, 0, "___", "___"),
		new Transition(175, 117, 120, 5, 0, "___", "___"),
		new Transition(147, 149, 159, 1, 0, "___", "___"),
		new Transition(147, 174, 184, 1, 0, "___", "___"),
		new Transition(147, 59, 60, 1, 0, "___", "___"),
		new Transition(147, 175, 185, 1, 0, "___", "___"),
		new Transition(147, 182, 192, 1, 0, "___", "___"),
		new Transition(147, 199, 211, 5, 0, "___", "___"),
		new Transition(147, 200, 212, 5, 0, "___", "___"),
		new Transition(147, 117, 120, 5, 0, "___", "___"),
		new Transition(147, 3, 7, 5, 0, "___", "___"),
		new Transition(147, 148, 158, 5, 0, "___", "___"),
		new Transition(147, 172, 182, 5, 0, "___", "___"),
		new Transition(147, 127, 131, 5, 0, "___", "___"),
		new Transition(147, 104, 107, 5, 0, "___", "___"),
		new Transition(147, 0, 2, 2, 0, "___", "___"),
		new Transition(174, 0, 2, 2, 0, "___", "___"),
		new Transition(174, 11, 12, 1, 0, "___", "___"),
		new Transition(174, 148, 158, 5, 0, "___", "___"),
		new Transition(174, 127, 131, 5, 0, "___", "___"),
		new Transition(174, 182, 192, 1, 0, "___", "___"),
		new Transition(174, 117, 120, 5, 0, "___", "___"),
		new Transition(149, 0, 2, 2, 0, "___", "___"),
		new Transition(149, 150, 160, 1, 0, "___", "___"),
		new Transition(149, 153, 163, 1, 0, "___", "___"),
		new Transition(149, 157, 167, 1, 0, "___", "___"),
		new Transition(149, 117, 120, 5, 0, "___", "___"),
		new Transition(150, 0, 2, 2, 0, "___", "___"),
		new Transition(150, 117, 120, 5, 0, "___", "___"),
		new Transition(157, 0, 2, 2, 0, "___", "___"),
		new Transition(157, 117, 120, 5, 0, "___", "___"),
		new Transition(153, 0, 2, 2, 0, "___", "___"),
		new Transition(153, 117, 120, 5, 0, "___", "___"),
		new Transition(148, 104, 107, 5, 0, "___", "___"),
		new Transition(148, 182, 192, 1, 0, "___", "___"),
		new Transition(148, 173, 183, 1, 0, "___", "___"),
		new Transition(148, 59, 60, 1, 0, "___", "___"),
		new Transition(148, 11, 12, 1, 0, "___", "___"),
		new Transition(148, 193, 205, 1, 0, "___", "___"),
		new Transition(148, 197, 209, 1, 0, "___", "___"),
		new Transition(148, 199, 211, 5, 0, "___", "___"),
		new Transition(148, 200, 212, 5, 0, "___", "___"),
		new Transition(148, 0, 2, 2, 0, "___", "___"),
		new Transition(148, 117, 120, 5, 0, "___", "___"),
		new Transition(173, 0, 2, 2, 0, "___", "___"),
		new Transition(173, 11, 12, 1, 0, "___", "___"),
		new Transition(173, 179, 189, 1, 0, "___", "___"),
		new Transition(173, 148, 158, 5, 0, "___", "___"),
		new Transition(173, 117, 120, 5, 0, "___", "___"),
		new Transition(193, 127, 131, 1, 0, "___", "___"),
		new Transition(193, 194, 206, 1, 0, "___", "___"),
		new Transition(193, 148, 158, 1, 0, "___", "___"),
		new Transition(193, 0, 2, 2, 0, "___", "___"),
		new Transition(193, 117, 120, 5, 0, "___", "___"),
		new Transition(194, 195, 207, 1, 0, "___", "___"),
		new Transition(194, 0, 2, 2, 0, "___", "___"),
		new Transition(194, 117, 120, 5, 0, "___", "___"),
		new Transition(195, 196, 208, 1, 0, "___", "___"),
		new Transition(195, 0, 205, 3, 193, "___", "___"),
		new Transition(195, 0, 2, 2, 0, "___", "___"),
		new Transition(195, 117, 120, 5, 0, "___", "___"),
		new Transition(196, 0, 205, 3, 193, "___", "___"),
		new Transition(196, 0, 2, 2, 0, "___", "___"),
		new Transition(196, 117, 120, 5, 0, "___", "___"),
		new Transition(197, 0, 2, 2, 0, "___", "___"),
		new Transition(197, 193, 205, 1, 0, "___", "___"),
		new Transition(197, 117, 120, 5, 0, "___", "___"),
		new Transition(182, 167, 177, 1, 0, "___", "___"),
		new Transition(182, 0, 2, 2, 0, "___", "___"),
		new Transition(182, 117, 120, 5, 0, "___", "___"),
		new Transition(167, 169, 179, 1, 0, "___", "___"),
		new Transition(167, 181, 191, 1, 0, "___", "___"),
		new Transition(167, 0, 2, 2, 0, "___", "___"),
		new Transition(167, 0, 192, 3, 182, "___", "___"),
		new Transition(167, 117, 120, 5, 0, "___", "___"),
		new Transition(181, 0, 2, 2, 0, "___", "___"),
		new Transition(181, 117, 120, 5, 0, "___", "___"),
		new Transition(169, 170, 180, 1, 0, "___", "___"),
		new Transition(169, 59, 60, 1, 0, "___", "___"),
		new Transition(169, 127, 131, 5, 0, "___", "___"),
		new Transition(169, 0, 2, 2, 0, "___", "___"),
		new Transition(169, 0, 192, 3, 182, "___", "___"),
		new Transition(169, 117, 120, 5, 0, "___", "___"),
		new Transition(170, 0, 2, 2, 0, "___", "___"),
		new Transition(170, 117, 120, 5, 0, "___", "___"),
		new Transition(179, 0, 2, 2, 0, "___", "___"),
		new Transition(179, 117, 120, 5, 0, "___", "___"),
		new Transition(185, 187, 199, 1, 0, "___", "act_Screen_Orientation_Portrait"),
		new Transition(185, 188, 200, 1, 0, "___", "act_Screen_Orientation_Portrait"),
		new Transition(185, 188, 200, 1, 0, "___", "act_Screen_Orientation_Portrait"),
		new Transition(185, 189, 201, 1, 0, "___", "act_Screen_Orientation_Portrait"),
		new Transition(185, 0, 2, 2, 0, "___", "act_Screen_Orientation_Sensor"),
		new Transition(185, 117, 120, 5, 0, "___", "___"),
		new Transition(187, 186, 198, 1, 0, "___", "act_Screen_Orientation_Portrait"),
		new Transition(187, 190, 202, 1, 0, "___", "act_Screen_Orientation_Portrait"),
		new Transition(187, 0, 2, 2, 0, "___", "___"),
		new Transition(187, 117, 120, 5, 0, "___", "___"),
		new Transition(190, 186, 198, 1, 0, "___", "act_Screen_Orientation_Portrait"),
		new Transition(190, 0, 2, 2, 0, "___", "___"),
		new Transition(190, 117, 120, 5, 0, "___", "___"),
		new Transition(188, 0, 2, 2, 0, "___", "___"),
		new Transition(188, 117, 120, 5, 0, "___", "___"),
		new Transition(189, 0, 2, 2, 0, "___", "___"),
		new Transition(189, 117, 120, 5, 0, "___", "___"),
		new Transition(186, 0, 2, 2, 0, "___", "___"),
		new Transition(186, 117, 120, 5, 0, "___", "___"),
		new Transition(191, 0, 2, 2, 0, "___", "___"),
		new Transition(191, 117, 120, 5, 0, "___", "___"),
		new Transition(198, 191, 203, 1, 0, "___", "___"),
		new Transition(198, 0, 2, 2, 0, "___", "___"),
		new Transition(198, 117, 120, 5, 0, "___", "___"),
		new Transition(199, 117, 120, 5, 0, "___", "___"),
		new Transition(199, 3, 7, 5, 0, "___", "___"),
		new Transition(199, 104, 107, 5, 0, "___", "___"),
		new Transition(199, 147, 157, 5, 0, "___", "___"),
		new Transition(199, 127, 131, 5, 0, "___", "___"),
		new Transition(199, 174, 184, 1, 0, "___", "___"),
		new Transition(199, 148, 158, 5, 0, "___", "___"),
		new Transition(199, 149, 159, 1, 0, "___", "___"),
		new Transition(199, 200, 212, 5, 0, "___", "___"),
		new Transition(199, 0, 2, 2, 0, "___", "___"),
		new Transition(200, 117, 120, 5, 0, "___", "___"),
		new Transition(200, 3, 7, 5, 0, "___", "___"),
		new Transition(200, 104, 107, 5, 0, "___", "___"),
		new Transition(200, 147, 157, 5, 0, "___", "___"),
		new Transition(200, 127, 131, 5, 0, "___", "___"),
		new Transition(200, 199, 211, 5, 0, "___", "___"),
		new Transition(200, 0, 2, 2, 0, "___", "___"),
		new Transition(201, 117, 120, 5, 0, "___", "act_Screen_Orientation_Sensor"),
		new Transition(201, 202, 214, 1, 0, "___", "act_Screen_Orientation_Portrait"),
		new Transition(201, 59, 60, 1, 0, "___", "___"),
		new Transition(201, 203, 215, 1, 0, "___", "act_Screen_Orientation_Portrait"),
		new Transition(202, 203, 215, 1, 0, "___", "act_Screen_Orientation_Portrait"),
		new Transition(202, 201, 213, 5, 0, "___", "___"),
		new Transition(202, 117, 120, 5, 0, "___", "act_Screen_Orientation_Sensor"),
		new Transition(202, 3, 7, 5, 0, "___", "act_Screen_Orientation_Sensor"),
		new Transition(203, 59, 60, 1, 0, "___", "___"),
		new Transition(203, 204, 216, 1, 0, "___", "act_Screen_Orientation_Portrait"),
		new Transition(203, 117, 120, 5, 0, "___", "act_Screen_Orientation_Sensor"),
		new Transition(204, 11, 12, 1, 0, "___", "___"),
		new Transition(204, 201, 213, 5, 0, "___", "act_Screen_Orientation_Portrait"),
		new Transition(204, 3, 7, 5, 0, "___", "act_Screen_Orientation_Sensor"),
		new Transition(204, 117, 120, 5, 0, "___", "act_Screen_Orientation_Sensor"),
		new Transition(204, 203, 215, 5, 0, "___", "act_Screen_Orientation_Portrait")
	};
	
	/**
	 * Shared, mutable static reference typed StateMachine. It starts null and is never assigned
	 * here, so any read made before other code sets it yields null. The int parameter of
	 * isPrimaryState has the same name and hides this field inside that method.
	 */
	public static StateMachine currentState = null;
	
	
	/**
	 * Recycles and drops the bitmap cached on the AppState singleton, then zeroes its companion
	 * counter. It returns true on every path, matching the other setter helpers in this class, so
	 * a caller cannot tell from the result whether a bitmap was actually freed.
	 */
	public static boolean releaseCachedBitmap() {
		// The null check makes repeated calls harmless. After the first call the field is null, so
		// a second call skips recycle and only rezeroes the count rather than recycling an already
		// recycled bitmap.
		if (AppState.getInstance().cachedBitmap != null) {
			// recycle releases the bitmap's pixel memory, and a recycled Bitmap can no longer be
			// drawn. Anything else still holding this same object must therefore stop using it
			// after this call.
			AppState.getInstance().cachedBitmap.recycle();
			// Clearing the field right after recycle keeps later readers of cachedBitmap from
			// receiving a bitmap that can no longer be drawn. It also lets the null check above
			// skip work next time.
			AppState.getInstance().cachedBitmap = null;
		}
		// This runs outside the if, so the count is zeroed even when no bitmap was cached. Every
		// call therefore leaves the pair as null and 0.
		AppState.getInstance().cachedBitmapCount = 0;

		return true;
	}
	
	/**
	 * Sets RecommendOnRouteManager.guidanceMode to 3 and returns true unconditionally. Because
	 * guidanceMode is written through the class name, the new value is shared by every reader of
	 * that field in the process rather than tied to one object.
	 */
	public static boolean setGuidanceModeThree() {
		// The literal 3 is written directly. Any other code that compares guidanceMode against 3
		// depends on this exact value.
		RecommendOnRouteManager.guidanceMode = 3;
		return true;
	}
	
	/**
	 * Restores two display-related flags in one call, switching map auto mode back on and clearing
	 * the paused flag. It returns true regardless of prior values.
	 */
	public static boolean resetDrawingFlags() {
		// Goes through MapManager.getInstance(), so the setting applies to whatever shared manager
		// that accessor returns.
		MapManager.getInstance().setAutoModeOn(true);
		// isPaused lives on the AppState singleton, so clearing it here is visible to every other
		// reader of AppState.
		AppState.getInstance().isPaused = false;
		return true;
	}
	
	/**
	 * Requests portrait through the Android Activity API; 1 is
	 * ActivityInfo.SCREEN_ORIENTATION_PORTRAIT. The cast of AtlanSmart.appContext throws
	 * ClassCastException if it holds a Context that is not an Activity, and a null appContext
	 * throws NullPointerException. Changing the requested orientation can trigger a configuration
	 * change on the Activity.
	 */
	public static boolean setPortraitOrientation() {
		((Activity)AtlanSmart.appContext).setRequestedOrientation(1);
		return true;
	}
	
	/**
	 * Same shape as setPortraitOrientation, but it passes 4, Android's
	 * ActivityInfo.SCREEN_ORIENTATION_SENSOR, so the device's orientation sensor chooses the
	 * orientation. The same cast and null rules apply, and it also returns true unconditionally.
	 */
	public static boolean setSensorOrientation() {
		((Activity)AtlanSmart.appContext).setRequestedOrientation(4);
		return true;
	}
	
	/**
	 * True for exactly one value, 138; every other int, including 0 and negatives, yields false.
	 * Number 138 appears in the table both as a group of its own and as the second argument of
	 * rows from groups 117, 127 and 137.
	 */
	public static boolean isState138(int state) {
		if (state == 138) {
			return true;
		}

		return false;
	}
	
	/**
	 * Membership test over nine state numbers. For example, isGroupOne(148) matches a case, falls
	 * through to the shared break and reaches the return after the switch. isGroupOne(147) hits
	 * default and returns false, although isGroupTwo(147) is true.
	 */
	public static boolean isGroupOne(int state) {
		// The listed case labels are in no numeric order. Their order has no effect, because all
		// of them fall through to the same break.
		switch (state) {
			case 142: 
			case 153: 
			case 157: 
			case 170: 
			case 179: 
			case 180: 
			case 148: 
			case 149: 
			case 150: {
				// Breaking out of the switch is what makes a listed value return true. To add a
				// state to this group, add a case label above this block, not a separate return.
				break;
			}
			// Any value without a case label returns here, before reaching the shared true return
			// below.
			default: {
				return false;
			}
		}
		
		// Reached only through the break above, since default returns early. No value is in more
		// than one of the sets tested by isGroupOne, isGroupTwo, isGroupThree, isState138 and
		// isPrimaryState.
		return true;
	}
	
	/**
	 * True for exactly the four values 147, 172, 192 and 193, checked with one boolean condition;
	 * every other int returns false.
	 */
	public static boolean isGroupTwo(int state) {
		// The four equality tests are joined with ||, so evaluation stops at the first match.
		// Their order does not change the result.
		if (state == 147 || state == 172 || state == 192 || state == 193) {
			return true;
		}

		return false;
	}
	
	/**
	 * True for twelve listed state numbers; any other value leaves the switch without a match and
	 * returns false. Here currentState means the int argument, not the static StateMachine field
	 * of the same name.
	 */
	public static boolean isPrimaryState(int currentState) {
		// This switch has no default branch. Unmatched values fall out of it to the false return
		// after it.
		switch(currentState) {
			case 3: 
			case 5: 
			case 7: 
			case 11: 
			case 24: 
			case 97: 
			case 102: 
			case 104: 
			case 117: 
			case 135: 
			case 186: 
			// All twelve cases share this single return. For example, isPrimaryState(117) and
			// isPrimaryState(199) are both true, while isPrimaryState(121) is false.
			case 199: {
				return true;
			} 
		}
		return false;
	}
	
	/**
	 * Combines a global flag with a state test. With AppState flagged false, isNotFlagged(117) is
	 * true and isNotFlagged(121) is false. With flagged true, every state returns false, including
	 * 117.
	 */
	public static boolean isNotFlagged(int state) {
		// The flag is read first, so when it is set the state argument is never examined.
		if (AppState.getInstance().flagged) {
			return false;
		} else {
			// Only 117 passes once the flag is clear. Number 117 is also the second argument of
			// most table rows, as in the pair 117 with 120.
			if (state == 117) {
				return true;
			}

			return false;
		}
	}
	
	/**
	 * True only for 173 and 175. Both are table groups whose rows include (n, 148, 158, 5, 0, ...)
	 * and (n, 11, 12, 1, 0, ...).
	 */
	public static boolean isGroupThree(int state) {
		// Uses plain equality on ints, so every value other than 173 and 175, including 0, returns
		// false.
		if (state == 173 || state == 175) {
			return true;
		}

		return false;
	}
}
