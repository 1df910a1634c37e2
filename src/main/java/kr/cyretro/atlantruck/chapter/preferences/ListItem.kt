/*
 * Builds one row of a preferences screen as a LinearLayout that inflates its row layout into
 * itself and then uses styled attributes to choose which detail section to show. The init block
 * runs after the styled-attribute property is initialised, so construction first inflates and
 * binds the views, then reads the title and the detail state, and the bind helpers read the
 * description and gray text. The attribute array is recycled at the end of setAttrs. After
 * construction, the property setters, setDisable and setBottomText change the already-built views
 * directly.
 */
package kr.cyretro.atlantruck.chapter.preferences

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.databinding.ChapterPreferencesListItemBinding

class ListItem(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    companion object {
        const val DETAIL_STATE_0 = 0
        const val DETAIL_STATE_1 = 1
        const val DETAIL_STATE_2 = 2
        const val DETAIL_STATE_3 = 3
        const val DETAIL_STATE_4 = 4
    }

    /**
     * Assigned in inflateItemView during init; any access before that throws.
     */
    lateinit var binding: ChapterPreferencesListItemBinding

    lateinit var vlistItem: View


    /**
     * Declared above the init block so that it is initialised before setAttrs and the bind helpers
     * read it.
     */
    private val styledAttributes: TypedArray =
        context.obtainStyledAttributes(attrs, R.styleable.ChapterPreferencesListItem)

    /**
     * Taken from attribute index 0 with default 0; a value outside 0–4 matches no branch, so no
     * detail section is made visible.
     */
    var cate = DETAIL_STATE_0

    // The setters only update the views; the getters keep returning the initial values.
    var tvDescription: String = ""
        set(desc) {
            binding.cateMoreDec.text = desc
            binding.cateTextonlyDec.text = desc
        }

    var sGray: String = ""
        set(desc) {
            binding.tvGray.text = desc
        }

    var bSwitch: Boolean = false
        set(checked) {
            binding.sw.setCheckedImmediately(checked)
        }


    init {
        // Must run before setAttrs, because every attribute binding writes through binding.
        inflateItemView()
        setAttrs(attrs)
    }

    private fun inflateItemView() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is false and the view is added explicitly below, but this row is still
        // passed so the inflated layout params are built for a LinearLayout.
        vlistItem = inflater.inflate(R.layout.chapter_preferences_list_item, this, false)
        binding = ChapterPreferencesListItemBinding.bind(vlistItem)
        addView(vlistItem)

    }

    private fun bindDescription() {
        // This runs during init and the setter never stores into the backing field, so the check
        // is true here and the attribute text is used if it was given.
        if (tvDescription.isEmpty()) {
            // styled attribute index 1: description text
            styledAttributes.getString(1)
                ?.let { binding.cateMoreDec.text = it }
        } else {
            binding.cateMoreDec.text = tvDescription
        }
    }

    private fun adjustSeekBarWidth() {
        if (!AppState.getInstance().useDefaultSeekBar) {
            // Reassigning the mutated params makes the seek bar pick up the new width.
            binding.cateSeekbar.layoutParams = binding.cateSeekbar.layoutParams.apply {
                width = resources.getDimensionPixelSize(R.dimen.seekbar_width)
            }
        }
    }

    private fun bindClickListener() {
        // A tap anywhere on the row forwards to the switch's own click handling, so the row and
        // the switch toggle the same way.
        vlistItem.setOnClickListener { onItemClick(this@ListItem, it) }
    }

    private fun onItemClick(item: ListItem, view: View) {
        item.binding.sw.performClick()
    }

    private fun bindGrayTexts() {
        if (tvDescription.isEmpty()) {
            // styled attribute index 1: description text
            styledAttributes.getString(1)
                ?.let { binding.cateTextonlyDec.text = it }
        } else {
            binding.cateTextonlyDec.text = tvDescription
        }
        if (sGray.isEmpty()) {
            // styled attribute index 2: gray text
            styledAttributes.getString(2)
                ?.let {
                    binding.tvGray.text = it
                    // Only a non-empty attribute text reveals the gray block in state 0; state 4
                    // has already made it visible.
                    if (it.isNotEmpty()) {
                        binding.llGray.visibility = VISIBLE
                    }
                }
        } else {
            binding.tvGray.text = sGray
            binding.llGray.visibility = VISIBLE
        }
    }

    /**
     * Removes both click listeners and hides the switch and "more" sections, then shows the
     * description dimmed; an empty desc keeps the current text.
     */
    fun setDisable(desc: String = "") {
        setOnClickListener(null)
        vlistItem.setOnClickListener(null)
        binding.cateMore.visibility = GONE
        binding.cateSwich.visibility = GONE
        binding.prefCheckItemsTtitle.setTextColor(AtlanSmart.getColorRes(R.color.Color_font3))
        binding.prefCheckItemsTtitle.alpha = 0.3f
        binding.cateTextonly.visibility = VISIBLE
        binding.cateTextonlyDec.visibility = VISIBLE
        binding.cateTextonlyDec.setTextColor(AtlanSmart.getColorRes(R.color.color_main1))
        binding.cateTextonlyDec.alpha = 0.4f
        if (desc.isNotEmpty()) {
            binding.cateTextonlyDec.text = desc
        }
    }

    private fun setAttrs(attrs: AttributeSet) {
        // styled attribute index 3: title text
        styledAttributes.getString(3)
            ?.let { binding.prefCheckItemsTtitle.text = it }

        // styled attribute index 0: detail state
        cate = styledAttributes.getInt(0, 0)
        setDetailStateLayout(cate)

        // After this call the array must not be read, so the bind helpers are only safe during
        // this call.
        styledAttributes.recycle()
    }

    private fun setDetailStateLayout(state: Int) {
        when (state) {
            DETAIL_STATE_0 -> {
                binding.cateTextonly.visibility = VISIBLE
                binding.cateTextonlyDec.visibility = VISIBLE
                bindGrayTexts()
            }
            DETAIL_STATE_1 -> {
                binding.cateSwich.visibility = VISIBLE
                bindClickListener()
            }
            DETAIL_STATE_2 -> {
                binding.cateMore.visibility = VISIBLE
                bindDescription()
            }
            DETAIL_STATE_3 -> {
                binding.cateSeekbar.visibility = VISIBLE
                adjustSeekBarWidth()
            }
            DETAIL_STATE_4 -> {
                binding.cateTextonly.visibility = VISIBLE
                binding.llGray.visibility = VISIBLE
                binding.cateTextonlyDec.visibility = VISIBLE
                bindGrayTexts()
            }
        }
    }

    fun setBottomText(text: String) {
        binding.bottomText.text = text
        // Becomes visible even when text is empty.
        binding.bottomText.visibility = VISIBLE

    }
}
