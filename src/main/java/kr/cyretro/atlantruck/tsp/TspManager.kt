/*
 * Holds the state of a delivery-order (TSP) flow in one shared instance and exchanges it with the
 * FBS server. Delivery points are gathered into tspPointList from searches, favourites and
 * spreadsheet rows, can have their coordinates filled by address on the data server, and are then
 * sent with a start and an optional end as one task list to be optimized. The reply is kept in
 * resOptimizeTasks: the index and count methods read it, and the update and re-optimize requests
 * replace it or its task list. Most requests are enqueued with Retrofit, show a loading dialog,
 * show a server-error popup when they fail, and on success move the UI through AppNavigator events
 * or casts of the current chapter. Callers need FbsManager's memberInfo set, and resOptimizeTasks
 * must be filled by an optimize or query call before any method that reads it.
 */
package kr.cyretro.atlantruck.tsp

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.net.Uri
import android.provider.OpenableColumns
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.opencsv.CSVReader

import gsondata.fbs.Links
import gsondata.fbs.ReqFullReoptimizeTasks
import gsondata.fbs.ReqOptimizeTasks
import gsondata.fbs.ReqQueryOptimizedTasks
import gsondata.fbs.ReqQueryOptimizedTasksBySeriesId
import gsondata.fbs.ReqQuerySeries
import gsondata.fbs.ReqQuerySeriesState
import gsondata.fbs.ReqQuerySubTask
import gsondata.fbs.ReqQueryUnfinishedSeries
import gsondata.fbs.ReqQuerytasksBySeriesId
import gsondata.fbs.ReqReoptimizeTasks
import gsondata.fbs.ReqSaveActualDriveInfo
import gsondata.fbs.ReqSaveRpInfo
import gsondata.fbs.ReqUpdateAllTaskFinish
import gsondata.fbs.ReqUpdateSeriesDisplay
import gsondata.fbs.ReqUpdateTaskSeq
import gsondata.fbs.ReqUpdateTaskState
import gsondata.fbs.ReqUpdateTmsSeriesEvent
import gsondata.fbs.ResOptimizeTasks
import gsondata.fbs.ResponseWrapper
import gsondata.fbs.ResQuerySeries
import gsondata.fbs.ResQuerySeriesState
import gsondata.fbs.ResQuerySubTask
import gsondata.fbs.ResQueryUnfinishedSeries
import gsondata.fbs.ResQuerytasksBySeriesId
import gsondata.fbs.ResSaveActualDriveInfo
import gsondata.fbs.ResSaveRpInfo
import gsondata.fbs.ResUpdateAllTaskFinish
import gsondata.fbs.ResUpdateSeriesDisplay
import gsondata.fbs.ResUpdateTaskState
import gsondata.fbs.ResUpdateTmsSeriesEvent
import gsondata.fbs.excelRequest
import gsondata.fbs.excelUploadResponse

import io.sentry.Sentry

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kr.cyretro.atlantruck.manager.AppState
import app.config.AppPaths
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.ExternalAppLauncher
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.chapter.RouteChapterManager
import kr.cyretro.atlantruck.chapter.mainlist.MainListChapter
import kr.cyretro.atlantruck.chapter.tsp.TspChapter
import kr.cyretro.atlantruck.chapter.tsp.TspListChapter
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.fragment.FragmentTags
import kr.cyretro.atlantruck.fragment.TspListFragment
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.manager.ServerConfig
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.model.retrofit.RetrofitFactoryFBS
import kr.cyretro.atlantruck.scenario.FavoriteManager
import kr.cyretro.atlantruck.scenario.SearchPoi
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.struct.LOCINFO
import kr.cyretro.atlantruck.service.GuidanceInfo
import kr.cyretro.atlantruck.service.MapData
import kr.cyretro.atlantruck.tsp.struct.OptimizedTask
import kr.cyretro.atlantruck.tsp.struct.Series
import kr.cyretro.atlantruck.tsp.struct.TaskVisit
import kr.cyretro.atlantruck.tsp.struct.TspPoint
import kr.cyretro.atlantruck.tsp.struct.TspTask
import kr.cyretro.atlantruck.utils.DebugLog
import kr.cyretro.atlantruck.utils.DialogManager

import navigation.AppNavigator

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import network.ApiClientFactory

import org.apache.poi.ss.usermodel.Cell
import org.apache.poi.ss.usermodel.Workbook
import org.apache.poi.ss.usermodel.WorkbookFactory

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Meant to be used through getInstance, so every screen and callback reads and writes the same
 * fields.
 */
class TspManager {

    companion object {
        @Volatile
        private var INSTANCE: TspManager? = null

        fun getInstance(): TspManager {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: TspManager().also {
                    INSTANCE = it
                }
            }
        }
        /**
         * Values of OptimizedTask.task_state. setCompleteFromId sends the literal 2, which equals
         * task_state_complete.
         */
        const val task_state_none = 0
        const val task_state_ing = 1
        const val task_state_complete = 2

        const val series_state_none = 0
        const val series_state_ing = 1
        const val series_state_complete = 2

        /**
         * Tag stored on each TspPoint and TspTask for how it was added: the search and favourite
         * add methods set their own source, and the current-position start uses task_source_etc.
         */
        const val task_source_excel = 1
        const val task_source_list = 2
        const val task_source_favorite = 3
        const val task_source_search = 4
        const val task_source_etc = 5

        /**
         * Values of tspDestIndex. Delivery ends the route at the last delivery point, start
         * appends the start task again, and garage appends the favourite garage place, as built in
         * reqOptimizeTasks.
         */
        const val dest_index_delivery = 0
        const val dest_index_start = 1
        const val dest_index_garage = 2

