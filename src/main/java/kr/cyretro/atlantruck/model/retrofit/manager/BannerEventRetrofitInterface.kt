/*
 * Callback contracts for downloading banner images and saving each one, plus the download call
 * that reports through the first.
 */
package kr.cyretro.atlantruck.model.retrofit.manager

interface BannerEventRetrofitInterface {

    interface imgDownloadCallback{

        fun onSuccess()

        fun onFail()
    }

    interface imgSaveCallback{

        fun onSuccess()

        fun onFail()
    }

    fun downloadImage(callback: BannerEventRetrofitInterface.imgDownloadCallback)
}
