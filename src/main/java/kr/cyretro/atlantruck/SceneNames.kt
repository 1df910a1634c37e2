/*
 * Provides string constants arranged as nested objects, one per scene. Each button id under
 * NaviStartScene is built at compile time by joining the scene NAME, a slash and a suffix, so
 * changing NAME changes every button id with it. ClickEvents holds two event strings. The other
 * scenes carry only a NAME plus an empty nested object.
 */
package kr.cyretro.atlantruck

object SceneNames {

    object NaviStartScene {
        const val NAME = "navi_start_scene"

        object NaviStartButtons {
            /**
             * For example, TOP_SEARCH evaluates to "navi_start_scene/top_search".
             */
            const val TOP_FREE_DRIVE = NAME + "/top_free_drive"
            const val TOP_SEARCH = NAME + "/top_search"
            const val TOP_VOICE_SEARCH = NAME + "/top_voice_search"

            /**
             * Every btn_u1_ id contains search, while btn_u2_ and bottom_ ids form their own
             * groups, so the prefix tells which row a button belongs to.
             */
            const val BTN_U1_SEARCH_GASSTATION = NAME + "/btn_u1_search_gasstation"
            const val BTN_U1_SEARCH_CVS = NAME + "/btn_u1_search_cvs"
            const val BTN_U1_SEARCH_RESTROOM = NAME + "/btn_u1_search_restroom"
            const val BTN_U1_SEARCH_WEIGHTSTATION = NAME + "/btn_u1_search_weightstation"
            const val BTN_U1_SEARCH_RESTAREA = NAME + "/btn_u1_search_restarea"
            const val BTN_U1_SEARCH_TRUCKWASH = NAME + "/btn_u1_search_truckwash"

            const val BTN_U2_DELIVERY_OPTI = NAME + "/btn_u2_delivery_opti"
            const val BTN_U2_ATLAN_TALK = NAME + "/btn_u2_atlan_talk"
            const val BTN_U2_TIP_LOAD_UNLOAD_POSITION = NAME + "/btn_u2_tip_load_unload_position"
            const val BTN_U2_SKYVIEW = NAME + "/btn_u2_skyview"
            const val BTN_U2_COPY_AND_ATLAN = NAME + "/btn_u2_copy_and_atlan"
            const val BTN_U2_ROADVIEW = NAME + "/btn_u2_roadview"
            const val BTN_U2_CALC_TRANSPORTATION_FEE = NAME + "/btn_u2_calc_transportation_fee"

            const val BOTTOM_GUIDE = NAME + "/bottom_guide"
            const val BOTTOM_ORDER_VIEW = NAME + "/bottom_order_view"
            const val BOTTOM_ORDER_MAP = NAME + "/bottom_order_map"
            const val BOTTOM_ATLAN_TALK = NAME + "/bottom_atlan_talk"
            const val BOTTOM_MY_ATLAN = NAME + "/bottom_my_atlan"
        }
    }

    object ClickEvents {
        const val CLICK_COMPONENT = "click_component"
        const val LANDING = "landing"
    }

    object AtlanTalkScene {
        const val NAME = "atlantalk_scene"

        /**
         * This nested object declares no members, so the scene exposes only NAME.
         */
        object AtlanTalkSceneIds
    }

    object GasStationScene {
        /**
         * Unlike the other scene names, this one does not end in _scene.
         */
        const val NAME = "gasstation_on_route"

        object GasStationSceneIds
    }

    object OrderViewScene {
        const val NAME = "orderview_scene"

        object OrderViewSceneIds
    }

    object OrderMapScene {
        const val NAME = "ordermap_scene"

        object OrderMapSceneIds
    }

    object MyAtlanScene {
        const val NAME = "myatlan_scene"

        object MyAtlanSceneIds
    }
}