        /**
         * Goal types sent to the server as com_type. The numbering differs from dest_index, so
         * always convert with tspDestIndexToGoalType: dest_index_delivery 0 becomes
         * goal_type_delivery 3.
         */
        const val goal_type_start = 1
        const val goal_type_garage = 2
        const val goal_type_delivery = 3
    }

    /**
     * Set true only after a successful optimize or full re-optimize; editFlag is set by
     * reqUpdateTaskSeq while unfinished tasks remain.
     */
    var optimizeFlag = false
    var editFlag = false

    var fromTripInfoFlag = false
    /**
     * Cleared by a successful reqFullReoptimizeTasks; tspBeforeToAfeter is set true by both
     * optimize requests on success.
     */
    var fromTspToBeforeFlag = false
    var tspBeforeToAfeter = false
    var excelOpenFlag = false
    /**
     * Set when a search result is added while searchFromBefore is on; searchFromBefore and
     * searchFromSelect choose which log event addTspPointLocInfoFormat sends.
     */
    var addFlagForScrollEnd = false
    var searchFromBefore = false
    var searchFromSelect = false
    var isActiveTransport = false

    ///excel
    var excelData: List<List<String>> = emptyList()
    /**
     * Four column indices into the rows of excelData, -1 meaning none chosen yet. initExcelIndex
     * and selectInit restore all four to -1.
     */
    var excelSelectIndexList :List<Int> = mutableListOf(-1, -1, -1, -1)
    /**
     * Set by handleFile before the file is parsed, so requestExcel can copy the same content again
     * for upload.
     */
    var excelFileUri: Uri = Uri.EMPTY


    ///TspReqList
    var tspPointList: MutableList<TspPoint> = mutableListOf()
    var tspStart = ""
    /**
     * 0 means the start is the current position; any other value makes the optimize requests use
     * tspStartLocInfo. optimizedTasksToTspPoint sets it to 1 when it takes the start from a loaded
     * series.
     */
    var tspStartIndex = 0
    var tspStartLocInfo : LOCINFO = LOCINFO()
    var tspDest = ""
    /**
     * One of the dest_index constants; the default 0 ends the route at the last delivery point.
     */
    var tspDestIndex = 0


    ///TspRes
    var routingTaskId = -1
    /**
     * Reading this before an optimize or query request has succeeded throws
     * UninitializedPropertyAccessException; check resOptimizeTasksIsInitialized first. Element 0
     * of optimizedTasks is the start task, which the count and state checks below skip.
     */
    lateinit var resOptimizeTasks : ResOptimizeTasks

    /**
     * Filled by reqQueryUnfinishedSeries and reqQuerySeries before the series selection screens
     * are shown.
     */
    var seriesList : List<Series> =  ArrayList<Series>()


    /**
     * Task count minus the start slot minus the completed tasks. Example: start plus five tasks
     * with two complete gives 6 - 1 - 2 = 3. An appended end task is counted like any other.
     */
    fun getRemainCount(): Int {
        return resOptimizeTasks.optimizedTasks.size - 1 - getCompleteCount()
    }

    /**
     * Chooses the list position to treat as current: the routing task if it is unfinished, else
     * the first task in progress, else the first not-started task. When the last task is not
     * complete it prefers the first not-started task after the latest completed one. Trace with
     * states [2,2,0,2,0,0]: startIndex becomes 2, firstIngIndex moves from 2 to 4 after the
     * completed task at 3, and the last state is 0, so 4 is returned. It returns -1 when every
     * task is complete, and optimizedTasks must not be empty because the last element is read.
     */
    fun getInitIndex(): Int {
        var nowIndex = -1
        // The index lookup is done only while a routing task is set; otherwise nowIndex stays -1
        // and the scan below decides.
        if(routingTaskId > -1) nowIndex = findRoutingTaskIndex()

        if (nowIndex > -1 && resOptimizeTasks.optimizedTasks[nowIndex].task_state != task_state_complete) { //append 후 이전 task중이면
            return nowIndex
        }

        var startIndex = -1
        var firstIngIndex = -1
        var allCompleteFlag = false
        // Unlike the count methods, this scan includes index 0, so a start task that is not
        // complete can be chosen.
        for(i in 0 until resOptimizeTasks.optimizedTasks.size){
            when(resOptimizeTasks.optimizedTasks[i].task_state){
                task_state_none -> {
                    if(startIndex == -1) startIndex = i
                    // allCompleteFlag records that a completed task was seen since the last
                    // not-started one; the next not-started task then replaces firstIngIndex, so
                    // it ends on the first pending task after the latest completed run.
                    if(firstIngIndex == -1 || allCompleteFlag){
                        firstIngIndex = i
                    }
                    allCompleteFlag = false
                }
                task_state_ing -> {
                    return i
                }
                task_state_complete -> {
                    allCompleteFlag = true
                }
            }
        }

        // A completed last task means the route end is done, so the earliest pending task is
        // returned; otherwise the pending task after the latest completion is returned.
        if (resOptimizeTasks.optimizedTasks[resOptimizeTasks.optimizedTasks.size -1].task_state == task_state_complete) {
            return startIndex
        } else {
            return firstIngIndex
        }

    }

    /**
     * Linear search by task_id; the first match wins and -1 means no task has that id.
     */
    fun findRoutingTaskIndex(): Int {
        for(i in 0 until resOptimizeTasks.optimizedTasks.size){
            if(resOptimizeTasks.optimizedTasks[i].task_id == routingTaskId) return i
        }

        return -1
    }

    /**
     * Local change only, with no server call: the task at index becomes in progress and any other
     * in-progress task goes back to none, so at most one task is in progress afterwards. Completed
     * tasks are untouched, and an index outside the list only clears the others.
     */
    fun setTransporting(index: Int) {
        for (i in 0 until resOptimizeTasks.optimizedTasks.size) {
            if (index == i) {
                resOptimizeTasks.optimizedTasks[i].task_state = task_state_ing
            } else {
                if(resOptimizeTasks.optimizedTasks[i].task_state == task_state_ing){
                    resOptimizeTasks.optimizedTasks[i].task_state = task_state_none
                }
            }
        }

    }

    /**
     * Index 0 is the start task and is never counted.
     */
    fun getCompleteCount(): Int {
        var count = 0
        for (i in 0 until resOptimizeTasks.optimizedTasks.size) {
            if (i != 0 && resOptimizeTasks.optimizedTasks[i].task_state == task_state_complete) count++
        }

        return count
    }

    fun resOptimizeTasksIsInitialized():Boolean{
        return this::resOptimizeTasks.isInitialized
    }

    /**
     * True once any task after the start has left the none state, whether in progress or complete.
     * updateDriverPosition uses this to send positions only after a transport has begun.
     */
    fun isStartTransPort(): Boolean {
        for (i in 0 until resOptimizeTasks.optimizedTasks.size) {
            if (i != 0 && resOptimizeTasks.optimizedTasks[i].task_state != task_state_none) return true
        }

        return false
    }

    /**
     * Every task after the start must be complete; a list holding only the start task counts as
     * all complete.
     */
    fun isAllComplete(): Boolean {
        for (i in 0 until resOptimizeTasks.optimizedTasks.size) {
            if (i != 0 && resOptimizeTasks.optimizedTasks[i].task_state != task_state_complete) return false
        }

        return true
    }

    /**
     * Local change only: every task, the start included, becomes complete and gets the current
     * local time in its finish_date, for example "(14:05 완료)" at 14:05. reqUpdateAllTaskFinish is
     * the matching server request.
     */
    fun allTaskStateComplete() {
        val time = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())
        for (task in resOptimizeTasks.optimizedTasks) {
            task.finish_date = "($time 완료)"
            task.task_state = task_state_complete
        }
    }

    /**
     * Counts points whose coordinates have not been filled; reqRefineSearch lowers this count for
     * each point it finds.
     */
    fun getRefineFailCount(): Int {
        var count = 0
        for (point in tspPointList) {
            if (!point.refineSuccess) count++
        }
        return count
    }

    /**
     * The points still to be refined (a spreadsheet's rows) are looked up by address on the data
     * server, rmnumber being each one's index in tspPointList: every address found (pos [x, y])
     * gives its rows their coordinates. onDone runs on the UI thread whatever the answer.
     */
    fun reqRefineSearch(onDone: () -> Unit) {
        // Row indices are fixed at send time, so the reply is mapped back by these same positions
        // in tspPointList.
        val rows = tspPointList.indices.filter { !tspPointList[it].refineSuccess }
        DialogManager.showInfoDialogOnUiThread()
        // The two lists sent are parallel: the i-th entry of the first is a point's index as a
        // string, and the i-th entry of the second is that point's address.
        ApiClientFactory.create(ServerConfig.getDcsUrl()).refineSearch(MgrConfig.getInstance().dcsAuthNum, AppPaths.OPENAPI_PRIVATE_KEY,
            0, 1, rows.size, rows.map { it.toString() }, rows.map { tspPointList[it].address }).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    // The body is read as a string and parsed with Gson; a missing body or summary
                    // gives null, and orEmpty then makes the loop do nothing.
                    val summary = Gson().fromJson(response.body()?.string(), ResponseWrapper::class.java)?.tasksummary
                    for (maddr in summary?.maddr.orEmpty()) {
                        // Positions with fewer than two values are skipped, so their rows keep
                        // refineSuccess false and still count in getRefineFailCount.
                        if (maddr.pos.size < 2) continue
                        for (row in maddr.daddr) {
                            // getOrNull ignores row numbers outside tspPointList. A row number
                            // that is not numeric throws in toInt; the catch below logs it, and
                            // rows handled before it keep their coordinates.
                            tspPointList.getOrNull(row.rmnumber.toInt())?.apply { task_coord = maddr.pos; refineSuccess = true }
                        }
                    }
                } catch (e: Exception) {
                    DebugLog.logVerbose(" :: reqRefineSearch err ${e.message}")
                }
                // Runs after the try and catch, so the dialog closes and onDone runs even when
                // parsing fails.
                done()
            }

            // On a network failure no point changes, but onDone still runs through done.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) = done()

            private fun done() {
                DialogManager.dismissAllOnUiThread()
                (AtlanSmart.appContext as Activity).runOnUiThread(onDone)
            }
        })
    }

    /**
     * Appends a picked search result as a new point at the end of tspPointList. The entrance
     * coordinates are used unless both are exactly 0.0; if only one of them is 0.0, the entrance
     * pair is still used.
     */
    fun addTspPointLocInfoFormat(locInfo: LOCINFO) {
        if (searchFromBefore) {
            ExternalAppLauncher.getInstance().requestCommonLogs("UI_TSP_ADDTASK_SEARCH2_SEL", JsonObject())
            addFlagForScrollEnd = true
        } else if (searchFromSelect) {
            ExternalAppLauncher.getInstance().requestCommonLogs("UI_TSP_ADDTASK_SEARCH_SEL", JsonObject())
        }
        // 입구 좌표가 없으면 POI 좌표 사용
        val coord = if (locInfo.m_nEPoiCoordX == 0.0 && locInfo.m_nEPoiCoordY == 0.0) {
            listOf(locInfo.m_nPoiCoordX, locInfo.m_nPoiCoordY)
        } else {
            listOf(locInfo.m_nEPoiCoordX, locInfo.m_nEPoiCoordY)
        }
        tspPointList.add(TspPoint(true, locInfo.address, locInfo.m_szLocTitle, "", "", coord, "", 0, task_source_search))
    }

    /**
     * Same as addTspPointLocInfoFormat for a SearchPoi item, tagged as a favourite, with no log
     * event and no flags changed.
     */
    fun addTspPointUiSearchFormat(uiSearchItem: SearchPoi) {
        // 입구 좌표가 없으면 POI 좌표 사용
        val coord = if (uiSearchItem.entX == 0.0 && uiSearchItem.entY == 0.0) {
            listOf(uiSearchItem.poiX, uiSearchItem.poiY)
        } else {
            listOf(uiSearchItem.entX, uiSearchItem.entY)
        }
        tspPointList.add(TspPoint(true, uiSearchItem.addressForDisplay, uiSearchItem.poiName, "", "", coord, "", 0, task_source_favorite))
    }

    /**
     * Builds the task list as start, then every point in tspPointList order, then an optional end
     * chosen by tspDestIndex, and asks the server for an optimized order. On status 0 the reply
     * replaces resOptimizeTasks, the choice is logged, and the flags and event 216 are applied on
     * the UI thread. A non-zero status shows popup 2 and an HTTP or network error shows popup 1.
     * The start and end building is repeated in reqFullReoptimizeTasks, so a change to either must
     * be made in both.
     */
    fun reqOptimizeTasks() {
        DialogManager.showInfoDialogOnUiThread()
        var taskList = ArrayList<TspTask>()
        var start: TspTask? = null
        // A start index of 0 uses the current GPS coordinates and address. When curAddress is
        // empty, the loop re-reads currentAddress until it is non-empty, so this call does not
        // return before an address is known.
        if(tspStartIndex == 0){
            val coord = ExternalAppLauncher.getInstance().getCurrentCoordinates()

            start = TspTask(coord, if (AppState.getInstance().curAddress.isNotEmpty()){
                AppState.getInstance().curAddress
            }else{
                var address = ""
                while(address == ""){
                    address = AppState.getInstance().currentAddress
                }
                address
            }, "현위치", "", "", task_source_etc)
        }else{
            // A chosen start uses the POI coordinates of tspStartLocInfo, not its entrance
            // coordinates.
            start = TspTask(
                listOf(tspStartLocInfo.m_nPoiCoordX,tspStartLocInfo.m_nPoiCoordY),
                tspStartLocInfo.address,
                tspStartLocInfo.m_szLocTitle,
                "",
                "",
                task_source_search
            )
        }

        taskList.add(start)

        tspPointList.forEach { tspPoint ->
            taskList.add(
                TspTask(
                    tspPoint.task_coord,
                    tspPoint.address,
                    tspPoint.name,
                    tspPoint.item,
                    tspPoint.client_requested,
                    tspPoint.task_source
                )

            )
        }

        // dest_index_start appends the same start task again so the route returns there. Garage
        // appends the favourite garage place. Delivery, or any other value, adds nothing, so the
        // last delivery point ends the route.
        when(tspDestIndex){
            dest_index_start -> {
                taskList.add(start)
            }
            dest_index_garage -> {
                val model = FavoriteManager.getInstance().garagePlace
                val coord = listOf(model.poiX, model.poiY)
                taskList.add(TspTask(coord, model.addressForDisplay, model.poiName, "", "", task_source_favorite))
            }
        }

        //reqPoint
        val reqInfo = FbsManager.getInstance().memberInfo!!

        val com_type = tspDestIndexToGoalType(tspDestIndex)

        val reqOptimizeTasks = ReqOptimizeTasks("",reqInfo,taskList,com_type)
        val callback = RetrofitFactoryFBS

        val call = callback.getService(MgrConfig.getInstance().fbsHost)
            .optimizeTasks(
                SingleSignOnManager.getInstance().signUserInfo.authorization,
                "v1",
                reqOptimizeTasks
            )

        // Shared by every branch of the callback; the start and end choice and series_id are added
        // only on success.
        var logData = JsonObject()
        call.enqueue(object : Callback<ResOptimizeTasks> {
            override fun onResponse(
                call: Call<ResOptimizeTasks>,
                response: Response<ResOptimizeTasks>
            ) {
                // Checks two levels: the HTTP result with a body, then the server's status code,
                // where only 0 counts as success.
                if(response.isSuccessful && response.body() != null) {
                    if(response.body()!!.status.code == 0) {
                        DebugLog.logVerbose(" :: reqOptimizeTasks 성공")
                        //UI_TSP_OPTIMIZE_TASK
                        resOptimizeTasks = response.body()!!
                        logData.addProperty("sel_startpos",tspStartIndex)
                        logData.addProperty("sel_endpos",tspDestIndex)
                        logData.addProperty("series_id",resOptimizeTasks.series_id)

                        ExternalAppLauncher.getInstance().requestCommonLogs("UI_TSP_OPTIMIZE_TASK",logData)
                        (AtlanSmart.appContext as Activity) .runOnUiThread {
                            tspBeforeToAfeter = true
                            optimizeFlag = true
                            val navigator = AppNavigator.getInstance()
                            navigator.handleEvent(216)
                        }
                    }else{
                        logData.addProperty("status_code",response.body()!!.status.code)
                        logData.addProperty("status_message",response.body()!!.status.message)

                        ExternalAppLauncher.getInstance().requestCommonLogs("UI_TSP_OPTIMIZE_TASK",logData)
                        PopupManager.getInstance().showServerErrorPopup(2)
                    }
                }else {
                    logData.addProperty("error_body",response.errorBody().toString())

                    ExternalAppLauncher.getInstance().requestCommonLogs("UI_TSP_OPTIMIZE_TASK",logData)
                    PopupManager.getInstance().showServerErrorPopup(1)
                    DebugLog.logVerbose(" :: reqOptimizeTasks err" + response.errorBody())
                }
                // 로딩 끝
                DialogManager.dismissAllOnUiThread()
            }

            // A network failure shows the popup, logs, and also shows a toast with the failure
            // message before closing the dialog.
            override fun onFailure(call: Call<ResOptimizeTasks>, t: Throwable) {
                PopupManager.getInstance().showServerErrorPopup(1)
                logData.addProperty("fail_message",t.message)

                ExternalAppLauncher.getInstance().requestCommonLogs("UI_TSP_OPTIMIZE_TASK",logData)
                DebugLog.logVerbose(" :: reqOptimizeTasks onFailure " + t.message)
                Toast.makeText(AtlanSmart.appContext, "배송순서 최적화실패 :: ${t.message}", Toast.LENGTH_SHORT).show()
                DialogManager.dismissAllOnUiThread()
            }

        })
    }

    /**
     * Same request as reqOptimizeTasks, but it also carries the current series_id so the server
     * re-plans that series from the edited points. resOptimizeTasks must already be set. On
     * success it also clears fromTspToBeforeFlag and logs under its own event name.
     */
    fun reqFullReoptimizeTasks() {
        var taskList = ArrayList<TspTask>()
        var start: TspTask? = null
        if(tspStartIndex == 0){
            val coord = ExternalAppLauncher.getInstance().getCurrentCoordinates()

            start = TspTask(coord, if (AppState.getInstance().curAddress.isNotEmpty()){
                AppState.getInstance().curAddress
            }else{
                var address = ""
                while(address == ""){
                    address = AppState.getInstance().currentAddress
                }
                address
            }, "현위치", "", "", task_source_etc)
        }else{
            start = TspTask(
                listOf(tspStartLocInfo.m_nPoiCoordX,tspStartLocInfo.m_nPoiCoordY),
                tspStartLocInfo.address,
                tspStartLocInfo.m_szLocTitle,
                "",
                "",
                task_source_search
            )
        }

        taskList.add(start)

        tspPointList.forEach { tspPoint ->
            taskList.add(
                TspTask(
                    tspPoint.task_coord,
                    tspPoint.address,
                    tspPoint.name,
                    tspPoint.item,
                    tspPoint.client_requested,
                    tspPoint.task_source
                )
            )
        }

        when(tspDestIndex){
            dest_index_start -> {
                taskList.add(start)
            }
            dest_index_garage -> {
                val model = FavoriteManager.getInstance().garagePlace
                val coord = listOf(model.poiX, model.poiY)
                taskList.add(TspTask(coord, model.addressForDisplay, model.poiName, "", "", task_source_favorite))
            }
        }

        //reqPoint
        val reqInfo = FbsManager.getInstance().memberInfo!!

        val com_type = tspDestIndexToGoalType(tspDestIndex)

        // series_id comes from the current result, so a full re-optimize always targets the series
        // already loaded.
        val param = ReqFullReoptimizeTasks("",reqInfo,taskList,com_type, resOptimizeTasks.series_id)

        DebugLog.logVerbose(" ::: reqFullReoptimizeTasks 전송")
        val call = RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsHost)
            .fullReoptimizeTasks(
                SingleSignOnManager.getInstance().signUserInfo.authorization,
                "v1",
                param
            )
        // Unlike reqOptimizeTasks, the dialog is shown after the call is built; the start address
        // wait above runs before any dialog appears.
        DialogManager.showInfoDialogOnUiThread()
        var logData = JsonObject()
        call.enqueue(object : Callback<ResOptimizeTasks> {
            override fun onResponse(
                call: Call<ResOptimizeTasks>,
                response: Response<ResOptimizeTasks>
            ) {
                if(response.isSuccessful && response.body() != null) {
                    if(response.body()!!.status.code == 0) {
                        DebugLog.logVerbose(" :: reqFullReoptimizeTasks 성공")
                        resOptimizeTasks = response.body()!!
                        logData.addProperty("sel_startpos",tspStartIndex)
                        logData.addProperty("sel_endpos",tspDestIndex)
                        logData.addProperty("series_id",resOptimizeTasks.series_id)

                        ExternalAppLauncher.getInstance().requestCommonLogs("UI_TSP_ALL_REOPTIMIZE_TASK",logData)
                        (AtlanSmart.appContext as Activity) .runOnUiThread {
                            fromTspToBeforeFlag = false
                            tspBeforeToAfeter = true
                            optimizeFlag = true
                            val navigator = AppNavigator.getInstance()
                            navigator.handleEvent(216)
                        }
                    }else{
                        logData.addProperty("status_code",response.body()!!.status.code)
                        logData.addProperty("status_message",response.body()!!.status.message)

                        ExternalAppLauncher.getInstance().requestCommonLogs("UI_TSP_ALL_REOPTIMIZE_TASK",logData)
                        PopupManager.getInstance().showServerErrorPopup(2)
                    }
                }else {
                    logData.addProperty("error_body",response.errorBody().toString())

                    ExternalAppLauncher.getInstance().requestCommonLogs("UI_TSP_ALL_REOPTIMIZE_TASK",logData)
                    PopupManager.getInstance().showServerErrorPopup(1)
                    DebugLog.logVerbose(" :: reqFullReoptimizeTasks err " + response.errorBody())
                }
                // 로딩 끝
                DialogManager.dismissAllOnUiThread()
            }

            override fun onFailure(call: Call<ResOptimizeTasks>, t: Throwable) {
                PopupManager.getInstance().showServerErrorPopup(1)
                logData.addProperty("fail_message",t.message)

                ExternalAppLauncher.getInstance().requestCommonLogs("UI_TSP_ALL_REOPTIMIZE_TASK",logData)
                DebugLog.logVerbose("reqFullReoptimizeTasks onFailure :: " + t.message)
                Toast.makeText(AtlanSmart.appContext, "배송순서 reqFullReoptimizeTasks최적화실패 :: ${t.message}", Toast.LENGTH_SHORT).show()
                DialogManager.dismissAllOnUiThread()
            }

        })
    }

    /**
     * Asks the server to reorder the remaining tasks of the current series; only the series id is
     * sent, and no point lists are rebuilt. The current chapter must be a TspChapter when the
     * reply arrives.
     */
    fun reqReoptimizeTasks() {
        DialogManager.showInfoDialogOnUiThread()
        val reqInfo = FbsManager.getInstance().memberInfo!!

        val reqReoptimizeTasks = ReqReoptimizeTasks("",reqInfo,resOptimizeTasks.series_id)
        val callback = RetrofitFactoryFBS

        callback.getService(MgrConfig.getInstance().fbsHost)
            .reoptimizeTasks(
                SingleSignOnManager.getInstance().signUserInfo.authorization,
                "v1",
                reqReoptimizeTasks
            ).enqueue(object : Callback<ResOptimizeTasks> {
                override fun onResponse(
                    call: Call<ResOptimizeTasks>,
                    response: Response<ResOptimizeTasks>
                ) {
                    if(response.isSuccessful && response.body() != null) {
                        if (response.body()!!.status.code == 0) {
                            DebugLog.logVerbose(" ::reqReoptimizeTasks 성공")
                            // Only optimizedTasks is replaced; series_id and the other fields of
                            // resOptimizeTasks stay. The assignment must come before getInitIndex
                            // and setListData, which read the new list. The current chapter must
                            // be TspChapter, or the casts throw.
                            resOptimizeTasks.optimizedTasks = response.body()!!.optimizedTasks
                            //리스트, 맵 변경적용
                            val navi = AppNavigator.getInstance()
                            (navi.getCurrentChapter() as TspChapter).updateListItem(getInitIndex())
                            (navi.getCurrentChapter() as TspChapter).setListData(resOptimizeTasks.optimizedTasks)
                            (navi.getCurrentChapter() as TspChapter).updateBottomBar()
                            (navi.getCurrentChapter() as TspChapter).sendOptimizedPoints()

                            Toast.makeText(AtlanSmart.appContext, R.string.tsp_toast_reoptimize_complete, Toast.LENGTH_SHORT).show()
                        }else {
                            PopupManager.getInstance().showServerErrorPopup(2)
                        }
                    }else {
                        PopupManager.getInstance().showServerErrorPopup(1)
                        DebugLog.logVerbose(" :: reqReoptimizeTasks err " + response.errorBody())
                    }
                    // 로딩 끝
                    DialogManager.dismissAllOnUiThread()
                }

                override fun onFailure(call: Call<ResOptimizeTasks>, t: Throwable) {
                    PopupManager.getInstance().showServerErrorPopup(1)
                    DebugLog.logVerbose(" ::reqReoptimizeTasks 실패 " + t.message)
                    DialogManager.dismissAllOnUiThread()
                }
            })
    }

    /**
     * Loads the member's current optimized series without naming it. On success it replaces
     * resOptimizeTasks, logs and raises event 216 on the UI thread. This method shows no loading
     * dialog and dismisses none, so callers that show one must close it themselves, as
     * reqQueryUnfinishedSeries does before calling it.
     */
    fun reqQueryOptimizedTasks() {
        val reqInfo = FbsManager.getInstance().memberInfo!!

        val reqOptimizedTasks = ReqQueryOptimizedTasks("",reqInfo)
        val callback = RetrofitFactoryFBS

        callback.getService(MgrConfig.getInstance().fbsHost)
            .queryOptimizedTasks(
                SingleSignOnManager.getInstance().signUserInfo.authorization,
                "v1",
                reqOptimizedTasks
            ).enqueue(object : Callback<ResOptimizeTasks> {
                override fun onResponse(
                    call: Call<ResOptimizeTasks>,
                    response: Response<ResOptimizeTasks>
                ) {
                    if(response.isSuccessful && response.body() != null) {
                        if (response.body()!!.status.code == 0) {
                            DebugLog.logVerbose("tspdev ::reqQueryOptimizedTasks 성공")
                            resOptimizeTasks = response.body()!!
                            DebugLog.logVerbose("tspdev :: optimizedTasks.size ${resOptimizeTasks.optimizedTasks.size}")
                            (AtlanSmart.appContext as Activity) .runOnUiThread {
                                ExternalAppLauncher.getInstance()
                                    .requestCommonLogs("UI_TSPINITSCENE_START",JsonObject())
                                val navigator = AppNavigator.getInstance()
                                navigator.handleEvent(216)
                            }
                        }else {
                            PopupManager.getInstance().showServerErrorPopup(2)
                            DebugLog.logVerbose("tspdev ::reqQueryOptimizedTasks statuscode ${response.body()!!.status.code} message ${response.body()!!.status.message}")
                        }
                    }else {
                        PopupManager.getInstance().showServerErrorPopup(1)
                        DebugLog.logVerbose("tspdev :: reqQueryOptimizedTasks ${response.errorBody()}")
                    }
                }

                override fun onFailure(call: Call<ResOptimizeTasks>, t: Throwable) {
                    PopupManager.getInstance().showServerErrorPopup(1)
                    DebugLog.logVerbose(" ::reqQueryOptimizedTasks 실패 ${t.message}")
                }
            })
    }

    /**
     * Loads the tasks of one series and turns them back into editable state: start, points and end
     * choice through optimizedTasksToTspPoint. Event 215 is raised only after that conversion. An
     * empty task list throws inside the conversion, which reads the first element.
     */
    fun reqQuerytasksBySeriesId(seriesId: String) {
        val reqInfo = FbsManager.getInstance().memberInfo!!

        val reqtasksBySeriesId = ReqQuerytasksBySeriesId("",reqInfo,seriesId)
        val callback = RetrofitFactoryFBS

        callback.getService(MgrConfig.getInstance().fbsHost)
            .querytasksBySeriesId(
                SingleSignOnManager.getInstance().signUserInfo.authorization,
                "v1",
                reqtasksBySeriesId
            ).enqueue(object : Callback<ResQuerytasksBySeriesId> {
                override fun onResponse(
                    call: Call<ResQuerytasksBySeriesId>,
                    response: Response<ResQuerytasksBySeriesId>
                ) {
                    if(response.isSuccessful && response.body() != null) {
                        if (response.body()!!.status.code == 0) {
                            DebugLog.logVerbose(" :: reqQuerytasksBySeriesId 성공")
                            //최적화 리스트로 변환
                            optimizedTasksToTspPoint(response.body()!!.tasks)
                            // The select list is closed only when it is open, and then the current
                            // chapter must be TspListChapter.
                            if(MgrConfig.getInstance().m_bTspListSelectOpen){//리스트 닫기
                                (AppNavigator.getInstance().getCurrentChapter() as TspListChapter).closeListSelectOnUiThread()
                                ExternalAppLauncher.getInstance().requestCommonLogs("UI_TSP_SEL_SERIES",JsonObject())
                            }
                            val navigator = AppNavigator.getInstance()
                            navigator.handleEvent(215)
                        }else {
                            PopupManager.getInstance().showServerErrorPopup(2)
                            DebugLog.logVerbose(" :: reqQuerytasksBySeriesId status.code ${response.body()!!.status.code}")
                        }
                    }else {
                        PopupManager.getInstance().showServerErrorPopup(1)
                        DebugLog.logVerbose(" :: reqQuerytasksBySeriesId err ${response.errorBody()}")
                    }
                }

                override fun onFailure(call: Call<ResQuerytasksBySeriesId>, t: Throwable) {
                    PopupManager.getInstance().showServerErrorPopup(1)
                    DebugLog.logVerbose(" ::reqQuerytasksBySeriesId 실패 ${t.message}")
                }
            })
    }

    /**
     * Opens a stored optimized series by id. The dialog is closed first on every path. On success
     * the reply replaces resOptimizeTasks and simulation mode is turned off when active; events
     * 120 and 216 are then raised in that order, and the TSP list fragment is closed when its open
     * flag is set.
     */
    fun reqQueryOptimizedTasksBySeriesId(seriesId: String){
        DialogManager.showInfoDialogOnUiThread()
        val reqInfo = FbsManager.getInstance().memberInfo!!

        val reqOptimizedTasksBySeriesId = ReqQueryOptimizedTasksBySeriesId("",reqInfo,seriesId)
        val callback = RetrofitFactoryFBS

        callback.getService(MgrConfig.getInstance().fbsHost)
            .queryOptimizedTasksBySeriesId(
                SingleSignOnManager.getInstance().signUserInfo.authorization,
                "v1",
                reqOptimizedTasksBySeriesId
            ).enqueue(object : Callback<ResOptimizeTasks> {
                override fun onResponse(
                    call: Call<ResOptimizeTasks>,
                    response: Response<ResOptimizeTasks>
                ) {
                    // 로딩 끝
                    DialogManager.dismissAllOnUiThread()
                    if(response.isSuccessful && response.body() != null) {
                        if (response.body()!!.status.code == 0) {
                            DebugLog.logVerbose(" ::reqQueryOptimizedTasksBySeriesId 성공")
                            resOptimizeTasks = response.body()!!
                            // Turning simulation off means setting the mode to 0 and stopping both
                            // the service and the GPS module before navigating.
                            if(MgrConfig.getInstance().m_bSimulation == 1){
                                MgrConfig.getInstance().SetSimulationMode(0)
                                ServerConfig.getServiceManager().stopService()
                                ServerConfig.getGpsModule().stop()
                            }
                            val navigator = AppNavigator.getInstance()
                            navigator.handleEvent(120)
                            navigator.handleEvent(216)


                            // The fragment found by tspListTag must be a TspListFragment whenever
                            // m_bTspListOpen is set, or the cast throws.
                            if(MgrConfig.getInstance().m_bTspListOpen){
                                ((AtlanSmart.appContext as FragmentActivity).supportFragmentManager.findFragmentByTag(FragmentTags.tspListTag) as TspListFragment).closeFragment()
                            }
                        }else {
                            PopupManager.getInstance().showServerErrorPopup(2)
                            DebugLog.logVerbose(" :: reqQueryOptimizedTasksBySeriesId statuscode ${response.body()!!.status.code} ${response.body()!!.status.message}")
                        }
                    }else {
                        PopupManager.getInstance().showServerErrorPopup(1)
                        DebugLog.logVerbose(" :: reqQueryOptimizedTasksBySeriesId err ${response.errorBody()}")
                    }
                }

                override fun onFailure(call: Call<ResOptimizeTasks>, t: Throwable) {
                    // 로딩 끝
                    DialogManager.dismissAllOnUiThread()
                    PopupManager.getInstance().showServerErrorPopup(1)
                    DebugLog.logVerbose(" ::reqQueryOptimizedTasksBySeriesId 실패 ${t.message}")
                }
            })
    }

    /**
     * onDelivery runs when the member has undelivered series, onNone otherwise. On an error
     * neither callback runs; only a popup is shown.
     */
    fun reqQuerySeriesState(onDelivery: () -> Unit, onNone: () -> Unit) {
        DialogManager.showInfoDialogOnUiThread()
        val reqInfo = FbsManager.getInstance().memberInfo!!

        val reqSeriesState = ReqQuerySeriesState("",reqInfo)
        val callback = RetrofitFactoryFBS

        callback.getService(MgrConfig.getInstance().fbsHost)
            .querySeriesState(
                SingleSignOnManager.getInstance().signUserInfo.authorization,
                "v1",
                reqSeriesState
            ).enqueue(ReqQuerySeriesStateCallback(onDelivery, onNone))
    }

    /**
     * newRoute runs when a new series arrived, manySeries when more than one series is
     * undelivered (both, one or neither may run). On an error neither callback runs.
     */
    fun reqQuerySeriesStateForMain(newRoute: () -> Unit, manySeries: () -> Unit) {
        DialogManager.showInfoDialogOnUiThread()
        val reqInfo = FbsManager.getInstance().memberInfo!!

        val reqSeriesState = ReqQuerySeriesState("",reqInfo)
        val callback = RetrofitFactoryFBS

        callback.getService(MgrConfig.getInstance().fbsHost)
            .querySeriesState(
                SingleSignOnManager.getInstance().signUserInfo.authorization,
                "v1",
                reqSeriesState
            ).enqueue(ReqQuerySeriesStateForMainCallback(newRoute, manySeries))
    }

    /**
     * Returns the Retrofit response as it arrived, so the caller must check isSuccessful and the
     * status code itself; any thrown exception, such as a network failure, gives null. The loading
     * dialog is shown here but never dismissed, so closing it is left to the caller.
     */
    suspend fun reqQuerySubTask(taskId: Int): Response<ResQuerySubTask>? {
        DialogManager.showInfoDialogOnUiThread()
        val reqInfo = FbsManager.getInstance().memberInfo!!

        val reqSubTask = ReqQuerySubTask("",reqInfo,taskId)
        val callback = RetrofitFactoryFBS
        val service = callback.getService(MgrConfig.getInstance().fbsHost)
        return try {
            val response = service
                .querySubTask(
                    SingleSignOnManager.getInstance().signUserInfo.authorization,
                    "v1",
                    reqSubTask
                )
            response
        } catch (e: Exception) {
            DebugLog.logVerbose(" ::reqQuerySubTask 실패 ${e.message}")
            null
        }
    }

    /**
     * Sends one task's new state and then calls exactly one of onSuccess and onFailure; on failure
     * an error popup is shown first. No local task state is changed here, and no dialog is shown
     * or closed.
     */
    fun reqUpdateTaskState(task_id: Int, task_state: Int , onSuccess: () -> Unit, onFailure: () -> Unit) {
        val reqInfo = FbsManager.getInstance().memberInfo!!

        val param = ReqUpdateTaskState("",reqInfo,task_id,task_state)
        val callback = RetrofitFactoryFBS
        callback.getService(MgrConfig.getInstance().fbsHost)
            .updateTaskState(
                SingleSignOnManager.getInstance().signUserInfo.authorization,
                "v1",
                param
            ).enqueue(object : Callback<ResUpdateTaskState> {
                override fun onResponse(
                    call: Call<ResUpdateTaskState>,
                    response: Response<ResUpdateTaskState>
                ) {
                    if(response.isSuccessful && response.body() != null) {
                        if (response.body()!!.status.code == 0) {
                            DebugLog.logVerbose(" :: reqUpdateTaskState 성공")
                            onSuccess()
                        }else {
                            PopupManager.getInstance().showServerErrorPopup(2)
                            DebugLog.logVerbose(" ::reqUpdateTaskState status.code ${response.body()!!.status.code}")
                            onFailure()
                        }
                    }else {
                        PopupManager.getInstance().showServerErrorPopup(1)
                        onFailure()
                        DebugLog.logVerbose(" :: reqUpdateTaskState err ${response.errorBody()}")
                    }
                }

                override fun onFailure(call: Call<ResUpdateTaskState>, t: Throwable) {
                    PopupManager.getInstance().showServerErrorPopup(1)
                    onFailure()
                    DebugLog.logVerbose(" ::reqUpdateTaskState 실패 :: ${t.message}")
                }
            })
    }

    /**
     * Marks every task of the current series as finished on the server; resOptimizeTasks must be
     * set. The dialog is closed before either callback runs. Local states are not changed here;
     * allTaskStateComplete does that.
     */
    fun reqUpdateAllTaskFinish(onSuccess: () -> Unit, onFailure: () -> Unit) {
        DialogManager.showInfoDialogOnUiThread()
        val reqInfo = FbsManager.getInstance().memberInfo!!

        val param = ReqUpdateAllTaskFinish("",reqInfo,resOptimizeTasks.series_id)
        val callback = RetrofitFactoryFBS
        callback.getService(MgrConfig.getInstance().fbsHost)
            .updateAllTaskFinish(
                SingleSignOnManager.getInstance().signUserInfo.authorization,
                "v1",
                param
            ).enqueue(object : Callback<ResUpdateAllTaskFinish> {
                override fun onResponse(
                    call: Call<ResUpdateAllTaskFinish>,
                    response: Response<ResUpdateAllTaskFinish>
                ) {
                    // 로딩 끝
                    DialogManager.dismissAllOnUiThread()
                    if(response.isSuccessful && response.body() != null) {
                        if (response.body()!!.status.code == 0) {
                            DebugLog.logVerbose(" ::reqUpdateAllTaskFinish 성공")
                            onSuccess()
                        }else {
                            PopupManager.getInstance().showServerErrorPopup(2)
                            onFailure()
                        }
                    }else {
                        PopupManager.getInstance().showServerErrorPopup(1)
                        onFailure()
                        DebugLog.logVerbose(" :: reqUpdateAllTaskFinish err ${response.errorBody()}")
                    }
                }

                override fun onFailure(call: Call<ResUpdateAllTaskFinish>, t: Throwable) {
                    // 로딩 끝
                    DialogManager.dismissAllOnUiThread()
                    PopupManager.getInstance().showServerErrorPopup(1)
                    onFailure()
                    DebugLog.logVerbose(" ::reqUpdateAllTaskFinish 실패 ${t.message}")
                }
            })
    }

    /**
     * Fetches the member's unfinished series; the dialog is closed as soon as the reply arrives.
     * With zero or one series it goes straight on to reqQueryOptimizedTasks.
     */
    fun reqQueryUnfinishedSeries() {
        DialogManager.showInfoDialogOnUiThread()
        val reqInfo = FbsManager.getInstance().memberInfo!!

        val param = ReqQueryUnfinishedSeries("",reqInfo)
        val callback = RetrofitFactoryFBS
        callback.getService(MgrConfig.getInstance().fbsHost)
            .queryUnfinishedSeries(
                SingleSignOnManager.getInstance().signUserInfo.authorization,
                "v1",
                param
            ).enqueue(object : Callback<ResQueryUnfinishedSeries> {
                override fun onResponse(
                    call: Call<ResQueryUnfinishedSeries>,
                    response: Response<ResQueryUnfinishedSeries>
                ) {
                    // 로딩 끝
                    DialogManager.dismissAllOnUiThread()
                    if(response.isSuccessful && response.body() != null) {
                        if (response.body()!!.status.code == 0) {
                            DebugLog.logVerbose(" ::reqQueryUnfinishedSeries 성공")
                            // seriesList holds a copy. With two or more series the selection list
                            // is shown, which needs MainListChapter as the current chapter. With one
                            // or zero, reqQueryOptimizedTasks runs directly.
                            seriesList = response.body()!!.series.toMutableList()

                            if(seriesList.size > 1){ // 여러개일 시 list 보여주기
                                (AppNavigator.getInstance().getCurrentChapter() as MainListChapter).showMainFragment()
                            }else{ //하나면 바로 수행하기

                                reqQueryOptimizedTasks()
                            }
                        }else {
                            DebugLog.logVerbose(" :: reqQueryUnfinishedSeries status ${response.body()!!.status.code} ${response.body()!!.status.message}")
                            PopupManager.getInstance().showServerErrorPopup(2)
                        }
                    }else {
                        DebugLog.logVerbose(" :: reqQueryUnfinishedSeries err ${response.errorBody()}")
                        PopupManager.getInstance().showServerErrorPopup(1)
                    }
                }

                override fun onFailure(call: Call<ResQueryUnfinishedSeries>, t: Throwable) {
                    // 로딩 끝
                    DialogManager.dismissAllOnUiThread()
                    PopupManager.getInstance().showServerErrorPopup(1)
                    DebugLog.logVerbose(" ::reqQueryUnfinishedSeries 실패 ${t.message}")
                }
            })
    }

    /**
     * Fetches the member's series for the selection list inside the TSP list screen. No dialog is
     * shown here, and seriesList is replaced only on status 0.
     */
    fun reqQuerySeries(){
        val reqInfo = FbsManager.getInstance().memberInfo!!

        val series = ReqQuerySeries("",reqInfo)
        val callback = RetrofitFactoryFBS
        callback.getService(MgrConfig.getInstance().fbsHost)
            .querySeries(
                SingleSignOnManager.getInstance().signUserInfo.authorization,
                "v1",
                series
            ).enqueue(object : Callback<ResQuerySeries> {
                override fun onResponse(
                    call: Call<ResQuerySeries>,
                    response: Response<ResQuerySeries>
                ) {
                    if(response.isSuccessful && response.body() != null) {
                        if (response.body()!!.status.code == 0) {
                            DebugLog.logVerbose(" ::reqQuerySeries 성공")
                            // The current chapter must be TspListChapter for the cast below.
                            seriesList = response.body()!!.series

                            (AppNavigator.getInstance().getCurrentChapter() as TspListChapter).showListSelectFragment()
                        }else {
                            PopupManager.getInstance().showServerErrorPopup(2)
                            DebugLog.logVerbose(" ::reqQuerySeries status.code ${response.body()!!.status.code}")
                        }
                    }else {
                        PopupManager.getInstance().showServerErrorPopup(1)
                        DebugLog.logVerbose(" :: reqQuerySeries err${response.errorBody()}")
                    }
                }

                override fun onFailure(call: Call<ResQuerySeries>, t: Throwable) {
                    PopupManager.getInstance().showServerErrorPopup(1)
                    DebugLog.logVerbose(" ::reqQuerySeries 실패 ${t.message}")
                }
            })
    }

    /**
     * Same pattern as reqQuerySubTask: the raw response is returned, null is returned when the
     * call throws, and the dialog shown here is left for the caller to dismiss.
     */
    suspend fun reqUpdateSeriesDisplay(seriesIds : List<String>): Response<ResUpdateSeriesDisplay>? {
        DialogManager.showInfoDialogOnUiThread()
        val reqInfo = FbsManager.getInstance().memberInfo!!

        val param = ReqUpdateSeriesDisplay("",reqInfo,seriesIds)
        val callback = RetrofitFactoryFBS
        val service = callback.getService(MgrConfig.getInstance().fbsHost)
        return try {
            val response = service
                .updateSeriesDisplay(
                    SingleSignOnManager.getInstance().signUserInfo.authorization,
                    "v1",
                    param
                )
            response
        } catch (e: Exception) {
            DebugLog.logVerbose(" ::reqUpdateSeriesDisplay 실패 ${e.message}")
            null
        }
    }

    /**
     * Sends a new visiting order for the current series; the reply, a full optimized result,
     * replaces resOptimizeTasks. No dialog is shown here, but every path ends by dismissing all
     * dialogs.
     */
    fun reqUpdateTaskSeq(taskVisits : List<TaskVisit>){

        val reqInfo = FbsManager.getInstance().memberInfo!!

        val param = ReqUpdateTaskSeq("",reqInfo,resOptimizeTasks.series_id,taskVisits)
        val callback = RetrofitFactoryFBS
        callback.getService(MgrConfig.getInstance().fbsHost)
            .updateTaskSeq(
                SingleSignOnManager.getInstance().signUserInfo.authorization,
                "v1",
                param
            ).enqueue(object : Callback<ResOptimizeTasks> {
                override fun onResponse(
                    call: Call<ResOptimizeTasks>,
                    response: Response<ResOptimizeTasks>
                ) {
                    if(response.isSuccessful && response.body() != null) {
                        if (response.body()!!.status.code == 0) {
                            DebugLog.logVerbose(" ::reqUpdateTaskSeq 성공")
                            resOptimizeTasks = response.body()!!
                            // editFlag is only ever raised here, never cleared, and only while
                            // some task after the start is unfinished.
                            if(!isAllComplete()) editFlag = true
                            val navi = AppNavigator.getInstance()
                            (navi.getCurrentChapter() as TspChapter).updateListItem(getInitIndex())
                            (navi.getCurrentChapter() as TspChapter).setListData(resOptimizeTasks.optimizedTasks)
                            (navi.getCurrentChapter() as TspChapter).sendOptimizedPoints()
                            (navi.getCurrentChapter() as TspChapter).updateBottomBar()

                            // The edit screen is reopened only when its open flag is set, so it
                            // shows the new order.
                            if(MgrConfig.getInstance().m_bTspEditOpen) (navi.getCurrentChapter() as TspChapter).openEditFragment()

                            ExternalAppLauncher.getInstance().requestCommonLogs("UI_TSP_EDIT_TASKSEQ_COMPLETE",JsonObject())
                        }else {
                            PopupManager.getInstance().showServerErrorPopup(2)
                        }
                    }else {
                        DebugLog.logVerbose(" :: reqUpdateTaskSeq err ${response.errorBody()}")
                        PopupManager.getInstance().showServerErrorPopup(1)
                    }
                    DialogManager.dismissAllOnUiThread()

                }

                override fun onFailure(call: Call<ResOptimizeTasks>, t: Throwable) {
                    PopupManager.getInstance().showServerErrorPopup(1)
                    DebugLog.logVerbose(" ::reqUpdateTaskSeq 실패 ${t.message}")
                    DialogManager.dismissAllOnUiThread()
                }
            })
    }

    /**
     * Resets only the four column choices; excelData and the file stay.
     */
    fun initExcelIndex(){
        excelSelectIndexList = mutableListOf(-1, -1, -1, -1)
    }

    /**
     * Returns the selection screens to their defaults: no spreadsheet, no points, current position
     * as start and delivery as end. resOptimizeTasks, seriesList and the flags are not touched.
     * tspPointList gets a new list, so any reference to the old list keeps the old points.
     */
    fun selectInit(){
        excelData = emptyList()
        excelSelectIndexList = mutableListOf(-1, -1, -1, -1)
        excelFileUri = Uri.EMPTY
        tspPointList = mutableListOf()
        tspStart = ""
        tspStartIndex = 0
        tspStartLocInfo = LOCINFO()
        tspDest = ""
        tspDestIndex = 0
    }

    /**
     * Gets a display name for a picked file. Content URIs are asked for DISPLAY_NAME; otherwise,
     * or when the query gives no row, the text after the last '/' of the path is used, so
     * "/docs/orders.xlsx" gives "orders.xlsx". A null path gives "unknown_file". The lint
     * suppression covers getColumnIndex, which can return -1.
     */
    @SuppressLint("Range")
    fun getFileName(uri: Uri): String {
        var result: String? = null
        if (uri.scheme == "content") {
            AtlanSmart.appContext.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    result = cursor.getString(index)
                }
            }
        }
        if (result == null) {
            result = uri.path
            val cut = result?.lastIndexOf('/')
            // A path with no '/' gives -1 here, and the whole path is kept as the name.
            if (cut != -1) {
                if (cut != null) {
                    result = result?.substring(cut + 1)
                }
            }
        }
        return result ?: "unknown_file"
    }

    /**
     * Copies the content behind uri into the app cache under its display name and returns that
     * file, or null on any exception. File(name).name drops directory parts, so "a/b.csv" becomes
     * "b.csv", and empty, "." and ".." names become "unknown_file".
     */
    fun getFileFromUri(uri: Uri): File? {
        return try {
            val fileName = File(getFileName(uri)).name
                .takeIf { it.isNotEmpty() && it != "." && it != ".." } ?: "unknown_file"
            val cacheDir = AtlanSmart.appContext.cacheDir
            val file = File(cacheDir, fileName) // 캐시 디렉토리에 저장
            // The canonical path must lie inside the cache directory; otherwise null is returned
            // before anything is opened or written.
            if (!file.canonicalPath.startsWith(cacheDir.canonicalPath + File.separator)) {
                return null
            }
            val inputStream: InputStream? = AtlanSmart.appContext.contentResolver.openInputStream(uri)
            // Opening the output truncates any cached file of the same name, so each copy replaces
            // the previous one.
            val outputStream = FileOutputStream(file)

            inputStream?.use { input ->
                outputStream.use { output ->
                    val buffer = ByteArray(4 * 1024)
                    var read: Int
                    while (input.read(buffer).also { read = it } != -1) {
                        output.write(buffer, 0, read)
                    }
                    output.flush()
                }
            }
            file
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Uploads the selected spreadsheet as a multipart request: the copied file as upload_file and
     * the member info as a JSON part written by Jackson. Nothing is sent when the host or
     * memberInfo is null or the copy fails, and the reply is only logged.
     */
    fun requestExcel(){
        if(MgrConfig.getInstance().fbsHost != null && FbsManager.getInstance().memberInfo != null) {
            val service = RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsHost)
            val file = getFileFromUri(excelFileUri)
            if (file != null && file.exists()) {
                val reqInfo = FbsManager.getInstance().memberInfo!!
                val param = excelRequest("", reqInfo)
                
                val requestFile = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
                val body = MultipartBody.Part.createFormData("upload_file", file.name, requestFile)
                
                // A JsonProcessingException is rethrown as RuntimeException and leaves this
                // method; readXLSXFile's catch turns it into its failure toast.
                val paramString = try {
                    ObjectMapper().writeValueAsString(param)
                } catch (e: JsonProcessingException) {
                    throw RuntimeException(e)
                }
                val params = RequestBody.create("application/json".toMediaTypeOrNull(), paramString)
                val paramMap = service.excel(SingleSignOnManager.getInstance().signUserInfo.authorization, params, body)
                paramMap?.enqueue(object : Callback<excelUploadResponse> {
                    override fun onResponse(
                        call: Call<excelUploadResponse>,
                        response: Response<excelUploadResponse>
                    ) {
                        if (response.isSuccessful && response.body() != null) {
                            DebugLog.logVerbose(" ::requestExcel 성공")
                        } else {
                            DebugLog.logVerbose(" :: requestExcel err ${response.errorBody()}")
                        }
                    }

                    override fun onFailure(call: Call<excelUploadResponse>, t: Throwable) {
                        DebugLog.logVerbose(" ::requestExcel 실패 ${t.message}")
                    }
                })
            }
        }
    }
    /**
     * Reads the first sheet into excelData as text rows, each padded with "" to the widest row,
     * then uploads the file, raises events 120 and 214 and logs the name and sheet count. On any
     * exception a toast is shown and excelData keeps its old value, because it is assigned only
     * after all rows are read. The finally block closes the workbook and the stream on both paths.
     */
    fun readXLSXFile(inputStream: InputStream, fileName:String?) {
        val data = ArrayList<List<String>>()

        var openWorkbook: Workbook? = null
        try {
            val workbook = WorkbookFactory.create(inputStream).also { openWorkbook = it }
            val sheet = workbook.getSheetAt(0)
            // lastCellNum is one past the last cell index, so a row with cells A to C gives 3; a
            // row with no cells gives -1 and never raises the maximum.
            var maxCellNum: Short = 0

            // Find the maximum number of cells in any row
            for (row in sheet) {
                if (row.lastCellNum > maxCellNum) {
                    maxCellNum = row.lastCellNum
                }
            }

            // The sheet iterator visits only rows that exist in the file, so blank rows are left
            // out and list positions can differ from sheet row numbers.
            for (row in sheet) {
                val rowData = ArrayList<String>()
                // Missing cells inside a row become "", so columns stay aligned; a row with
                // lastCellNum -1 gets no cells here and is then padded.
                for (cellNum in 0 until row.lastCellNum) {
                    val cell: Cell? = row.getCell(cellNum)
                    if (cell == null) {
                        rowData.add("")
                    } else {
                        // Cell.toString gives a number's double form, so 10 becomes "10.0", and a
                        // formula cell gives its formula text.
                        rowData.add(cell.toString())
                    }
                }
                // Add empty cells if needed
                while (rowData.size < maxCellNum) {
                    rowData.add("")
                }
                data.add(rowData)
            }

            inputStream.close()
            excelData = data
            // Runs on the calling thread up to the enqueue, including the copy of the file through
            // excelFileUri, which handleFile set before calling here.
            requestExcel()

            AppNavigator.getInstance().handleEvent(120)
            val navi = AppNavigator.getInstance()
            navi.handleEvent(214)
            val logdata = JsonObject().apply {
                addProperty("filename",fileName)
                addProperty("sheetcnt",workbook.numberOfSheets)
            }
            ExternalAppLauncher.getInstance().requestCommonLogs("UI_TSPEXCELILE_SEL_FILE",logdata)
        } catch (e: Exception) {
            val context = AtlanSmart.appContext
            context?.let {
                Toast.makeText(it, "파일을 읽어오는데 실패하였습니다.", Toast.LENGTH_SHORT).show()
            }
        } finally {
            try {
                openWorkbook?.close()
                inputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Reads a text file decoded as EUC-KR into excelData, one list per line. Rows are not padded,
     * so their lengths can differ. On an exception the rows read so far are still stored and
     * uploaded. Only event 214 is raised, on the UI thread.
     */
    fun readCSVFile(inputStream: InputStream) {
        // This local shadows the field; the field is written once, below, through this.excelData.
        var excelData = ArrayList<List<String>>()
        try {
            val reader = CSVReader(InputStreamReader(inputStream, "EUC-KR"))
            reader.use {
                var line: Array<String>?
                while ((reader.readNext().also { line = it }) != null) {
                    // line is non-null here because the loop ends as soon as readNext returns
                    // null.
                    excelData.add(line!!.toList())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        this.excelData = excelData
        requestExcel()
        val context = AtlanSmart.appContext as Activity
        context.runOnUiThread {
            AppNavigator.getInstance().handleEvent(214)

        }
    }
    //엑셀 정보 세팅
    fun saveExcelData(inputStream: InputStream) {
        val data = ArrayList<List<String>>()

        try {
            val workbook = WorkbookFactory.create(inputStream)
            val sheet = workbook.getSheetAt(0)
            var maxCellNum: Short = 0

            // Find the maximum number of cells in any row
            for (row in sheet) {
                if (row.lastCellNum > maxCellNum) {
                    maxCellNum = row.lastCellNum
                }
            }

            for (row in sheet) {
                val rowData = ArrayList<String>()
                for (cellNum in 0 until row.lastCellNum) {
                    val cell: Cell? = row.getCell(cellNum)
                    if (cell == null) {
                        rowData.add("")
                    } else {
                        rowData.add(cell.toString())
                    }
                }
                // Add empty cells if needed
                while (rowData.size < maxCellNum) {
                    rowData.add("")
                }
                data.add(rowData)
            }
            inputStream.close()
            excelData = data
        } catch (e: Exception) {
            Sentry.captureException(e)
            excelData = data
        }
    }

    //엑셀 파일 읽기
    @Throws(FileNotFoundException::class)
    fun handleFile(uri: Uri) {
        val mimeType = AtlanSmart.appContext.contentResolver.getType(uri)
        val inputStream: InputStream? = AtlanSmart.appContext.contentResolver.openInputStream(uri)
        excelFileUri = uri
        when (mimeType) {
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" -> {
                readXLSXFile(inputStream!!, uri.lastPathSegment)
            }
            "text/comma-separated-values",
            "application/csv",
            "text/csv",
            "text/tab-separated-values" -> {
                readCSVFile(inputStream!!)
            }
            else -> {
                inputStream?.close()
                throw IllegalArgumentException("Unsupported file format: $mimeType")
            }
        }
    }

    //OptimizedTask 리스트 --> TspPoint 리스트 형식
    fun optimizedTasksToTspPoint(optimizedTasks:List<OptimizedTask>){
        tspPointList = mutableListOf<TspPoint>()
        //starpoint
        if(optimizedTasks[0].name != "현위치" && (tspStartLocInfo.m_szLocTitle == null || tspStartLocInfo.m_szLocTitle == "")){
            // tspStartLocInfo is changed in place, and task 0's task_coord must hold at least two
            // values.
            tspStartIndex = 1
            tspStartLocInfo.m_szHcodeAddress = optimizedTasks[0].address
            tspStartLocInfo.m_szLocTitle = optimizedTasks[0].name
            tspStartLocInfo.m_nPoiCoordX = optimizedTasks[0].task_coord[0].toDouble()
            tspStartLocInfo.m_nPoiCoordY = optimizedTasks[0].task_coord[1].toDouble()
        }

        // Example: [start, A, B, home] with a named garage gives points A and B and tspDestIndex
        // 2; with one element the range is empty and the else branch adds that same task as a
        // point.
        for(i in 1 until optimizedTasks.size - 1){
            tspPointList.add(
                optimizedTasks[i].toTspPoint()
            )
        }
        //dest
        when(optimizedTasks[optimizedTasks.size-1].task_type){
            "end" ->{
                tspDestIndex = 1
            }
            "home" ->{
                if(FavoriteManager.getInstance().garagePlace.poiName.isNullOrEmpty()){
                    tspDestIndex = 1
                }else{
                    tspDestIndex = 2
                }
            }
            else ->{
                tspDestIndex = 0

                tspPointList.add(optimizedTasks[optimizedTasks.size-1].toTspPoint())
            }
        }

    }

    //텍스트 바 연하게
    fun textBarToLight(text: String): SpannableString {
        val spannable = SpannableString(text)

        val brokenBarCode = "ㅣ"

        val lightColor = Color.parseColor("#4D000000")

        for (i in text.indices) {
            if (text[i].toString()==brokenBarCode) {
                spannable.setSpan(
                    ForegroundColorSpan(lightColor),
                    i,
                    i+1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return spannable
    }

    // 완료 요청 (시도)
    fun setCompleteFromId(task_id: Int){
        for(task in resOptimizeTasks.optimizedTasks){
            if(task.task_id ==task_id) reqUpdateTaskState(task_id, 2,
                SetCompleteFromIdAction(task),
                SetCompleteFromIdNoOp
            )
        }
    }

    //미완료 Task 뒤에 완료된 Task가 있으면 경로 재수행 버튼 노출
    fun isReoptimizeVisible(): Boolean{
        if(getRemainCount() == 1) return false
        var isAllPrev = true
        for(i in 0 until resOptimizeTasks.optimizedTasks.size){
            if(i == 0) continue
            if(isAllPrev){
                if(resOptimizeTasks.optimizedTasks[i].task_state != task_state_complete){
                    isAllPrev = false
                }
            }else{
                if(resOptimizeTasks.optimizedTasks[i].task_state == task_state_complete){
                    return true
                }
            }
        }

        return false
    }


    /**
     * Unknown destination indices fall back to goal_type_delivery, as does dest_index_delivery.
     */
    fun tspDestIndexToGoalType(destIndex: Int): Int{
        return when(destIndex){
            dest_index_delivery -> goal_type_delivery
            dest_index_start -> goal_type_start
            dest_index_garage -> goal_type_garage
            else -> goal_type_delivery
        }
    }

    /**
     * Sends the route currently held by RouteChapterManager for the routing task: the first
     * mapData.dirty header entries as links, every corner as a coordinate list, and distance, time
     * and toll from m_simplyResult[0], which must therefore hold at least one element. The reply
     * is only logged.
     */
    fun reqSaveRpInfo(){
        if(routingTaskId == -1) return
        val mapData: MapData = RouteChapterManager.getInstance().routeServiceData
        val linkslist = ArrayList<Links>()

        for (i in 0 until mapData.dirty) {
            linkslist.add(
                Links(mapData.header.ids[i].toString(), mapData.header.codes[i].toString(),
                    mapData.header.offsets[i],
                    mapData.header.bytes[i].toInt())
            )
        }

        val cornerslist = ArrayList<List<Double>>()
        for (p in mapData.corners) {
            cornerslist.add(p.toDoubleList())
        }

        val reqInfo = FbsManager.getInstance().memberInfo!!

        val param = ReqSaveRpInfo("",reqInfo, routingTaskId,MgrConfig.getInstance().m_simplyResult[0].totalDistance,MgrConfig.getInstance().m_simplyResult[0].totalTime,MgrConfig.getInstance().m_simplyResult[0].tollFee,linkslist,cornerslist)
        val callback = RetrofitFactoryFBS
        callback.getService(MgrConfig.getInstance().fbsHost)
            .saveRpInfo(
                SingleSignOnManager.getInstance().signUserInfo.authorization,
                "v1",
                param
            ).enqueue(object : Callback<ResSaveRpInfo> {
                override fun onResponse(
                    call: Call<ResSaveRpInfo>,
                    response: Response<ResSaveRpInfo>
                ) {
                    if (response.isSuccessful && response.body() != null) {
                        DebugLog.logVerbose(" ::reqSaveRpInfo status.code ${response.body()!!.status.code}")
                    } else {
                        DebugLog.logVerbose(" :: reqSaveRpInfo err ${response.errorBody()}")
                    }
                }

                override fun onFailure(call: Call<ResSaveRpInfo>, t: Throwable) {
                    DebugLog.logVerbose(" ::reqSaveRpInfo 실패 ${t.message}")
                }
            })
    }

    /**
     * Run by the service every m_nUpdateDriverPositionInterval ms: while a transport is under way,
     * the driver's matched position goes out with the actual drive info.
     */
    fun updateDriverPosition() {
        // Sends nothing when no member is known, no optimized result exists yet, or no task after
        // the start has been started.
        if (FbsManager.getInstance().memberInfo == null || !resOptimizeTasksIsInitialized() || !isStartTransPort()) return
        val position = MgrConfig.getInstance().m_MapMatchInfo.position
        // y is passed as the latitude and x as the longitude, matching the parameter order of
        // reqSaveActualDriveInfo.
        reqSaveActualDriveInfo(position.y, position.x)
    }

    /**
     * Reports a position with the drive distance, time and toll taken from m_stDriveInfo.cursor,
     * each truncated to Int. lat and lng sit at different places in the request constructor, so
     * keep that argument order. No dialog is shown and the reply is only logged.
     */
    fun reqSaveActualDriveInfo(lat: Int, lng: Int){
        val driveInfo : GuidanceInfo = MgrConfig.getInstance().m_stDriveInfo.cursor

        val reqInfo = FbsManager.getInstance().memberInfo!!

        val param = ReqSaveActualDriveInfo("",reqInfo, lat,driveInfo.driveDistance.toInt(),driveInfo.driveTime.toInt(),driveInfo.driveToll.toInt(),lng)
        val callback = RetrofitFactoryFBS
        callback.getService(MgrConfig.getInstance().fbsHost)
            .saveActualDriveInfo(
                SingleSignOnManager.getInstance().signUserInfo.authorization,
                "v1",
                param
            ).enqueue(object : Callback<ResSaveActualDriveInfo> {
                override fun onResponse(
                    call: Call<ResSaveActualDriveInfo>,
                    response: Response<ResSaveActualDriveInfo>
                ) {
                    if (response.isSuccessful && response.body() != null) {
                        DebugLog.logVerbose(" ::reqSaveActualDriveInfo status.code ${response.body()!!.status.code}")
                    } else {
                        DebugLog.logVerbose(" :: reqSaveActualDriveInfo err ${response.errorBody()}")
                    }
                }

                override fun onFailure(call: Call<ResSaveActualDriveInfo>, t: Throwable) {
                    DebugLog.logVerbose(" ::reqSaveActualDriveInfo 실패 ${t.message}")
                }
            })
    }

    /**
     * Reports a series event code for the member. The dialog is closed on both reply and failure,
     * and the returned status code is only logged, so no caller is told whether the server
     * accepted the event.
     */
    fun reqUpdateTmsSeriesEvent(event: Int){
        DialogManager.showInfoDialogOnUiThread()
        val reqInfo = FbsManager.getInstance().memberInfo!!

        val param = ReqUpdateTmsSeriesEvent("",reqInfo, event)
        val callback = RetrofitFactoryFBS
        callback.getService(MgrConfig.getInstance().fbsHost)
            .updateTmsSeriesEvent(
                SingleSignOnManager.getInstance().signUserInfo.authorization,
                "v1",
                param
            ).enqueue(object : Callback<ResUpdateTmsSeriesEvent> {
                override fun onResponse(
                    call: Call<ResUpdateTmsSeriesEvent>,
                    response: Response<ResUpdateTmsSeriesEvent>
                ) {
                    // 로딩 끝
                    DialogManager.dismissAllOnUiThread()
                    if (response.isSuccessful && response.body() != null) {
                        DebugLog.logVerbose(" ::reqUpdateTmsSeriesEvent status.code ${response.body()!!.status.code}")
                    } else {
                        DebugLog.logVerbose(" :: reqUpdateTmsSeriesEvent err ${response.errorBody()}")
                    }
                }

                override fun onFailure(call: Call<ResUpdateTmsSeriesEvent>, t: Throwable) {
                    // 로딩 끝
                    DialogManager.dismissAllOnUiThread()
                    DebugLog.logVerbose(" ::reqUpdateTmsSeriesEvent 실패 ${t.message}")
                }
            })
    }
}
