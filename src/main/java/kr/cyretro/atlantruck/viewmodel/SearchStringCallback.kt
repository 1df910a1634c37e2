package kr.cyretro.atlantruck.viewmodel

import gsondata.Search_Result
import kr.cyretro.atlantruck.draw.ModuleDraw
import kr.cyretro.atlantruck.model.retrofit.RetrofitInterface
import kr.cyretro.atlantruck.scenario.FavoriteManager
import kr.cyretro.atlantruck.scenario.ScenarioDatabase
import kr.cyretro.atlantruck.scenario.SearchPoi
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager

class SearchStringCallback : RetrofitInterface.SearchProcessInterface.SearchProcessCallback {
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
     * Every value comes from the first entry of locInfoList, so the response must hold at least
     * one location.
     */
    override fun onResponse(responseBody: Search_Result) {
        if (isFavorit) {
            // The favorite is renamed to the searched POI name only when isLoggedIn(2) is false.
            // The address code is stored either way.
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
                responseBody.locInfoList[0].m_nAddrecode,
                responseBody.locInfoList[0].m_nPoiID,
                responseBody.locInfoList[0].m_nPoiCoordX,
                responseBody.locInfoList[0].m_nPoiCoordY
            )
            // There is no break, so every entry with this dbKey gets the new address code. This
            // keeps the in-memory list in step with the stored row.
            for (i in mainListViewModel.myPlaceItems.indices) {
                if (mainListViewModel.myPlaceItems[i].dbKey == searchInfo.dbKey) {
                    //현재 myplace data 업데이트
                    mainListViewModel.myPlaceItems[i].addrecode =
                        responseBody.locInfoList[0].m_nAddrecode
                }
            }
        } else {
            //주소코드 업데이트
            ScenarioDatabase.getInstance().updateAddressCode(
                "RecentDest",
                responseBody.locInfoList[0].m_nAddrecode,
                responseBody.locInfoList[0].m_nPoiID,
                responseBody.locInfoList[0].m_nPoiCoordX,
                responseBody.locInfoList[0].m_nPoiCoordY
            )
            for (i in mainListViewModel.recentDestItems.indices) {
                if (mainListViewModel.recentDestItems[i].dbKey == searchInfo.dbKey) {
                    //현재 최근목적지 data 업데이트
                    mainListViewModel.recentDestItems[i].addrecode =
                        responseBody.locInfoList[0].m_nAddrecode
                }
            }
        }
        //지도 업데이트

        mainListViewModel.m_pConfig.m_stDetailLocInfo.m_nAddrecode =
            responseBody.locInfoList[0].m_nAddrecode
        // An empty m_PName leaves the title as it is. Otherwise the title becomes name, space,
        // subtitle, e.g. "A" and "B" give "A B".
        if (mainListViewModel.m_pConfig.m_stDetailLocInfo.m_PName != "") {
            //기존 타이틀을 건물명으로 등록
            mainListViewModel.m_pConfig.m_stDetailLocInfo.m_szLocTitle =
                mainListViewModel.m_pConfig.m_stDetailLocInfo.m_PName.toString() + " " + mainListViewModel.m_pConfig.m_stDetailLocInfo.m_szLocSubTitle
        }
        // The address code and title are set first so the map move and the detail view show the
        // updated values.
        ModuleDraw.getInstance().moveToLocation(mainListViewModel.m_pConfig.m_stDetailLocInfo)
        mainListViewModel.m_pCommon.showDetailLocInfo(mainListViewModel.m_pConfig.m_stDetailLocInfo)
    }

    override fun onFailure(message: String?) {
    }
}
