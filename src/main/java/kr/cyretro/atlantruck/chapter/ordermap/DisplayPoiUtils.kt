/*
 * Places and tracks the map overlay views for the shared order list: one small point image per
 * order, a count label wherever point images overlap, and a price bubble above each order whose
 * rec_flag is above zero. Each order's loading coordinate is projected to the screen and stored as
 * a rectangle in m_poiBoundsList, and the clustering, bubble placement and hit tests all read that
 * list by order index. createPoiImages must run before any position update, because updatePoiRects
 * reads m_poiImageList by that same index. rebuild regroups everything from scratch, while
 * setHidden only refreshes positions and keeps the current groups. Parallel lists share indices:
 * labels, cluster rects and clusters use the cluster index, and bubbles, bubble widths and
 * m_recIdxList use the bubble index.
 */
package kr.cyretro.atlantruck.chapter.ordermap

import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import gsondata.fbs.ForderQueryResults
import java.text.DecimalFormat
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.common.FixedPoint
import kr.cyretro.atlantruck.common.IntPair
import kr.cyretro.atlantruck.databinding.ChapterOrderMapBinding
import kr.cyretro.atlantruck.draw.ModuleDraw
import kr.cyretro.atlantruck.utils.DebugLog
import navigation.ScreenInfo

class DisplayPoiUtils {
    private val resources = AtlanSmart.appContext.getResources()

    // 보관 변수
    private val m_orderInfoList = OrderMapController.getInstance().orderInfoList
    /**
     * Holds one point image per order, where entry i belongs to order i.
     */
    private val m_poiImageList = ArrayList<ImageView>()
    /**
     * Holds one count label per cluster, where entry ci belongs to m_clusters[ci] and
     * m_clusterBoundsList[ci].
     */
    private val m_clusterLabelList = ArrayList<TextView>()
    /**
     * Holds one bubble per recommended order, where entry i belongs to order m_recIdxList[i].
     */
    private val m_bubbleList = ArrayList<RelativeLayout>()

    // 크기
    private val m_poiSizePixel =
        resources.getDimensionPixelSize(R.dimen.dp26)
    /**
     * Sets the size of each point image and of its bounds rectangle.
     */
    private val m_pointSizePixel =
        resources.getDimensionPixelSize(R.dimen.dp16)

    /**
     * Stores point rectangles in container coordinates, because updatePoiRects subtracts the
     * status bar height. The hit tests add that height back before comparing against screen input.
     */
    private val m_poiBoundsList = ArrayList<Rect>()
    private val m_clusterBoundsList = ArrayList<Rect>()
    /**
     * Each entry lists the order indices in one cluster. The first two members are the overlapping
     * pair that started the cluster. buildClusters skips indices that are already grouped, so an
     * order belongs to at most one cluster.
     */
    private val m_clusters = ArrayList<ArrayList<Int>>()
    /**
     * Maps a bubble index to an order index, in ascending order index.
     */
    private val m_recIdxList = ArrayList<Int>()
    /**
     * Bubble widths stored and read by bubble index.
     */
    private val m_bubbleWidths = ArrayList<Int>()

    //#region 편의
    /** POI가 속한 클러스터 인덱스 반환 (-1: 없음) */
    private fun findClusterIndex(poiIndex: Int): Int {
        // Scans every member of every cluster and returns on the first match. The cost grows with
        // the total number of clustered orders.
        for (ci in m_clusters.indices) {
            for (member in m_clusters[ci]) {
                if (poiIndex == member) return ci
            }
        }
        return -1
    }

    /** 추천 POI 인덱스 수집 (rec_flag > 0) */
    private fun collectRecIndices() {
        // Collects the indices in ascending order, so bubble i always belongs to the i-th
        // recommended order.
        m_recIdxList.clear()
        for ((i, order) in m_orderInfoList.withIndex()) {
            if (order.rec_flag > 0) {
                m_recIdxList.add(i)
            }
        }
    }

