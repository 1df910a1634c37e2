/*
 * Loads freight orders for the "DirectionToHome" search category from the FBS server and shows
 * them in a list that loads more pages as it is scrolled. bindView picks between a
 * garage-registration prompt and the list. setupRecyclerView wires the adapter to the shared
 * forderResults list, adds a scroll listener that asks for the next page, and makes the first
 * request. requestForders builds the query from member info, search settings, and current and goal
 * coordinates, then queues it. Its callback fills forderResults, switches between the list, empty
 * and error layouts, and updates the paging state used by the next call.
 */
package kr.cyretro.atlantruck.chapter.orderlist

import android.annotation.SuppressLint
import navigation.AppNavigator

import android.app.Activity
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import gsondata.fbs.ForderQueryResults
import gsondata.fbs.MemberBaseInfo
import gsondata.fbs.PickFordersReqBody
import gsondata.fbs.QueryFordersReqBody
import gsondata.fbs.QueryFordersResBody
import gsondata.fbs.SearchOption
import gsondata.fbs.VehicleDynamicInfo

import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.AtlanSmartService
import kr.cyretro.atlantruck.adapter.ForderListAdapter
import kr.cyretro.atlantruck.common.SearchType
import kr.cyretro.atlantruck.databinding.PagerGarageDirectionBinding
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.fbs.OrderSearchSettingManager
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.mgrconfig.MgrConfigCourseInfo
import kr.cyretro.atlantruck.model.retrofit.RetrofitFactoryFBS
import kr.cyretro.atlantruck.scenario.FavoriteManager
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.struct.LabelRecord
import kr.cyretro.atlantruck.utils.DialogManager

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GarageListPager(private val binding: PagerGarageDirectionBinding) {

    /**
     * Created only in setupRecyclerView. It wraps forderResults itself, so any change to that list
     * appears only after a notify call.
     */
    private lateinit var garageDirectionAdapter: ForderListAdapter
    /**
     * Holds results from every page loaded so far. A page-1 response clears it before appending,
     * and onFailure also clears it.
     */
    private val forderResults = ArrayList<ForderQueryResults>()

    /**
     * Time of the last successful response, sent as req_time_lastest. It stays 0 until the first
     * success and is not updated on errors.
     */
    private var lastResponseTime = 0L
    /**
     * Time of the last scroll-triggered load, used to allow at most one such load every 5000 ms.
     * It starts at 0, so the first scroll load is never held back.
     */
    private var lastLoadTime = 0L
    /**
     * One-based page index. The two buttons reset it to 1 and each scroll load adds 1; the
     * response handler treats 1 as "replace the list" and anything else as "append".
     */
    private var pageNumber = 1
    /**
     * Becomes true once the number of loaded results equals the server's total_item_count. After
     * that, scrolling no longer requests pages.
     */
    private var reachedEnd = false

    companion object {
        lateinit var pickFordersReqBody: PickFordersReqBody
        /**
         * Set to query_forder_response_id from the latest successful response. It lives in the
         * companion object, so other code can read it without this instance.
         */
        var pendingSearchId: String? = null
    }

    fun bindView() {
        // A non-empty garage POI name counts as registered.
        val isGarageRegistered =
            FavoriteManager.getInstance().garagePlace.poiName != ""

        // Both branches hide llNoMember. Only the registered branch builds the list, and that also
        // makes the first request.
        if (!isGarageRegistered) {
            binding.llNoMember.visibility = View.GONE
            binding.llNoGarage.visibility = View.VISIBLE
            binding.tvGarageRegister.setOnClickListener(::onRegisterCargoClick)
        } else {
            binding.llNoMember.visibility = View.GONE
            binding.llNoGarage.visibility = View.GONE
            setupRecyclerView()
        }

        binding.btnRefresh.setOnClickListener(::onRefreshClick)
        binding.btnRefresh2.setOnClickListener(::onRetryClick)
    }

    // --------------------------------------------------------------
    //  버튼 클릭
    // --------------------------------------------------------------

    private fun onRegisterCargoClick(view: View) {
        // Stores the navigator's current state id before handleEvent(60) changes the state, so the
        // id is still available afterwards.
        AppState.getInstance().searchType = SearchType.SEARCH_TYPE_REG_CARGO
        FavoriteManager.getInstance().hiddenCount =
            AppNavigator.getInstance().getCurrentStateId()
        AppNavigator.getInstance().handleEvent(60)
    }

    private fun onRefreshClick(view: View) {
        // Setting page 1 makes the response clear the old rows before new ones are added.
        pageNumber = 1
        requestForders()
    }

    private fun onRetryClick(view: View) {
        // Same as onRefreshClick: start again from page 1.
        pageNumber = 1
        requestForders()
    }

    // --------------------------------------------------------------
    //  RecyclerView
    // --------------------------------------------------------------

    @SuppressLint("NotifyDataSetChanged")
    private fun setupRecyclerView() {
        // 1. 어댑터 생성
        garageDirectionAdapter = ForderListAdapter(AtlanSmart.appContext, forderResults)

        // The adapter is set here, before the scroll listener, so the first requestForders
        // response has an adapter to notify.
        binding.rvGarage.apply {
            adapter = garageDirectionAdapter
            layoutManager = LinearLayoutManager(AtlanSmart.appContext)
        }

        // 2. 초기 데이터 없이 시작
        garageDirectionAdapter.notifyDataSetChanged()

        // 3. 스크롤 끝 감지 → 추가 로드
        binding.rvGarage.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Runs on each scroll state change, such as drag start or settle, not on each scrolled
            // pixel. A single fling can therefore reach this check more than once, which the 5000
            // ms gate handles.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // canScrollVertically(1) is false at the bottom. It is also false when the content
                // is shorter than the view, so a short list counts as scrolled to the end.
                val isScrolledToEnd =
                    !binding.rvGarage.canScrollVertically(1)

                // Example: if the last load was at t=10000, a bottom hit at 14000 is ignored and
                // one at 15001 loads the next page.
                if (!reachedEnd && isScrolledToEnd &&
                    System.currentTimeMillis() > lastLoadTime + 5000
                ) {
                    lastLoadTime = System.currentTimeMillis()
                    // The page number goes up before the request, so the response sees a page
                    // other than 1 and appends to the list.
                    pageNumber += 1
                    requestForders()
                }
            }
        })

        // 4. 조회 요청
        requestForders()
    }

    // --------------------------------------------------------------
    //  데이터 로드
    // --------------------------------------------------------------

    private fun requestForders() {
        // Shows a progress dialog. Every return path in onResponse and onFailure dismisses it
        // again.
        DialogManager.showInfoDialogOnUiThread()

        val host = MgrConfig.getInstance().fbsHost
        val service = RetrofitFactoryFBS.getService(host)

        // ---- Member Info ----
        val memberInfo: MemberBaseInfo = FbsManager.getInstance().memberInfo!!

        // ---- Search Option ----
        val searchOption = SearchOption(
            search_cate = "DirectionToHome",
            sort_priority = "",
            max_count = 0,
            radian_current_pos_loading = OrderSearchSettingManager.getInstance().getCargoCount() * 1000,
            radian_target_pos_loading = OrderSearchSettingManager.getInstance().getCargoWidth() * 1000,
            loading_date = "",
            alight_date = "",
            pay_type = OrderSearchSettingManager.getInstance().getLoadMethod(),
            multi_loading = "전체",
            min_charge = 0,
            min_price_per_km = 0,
            weight = OrderSearchSettingManager.getInstance().selectedNamesWithoutSpaces,
            vehicle_type_list = OrderSearchSettingManager.getInstance().getSelectedLoadMethods(),
            fav_area_loading = listOf(""),
            fav_area_alight = listOf(""),
            fav_area_code_loading = listOf(0),
            fav_area_code_alight = listOf(0),
            exclusion_word_list = arrayListOf(),
            map_loc_coord = arrayListOf(),
            order_only_today = 0,
            multi_order_registry_type = arrayListOf(0)
        )

        // ---- 위치 정보 ----
        val loc = AtlanSmartService.lastLocation
        // The coordinate list puts longitude first, then latitude. With no last location, it sends
        // (0.0, 0.0).
        val currentLoc =
            if (loc != null)
                listOf(loc.longitude, AtlanSmartService.lastLocation.latitude)
            else
                listOf(0.0, 0.0)

        // 목표 좌표는 1/524288 단위로 저장됨
        val goalLoc =
            if (MgrConfig.getInstance().validServiceData == 1) {
                val labelRecord = LabelRecord()
                MgrConfigCourseInfo.getInstance().GetGoalPos(labelRecord)
                // Example: a stored x of 66060288 becomes 66060288 / 524288 = 126.0. The division
                // happens in Float and is then widened to Double.
                listOf(
                    (labelRecord.extra.from.x / 524288f).toDouble(),
                    (labelRecord.extra.from.y / 524288f).toDouble()
                )
            } else listOf(0.0, 0.0)

        val vehicleDynamicInfo = VehicleDynamicInfo(currentLoc, goalLoc)

        // Asks for 20 items per page. req_time_current is the send time, and req_time_lastest is
        // the last success time, or 0 before any success.
        val queryBody = QueryFordersReqBody(
            member_info = memberInfo,
            search_option = searchOption,
            owner_vehicle_info = FbsManager.getInstance().getOwnerVehicleInfo(),
            vehicle_dinfo = vehicleDynamicInfo,
            req_time_lastest = lastResponseTime,
            req_time_current = System.currentTimeMillis(),
            page = pageNumber,
            count_per_page = 20,
            query_type = ""
        )

        // Passes the SSO authorization value and "v1" ahead of the body. The call runs
        // asynchronously, so the code after enqueue does not wait for results.
        service.queryForders(
            SingleSignOnManager.instance.signUserInfo.authorization,
            "v1",
            queryBody
        ).enqueue(object : Callback<QueryFordersResBody> {

            @SuppressLint("NotifyDataSetChanged")
            override fun onResponse(
                call: Call<QueryFordersResBody>,
                response: Response<QueryFordersResBody>
            ) {
                // If the bound root has no child views, the response is dropped after closing the
                // dialog, and no list or layout changes are made.
                if (binding.root.childCount == 0) {
                    DialogManager.dismissAllOnUiThread()
                    return
                }
                // Clearing on the response, not when sending, keeps the old rows visible until
                // page 1 arrives.
                if (pageNumber == 1) {
                    forderResults.clear()
                    garageDirectionAdapter.notifyDataSetChanged()
                }

                try {
                    if (response.isSuccessful && response.body() != null) {
                        val body = response.body()!!

                        // A status code equal to FbsManager's default value stops normal handling.
                        // The message is split on "|": part 0 and part 1 become the two popup
                        // texts, shown only when getRptripCount() is 1. Returning here skips the
                        // list update and leaves lastResponseTime unchanged.
                        if (body.status.code == FbsManager.getDefaultValue()) {
                            DialogManager.dismissAllOnUiThread()
                            (AtlanSmart.appContext as Activity).runOnUiThread {
                                if (FbsManager.getInstance().getRptripCount() == 1) {
                                    val splitMessage =
                                        body.status.message.split("|")

                                    PopupManager.getInstance()
                                        .showUpdateFromServerPopup(
                                            AtlanSmart.appContext,
                                            splitMessage[0],
                                            splitMessage[1]
                                        )
                                }
                            }
                            return
                        }

                        // 정상 처리
                        MgrConfig.getInstance().mRecNotiCondition = body.rec_noti_condition
                        // Pages build up in the list. For example, two full pages give 40 rows.
                        forderResults.addAll(body.forder_results)
                        garageDirectionAdapter.notifyDataSetChanged()

                        // An empty result, possible only on page 1 or after onFailure cleared the
                        // list, shows emptyLayout instead of the list.
                        if (forderResults.size == 0) {
                            binding.rvGarage.visibility = View.GONE
                            binding.emptyLayout.visibility = View.VISIBLE
                            binding.serverErrorLayout.visibility = View.GONE
                        } else {
                            binding.rvGarage.visibility = View.VISIBLE
                            binding.emptyLayout.visibility = View.GONE
                            binding.serverErrorLayout.visibility = View.GONE
                        }

                        // Example: with total_item_count 45, pages of 20, 20 and 5 bring the list
                        // to 45 and end paging. The check needs exact equality.
                        if (forderResults.size == body.total_item_count)
                            reachedEnd = true

                        // Recorded only on success, after the list is updated.
                        pendingSearchId = body.query_forder_response_id

                        // DevelopMode toast
                        if (AtlanSmart.sharedPrefs.getBoolean("FbpDevelopMode", false)) {
                            (AtlanSmart.appContext as Activity).runOnUiThread {
                                Toast.makeText(
                                    AtlanSmart.appContext,
                                    "차고지방향 조회 성공 :: 개수 = ${body.forder_results.size}",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }

                        lastResponseTime = System.currentTimeMillis()

                    } else {
                        // Error 처리
                        if (response.errorBody() != null) {
                            // string() reads the error body. If it is not valid JSON, the
                            // JSONObject constructor throws and the catch shows the error layout.
                            val errorStr = response.errorBody()!!.string()
                            val errorBody =
                                FbsManager.parseResBody(JSONObject(errorStr))

                            // Handled the same way as the success-path check: the same split of
                            // the message and the same popup.
                            if (errorBody.status.code == FbsManager.getDefaultValue()) {
                                DialogManager.dismissAllOnUiThread()
                                (AtlanSmart.appContext as Activity).runOnUiThread {
                                    if (FbsManager.getInstance().getRptripCount() == 1) {
                                        val splitMessage =
                                            errorBody.status.message.split("|")

                                        PopupManager.getInstance()
                                            .showUpdateFromServerPopup(
                                                AtlanSmart.appContext,
                                                splitMessage[0],
                                                splitMessage[1]
                                            )
                                    }
                                }
                                return
                            }

                            // Any other parsed error hides the list and empty views. A popup
                            // appears only in develop mode, as a toast.
                            binding.rvGarage.visibility = View.GONE
                            binding.emptyLayout.visibility = View.GONE
                            binding.serverErrorLayout.visibility = View.VISIBLE

                            if (AtlanSmart.sharedPrefs.getBoolean("FbpDevelopMode", false)) {
                                (AtlanSmart.appContext as Activity).runOnUiThread {
                                    Toast.makeText(
                                        AtlanSmart.appContext,
                                        "차고지방향 조회 실패 :: ${errorBody.status.message} (code = ${errorBody.status.code})",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }

                        } else {
                            // The HTTP call failed with no error body to parse.
                            binding.rvGarage.visibility = View.GONE
                            binding.emptyLayout.visibility = View.GONE
                            binding.serverErrorLayout.visibility = View.VISIBLE

                            if (AtlanSmart.sharedPrefs.getBoolean("FbpDevelopMode", false)) {
                                (AtlanSmart.appContext as Activity).runOnUiThread {
                                    Toast.makeText(
                                        AtlanSmart.appContext,
                                        "차고지방향 조회 실패 :: Http코드 : ${response.code()}",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            } else {
                                // Outside develop mode, a popup is shown with argument 1.
                                // onFailure uses 0.
                                PopupManager.getInstance().showServerErrorPopup(1)
                            }
                        }
                    }

                } catch (e: Exception) {
                    // Catches exceptions raised inside the try, including on the success path.
                    // Work posted with runOnUiThread runs later, outside this try.
                    binding.rvGarage.visibility = View.GONE
                    binding.emptyLayout.visibility = View.GONE
                    binding.serverErrorLayout.visibility = View.VISIBLE
                    e.printStackTrace()

                    if (AtlanSmart.sharedPrefs.getBoolean("FbpDevelopMode", false)) {
                        (AtlanSmart.appContext as Activity).runOnUiThread {
                            Toast.makeText(
                                AtlanSmart.appContext,
                                "차고지방향 조회 실패 :: Exception : ${e.message}",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        PopupManager.getInstance().showServerErrorPopup(1)
                    }
                }

                // Reached by every path that did not return early, so the dialog closes for
                // success, error and exception alike.
                DialogManager.dismissAllOnUiThread()
            }

            override fun onFailure(
                call: Call<QueryFordersResBody>,
                t: Throwable
            ) {
                // Clearing here means the next successful response starts from an empty list,
                // whatever page it is.
                forderResults.clear()
                DialogManager.dismissAllOnUiThread()

                if (AtlanSmart.sharedPrefs.getBoolean("FbpDevelopMode", false)) {
                    (AtlanSmart.appContext as Activity).runOnUiThread {
                        Toast.makeText(
                            AtlanSmart.appContext,
                            "차고지방향 조회 실패 :: 통신실패 메시지 : ${t.message}",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    // Outside develop mode, a network failure shows the server error popup with
                    // argument 0.
                    PopupManager.getInstance().showServerErrorPopup(0)
                }

                // The dialog and popup are handled before this check. Only the layout changes are
                // skipped when the root has no children.
                if (binding.root.childCount == 0) return

                // Shows the server error layout, the same as for HTTP errors.
                binding.rvGarage.visibility = View.GONE
                binding.emptyLayout.visibility = View.GONE
                binding.serverErrorLayout.visibility = View.VISIBLE
            }
        })
    }
}
