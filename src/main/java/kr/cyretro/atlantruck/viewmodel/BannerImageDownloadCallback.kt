/*
 * Passes one banner image download result to the main list view model and to a wrapped callback,
 * with each instance tagged by its banner index. A failure hides the banner at once. A success
 * shows the banner only when every image is in and this instance holds the last index.
 */
package kr.cyretro.atlantruck.viewmodel

import kr.cyretro.atlantruck.model.retrofit.manager.BannerEventRetrofitInterface
import kr.cyretro.atlantruck.model.retrofit.manager.BannerEventRetrofitManager
import kr.cyretro.atlantruck.utils.DebugLog

/**
 * 배너(바넬) 이미지 다운로드 완료 감지 콜백 클래스
 */
class BannerImageDownloadCallback(
    /**
     * 배너(바넬) 이미지 다운로드 매니저
     */
    private val bannerEventRetrofitManager: BannerEventRetrofitManager,

    /**
     * 인덱스
     */
    private val iIndex: Int,

    private val mainListViewModel: MainListViewModel,

    /**
     * 배너 이미지 다운로드 실패 / 성공 콜백 클래스
     */
    private val imgDownloadCallback: BannerEventRetrofitInterface.imgDownloadCallback
) : BannerEventRetrofitInterface.imgDownloadCallback {

    /**
     * This runs for any index, so each failed download hides the banner and calls onFail again.
     */
    override fun onFail() {
        DebugLog.logInfoTagged("MainListViewModel", "Banner, downloadBannerImage onFail -> $iIndex")
        mainListViewModel.bannerEventVisibility.set(false)

        imgDownloadCallback.onFail()
    }

    override fun onSuccess() {
        if (bannerEventRetrofitManager.isAllImageDownloaded()) {
            DebugLog.logInfoTagged("MainListViewModel", "Banner, downloadBannerImage onSuccess -> $iIndex")
            // With bannerEventCount 3, only the instance with iIndex 2 shows the banner and
            // forwards onSuccess; the other instances stay silent.
            if (iIndex == mainListViewModel.m_pConfig.bannerEventCount - 1) {
                mainListViewModel.bannerEventVisibility.set(true)

                imgDownloadCallback.onSuccess()
            }
        }
    }
}
