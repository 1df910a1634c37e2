/*
 * Runs a suggest search by building a Retrofit call, executing it synchronously inside a
 * background coroutine and reporting through SearchProcessCallback. Results reach onResponse only
 * when the status is successful and both the body and its location list are non-null. Other
 * outcomes become onFailure with a short fixed message or the server's error text. Callbacks run
 * on a Dispatchers.Default worker thread, not on the caller's thread.
 */
package kr.cyretro.atlantruck.model.retrofit.manager

import gsondata.Search_Result
import java.net.SocketTimeoutException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.cyretro.atlantruck.manager.ServerConfig
import kr.cyretro.atlantruck.model.retrofit.RetrofitInterface
import network.ApiClientFactory
import network.AtlanApi
import retrofit2.Response

class SearchProcessManager : RetrofitInterface.SearchProcessInterface {
    private val service: AtlanApi = ApiClientFactory.create(ServerConfig.getSearchUrl())

    override fun searchProcess(
        schString: String,
        cateName: String,
        cateType: Int,
        pageCount: Int,
        pageNum: Int,
        allSch: Int,
        schRange: Int,
        curPosX: String,
        curPosY: String,
        curSearchMode: Int,
        serverTimeout: Long,
        searchAreaKind: Int,
        searchJiWeonType: Int,
        searchAttrYn: Int,
        Ver: String,
        SuggestInputString: String,
        option1: Int,
        option2: Int,
        option3: Int,
        BizKey: String,
        option5: Int,
        callback: RetrofitInterface.SearchProcessInterface.SearchProcessCallback
    ) {
        // Building the call sends nothing; the request goes out only when execute() runs inside
        // the coroutine. The last argument is fixed at 0.
        val call = service.searchSuggest(schString, cateName, cateType, pageCount, pageNum,
            allSch, schRange, curPosX,  curPosY,  curSearchMode,  serverTimeout,
            searchAreaKind,  searchJiWeonType, searchAttrYn, Ver, SuggestInputString,
            option1,  option2, option3, BizKey, option5, 0)

        // A new scope is created for each request and is not stored by this class.
        CoroutineScope(Dispatchers.Default).launch {
            val response: Response<Search_Result>

            try {
                response = call.execute()

                if (response.isSuccessful) {

                    if (response.body() == null) {
                        callback.onFailure("response is null")
                        return@launch
                    }
                    val result: Search_Result? = response.body()

                    if (result!!.getLocInfoList() == null) {
                        callback.onFailure("response is null")
                        return@launch
                    }

                    callback.onResponse(result)
                } else {
                        // 에러
                    val error = response.errorBody()
                    // A null error body makes !! throw, which falls through to the generic catch
                    // and reports "Exception".
                    callback.onFailure(error!!.string())
                }
            } catch (e: SocketTimeoutException) {
                // Timeouts are caught before the general Exception; in the reverse order they
                // would be reported as "Exception".
                callback.onFailure("SocketTimeoutException")
            } catch (e: Exception ) {
                callback.onFailure("Exception")
            }
        }
    }
} // class