    /**
     * 말풍선 위치 배치
     * @param bubbleIndex -1: 전체, 0~N: 특정 말풍선
     */
    private fun positionBubbles(bubbleIndex: Int) {
        // Does nothing until at least one bubble's layout listener has recorded a width.
        if (m_bubbleWidths.size == 0) return
        if (bubbleIndex == -1) {
            for ((i, bubble) in m_bubbleList.withIndex()) {
                // Stops at the shorter of the width list and the recommendation list, so a bubble
                // is never positioned with a missing width.
                if (i >= m_bubbleWidths.size || i >= m_recIdxList.size) break
                val bw = m_bubbleWidths[i]
                val bh = bubble.layoutParams.height
                val textPoiIdx = m_recIdxList[i]
                val ci = findClusterIndex(textPoiIdx)
                val anchorRect = Rect()
                var posX: Int
                var posY: Int
                // Anchors to the cluster label when the recommended order is clustered, and to its
                // own point otherwise. The larger label uses a larger horizontal nudge. Example
                // where dp7 resolves to 7px: point left 100 and bubble width 80 give posX = 100 −
                // 40 + 7 = 67. posY = top − bh + dp6, so the bubble's bottom edge ends slightly
                // below the anchor's top edge.
                if (ci > -1) {
                    anchorRect.set(m_clusterBoundsList[ci])
                    posX =
                        anchorRect.left - (bw / 2) + AtlanSmart.getDimensionRes(R.dimen.dp12).toInt()
                    posY =
                        anchorRect.top - bh + AtlanSmart.getDimensionRes(R.dimen.dp6).toInt()
                } else {
                    anchorRect.set(m_poiBoundsList[m_recIdxList[i]])
                    posX =
                        anchorRect.left - (bw / 2) + AtlanSmart.getDimensionRes(R.dimen.dp7).toInt()
                    posY =
                        anchorRect.top - bh + AtlanSmart.getDimensionRes(R.dimen.dp6).toInt()
                }
                bubble.translationX = posX.toFloat()
                bubble.translationY = posY.toFloat()
            }
        } else if (bubbleIndex < m_bubbleWidths.size && bubbleIndex < m_recIdxList.size) {
            val bw = m_bubbleWidths[bubbleIndex]
            val bh = m_bubbleList[bubbleIndex].layoutParams.height
            val textPoiIdx = m_recIdxList[bubbleIndex]
            val ci = findClusterIndex(textPoiIdx)
            val anchorRect = Rect()
            var posX: Int
            var posY: Int
            if (ci > -1) {
                anchorRect.set(m_clusterBoundsList[ci])
                posX =
                    anchorRect.left - (bw / 2) + AtlanSmart.getDimensionRes(R.dimen.dp12).toInt()
                posY =
                    anchorRect.top - bh + AtlanSmart.getDimensionRes(R.dimen.dp6).toInt()
            } else {
                anchorRect.set(m_poiBoundsList[m_recIdxList[bubbleIndex]])
                posX =
                    anchorRect.left - (bw / 2) + AtlanSmart.getDimensionRes(R.dimen.dp7).toInt()
                posY =
                    anchorRect.top - bh + AtlanSmart.getDimensionRes(R.dimen.dp6).toInt()
            }
            m_bubbleList[bubbleIndex].translationX = posX.toFloat()
            m_bubbleList[bubbleIndex].translationY = posY.toFloat()
        }
    }
    //#endregion


