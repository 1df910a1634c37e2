package kr.cyretro.atlantruck.struct

/**
 * EV 운영사 카테고리 Preference에서 사용하는 정보
 *
 * @property uiIndex UI 내 정보 인덱스
 * @property cateInfo 카테고리 정보
 * @property isGroup Group 정보인지 유무
 * @property groupInfo Group 정보
 */
data class EvAgencyCategoryPreferenceInfo(

    @com.google.gson.annotations.SerializedName("uiIndex") var uiIndex: Int,

    @com.google.gson.annotations.SerializedName("cateInfo") var cateInfo: CategoryInfo,

    @com.google.gson.annotations.SerializedName("isGroup") var isGroup: Boolean,

    @com.google.gson.annotations.SerializedName("groupInfo") var groupInfo: GroupInfo? = null

) : Cloneable {

    /**
     * Deep copy, so changing isChecked or group indexes on the copy leaves the original untouched.
     */
    public override fun clone(): EvAgencyCategoryPreferenceInfo {

        // super.clone() copies field references only; the next two lines replace the shared nested
        // objects with their own copies.
        val copy = super.clone() as EvAgencyCategoryPreferenceInfo
        copy.cateInfo = cateInfo.clone() as CategoryInfo
        // A null groupInfo stays null in the copy.
        copy.groupInfo = (groupInfo?.clone() as? GroupInfo)
        return copy
    }

    override fun toString(): String {
        return "EvAgencyCategoryPreferenceInfo(uiIndex=$uiIndex, cateInfo=$cateInfo, isGroup=$isGroup, groupInfo=$groupInfo)"
    }


    /**
     * 카테고리 정보.
     *
     * @property categoryKey 카테고리 키
     * @property categoryReqName 카테고리 요청 이름
     * @property isChecked 설정 유무
     */
    data class CategoryInfo(

        @com.google.gson.annotations.SerializedName("categoryKey") var categoryKey: String,

        @com.google.gson.annotations.SerializedName("categoryReqName") var categoryReqName: String,

        @com.google.gson.annotations.SerializedName("isChecked") var isChecked: Boolean

    ) : Cloneable {

        /**
         * A shallow copy suffices because the fields are immutable Strings and a Boolean.
         */
        public override fun clone(): Any {

            return super.clone()
        }

        override fun toString(): String {
            return "CategoryInfo(categoryKey=$categoryKey, categoryReqName=$categoryReqName, isChecked=$isChecked)"
        }
    }

    /**
     * 그룹 정보
     *
     * @property groupStartIndex 그룹 시작 인덱스
     * @property groupEndIndex 그룹 종료 인덱스
     * @property groupAgencyCount 그룹 내 운영사 수
     */
    data class GroupInfo(

        @com.google.gson.annotations.SerializedName("groupStartIndex") var groupStartIndex: Int,

        @com.google.gson.annotations.SerializedName("groupEndIndex") var groupEndIndex: Int,

        @com.google.gson.annotations.SerializedName("groupAgencyCount") var groupAgencyCount: Int

    ) : Cloneable {

        /**
         * All fields are Ints, so the shallow copy shares nothing.
         */
        public override fun clone(): Any {

            return super.clone()
        }

        override fun toString(): String {
            return "GroupInfo(groupStartIndex=$groupStartIndex, groupEndIndex=$groupEndIndex, groupAgencyCount=$groupAgencyCount)"
        }

    }


}
