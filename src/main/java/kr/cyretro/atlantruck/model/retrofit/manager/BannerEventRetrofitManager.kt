/*
 * Downloads three banner images into a folder named after downloadImg under imgPath, and skips the
 * network when that folder already holds all three files. The setters for the paths, downloadImg
 * and the file names must run before downloadImage, because every path, request and file-name
 * match is built from them. Each missing image gets its own enqueued Retrofit call, and an
 * ImgSaveTask writes its body to disk. Two groups of per-index flags record which images are in
 * flight and which are done. The caller's callback fires once when nothing needs fetching, and
 * otherwise once per fetched image.
 */
package kr.cyretro.atlantruck.model.retrofit.manager

import android.os.AsyncTask
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import kr.cyretro.atlantruck.model.retrofit.RetrofitFactoryKT
import kr.cyretro.atlantruck.utils.DebugLog
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BannerEventRetrofitManager : BannerEventRetrofitInterface  {

    private var isImageDonloading1 = false
    private var isImageDonloading2 = false
    private var isImageDonloading3 = false

    private var imageDownloaded1 = false
    private var imageDownloaded2 = false
    private var imageDownloaded3 = false

    /**
     * Creates imgPath and returns false when it is absent. Otherwise it deletes every entry except
     * the folder named after downloadImg, and returns checkFile's answer for that folder, or false
     * if that folder is missing. Any exception yields true, which skips the download only if the
     * done flags also show all three images.
     */
    private fun checkDirectory(): Boolean{
        try{
            val file = File(imgPath)

            if(!file.exists()){
                file.mkdirs()
            } else {
                // 현재 배너 폴더만 확인하고 나머지 폴더는 삭제
                var isDownloaded = false
                file.listFiles().forEach {
                    if(it.name == "$downloadImg"){
                        isDownloaded = checkFile(it)
                    } else {
                        // Empties one level of a stale folder first, since File.delete removes a
                        // directory only when it is empty.
                        it.listFiles().forEach {
                            it.delete()
                        }
                        it.delete()
                    }
                }
                return isDownloaded
            }
        } catch (e: Exception) {

            return true
        }
        return false
    }

    /**
     * Sets the done flag for each file whose name equals one of the three file names. It never
     * clears flags, so downloadImage resets them first. An exception makes it return true.
     */
    private fun checkFile(file: File): Boolean{
        try {
            file.listFiles().forEach {
                when(it.name){
                    fileName1 ->
                        imageDownloaded1 = true
                    fileName2 ->
                        imageDownloaded2 = true
                    fileName3 ->
                        imageDownloaded3 = true
                }
            }

            return isAllImageDownloaded()
        } catch (e: Exception) {
        }
        return true
    }

    /**
     * downloadImage joins this to the folder name by plain concatenation, so it needs a trailing
     * separator.
     */
    private var imgPath = ""
    private var imgDownloadPath = ""
    /**
     * Names the banner folder and is sent as the id in each download request.
     */
    private var downloadImg = 0

    fun setImgPath(path: String) {
        imgPath = path
    }

    fun setImgDownloadPath(path: String) {
        imgDownloadPath = path
    }

    fun setDownloadImg(downloadImg: Int) {
        this.downloadImg = downloadImg
    }

    /**
     * For seq 12 the names are seq12_01.9.png, seq12_02.9.png and seq12_03.9.png. This must run
     * before downloadImage so that checkFile and the requests use these names.
     */
    fun setFileName(seq: Int) {
        fileName1 = "seq${seq}_01.9.png"
        fileName2 = "seq${seq}_02.9.png"
        fileName3 = "seq${seq}_03.9.png"
    }
    var fileName1 = ""
    var fileName2 = ""
    var fileName3 = ""

    /**
     * Any index outside 1 to 3 reads as not downloaded.
     */
    private fun getImageDownloaded(index: Int): Boolean{
        return when(index){
            1 -> imageDownloaded1
            2 -> imageDownloaded2
            3 -> imageDownloaded3
            else -> false
        }
    }

    /**
     * Indexes outside 1 to 3 are ignored, and setIsImageDownloading below works the same way.
     */
    internal fun setImageDownloaded(index: Int, isDownload: Boolean){
        when(index){
            1 -> imageDownloaded1 = isDownload
            2 -> imageDownloaded2 = isDownload
            3 -> imageDownloaded3 = isDownload
        }
    }

    private fun getFileName(index: Int): String{
        return when(index){
            1 -> fileName1
            2 -> fileName2
            3 -> fileName3
            else -> ""
        }
    }

    internal fun setIsImageDownloading(index: Int, isDownload: Boolean) {
        when(index){
            1 -> isImageDonloading1 = isDownload
            2 -> isImageDonloading2 = isDownload
            3 -> isImageDonloading3 = isDownload
        }
    }

    override fun downloadImage(imgDownloadCallback: BannerEventRetrofitInterface.imgDownloadCallback) {
        // 모든 이미지 다운로드 상태 초기화
        for (i in 1 until 4) {
            setImageDownloaded(i, false)
        }

        // 다 다운받아 있다면 모든 다운로딩 초기화 후 콜백
        if (checkDirectory() && isAllImageDownloaded()) {
            imgDownloadCallback.onSuccess()
            for (i in 1 until 4) {
                setIsImageDownloading(i, false)
            }
            return
        }

        // With imgPath "/b/" and downloadImg 7 this is "/b/7/".
        val saveDir = imgPath + "$downloadImg" + "/"
        val saveFileDir = File(saveDir)

        if(!saveFileDir.exists()){
            saveFileDir.mkdirs()
        }

        // Only images whose done flag is false are requested. The calls run concurrently and
        // finish in any order, and each reports to the caller on its own.
        for (i in 1 until 4) {
            //다운로드가 되어있지 않을 때
            if (!getImageDownloaded(i)) {
                //다운로드 중임을 표시
                setIsImageDownloading(i, true)

                val fileName: String = getFileName(i)

                val downloadCall = RetrofitFactoryKT.getService(imgDownloadPath).downloadEventImage(downloadImg, fileName)

                downloadCall.enqueue(object : Callback<ResponseBody> {
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable?) {
                        DebugLog.logInfoTagged("BannerEventRetrofitManager","Banner, downloadImage onFailure -> " + i)
                        // The caller is told before the in-flight flag clears, so
                        // isAllImageDownloading checked inside onFail still counts this image.
                        imgDownloadCallback.onFail()
                        setIsImageDownloading(i, false)
                    }

                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        if (response.isSuccessful && response.body() != null) {
                            //다운로드가 성공했다면 파일로 저장
                            ImgSaveTask(saveDir + fileName + "/", object:BannerEventRetrofitInterface.imgSaveCallback{
                                override fun onFail() {
                                    DebugLog.logInfoTagged("BannerEventRetrofitManager","Banner, downloadImage onFail -> " + i)
                                    imgDownloadCallback.onFail()
                                    setIsImageDownloading(i, false)
                                }

                                override fun onSuccess() {
                                    DebugLog.logInfoTagged("BannerEventRetrofitManager","Banner, downloadImage onSuccess -> " + i)
                                    //다운로드 되었음을 표시
                                    setImageDownloaded(i, true)
                                    imgDownloadCallback.onSuccess()
                                    setIsImageDownloading(i, false)
                                }
                            }).execute(response.body()!!)
                        } else {
                            // A non-2xx status or a missing body ends here.
                            DebugLog.logInfoTagged("BannerEventRetrofitManager","Banner, downloadImage is null -> "  + i)
                            imgDownloadCallback.onFail()
                            setIsImageDownloading(i, false)
                        }
                    }
                })
            }
        }
    }

    /**
     * Writes one ResponseBody to the given path inside doInBackground and forwards the result to
     * imgSaveCallback from that background thread. onPostExecute is not used.
     */
    class ImgSaveTask(private val fileName: String, private val imgSaveCallback : BannerEventRetrofitInterface.imgSaveCallback): AsyncTask<ResponseBody, Void, Void>() {

        override fun doInBackground(vararg params: ResponseBody?): Void? {
            //doInBackground()에서 백그라운드 작업을 수행
            val body = params[0]

            // A null first argument throws at !! before saveImage runs, so neither callback is
            // called.
            saveImage(body!!, fileName, object:BannerEventRetrofitInterface.imgSaveCallback{
                override fun onSuccess() {
                    imgSaveCallback.onSuccess()
                }

                override fun onFail() {
                    imgSaveCallback.onFail()
                }
            })

            return null
        }

        /**
         * Both streams are closed by use. onSuccess is called inside the try, so an exception from
         * the callback chain also deletes the file and triggers onFail.
         */
        private fun saveImage(body: ResponseBody, fileName: String, imgSaveCallback: BannerEventRetrofitInterface.imgSaveCallback) {

            try {
                var count = 0
                val buffer = ByteArray(1024 * 4)
                BufferedInputStream(body.byteStream()).use { inputStream ->
                    FileOutputStream(File(fileName)).use { outputStream ->
                        while(true){
                            count = inputStream.read(buffer)
                            if(count == -1){
                                break
                            }

                            // Only count bytes are written because the last read can fill the
                            // buffer partly: 10000 bytes arrive as 4096, 4096 and 1808.
                            outputStream.write(buffer, 0, count)
                        }

                        outputStream.flush()
                    }
                }

                imgSaveCallback.onSuccess()

            } catch(e: Exception) {
                File(fileName).delete()
                imgSaveCallback.onFail()
            }
        }
    }

    /**
     * Despite the name, this is true while any one of the three images is still in flight.
     */
    fun isAllImageDownloading(): Boolean{
        return (isImageDonloading1 || isImageDonloading2 || isImageDonloading3)
    }

    fun isAllImageDownloaded(): Boolean{
        return (imageDownloaded1 && imageDownloaded2 && imageDownloaded3)
    }

    /**
     * Calls already enqueued are not cancelled, so their callbacks can set flags again after this
     * reset.
     */
    fun initDownloadState(){
        isImageDonloading1 = false
        isImageDonloading2 = false
        isImageDonloading3 = false

        imageDownloaded1 = false
        imageDownloaded2 = false
        imageDownloaded3 = false
    }
}
