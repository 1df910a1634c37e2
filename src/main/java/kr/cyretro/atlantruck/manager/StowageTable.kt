/*
 * Turns a stowage weight into several numbers and flags. Table lookups find the weight's exact
 * Float match in stowageWeights and read the same index from the parallel factors, lengths or
 * tierCounts arrays, returning a fixed default when there is no match. Other methods compare the
 * weight against fixed thresholds, and no state changes after construction.
 */
package kr.cyretro.atlantruck.manager

class StowageTable {

    /**
     * The four arrays are parallel with 20 entries each; index i in each belongs to weight i.
     */
    private val stowageWeights = arrayListOf<Float>(0.5f,   1f,  1.2f,  1.4f,   2.5f,    3.5f,   4.5f,   5.0f,   5.5f,   7.0f,
                                                    8f,     9.5f, 11f,  13f,    14f,    15f,    18f,    21f,    22f,    25f)
    private val factors =       arrayOf<Float>(2.0f,    2.5f, 2.5f, 2.5f,   3.0f,   3.0f,   4.0f,   4.0f,   4.0f,   4.0f,   4.0f,   4.0f,   4.0f,   4.0f,   4.0f,   4.0f,   4.0f,   4.2f,   4.2f,   4.2f)
    private val lengths =       arrayOf<Int>(1, 2, 2, 3, 5, 8, 10, 10, 10, 16, 16, 18, 22, 22, 23, 28, 33, 35, 38, 40)
    private val tierCounts =    arrayOf<Int>(5, 0, 0, 0, 1, 1, 1, 1, 2, 2, 2, 2, 3, 3, 3, 3, 3, 4, 4, 4)

    /**
     * Example: 2.5f is at index 4 and gives 1, while 3.0f is not listed and gives 3.
     */
    fun getTierCount(stowageWeight: Float) :Int {
        val index = stowageWeights.indexOf(stowageWeight)

        return if(index >= 0) {
            tierCounts[index]
        } else {
            3
        }
    }

    /**
     * Example: 0.5f gives 2.0f, and any unlisted weight gives 4f.
     */
    fun getFactorByWeight(stowageWeight: Float) :Float {
        val index = stowageWeights.indexOf(stowageWeight)

        return if(index >= 0) {
            factors[index]
        } else {
            4f
        }
    }


    fun allowsStacking(stowageWeight: Float) : Boolean  {
        return true
    }

    fun forbidsStacking(stowageWeight: Float) :Boolean {
       return false
    }

    /**
     * True from 2.5 upward, inclusive.
     */
    fun isHeavy(stowageWeight: Float) :Boolean {
        return if(stowageWeight >= 2.5f) true else false
    }

    /**
     * Below 21 gives 0, and 21 or more gives 2.
     */
    fun getLevelByWeight(stowageWeight: Float) :Int {
        return if (stowageWeight < 21f) {
            0
        } else {
            2
        }
    }

    /**
     * Below 4.5 gives 0, and 4.5 or more gives 4.
     */
    fun getOffsetByWeight(stowageWeight: Float) :Int {
        return if(stowageWeight < 4.5f) {
            0
        } else {
            4
        }
    }

    /**
     * Example: 25f is at index 19 and gives 40, while an unlisted weight gives 38.
     */
    fun getLengthByWeight(stowageWeight: Float) :Int {
        val index = stowageWeights.indexOf(stowageWeight)

        return if(index >= 0) {
            lengths[index]
        } else {
            38
        }
    }

    /**
     * Uses the same 4.5 threshold as getOffsetByWeight.
     */
    fun isOverweight(stowageWeight: Float) :Boolean {
        return if(stowageWeight >= 4.5f) true else false
    }

}
