package kr.cyretro.atlantruck.viewmodel

import gsondata.GeoCode_Result
import kr.cyretro.atlantruck.draw.ModuleDraw
import kr.cyretro.atlantruck.scenario.FavoriteManager
import kr.cyretro.atlantruck.scenario.ScenarioDatabase
import kr.cyretro.atlantruck.scenario.SearchPoi
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReverseGeoCodeCallback : Callback<GeoCode_Result> {
//검색 리스트가 즐겨찾기에 속하는지 그외 리스트(최근목적지, 검색 결과)에 속하는지 판단하기 위한 플래그값
    var isFavorit: Boolean
    private var searchInfo: SearchPoi
    private var mainListViewModel: MainListViewModel

    constructor(bFavorit: Boolean, info: SearchPoi, vm_MainList: MainListViewModel) {
        isFavorit = bFavorit
        searchInfo = info
        mainListViewModel = vm_MainList
    }


    /**
     * Unlike the search callback, the POI id and coordinates are taken from searchInfo. Only the
     * address code comes from the response.
     */
    override fun onResponse(call: Call<GeoCode_Result>, response: Response<GeoCode_Result>) {
        // A failed response skips every address update but still falls through to the title and
        // map steps below, keeping the previous address code.
        if (response.isSuccessful) {
            if (isFavorit) {
                // The rename happens only when isLoggedIn(2) is false. The address code is stored
                // either way.
                if (!SingleSignOnManager.getInstance().isState(2)) {
                    //휴대전화 로그인 안했음  -> 기존방식 그냥감.
                    val favoriteManager: FavoriteManager = FavoriteManager.getInstance()
                    //즐겨찾기 rename
                    favoriteManager.renameFavorite(
                        searchInfo.dbKey,
                        1,
                        searchInfo.poiName,
                        false
                    )
                }
                //주소코드 업데이트
                ScenarioDatabase.getInstance().updateAddressCode(
                    "FavoriteInfo",
                    response.body()!!.list!!.m_nAddrecode,
                    searchInfo.poiId,
                    searchInfo.poiX,
                    searchInfo.poiY
                )
                // Every entry matching dbKey is updated, not just the first, so the shown list
                // matches the stored row.
                for (i in mainListViewModel.myPlaceItems.indices) {
                    if (mainListViewModel.myPlaceItems[i].dbKey == searchInfo.dbKey) {
                        //현재 myplace data 업데이트
                        mainListViewModel.myPlaceItems[i].addrecode =
                            response.body()!!.list!!.m_nAddrecode
                    }
                }
            } else {
                //주소코드 업데이트
                ScenarioDatabase.getInstance().updateAddressCode(
                    "RecentDest",
                    response.body()!!.list!!.m_nAddrecode,
                    searchInfo.poiId,
                    searchInfo.poiX,
                    searchInfo.poiY
                )
                for (i in mainListViewModel.recentDestItems.indices) {
                    if (mainListViewModel.recentDestItems[i].dbKey == searchInfo.dbKey) {
                        //현재 최근목적지 data 업데이트
                        mainListViewModel.recentDestItems[i].addrecode =
                            response.body()!!.list!!.m_nAddrecode
                    }
                }
            }
            mainListViewModel.m_pConfig.m_stDetailLocInfo.m_nAddrecode =
                response.body()!!.list!!.m_nAddrecode
        }
        // A non-empty m_PName makes the title name, space, subtitle, e.g. "A" and "B" give "A B".
        if (mainListViewModel.m_pConfig.m_stDetailLocInfo.m_PName != "") {
            //기존 타이틀을 건물명으로 등록
            mainListViewModel.m_pConfig.m_stDetailLocInfo.m_szLocTitle =
                mainListViewModel.m_pConfig.m_stDetailLocInfo.m_PName.toString() + " " + mainListViewModel.m_pConfig.m_stDetailLocInfo.m_szLocSubTitle
        }
        ModuleDraw.getInstance().moveToLocation(mainListViewModel.m_pConfig.m_stDetailLocInfo)
        mainListViewModel.m_pCommon.showDetailLocInfo(mainListViewModel.m_pConfig.m_stDetailLocInfo)
    }

    /**
     * A network failure changes no address code but still retitles, moves the map and shows the
     * details.
     */
    override fun onFailure(call: Call<GeoCode_Result>, t: Throwable) {
        if (mainListViewModel.m_pConfig.m_stDetailLocInfo.m_PName != "") {
            //기존 타이틀을 건물명으로 등록
            mainListViewModel.m_pConfig.m_stDetailLocInfo.m_szLocTitle =
                mainListViewModel.m_pConfig.m_stDetailLocInfo.m_PName.toString() + " " + mainListViewModel.m_pConfig.m_stDetailLocInfo.m_szLocSubTitle
        }
        ModuleDraw.getInstance().moveToLocation(mainListViewModel.m_pConfig.m_stDetailLocInfo)
        mainListViewModel.m_pCommon.showDetailLocInfo(mainListViewModel.m_pConfig.m_stDetailLocInfo)
    }
}
