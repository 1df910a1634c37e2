/*
 * Turns a sign-on result into a request for the member's vehicle settings and reports one Boolean
 * outcome to the caller. When invoked with success, it takes the signed-in user's number and
 * authorization from SingleSignOnManager and sends an asynchronous car-info request to MgrConfig's
 * dynamic host. A private Retrofit callback then copies the returned client configuration into
 * MgrConfig's navigation mode settings, sets MgrConfig.signUpstate from the result code, and calls
 * the caller's function. A sign-on failure or a network failure reports false without changing any
 * setting.
 */
package kr.cyretro.atlantruck.manager

import gsondata.GetMemberCarInfoResBody
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.mgrconfig.navimode.NaviModeType
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import network.ApiClientFactory
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Being a (Boolean, Int) -> Unit, an instance can be passed wherever a sign-on completion function
 * is expected. The Int flag is ignored.
 */
class MemberCarInfoLoader(private val callback: (Boolean) -> Unit) : (Boolean, Int) -> Unit {

    override fun invoke(success: Boolean, ssoFlag: Int) {
        if (success) {
            // Strips every "mtruck" from userUnique and parses what remains. A leftover that is
            // not an integer makes parseInt throw NumberFormatException before any request is
            // sent.
            val usrid = Integer.parseInt(
                SingleSignOnManager.getInstance().signUserInfo.userUnique.replace("mtruck", "")
            )
            // enqueue returns immediately, so the caller's callback runs later from
            // MemberCarInfoCallback, not from this method.
            ApiClientFactory.create(MgrConfig.getInstance().dynamicHost)
                .getMemberCarInfo(SingleSignOnManager.getInstance().signUserInfo.authorization, usrid)
                .enqueue(MemberCarInfoCallback(callback))
        } else {
            // Sign-on failed, so no request is made and signUpstate is left as it was.
            callback(false)
        }
    }

    private class MemberCarInfoCallback(private val callback: (Boolean) -> Unit) : Callback<GetMemberCarInfoResBody> {
        override fun onResponse(call: Call<GetMemberCarInfoResBody>, response: Response<GetMemberCarInfoResBody>) {
            // A non-2xx status or an empty body is handled like an unknown result code:
            // signUpstate becomes 3 and the callback gets false.
            if (response.isSuccessful && response.body() != null) {
                val body = response.body()!!
                if (body.resultCode == "00") {
                    // With no clientConfig, no setting changes, but the "00" code still sets
                    // signUpstate to 0 and reports true.
                    if (body.clientConfig != null) {
                        // 1. 높이 제한
                        var heightFlag = body.clientConfig.height_flag
                        // The height is divided by ten as a float, so 35 is stored as 3.5.
                        val height = body.clientConfig.height / 10.0f
                        // With a flag of -1, the value decides. Zero only turns the limit off and
                        // keeps the stored height, while any other value is stored and turned on.
                        // Any other flag stores the value, and only a flag of 1 turns it on.
                        if (heightFlag == -1) {
                            if (height == 0.0f)
                                MgrConfig.getInstance().naviMode.setCarHeightUseByModeType(NaviModeType.TRUCK, false)
                            else {
                                MgrConfig.getInstance().naviMode.setCarHeightValueByModeType(NaviModeType.TRUCK, height)
                                MgrConfig.getInstance().naviMode.setCarHeightUseByModeType(NaviModeType.TRUCK, true)
                            }
                        } else {
                            MgrConfig.getInstance().naviMode.setCarHeightValueByModeType(NaviModeType.TRUCK, height)
                            MgrConfig.getInstance().naviMode.setCarHeightUseByModeType(NaviModeType.TRUCK, heightFlag == 1)
                        }

                        // 2. 무게 제한
                        var weightFlag = body.clientConfig.weight_flag
                        // Integer division truncates, so 155 becomes 15. The flag rules below are
                        // the same as for height.
                        val weight = body.clientConfig.weight / 10
                        if (weightFlag == -1) {
                            if (weight == 0)
                                MgrConfig.getInstance().naviMode.setCarWeightUseByModeType(NaviModeType.TRUCK, false)
                            else {
                                MgrConfig.getInstance().naviMode.setCarWeightValueByModeType(NaviModeType.TRUCK, weight)
                                MgrConfig.getInstance().naviMode.setCarWeightUseByModeType(NaviModeType.TRUCK, true)
                            }
                        } else {
                            MgrConfig.getInstance().naviMode.setCarWeightValueByModeType(NaviModeType.TRUCK, weight)
                            MgrConfig.getInstance().naviMode.setCarWeightUseByModeType(NaviModeType.TRUCK, weightFlag == 1)
                        }

                        // 3. 위험물 적재
                        var dangerLimit = body.clientConfig.dangerLimit == 1
                        MgrConfig.getInstance().naviMode.setDangerLimitByModeType(NaviModeType.TRUCK, dangerLimit)

                        // 4. 좁은 길 회피
                        MgrConfig.getInstance().naviMode.setAvoidNarrowRoadByModeType(NaviModeType.TRUCK, body.clientConfig.avoidRoad)

                        // 5. 유턴 회피
                        MgrConfig.getInstance().naviMode.setAvoidUTurnByModeType(NaviModeType.TRUCK, body.clientConfig.avoidUturn)

                        // 6. 시간 제한 여부
                        var timeLimit = body.clientConfig.timeLimit == 1
                        MgrConfig.getInstance().naviMode.setTimeLimitByModeType(NaviModeType.TRUCK, timeLimit)

                        // 7. 하이패스 사용 여부
                        MgrConfig.getInstance().naviMode.setHiPassByModeType(NaviModeType.TRUCK, body.clientConfig.hipassFlag)

                        // 8. 도로카메라 정보 표출
                        var speedLimit = body.clientConfig.speedLimit == 1
                        // Items 8 to 11 go to whichever mode is current, while items 1 to 7 always
                        // go to TRUCK.
                        MgrConfig.getInstance().naviMode.setCameraForTruckByModeType(MgrConfig.getInstance().naviMode.currType, speedLimit)

                        // 9. 친환경 속도 사용 여부
                        var ecoSpeedFlag = body.clientConfig.ecoSpeedFlag
                        MgrConfig.getInstance().naviMode.setEcoSpeedByModeType(MgrConfig.getInstance().naviMode.currType, ecoSpeedFlag)

                        // 10. 연료 종류
                        val fuelType = when (body.clientConfig.fuelType) {
                            1 -> 1
                            2 -> 2
                            129 -> 3
                            else -> 0
                        }
                        MgrConfig.getInstance().naviMode.setFuelTypeByModeType(MgrConfig.getInstance().naviMode.currType, fuelType)

                        // 11. 차종 정보
                        var carType = body.clientConfig.carType
                        // Stored one lower, so a carType of 1 is saved as 0.
                        MgrConfig.getInstance().naviMode.setCarTypeByModeType(MgrConfig.getInstance().naviMode.currType, carType - 1)
                    }
                    MgrConfig.getInstance().signUpstate = 0
                    callback(true)
                } else if (body.resultCode == "020202") {
                    MgrConfig.getInstance().signUpstate = 2
                    callback(true)
                } else {
                    MgrConfig.getInstance().signUpstate = 3
                    callback(false)
                }
            } else {
                MgrConfig.getInstance().signUpstate = 3
                callback(false)
            }
        }

        /**
         * A transport failure leaves signUpstate unchanged, unlike a failed response, which sets
         * it to 3.
         */
        override fun onFailure(call: Call<GetMemberCarInfoResBody>, t: Throwable) {
            callback(false)
        }
    }
}