    //#region POI 렌더링
    /**
     * 모든 POI 이미지뷰 생성 + 뷰 트리에 추가
     */
    fun createPoiImages(container: ViewGroup) {
        // Any exception is printed and logged, and images created before the failure stay in both
        // the list and the container.
        try {
            val currentWidth = m_pointSizePixel
            val currentHeight = m_pointSizePixel

            for ((count, order) in m_orderInfoList.withIndex()) {
                val poiImage = ImageView(AtlanSmart.appContext)
                poiImage.layoutParams = FrameLayout.LayoutParams(currentWidth, currentHeight)
                // Tags each image with its order index.
                poiImage.tag = count
                poiImage.setImageResource(R.drawable.icon_map_order_point1)
                m_poiImageList.add(poiImage)
                // Inserts at position count, which puts the point images in front of the
                // container's earlier children. Labels and bubbles are appended later, so they
                // draw above the points.
                container.addView(poiImage, count)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            DebugLog.logTagged("devuser", Unit.toString())
        }
    }

    /**
     * POI 좌표 업데이트 + 표시
     * - 각 POI의 화면 좌표로 경계 사각형 갱신
     * - 클러스터 라벨은 건드리지 않음
     */
    private fun updatePoiRects() {
        // Returns early for an empty order list, which leaves the old bounds in place.
        if (m_orderInfoList.size == 0) return
        try {
            (AtlanSmart.appContext as Activity).runOnUiThread {
                // Refills the list in order-index order, so m_poiBoundsList[i] always matches
                // order i.
                m_poiBoundsList.clear()
                val currentWidth = m_pointSizePixel
                val currentHeight = m_pointSizePixel
                for ((count, order) in m_orderInfoList.withIndex()) {
                    val poiImageView: ImageView = m_poiImageList[count]
                    val disPoi = projectToScreen(order)
                    // Centers the image on the projected point and shifts it up by the status bar
                    // height. Example: projected (200, 300), a 16px point and a 24px status bar
                    // give posX 192 and posY 268, so the rectangle is (192, 268, 208, 284).
                    val posX = disPoi.first - (currentWidth / 2)
                    val posY = disPoi.second - (currentHeight / 2) - ScreenInfo.getInstance().statusBarHeight
                    val poiBounds = Rect(posX, posY, posX + currentWidth, posY + currentHeight)
                    m_poiBoundsList.add(poiBounds)
                    poiImageView.translationX = posX.toFloat()
                    poiImageView.translationY = posY.toFloat()
                    // Shows every point here. showClusters later hides the points that belong to a
                    // cluster.
                    poiImageView.visibility = View.VISIBLE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    //#endregion

    //#region 클러스터
    /** 클러스터 경계: 멤버 POI 좌표의 중심점 기준 (최소/최대 사각형) */
    private fun computeClusterRect(groupIndex: Int): Rect? {
        // Returns null only for an empty order list or an empty cluster. buildClusters uses !!
        // because it always adds two members before calling this.
        if (m_orderInfoList.size == 0) return null
        if (m_clusters[groupIndex].size <= 0) return null

        val resultRect = Rect()
        val firstIdx = m_clusters[groupIndex][0]
        var minLeft = m_poiBoundsList[firstIdx].left
        var minTop = m_poiBoundsList[firstIdx].top
        var maxRight = m_poiBoundsList[firstIdx].right
        var maxBottom = m_poiBoundsList[firstIdx].bottom

        // Grows a union rectangle over all member point bounds.
        for (i in 1 until m_clusters[groupIndex].size) {
            val idx = m_clusters[groupIndex][i]
            val rect = m_poiBoundsList[idx]
            if (minLeft > rect.left) minLeft = rect.left
            if (minTop > rect.top) minTop = rect.top
            if (maxRight < rect.right) maxRight = rect.right
            if (maxBottom < rect.bottom) maxBottom = rect.bottom
        }

        // 멤버 중심점 기준
        val cx = (minLeft + maxRight) / 2
        val cy = (minTop + maxBottom) / 2

        // 클러스터 라벨 크기 기준 사각형 생성 (중심점 사용)
        val halfW = m_poiSizePixel / 2
        val halfH = m_poiSizePixel / 2
        resultRect.set(cx - halfW, cy - halfH, cx + halfW, cy + halfH)

        return resultRect
    }
    //#endregion

    //#region 히트테스트
    fun findPoiAt(absoluteX: Int, absoluteY: Int): Int {
        // Expects screen coordinates, which is why each stored rectangle is shifted back down by
        // the status bar height. If the bounds list is shorter than the order list, the index
        // access throws and the catch returns -1.
        try {
            val poiRect = Rect()
            for (i in m_orderInfoList.indices) {
                val poiPosY: Int = m_poiBoundsList[i].top + ScreenInfo.getInstance().statusBarHeight
                poiRect.set(
                    m_poiBoundsList[i].left,
                    poiPosY,
                    m_poiBoundsList[i].right,
                    poiPosY + m_poiImageList[i].height
                )
                // The first rectangle in index order that contains the point decides the result.
                // If that point is hidden, the method returns -1 without checking any later point.
                if (poiRect.contains(absoluteX, absoluteY)) {
                    if (m_poiImageList[i].visibility == View.VISIBLE) return i
                    return -1
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            DebugLog.logTagged("devuser", Unit.toString())
        }
        return -1
    }

    /**
     * Returns the live list from m_clusters, so any change a caller makes alters the grouping.
     * Returns null when no label contains the point.
     */
    fun findClusterGroupAt(absoluteX: Int, absoluteY: Int): java.util.ArrayList<Int>? {
        try {
            val clusterRect = Rect()
            if (m_clusterLabelList.size > 0) {
                for (i in m_clusterLabelList.indices) {
                    // Shifts each cluster rect down by the status bar height to match screen
                    // input, and uses the label's measured height.
                    val clusterPosY = m_clusterBoundsList[i].top + ScreenInfo.getInstance().statusBarHeight
                    clusterRect.set(
                        m_clusterBoundsList[i].left,
                        clusterPosY,
                        m_clusterBoundsList[i].right,
                        clusterPosY + m_clusterLabelList[i].height
                    )
                    if (clusterRect.contains(absoluteX, absoluteY)) {
                        return m_clusters[i]
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            DebugLog.logTagged("devuser", Unit.toString())
        }
        return null
    }

    /**
     * Returns the same live list that findClusterGroupAt would, or null when the order is not
     * clustered.
     */
    fun findClusterOf(poiIndex: Int): ArrayList<Int>? {
        try {
            for (cluster in m_clusters) {
                if (cluster.contains(poiIndex)) {
                    return cluster
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            DebugLog.logTagged("devuser", Unit.toString())
        }
        return null
    }
    //#endregion

    //#region 가시성 + 클러스터 연산
    /**
     * POI 위치 갱신 후 hidden이면 클러스터 라벨/말풍선 숨김, 아니면 클러스터 위치 갱신 + 표시
     */
    fun setHidden(hidden: Boolean) {
        try {
            // Always reprojects the points first, which also makes every point visible again.
            updatePoiRects()
            // The hidden branch hides only the labels and bubbles, so the points stay visible.
            if (hidden) {
                for (view in m_clusterLabelList) {
                    view.visibility = View.GONE
                }
                for (bubble in m_bubbleList) {
                    bubble.visibility = View.GONE
                }
            } else {
                // Recomputes the cluster rects from the current membership without regrouping,
                // then shows the labels, hides the clustered points and repositions every bubble.
                updateClusterRects()
                showClusters()
                positionBubbles(-1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            DebugLog.logTagged("devuser", Unit.toString())
        }
    }

    /**
     * Empties the cached lists only. It removes no view from any container and leaves m_recIdxList
     * unchanged.
     */
    fun clear() {
        m_poiImageList.clear()
        m_poiBoundsList.clear()
        m_clusterLabelList.clear()
        m_clusterBoundsList.clear()
        m_clusters.clear()
        m_bubbleList.clear()
        m_bubbleWidths.clear()
    }

    /**
     * The order matters. Old labels are removed first. The points are reprojected because grouping
     * reads their bounds. showClusters needs the new cluster rects. Recommendations are collected
     * before the bubbles, which are built from them. The point images must already exist.
     */
    fun rebuild(container: ViewGroup) {
        try {
            clearClusters(container)

            updatePoiRects()
            buildClusters(container)
            showClusters()
            collectRecIndices()
            createBubbles(container)
        } catch (e: Exception) {
            e.printStackTrace()
            DebugLog.logTagged("devuser", Unit.toString())
        }
    }

    /**
     * Removes the label views from the container as well as clearing the lists. Bubble views are
     * removed separately in createBubbles.
     */
    private fun clearClusters(container: ViewGroup) {
        for (i in m_clusterLabelList.indices) {
            val label = m_clusterLabelList[i]
            container.removeView(label)
        }
        m_clusterLabelList.clear()
        m_clusterBoundsList.clear()
        m_clusters.clear()
    }

    private fun buildClusters(container: ViewGroup) {
        val size = m_orderInfoList.size

        // Groups greedily. Each unclustered order starts a cluster with the first unclustered
        // order that overlaps it, and orders that overlap nothing stay on their own.
        for (i in 0 until size) {
            if (findClusterIndex(i) >= 0) continue

            val otherIdx = findOverlappingPoi(i)
            if (otherIdx == -1) continue

            // The label count equals the cluster count, because each cluster gets exactly one
            // label in this same pass.
            val ci = m_clusterLabelList.size

            m_clusters.add(ArrayList<Int>())
            m_clusters[ci].add(i)
            m_clusters[ci].add(otherIdx)

            var clusterRect = computeClusterRect(ci)!!
            m_clusterBoundsList.add(clusterRect)

            val label = TextView(AtlanSmart.appContext)
            // Tags the label with the first member's order index.
            label.tag = i
            label.setTextColor(
                ContextCompat.getColor(
                    AtlanSmart.appContext,
                    R.color.color_white
                )
            )
            label.setBackgroundResource(R.drawable.icon_map_order_point2)
            label.gravity = Gravity.CENTER
            label.layoutParams = FrameLayout.LayoutParams(m_poiSizePixel, m_poiSizePixel)
            m_clusterLabelList.add(label)
            container.addView(label)

            // A single sweep adds every other unclustered order whose point intersects the current
            // cluster rect. The rect is recomputed after each addition and may move, but orders
            // earlier in the sweep are not checked again.
            for (j in 0 until size) {
                if (j == i || j == otherIdx) continue
                if (findClusterIndex(j) >= 0) continue

                // Android's Rect.intersects is strict, so rectangles that only share an edge do
                // not join the cluster.
                if (clusterRect.intersects(
                        m_poiBoundsList[j].left, m_poiBoundsList[j].top,
                        m_poiBoundsList[j].right, m_poiBoundsList[j].bottom
                    )
                ) {
                    m_clusters[ci].add(j)
                    clusterRect = computeClusterRect(ci)!!
                    // Copies the new rect into the stored one, because computeClusterRect returns
                    // a new object on each call.
                    m_clusterBoundsList[ci].set(clusterRect)
                }
            }
        }
    }

    /**
     * Adds a rect only when one is produced. Clusters built by buildClusters always have at least
     * two members, so the count stays equal to the label count.
     */
    private fun updateClusterRects() {
        m_clusterBoundsList.clear()
        for (ci in m_clusterLabelList.indices) {
            val clusterRect = computeClusterRect(ci)
            if (clusterRect != null) {
                m_clusterBoundsList.add(clusterRect)
            }
        }
    }

    /**
     * Runs on the UI thread. Each label goes to its cluster rect's top-left corner and shows the
     * member count.
     */
    private fun showClusters() {
        val activity = AtlanSmart.appContext as Activity
        activity.runOnUiThread {
            for ((i, label) in m_clusterLabelList.withIndex()) {
                label.translationX = m_clusterBoundsList[i].left.toFloat()
                label.translationY = m_clusterBoundsList[i].top.toFloat()
                label.text = m_clusters[i].size.toString()
                label.visibility = View.VISIBLE
            }

            // Hides the point image of every clustered order, leaving only the count label visible
            // for it.
            for (i in m_orderInfoList.indices) {
                val ci = findClusterIndex(i)
                if (ci > -1) {
                    m_poiImageList[i].visibility = View.GONE
                }
            }
        }
    }

    /**
     * Returns the first unclustered order, other than poiIndex, whose bounds intersect or are
     * contained in poiIndex's bounds. Returns -1 when there is none.
     */
    private fun findOverlappingPoi(poiIndex: Int): Int {
        if (m_orderInfoList.size == 0) return -1
        val size = m_orderInfoList.size
        for (i in 0 until size) {
            if (poiIndex == i) continue
            if (findClusterIndex(i) >= 0) continue
            if (m_poiBoundsList[poiIndex].intersects(
                    m_poiBoundsList[i].left, m_poiBoundsList[i].top,
                    m_poiBoundsList[i].right, m_poiBoundsList[i].bottom
                )
            ) return i
            if (m_poiBoundsList[poiIndex].contains(m_poiBoundsList[i])) return i
        }

        return -1
    }
    //#endregion

    //#region 말풍선
    /** 말풍선: 추천 POI 위에 표시 (rec_flag > 0) */
    private fun createBubbles(container: ViewGroup) {
        // Removes and forgets the previous bubbles first, so repeated rebuilds do not stack
        // copies.
        val decimalFormat = DecimalFormat("#,###")

        for (i in m_bubbleList.indices) {
            container.removeView(m_bubbleList[i])
        }
        m_bubbleList.clear()
        m_bubbleWidths.clear()

        // 추천 POI별 말풍선 생성
        for ((count, ri) in m_recIdxList.withIndex()) {
            // Gives each bubble a fixed 60dp height and a width that wraps its content.
            // positionBubbles and findBubbleTextAt read that height from layoutParams.
            val ROOT_VIEW_HEIGHT = resources.getDimensionPixelSize(R.dimen.dp60)

            /* 루트 */
            val rlContent = RelativeLayout(AtlanSmart.appContext)
            rlContent.layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                ROOT_VIEW_HEIGHT
            )
            rlContent.setPadding(
                AtlanSmart.getDimensionRes(R.dimen.dp8).toInt(),
                AtlanSmart.getDimensionRes(R.dimen.dp2).toInt(),
                AtlanSmart.getDimensionRes(R.dimen.dp6).toInt(),
                0
            )
            rlContent.setBackgroundResource(R.drawable.map_order_text_bg_n)
            rlContent.tag = count

            /* 최상단 뷰 */
            val upper = TextView(AtlanSmart.appContext)
            upper.id = View.generateViewId()
            // Shows the price of order ri, formatted by formatPrice.
            upper.text = formatPrice(m_orderInfoList[ri].freight_charge_shipper)
            upper.setTextColor(Color.parseColor("#0076ff"))
            upper.setTextSize(TypedValue.COMPLEX_UNIT_PX, AtlanSmart.getDimensionRes(R.dimen.dp18))
            upper.typeface = Typeface.create("sans-serif", Typeface.BOLD)
            upper.letterSpacing = -0.03f

            rlContent.addView(upper)
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).also {
                it.topMargin = AtlanSmart.getDimensionRes(R.dimen.dp3).toInt()
                it.addRule(RelativeLayout.CENTER_HORIZONTAL)
                upper.layoutParams = it
            }

            /* 중간 레이아웃 */
            val middle = RelativeLayout(AtlanSmart.appContext).apply {
                layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                ).also {
                    it.addRule(RelativeLayout.BELOW, upper.id)
                    it.addRule(RelativeLayout.CENTER_HORIZONTAL)
                    it.topMargin =
                        AtlanSmart.getDimensionRes(R.dimen.dp_minus_2).toInt()
                }
                setPadding(
                    AtlanSmart.getDimensionRes(R.dimen.dp1).toInt(),
                    0,
                    AtlanSmart.getDimensionRes(R.dimen.dp1).toInt(),
                    0
                )
            }
            rlContent.addView(middle)

            /* 최하단 뷰 */
            val lower = TextView(AtlanSmart.appContext).apply {
                id = View.generateViewId()
                // Shortens "플러스" to "플" in the weight text, as bindSelectedOrder also does for the
                // selected bubble.
                text = m_orderInfoList[ri].vehicle_weight.replace("플러스", "플", false)
                setTextColor(Color.parseColor("#000000"))
                setTextSize(TypedValue.COMPLEX_UNIT_PX, AtlanSmart.getDimensionRes(R.dimen.dp11))
                setBackgroundResource(R.drawable.recommend_updown_bg)
                minWidth = AtlanSmart.getDimensionRes(R.dimen.dp30).toInt()
                gravity = Gravity.CENTER
                setPadding(
                    AtlanSmart.getDimensionRes(R.dimen.dp3).toInt(),
                    AtlanSmart.getDimensionRes(R.dimen.dp1).toInt(),
                    AtlanSmart.getDimensionRes(R.dimen.dp3).toInt(),
                    AtlanSmart.getDimensionRes(R.dimen.dp1).toInt()
                )
            }
            middle.addView(lower)
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).also {
                it.topMargin = AtlanSmart.getDimensionRes(R.dimen.dp1).toInt()
                lower.layoutParams = it
            }

            /* 최하단 옆 뷰 */
            val lowerEnd = TextView(AtlanSmart.appContext).apply {
                text = m_orderInfoList[ri].alight_loc_addr_alias
                setTypeface(Typeface.create("sans-serif", Typeface.BOLD))
                setTextColor(Color.parseColor("#000000"))
                setTextSize(TypedValue.COMPLEX_UNIT_PX, AtlanSmart.getDimensionRes(R.dimen.dp12))
                letterSpacing = -0.03f
                gravity = Gravity.CENTER
                setPadding(
                    AtlanSmart.getDimensionRes(R.dimen.dp3).toInt(),
                    AtlanSmart.getDimensionRes(R.dimen.dp1).toInt(),
                    AtlanSmart.getDimensionRes(R.dimen.dp3).toInt(),
                    AtlanSmart.getDimensionRes(R.dimen.dp1).toInt()
                )
            }
            middle.addView(lowerEnd)
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).also {
                it.addRule(RelativeLayout.RIGHT_OF, lower.id)
                lowerEnd.layoutParams = it
            }

            m_bubbleList.add(rlContent)
            container.addView(rlContent)
        }

        // Uses the controller's rounded value of scaleDistance / 100. At 12500 or above, the
        // bubbles are created hidden.
        val curScale =
            OrderMapController.getInstance().roundScale(ModuleDraw.getInstance().scaleDistance / 100)
        m_bubbleList.forEachIndexed { bubbleIdx: Int, bubble: RelativeLayout ->
            if (curScale >= 12500) {
                bubble.visibility = View.GONE
            }

            // 레이아웃 시 말풍선 너비 기록 + 위치 재계산
            bubble.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                while (m_bubbleWidths.size <= bubbleIdx) m_bubbleWidths.add(0)
                m_bubbleWidths[bubbleIdx] = right - left
                var idx = bubbleIdx
                positionBubbles(idx)
            }

            // After 10 ms, brings the bubbles to the front from last to first, so bubble 0 ends up
            // frontmost. Each bubble posts this reordering, so it runs once per bubble.
            bubble.postDelayed({
                // 말풍선 순서 재배치
                for (i in m_bubbleList.size - 1 downTo 0) {
                    var printBubble: RelativeLayout = m_bubbleList[i]
                    printBubble.bringToFront()
                }
            }, 10)
        }
    }

    /** 가격 포맷: 20000 → "2만", 25000 → "2.5만" */
    private fun formatPrice(price: Int): String {
        // Uses integer division and keeps only the thousands digit of the remainder. Examples:
        // 123000 gives "12.3만", and 8000 gives "0.8만".
        val man = price / 10000
        val remainder = price % 10000
        return if (remainder == 0) "${man}만"
        else "${man}.${remainder / 1000}만"
    }

    /**
     * 선택된 주문 정보를 선택 말풍선에 표시
     */
    fun bindSelectedOrder(binding: ChapterOrderMapBinding) {
        // Returns early when nothing is selected. This fills the text and shows the selection
        // bubble but does not position it, which positionSelectedBubble does.
        if (OrderMapController.getInstance().selectedIndex < 0) return

        try {
            val idx = OrderMapController.getInstance().selectedIndex
            val decimalFormat = DecimalFormat("#,###")

            binding.tvSelectPrice.text =
                formatPrice(m_orderInfoList[idx].freight_charge_shipper)
            binding.tvSelectTon.text = m_orderInfoList[idx].vehicle_weight.replace("플러스", "플", false)
            binding.tvSelectUnloadingAddr.text = m_orderInfoList[idx].alight_loc_addr_alias
            binding.rlSelectBubble.visibility = View.VISIBLE

        } catch (e: Exception) {
            e.printStackTrace()
            DebugLog.logTagged("devuser", Unit.toString())
        }
    }

    /**
     * 선택된 말풍선 배치
     */
    fun positionSelectedBubble(binding: ChapterOrderMapBinding, bw: Int) {
        // Takes the bubble width bw from the caller. Both index checks return early, so a stale
        // selection leaves the bubble where it was.
        try {
            val idx = OrderMapController.getInstance().selectedIndex
            if (m_poiBoundsList.size <= idx) return
            if (idx < 0) return

            val bh = binding.rlSelectBubble.layoutParams.height
            val ci = findClusterIndex(idx)

            var posX: Int; var posY: Int
            val anchorRect = Rect()
            // Uses the same anchor choice and offsets as positionBubbles, so the selection bubble
            // sits where a list bubble would.
            if (ci > -1) {
                anchorRect.set(m_clusterBoundsList[ci])
                posX = anchorRect.left - (bw / 2) + AtlanSmart.getDimensionRes(R.dimen.dp12).toInt()
                posY = anchorRect.top - bh + AtlanSmart.getDimensionRes(R.dimen.dp6).toInt()
            } else {
                anchorRect.set(m_poiBoundsList[idx])
                posX = anchorRect.left - (bw / 2) + AtlanSmart.getDimensionRes(R.dimen.dp7).toInt()
                posY = anchorRect.top - bh + AtlanSmart.getDimensionRes(R.dimen.dp6).toInt()
            }

            binding.rlSelectBubble.translationX = posX.toFloat()
            binding.rlSelectBubble.translationY = posY.toFloat()

        } catch (e: Exception) {
            e.printStackTrace()
            DebugLog.logTagged("devuser", Unit.toString())
        }
    }

    /** 말풍선 히트테스트 → 해당 추천 주문 인덱스 반환, 미매칭 → -1 */
    fun findBubbleTextAt(absoluteX: Int, absoluteY: Int): Int {
        // Returns -1 until some bubble has recorded a width.
        if (m_bubbleWidths.size == 0) return -1
        try {
            // Builds each rectangle from the current translation shifted down by the status bar
            // height, the recorded width and the layout height. Visibility is not checked, so a
            // GONE bubble with a recorded width still matches. The first match in bubble order
            // wins and returns the order index.
            for ((i, bubble) in m_bubbleList.withIndex()) {
                if (i >= m_bubbleWidths.size || i >= m_recIdxList.size) break
                val bx = bubble.translationX
                val by = bubble.translationY + ScreenInfo.getInstance().statusBarHeight
                val bw = m_bubbleWidths[i]
                val bh = bubble.layoutParams.height
                val bubbleRect = Rect(bx.toInt(), by.toInt(), (bx + bw).toInt(), (by + bh).toInt())
                if (bubbleRect.contains(absoluteX, absoluteY)) {
                    return m_recIdxList[i]
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            DebugLog.logTagged("devuser", Unit.toString())
        }
        return -1
    }

    /** 화면 내 POI / 클러스터 존재 확인 (50% 이상) */
    fun isMostlyInView(): Boolean {
        // The total counts the visible points plus every cluster label, whether or not the label
        // is visible. A point or label counts as in view only when its whole rectangle lies inside
        // the controller's visibleRect.
        try {
            var mostInViewCount = 0
            var totalVisibleCount = 0

            for (view in m_poiImageList) {
                val isVisible = view.visibility == View.VISIBLE
                if (isVisible) totalVisibleCount++
            }

            totalVisibleCount += m_clusterLabelList.size

            for (view in m_poiImageList) {
                val isVisible = view.visibility == View.VISIBLE
                if (isVisible) {
                    val poiPosX = view.translationX
                    val poiPosY = view.translationY + ScreenInfo.getInstance().statusBarHeight
                    val viewBounds = Rect(
                        poiPosX.toInt(),
                        poiPosY.toInt(),
                        (poiPosX + view.layoutParams.width).toInt(),
                        (poiPosY + view.layoutParams.height).toInt()
                    )
                    val poiVisible = OrderMapController.getInstance().visibleRect.contains(viewBounds)
                    if (poiVisible) mostInViewCount++
                }
                // Returns true as soon as at least one item is in view and the count reaches half
                // the total, rounded down. Example: 3 points and 2 labels give a total of 5, so 2
                // items fully in view are enough. An empty map returns false.
                if (mostInViewCount > 0 && mostInViewCount >= (totalVisibleCount / 2)) return true
            }

            for (cluster in m_clusterLabelList) {
                val clusterPosX = cluster.translationX
                val clusterPosY = cluster.translationY + ScreenInfo.getInstance().statusBarHeight
                val clusterBounds = Rect(
                    clusterPosX.toInt(),
                    clusterPosY.toInt(),
                    (clusterPosX + cluster.layoutParams.width).toInt(),
                    (clusterPosY + cluster.layoutParams.height).toInt()
                )
                val clusterVisible = OrderMapController.getInstance().visibleRect.contains(clusterBounds)
                if (clusterVisible) mostInViewCount++
                if (mostInViewCount > 0 && mostInViewCount >= (totalVisibleCount / 2)) return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            DebugLog.logTagged("devuser", Unit.toString())
        }
        return false
    }

    /**
     * Hides every bubble, point and label. The selection bubble in the binding is left unchanged.
     */
    fun hideAll() {
        for (bubble in m_bubbleList) {
            bubble.visibility = View.GONE
        }
        for (view in m_poiImageList) {
            view.visibility = View.GONE
        }
        for (view in m_clusterLabelList) {
            view.visibility = View.GONE
        }
    }

    /**
     * Expects a View visibility constant and applies it to the bubbles only.
     */
    fun setBubbleVisibility(visibility: Int) {
        for (bubble in m_bubbleList) {
            bubble.visibility = visibility
        }
    }

    /**
     * Reads coordinate entries 0 and 1 as numbers, scales them to fixed point and truncates toward
     * zero. Kotlin's toInt clamps values outside the Int range. ModuleDraw writes the screen
     * position into the returned pair, whose first and second values updatePoiRects uses as x and
     * y.
     */
    private fun projectToScreen(orderInfo: ForderQueryResults): IntPair {
        val projected = IntPair()
        val fixedPoint = FixedPoint()

        // 좌표 → 고정소수점 (2^19 배율)
        val x = (orderInfo.loading_loc_coord[0] as Number).toDouble() * 524288.0
        val y = (orderInfo.loading_loc_coord[1] as Number).toDouble() * 524288.0

        fixedPoint.x = x.toInt()
        fixedPoint.y = y.toInt()

        ModuleDraw.getInstance().requestPointPair(fixedPoint, projected)
        return projected
    }
    //#endregion
}
