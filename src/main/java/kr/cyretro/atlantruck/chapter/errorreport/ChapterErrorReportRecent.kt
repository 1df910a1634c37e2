/*
 * Lists the recent destinations held by FavoriteManager and lets the user pick one as the error
 * report's location. The adapter reads recentDests live on every call and keeps no copy of its
 * own. A tap converts a copy of the chosen entry to LOCINFO, stores it in ErrorReportManager and
 * sends navigation event 198. The back button sends event 2.
 */
package kr.cyretro.atlantruck.chapter.errorreport

import android.annotation.SuppressLint
import navigation.AppNavigator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity
import kr.cyretro.atlantruck.databinding.ChapterErrorReportRecentBinding
import kr.cyretro.atlantruck.scenario.FavoriteManager

class ChapterErrorReportRecent(iStateID: Int) : BaseChapterActivity(iStateID) {

    lateinit var binding: ChapterErrorReportRecentBinding

    public override fun createRootView(): ViewGroup {

        this.binding =
            ChapterErrorReportRecentBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))

        val context: Context = AtlanSmart.appContext
        binding.listview.adapter = ListviewItemAdapter(context)
        // position indexes recentDests directly. The adapter counts that same list, so a tap
        // matches a row only while the list is unchanged.
        binding.listview.onItemClickListener =
            AdapterView.OnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->

                ErrorReportManager.getInstance().locInfo = FavoriteManager.getInstance().recentDests[position].copy().toLocInfo()

                // The location is stored before the event is sent, so it is already in
                // ErrorReportManager when event 198 is handled.
                AppNavigator.getInstance().handleEvent(198)
            }

        binding.back.setOnClickListener { onDataLoaded() }

        rootView = binding.root
        return rootView
    }

    public override fun destroyView() {

        recycleViews(rootView)
        super.destroyView()
    }

    public override fun initLayout() {
    }

    public override fun onDataLoaded() {

        AppNavigator.getInstance().handleEvent(2)
    }

    /**
     * getCount and getView read FavoriteManager's current recentDests each time, so the rows shown
     * follow that list whenever the view redraws.
     */
    class ListviewItemAdapter(val context: Context) : BaseAdapter() {
        override fun getCount(): Int {
            return FavoriteManager.getInstance().recentDests.size
        }

        override fun getItem(position: Int): Any {
            return FavoriteManager.getInstance().recentDests[position]
        }

        /**
         * Every row reports id 0, so the click listener's id carries no information and position
         * alone identifies the entry.
         */
        override fun getItemId(position: Int): Long {
            return 0
        }

        /**
         * A recycled convertView already carries its Holder in the tag, and a new row is inflated
         * without a parent and gets a Holder attached, so the cast below holds either way.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            @SuppressLint("ViewHolder") val view: View =
                convertView ?:
                LayoutInflater.from(
                    context).inflate(
                        R.layout.listview_item_errreport_recent, null)
                    .also { it.tag = Holder(it) }

            val holder: Holder = view.tag as Holder

            holder.getTitleView().text = FavoriteManager.getInstance().recentDests[position].poiName
            holder.getAddressView().text = FavoriteManager.getInstance().recentDests[position].addressForDisplay

            return view
        }

        /**
         * Looks up the title and address TextViews once, when a row is inflated, so reusing a row
         * skips the search.
         */
        class Holder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {

            private val titleView: TextView = itemView.findViewById(R.id.tv_title)

            private val addressView: TextView = itemView.findViewById(R.id.tv_address)

            fun getAddressView(): TextView {
                return addressView
            }

            public fun getTitleView(): TextView {
                return titleView
            }
        }
    }
}
