/*
 * Drives a keyword search screen: typing shows server suggestions, Enter or a list tap runs a
 * location search, and a result moves the app on through AppNavigator. Each text change goes
 * through textWatcher, which toggles between the stored history list (empty field) and the
 * suggestion list (non-empty field) and requests fresh suggestions. doSearch sends the keyword
 * with encrypted GPS coordinates through SearchProcessManager. SearchResultCallback then saves the
 * keyword to TradeSearchHistoryManager, appends the locations to DirectOrderTradeManager and fires
 * event 207. lastSearchWord lives in the companion, so it outlasts the screen and is put back into
 * the field when the screen is rebuilt.
 */
package kr.cyretro.atlantruck.chapter.ordermanage.trade

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.TextView
import gsondata.Search_Recommend
import gsondata.Search_Result
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.activity.PermissionActivity
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity
import kr.cyretro.atlantruck.common.AesCipher
import kr.cyretro.atlantruck.common.LongBox
import kr.cyretro.atlantruck.databinding.ChapterTradeSearchBinding
import kr.cyretro.atlantruck.listview.SearchHistoryAdapter
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.manager.ServerConfig
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.model.retrofit.RetrofitInterface
import kr.cyretro.atlantruck.model.retrofit.manager.SearchProcessManager
import kr.cyretro.atlantruck.struct.HistoryItem
import kr.cyretro.atlantruck.struct.LOCINFO
import kr.cyretro.atlantruck.utils.DialogManager
import navigation.AppController
import navigation.AppNavigator
import network.ApiClientFactory
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TradeSearchChapter(iStateID: Int) : BaseChapterActivity(iStateID) {

    /**
     * lastSearchWord is shared by every instance of this screen. createRootView reads it to refill
     * the field, and destroyView clears it unless the next state id is 195.
     */
    companion object {
        //검색어
        var lastSearchWord: String = ""

    }

    private lateinit var binding: ChapterTradeSearchBinding

    /**
     * Holds 0 after a history pick and the 1-based row after a suggestion pick. For example,
     * tapping the third suggestion (position 2) stores 3.
     */
    private var selectedPosition=0

    /**
     * Despite its name, this list holds the server suggestions shown in recommendList, not the
     * saved history. searchManager.historyList holds the saved history.
     */
    private val historyList: ArrayList<HistoryItem> = ArrayList()

    /**
     * Suggestion results keyed by the exact field text. A hit is shown without any network
     * request.
     */
    private val recommendMap: MutableMap<String, Search_Recommend> = HashMap()

    /**
     * The only suggestion request whose answer may still be shown. Each text change replaces it,
     * so answers for older text are dropped.
     */
    private var recommendCall: Call<Search_Recommend>? = null

    /**
     * Field text captured when a list item is picked. It is written here but not read in the code
     * shown.
     */
    private var previousText = ""

    private val inputMethodManager: InputMethodManager =
        AtlanSmart.appContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    private val config: MgrConfig = MgrConfig.getInstance()

    /**
     * Assigned only when the history was non-empty while the view was built. onDeleteConfirm
     * relies on that having happened.
     */
    private lateinit var adapterRecommend: SearchHistoryAdapter

    // 현재 트레이드의 검색어 내역을 받아서 기억해준다.
    private val searchManager: TradeSearchHistoryManager =
        TradeSearchHistoryManager.getInstance()

    override fun createRootView(): ViewGroup  {

        //Xml 연결처리를 한다.
        binding = ChapterTradeSearchBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))
        rootView = binding.root

        //컨트롤 설정
        //Keyboard Up
        binding.searchEdit.postDelayed({
            // Focusing and raising the keyboard is posted 100 ms later on the field's message
            // queue, not done inline.
            focusAndShowKeyboard(binding)
        }, 100)

        // This runs before editorActionListener is attached two lines below, so it does not reach
        // this class's onEditorAction or start a search.
        binding.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        binding.searchEdit.addTextChangedListener(textWatcher)
        binding.searchEdit.setOnEditorActionListener(editorActionListener)

        // With no saved history, the empty-history layout is shown instead of the list, and no
        // adapter is created.
        if (searchManager.historyList.size == 0) {
            binding.historyList.visibility = View.GONE
            binding.removeAllButton.visibility = View.GONE
            binding.noSearchHistoryLayout.visibility = View.VISIBLE
        } else {
            adapterRecommend = SearchHistoryAdapter(
                R.layout.listview_item_chapterunisearch_history,
                searchManager.historyList,
                binding.historyList
            )
            binding.historyList.adapter = adapterRecommend
            adapterRecommend.setChangeListener(historyChangeListener)
            binding.historyList.visibility = View.VISIBLE
        }

        //이전 검색어가 남아있으면 입력란에 복원한다.
        if (lastSearchWord.isNotEmpty()) {
            // Calling setText below also fires textWatcher, which sets the keyword, the text size
            // and the suggestion request again for the restored word.
            searchManager.keyword = lastSearchWord
            if (searchManager.keyword.isEmpty()) {
                binding.searchEdit.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    AtlanSmart.getDimensionRes(R.dimen.dp15).toFloat()
                )
            } else {
                binding.searchEdit.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    AtlanSmart.getDimensionRes(R.dimen.dp18).toFloat()
                )
            }
            binding.searchEdit.setText(lastSearchWord)
            binding.searchEdit.setSelection(lastSearchWord.length)
        }


        binding.prevImage.setOnClickListener { onHelpClick(it) }
        binding.searchDeleteImage.setOnClickListener { onClearClick(it) }
        binding.searchVoiceImage.setOnClickListener { onSearchClick(it) }
        binding.removeAllButton.setOnClickListener { onDeleteAllClick(it) }
        // History and suggestion taps both end in a search: they fill the field and then send
        // IME_ACTION_SEARCH through the listener.
        binding.historyList.setOnItemClickListener { adapterView, view, i, l ->
            onHistoryItemClick(
                adapterView,
                view,
                i,
                l
            )
        }
        binding.recommendList.setOnItemClickListener { adapterView, view, i, l ->
            onRecommendItemClick(
                adapterView,
                view,
                i,
                l
            )
        }
        binding.researchButton.setOnClickListener { onSearchBoxClick(it) }


        return rootView
    }


    override fun initLayout() {


    }

    override fun destroyView() {
        // 키보드 내리기
        (AtlanSmart.appContext as Activity).currentFocus?.let {
            inputMethodManager.hideSoftInputFromWindow(
                it.windowToken,
                0
            )
        }

        // The last keyword survives only when moving on to state 195. Any other exit forgets it,
        // so the field starts empty next time.
        if (AppController.instance().getNextStateId() != 195) {
            lastSearchWord = ""
        }
        searchManager.keyword = ""
        recycleViews(rootView)
        super.destroyView()
    }

    override fun onDataLoaded() {
        AppNavigator.getInstance().handleEvent(2)
    }

    /**
     * Because setText fires textWatcher, this also refreshes suggestions for the new word. It does
     * not run a search.
     */
    fun setSearchWord(searchWord: String) {
        binding.searchEdit.setText(searchWord)
        binding.searchEdit.setSelection(searchWord.length)
    }

    /**
     * Copies the suggestions into historyList and builds a new adapter each time, not updating the
     * old one.
     */
    private fun applyRecommend(recommend: Search_Recommend) {
        historyList.clear()
        historyList.addAll(recommend.historyList)
        val recommendAdapter = SearchHistoryAdapter(
            R.layout.listview_item_chapterunisearch_recommend, historyList, binding.recommendList
        )
        binding.recommendList.adapter= recommendAdapter
    }

    private class RecommendCallback(private val chapter: TradeSearchChapter) : Callback<Search_Recommend> {
        override fun onFailure(call: Call<Search_Recommend>, t: Throwable) {
            Log.d("searchdev", "*******Recommend Correspondence Error$t")
        }

        override fun onResponse(call: Call<Search_Recommend>, response: Response<Search_Recommend>) {
            // Identity check against recommendCall: a late answer for earlier text fails it and is
            // ignored, as does an unsuccessful or empty body.
            if (call == chapter.recommendCall && response.isSuccessful && response.body() != null) {
                chapter.applyRecommend(response.body()!!)
            }
        }
    }

    //검색어에서 특수문자들을 제거한다.
    private fun stripSymbols(inStr: String): String {
        // Each entry is a regex. Metacharacters are wrapped in brackets or escaped so they match
        // literally. Spaces, hyphens and letters are not listed and stay, so "GS25 #3!" becomes
        // "GS25 3".
        val includedSymbols = arrayOf(
            "[.]", "[?]", "/", "~", "!", "@", "#",
            "$", "%", "\\^", "&", "[*]", ",", "_",
            "[+]", "=", "\\}", "\\]", "\\{", "\\[",
            "\"", "'", ":", ";", "<", ">", "|", "`","\\\\"
        )
        var result = inStr
        for(sym in includedSymbols)
        {
            val pattern = sym
            val r = Regex(pattern)
            result = result.replace(r, "")
        }
        return result
    }

    //엔터를 첬을때 검색자료를 보유서버에 요청하여 현재 위치를 중심으로 자료들을 얻는다.
    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // A search runs for IME_ACTION_SEARCH, or for action 0 with an Enter key-down (a hardware
        // Enter). Any other action only shows the history list. Returning true consumes every
        // action.
        if (actionId != EditorInfo.IME_ACTION_SEARCH && (actionId != 0 || event?.action != KeyEvent.ACTION_DOWN || event.keyCode != KeyEvent.KEYCODE_ENTER)) {
            binding.historyList.visibility = View.VISIBLE
        } else {
            // Empty text is consumed without searching.
            if(v.text.isEmpty())
                return true;

            doSearch(v.text.toString())
        }
        return true
    }

    /**
     * Shows the info dialog and hides the keyboard before the request. The dialog is dismissed
     * later by SearchResultCallback on success or failure.
     */
    private fun doSearch(keyword:String)
    {

        DialogManager.showInfoDialogOnUiThread();

        inputMethodManager.hideSoftInputFromWindow(binding.searchEdit.windowToken, 0)

        // 여기부터 서버로 검색자료를 전송한다.
        val aesCipher: AesCipher = MgrConfig.getInstance().m_cipher

        // LongBox acts as an out-parameter: fillLocationResult writes the map code from the
        // current longitude and latitude into it.
        var mapcode = LongBox()
        ServerConfig.fillLocationResult(
            MgrConfig.getInstance().m_GpsInfo.longitude,
            MgrConfig.getInstance().m_GpsInfo.latitude,
            mapcode
        );

        // The raw input is kept for restoring the field. Only the symbol-stripped copy is sent and
        // saved to history.
        lastSearchWord = keyword
        val strKeyword = stripSymbols(keyword)

        val searchManager = SearchProcessManager();
        // Each coordinate is turned into a string, padded to the cipher block and sent as hex. The
        // other fixed arguments go to searchProcess unchanged.
        searchManager.searchProcess(
            strKeyword,
            "전체",
            0,
            MgrConfig.getInstance().m_nSearchResultSortOption,
            0,
            1,
            0,
            aesCipher.encryptEcbHex(aesCipher.padToBlock(MgrConfig.getInstance().m_GpsInfo.longitude.toString())),
            aesCipher.encryptEcbHex(aesCipher.padToBlock(MgrConfig.getInstance().m_GpsInfo.latitude.toString())),
            50,
            mapcode.value,
            2,
            MgrConfig.getInstance().m_nUserCode,
            MgrConfig.getInstance().language, MgrConfig.getInstance().m_nProgramVersion.toString(),
            "",
            0,
            1,
            8,
            MgrConfig.getInstance().dcsAuthNum,
            5,
            SearchResultCallback(strKeyword, this));
    }

    private fun onHelpClick(view: View) {
        AppNavigator.getInstance().handleEvent(2)
    }

    private fun onClearClick(view: View) {
        binding.searchEdit.setText("")
        binding.noSearchResultLayout.visibility = View.GONE
        inputMethodManager.showSoftInput(binding.searchEdit, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun onSearchClick(view: View) {

        //입력에 없다면 음성인식으로 전환한다.
        if (binding.searchEdit.text.isNotEmpty()) {
            doSearch(binding.searchEdit.text.toString())
        } else {
            if (PermissionActivity.checkRecordAudioPermission()) AtlanSmart.startRecording()
        }
    }

    /**
     * Builds a two-line message from both string resources and shows a confirm popup. A failure
     * while building or showing it is only printed.
     */
    private fun onDeleteAllClick(view: View) {
        try {
            val message = SpannableString(
                AtlanSmart.getStringRes(R.string.message_delete_all) + "\n" + AtlanSmart.getStringRes(
                    R.string.message_delete_all_warning
                )
            )

            val sureClickListener = View.OnClickListener { v -> onDeleteConfirm(v) }
            val cancelClickListener = View.OnClickListener { v -> onDeleteCancel(v) }
            PopupManager.getInstance().showLoginSpannablePopup(
                AtlanSmart.appContext,
                R.string.chaptermap_delete_all,
                message,
                sureClickListener,
                cancelClickListener
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Clears the history through the adapter, hides the remove-all button, shows the empty-history
     * layout and closes the popup.
     */
    private fun onDeleteConfirm(v: View) {
        adapterRecommend.clearHistory()
        binding.removeAllButton.visibility = View.GONE
        binding.noSearchHistoryLayout.visibility = View.VISIBLE
        PopupManager.getInstance().dismissDialog()
    }

    private fun onDeleteCancel(v: View) {
        PopupManager.getInstance().dismissDialog()
    }

    private fun onHistoryItemClick(l: AdapterView<*>, v: View, position: Int, id: Long) {
        // Indexes the saved history by the row id, not the position.
        val name = searchManager.historyList[id.toInt()].name
        binding.searchEdit.setText(name)
        binding.searchEdit.setSelection(name.length)
        binding.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        previousText = binding.searchEdit.text.toString()
        selectedPosition = 0
    }

    /**
     * previousText is taken before setText, so it holds the text that produced this suggestion,
     * not the picked name.
     */
    private fun onRecommendItemClick(l: AdapterView<*>, v: View, position: Int, id: Long) {
        val name = historyList[id.toInt()].name
        previousText = binding.searchEdit.text.toString()
        selectedPosition = position + 1
        binding.searchEdit.setText(name)
        binding.searchEdit.setSelection(name.length)
        binding.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    private fun onSearchBoxClick(view: View) {
        binding.noSearchResultLayout.visibility = View.GONE
        inputMethodManager.showSoftInput(binding.searchEdit, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Any edit decides which list is visible. Empty text shows the saved history (or its empty
     * layout) and the voice icon. Non-empty text shows suggestions, the clear button and the
     * search icon.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            searchManager.keyword = s.toString()
            // Clearing recommendCall first means an answer still in flight for the old text is
            // dropped in RecommendCallback.
            recommendCall = null
            if (searchManager.keyword.isEmpty()) {
                binding.searchEdit.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    AtlanSmart.getDimensionRes(R.dimen.dp15).toFloat()
                )
                binding.recommendList.visibility = View.GONE
                binding.searchDeleteImage.visibility = View.GONE
                if (searchManager.historyList.size == 0) {
                    binding.historyList.visibility = View.GONE
                    binding.removeAllButton.visibility = View.GONE
                    binding.noSearchHistoryLayout.visibility = View.VISIBLE
                } else {
                    binding.historyList.visibility = View.VISIBLE
                    binding.removeAllButton.visibility = View.VISIBLE
                    binding.noSearchHistoryLayout.visibility = View.GONE
                }
                binding.searchVoiceImage.setImageResource(R.drawable.top_icon_voice)
                return
            }

            historyList.clear()
            binding.searchEdit.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                AtlanSmart.getDimensionRes(R.dimen.dp18).toFloat()
            )
            binding.searchVoiceImage.setImageResource(R.drawable.top_icon_serach2)
            binding.recommendList.visibility = View.VISIBLE
            binding.noSearchHistoryLayout.visibility = View.GONE
            binding.removeAllButton.visibility = View.GONE
            binding.historyList.visibility = View.GONE
            binding.searchDeleteImage.visibility = View.VISIBLE
            val recommend = recommendMap[searchManager.keyword]
            if (recommend != null) {
                applyRecommend(recommend)
                return
            }

            // On a cache miss, a suggestion request for the current text is queued on a client
            // built from m_RecommendUrl. Only this call is kept in recommendCall.
            val instance = ApiClientFactory.create(config.m_RecommendUrl)
            val call = instance.searchRecommend(
                searchManager.keyword,
                "20",
                config.m_nUserCode.toString(),
                config.language,
                config.m_nProgramVersion.toString()
            )
            recommendCall = call
            call.enqueue(RecommendCallback(this@TradeSearchChapter))
        }

        override fun afterTextChanged(s: Editable) {

        }
    }

    private val editorActionListener: TextView.OnEditorActionListener =
        TextView.OnEditorActionListener { v, actionId, event -> onEditorAction(v, actionId, event) }

    /**
     * The adapter reports edits to the history here, so the list and its empty layout stay in
     * step.
     */
    private val historyChangeListener: SearchHistoryAdapter.ChangeListener = object : SearchHistoryAdapter.ChangeListener {
        override fun onHistoryChanged() {
            updateHistoryVisibility()
        }
    }

    /**
     * Same visibility rule as the empty-text branch of textWatcher, applied without touching the
     * field.
     */
    private fun updateHistoryVisibility() {
        if (searchManager.historyList.size == 0) {
            binding.historyList.visibility = View.GONE
            binding.removeAllButton.visibility = View.GONE
            binding.noSearchHistoryLayout.visibility = View.VISIBLE
        } else {
            binding.historyList.visibility = View.VISIBLE
            binding.removeAllButton.visibility = View.VISIBLE
            binding.noSearchHistoryLayout.visibility = View.GONE
        }
    }

    // 입력란에 음성지원 결과루틴
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 10117 with RESULT_OK is handled. The first recognized phrase fills the
        // field and starts a search.
        if (requestCode == 10117 && resultCode == Activity.RESULT_OK)
        {
            val results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            binding.searchEdit.setText(results!![0])
            binding.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
    }

    //검색창에 포커스를 주고 키보드를 띄운다.
    private fun focusAndShowKeyboard(searchBinding: ChapterTradeSearchBinding) {
        // performClick and requestFocus come first so the field has focus when the keyboard is
        // asked for.
        searchBinding.searchEdit.performClick()
        searchBinding.searchEdit.requestFocus()
        inputMethodManager.showSoftInput(binding.searchEdit, InputMethodManager.SHOW_IMPLICIT);
    }


    /**
     * Carries the stripped keyword so the history entry matches what was sent. It needs
     * AtlanSmart.appContext to be an Activity for runOnUiThread.
     */
    private class SearchResultCallback(private val keyword: String, private val chapter: TradeSearchChapter) :
        RetrofitInterface.SearchProcessInterface.SearchProcessCallback {
        /**
         * A failed request dismisses the dialogs and shows the no-result layout with every list
         * hidden.
         */
        override fun onFailure(t: String?) {
            (AtlanSmart.appContext as Activity).runOnUiThread { showEmptyResult() }
        }

        /**
         * Only view changes are posted to the UI thread. The history save and the location list
         * updates run on the thread that called onResponse.
         */
        override fun onResponse(responseBody: Search_Result) {

            (AtlanSmart.appContext as Activity).runOnUiThread { hideProgress() };
            // An empty result shows the no-result layout and returns before the keyword is saved
            // or navigation happens.
            if (responseBody.locInfoList.size == 0) {
                (AtlanSmart.appContext as Activity).runOnUiThread { showNoLocationResult() }
                return;
            }

            //검색어 저장처리 처리
            // 현재 트레이드의 검색어 내역을 받아서 기억해준다.
            TradeSearchHistoryManager.getInstance()
                .addKeyword(keyword, HistoryItem.HistoryType.HISTORY_TRADE, LOCINFO());


            // Locations are appended and not cleared here. Each top-level entry is followed by its
            // m_SubEntPois, so one entry with two sub-POIs adds three items.
            val tradeInstance = DirectOrderTradeManager.getInstance();

            tradeInstance.searchKeyword = keyword;
            val locinfolist = responseBody.locInfoList.size;
            for (i in 0 until locinfolist) {

                tradeInstance.locationList.add(responseBody.locInfoList[i])
                tradeInstance.locationList.addAll(responseBody.locInfoList[i].m_SubEntPois)
            }

            (AtlanSmart.appContext as Activity).runOnUiThread { onSearchDone() }
        }


        private fun showEmptyResult() {
            DialogManager.dismissAllOnUiThread();
            chapter.binding.noSearchResultLayout.visibility = View.VISIBLE
            chapter.binding.recommendList.visibility = View.GONE
            chapter.binding.historyList.visibility = View.GONE
            chapter.binding.removeAllButton.visibility = View.GONE
        }

        private fun hideProgress(){
            DialogManager.dismissAllOnUiThread();
        }

        /**
         * Same layout change as showEmptyResult, but without dismissing dialogs, because
         * hideProgress was already posted.
         */
        private fun showNoLocationResult(){
            chapter.binding.noSearchResultLayout.visibility = View.VISIBLE
            chapter.binding.recommendList.visibility = View.GONE
            chapter.binding.historyList.visibility = View.GONE
            chapter.binding.removeAllButton.visibility = View.GONE
        }

        // 검색 결과 화면으로 이동한다.
        private fun onSearchDone(){
            // Posted after the location list is filled, so the next state finds the results in
            // DirectOrderTradeManager.
            AppNavigator.getInstance().handleEvent(207)
        }
    }

}
