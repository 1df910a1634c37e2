/*
 * Holds truck restriction flags for a general scope and for the goal, start and route scopes, and
 * folds them into summary properties. The summary getters re-read the mutable fields on every
 * access, so later changes to any flag show up at once. Time restrictions for each scope are Ints
 * and count as limited only when equal to 1.
 */
package kr.cyretro.atlantruck.mgrconfig

data class TruckLimitInfo(

        var bLimitHeight: Boolean //높이제한
        , var bLimitWeight: Boolean //무게제한
        , var bLimitTime: Boolean //시간제한
        , var bLimitDanger: Boolean //위험물적재제한
        , var bLimitPathWay: Boolean //좁은길제한

        , var bLimitHeightToGoal: Boolean //목적지 높이제한
        , var bLimitWeightToGoal: Boolean //목적지 무게제한
        , var nLimitTimeToGoal:Int //목적지 시간제한
        , var bLimitDangerToGoal: Boolean //목적지 위험물적재제한

        , var bLimitHeightToStart: Boolean //출발지 높이제한
        , var bLimitWeightToStart: Boolean //출발지 무게제한
        , var nLimitTimeToStart: Int //출발지 시간제한
        , var bLimitDangerToStart: Boolean //출발지 위험물적재제한

        , var bLimitHeightToRoute: Boolean //경로상 높이제한
        , var bLimitWeightToRoute: Boolean //경로상 무게제한
        , var nLimitTimeToRoute: Int //경로상 시간제한
        , var bLimitDangerToRoute: Boolean //경로상 위험물적재제한

        )
{
    /**
     * True if any height flag is set, in any scope.
     */
    val heightLimit: Boolean
        get() = bLimitHeight || bLimitHeightToGoal || bLimitHeightToRoute || bLimitHeightToStart
    /**
     * Reads only the four general flags, so bLimitPathWay alone leaves this false.
     */
    val limit: Boolean
        get() = bLimitHeight || bLimitWeight || bLimitTime || bLimitDanger
    /**
     * Time counts only at exactly 1: nLimitTimeToGoal = 2 with the other goal flags false gives
     * false.
     */
    val limitToGoal: Boolean
        get() = bLimitHeightToGoal || bLimitWeightToGoal || nLimitTimeToGoal == 1 || bLimitDangerToGoal

    /**
     * Same rule as limitToGoal, applied to the route fields.
     */
    val limitToRoute: Boolean
        get() = bLimitHeightToRoute || bLimitWeightToRoute || nLimitTimeToRoute == 1 || bLimitDangerToRoute

    val limitToStart: Boolean
        get() = bLimitHeightToStart || bLimitWeightToStart || nLimitTimeToStart == 1 || bLimitDangerToStart

    /**
     * Lists scopes as goal, route, start rather than constructor order, and prints the time Ints
     * as raw numbers.
     */
    override fun toString(): String {
        return "높이제한 : $bLimitHeight\n 무게제한 : $bLimitWeight\n 시간제한 : $bLimitTime\n 위험물적재통행제한 : $bLimitDanger\n 좁은길제한 : $bLimitPathWay\n 목적지 높이제한 : $bLimitHeightToGoal\n 목적지 무게제한 : $bLimitWeightToGoal\n 목적지 시간제한 : $nLimitTimeToGoal\n 목적지 위험물적재통행제한 : $bLimitDangerToGoal\n 경로상 높이제한 : $bLimitHeightToRoute\n 경로상 무게제한 : $bLimitWeightToRoute\n 경로상 시간제한 : $nLimitTimeToRoute\n 경로상 위험물적재통행제한 : $bLimitDangerToRoute\n 출발지 높이제한 : $bLimitHeightToStart\n 출발지 무게제한 : $bLimitWeightToStart\n 출발지 시간제한 : $nLimitTimeToStart\n 출발지 위험물적재통행제한 : $bLimitDangerToStart"
    }



}
