/*
 * Feeds a RecyclerView with a mixed list of search results, where each item in mList reports its
 * own view type. Items of type TITLE get a title-only holder, and every other type gets a content
 * holder. onBindViewHolder then checks the item's concrete class to choose the text to show and
 * which of three nullable listeners a tap reaches. Category rows are split into path segments: the
 * first kept segment becomes the title and the rest are shown as a newline-joined subtitle.
 */
package com.seldedex.ma2.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.seldedex.ma2.databinding.InputSearchItemContentBinding
import com.seldedex.ma2.databinding.InputSearchItemTitleBinding
import com.seldedex.ma2.datasource.api.model.UniCategorySearchData
import com.seldedex.ma2.datasource.api.model.UniInputSearchData
import com.seldedex.ma2.datasource.api.model.UniSearchBarCode
import com.seldedex.ma2.datasource.api.model.UniSearchResultData
import com.seldedex.ma2.datasource.api.model.UniSearchWord
import com.seldedex.ma2.datasource.api.model.UniTitleSearchData
import com.seldedex.ma2.utils.Constants

class MultipleTypeSearchListAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onItemClickListener: OnQueryClickListener? = null
    var onBarCodeClickListener: OnBarCodeClickListener? = null
    var onCategoryClickListener: OnCategoryClickListener? = null

    /**
     * Assigning a new list rebinds every row through notifyDataSetChanged, with no per-item diff.
     */
    var mList: List<UniSearchResultData> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * The view type comes straight from the item's type value, so onCreateViewHolder sees 1 for
     * TITLE items and any other value for content items.
     */
    override fun getItemViewType(position: Int) = mList[position].type.value

    private lateinit var mContext: Context

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        mContext = parent.context
        val inflater = LayoutInflater.from(parent.context)
        // Only Type.TITLE is tested, so every non-title value, not just CONTENT, falls through to
        // the content layout.
        return if (viewType == Type.TITLE.value) {
            val binding = InputSearchItemTitleBinding.inflate(inflater, parent, false)
            InputTitleSearchViewHolder(binding)
        } else {
            val binding = InputSearchItemContentBinding.inflate(inflater, parent, false)
            InputContentSearchViewHolder(binding)
        }
    }

    override fun getItemCount() = mList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is InputTitleSearchViewHolder -> {
                // If a title holder is given an item that is not UniTitleSearchData, nothing is
                // rebound, and a recycled holder keeps its earlier text.
                if (mList[position] is UniTitleSearchData)
                    holder.onBind((mList[position] as UniTitleSearchData).title)
            }
            is InputContentSearchViewHolder -> {
                if (mList[position] is UniInputSearchData)
                    // The click lambdas read mList[position] when the tap happens, using the
                    // position captured at bind time.
                    holder.onBind(
                        (mList[position] as UniInputSearchData).query,
                        onClick = {
                            onItemClickListener?.onItemClickListener(
                                (mList[position] as UniInputSearchData).query
                            )
                        }
                    )
                else if (mList[position] is UniCategorySearchData) {
                    val categoryName =
                        (mList[position] as UniCategorySearchData).category.categoryName
                    val categoryCode =
                        (mList[position] as UniCategorySearchData).category.categoryCode
                    // split always returns at least one element, so the branches below cover one
                    // segment, two segments, and three or more.
                    val names = categoryName.split(Constants.GREATER_THAN_SIGN)
                    val dataList = arrayListOf<String>()
                    if (names.size == 1) {
                        dataList.addAll(names)
                    } else if (names.size == 2) {
                        // With two segments, a category code containing either brand code keeps
                        // only the last segment, so [a, b] becomes [b]; any other code keeps [a,
                        // b].
                        if (!categoryCode.contains(Constants.THREEPPY_BRAND_CODE) &&
                            !categoryCode.contains(Constants.STANDARD_PRODUCT_BRAND_CODE)
                        ) {
                            dataList.addAll(names)
                        } else {
                            dataList.add(names.last())
                        }
                    } else {
                        // With three or more segments, a code containing a brand code drops only
                        // the first segment, so [a, b, c] becomes [b, c].
                        if (!categoryCode.contains(Constants.THREEPPY_BRAND_CODE) &&
                            !categoryCode.contains(Constants.STANDARD_PRODUCT_BRAND_CODE)
                        ) {
                            dataList.addAll(names)
                        } else {
                            dataList.addAll(names.subList(1, names.size))
                        }
                    }
                    // For [b, c] the title is b and the subtitle is c; for [a, b, c] the subtitle
                    // is b and c on separate lines.
                    if (dataList.size >= 2) {
                        holder.onBind(
                            title = dataList.first(),
                            subTitle = dataList.subList(
                                1, dataList.size
                            ).joinToString("\n"),
                            onClick = {
                                onCategoryClickListener?.onCategoryClickListener(
                                    dataList,
                                    mList[position] as UniCategorySearchData
                                )
                            }
                        )
                    } else {
                        // A single kept segment is bound with no subtitle, which hides the
                        // subtitle view.
                        holder.onBind(
                            title = dataList.first(),
                            onClick = {
                                onCategoryClickListener?.onCategoryClickListener(
                                    dataList,
                                    mList[position] as UniCategorySearchData
                                )
                            }
                        )
                    }
                } else if (mList[position] is UniSearchWord)
                    holder.onBind(
                        (mList[position] as UniSearchWord).word,
                        onClick = {
                            onItemClickListener?.onItemClickListener(
                                (mList[position] as UniSearchWord).word
                            )
                        }
                    )
                else if (mList[position] is UniSearchBarCode)
                    // Barcode rows go to onBarCodeClickListener with both word and barcode, while
                    // query and word rows go to onItemClickListener with text only.
                    holder.onBind(
                        (mList[position] as UniSearchBarCode).word,
                        onClick = {
                            onBarCodeClickListener
                                ?.onItemClickListener(
                                    (mList[position] as UniSearchBarCode).word,
                                    (mList[position] as UniSearchBarCode).barcode
                                )
                        }
                    )
            }
        }

    }

    inner class InputContentSearchViewHolder(private val binding: InputSearchItemContentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Both subtitle branches are needed because holders are recycled, so an earlier subtitle
         * would otherwise stay visible. Clicks are attached to llInputSearchItemTitle rather than
         * to the row root.
         */
        fun onBind(title: String, subTitle: String? = null, onClick: View.OnClickListener) {
            binding.txtCategoryTitle.text = title
            subTitle?.let {
                binding.txtCategorySubtitle.text = it
                binding.txtCategorySubtitle.visibility = View.VISIBLE
            } ?: run {
                binding.txtCategorySubtitle.visibility = View.GONE
            }
            binding.llInputSearchItemTitle.setOnClickListener(onClick)
        }
    }


    inner class InputTitleSearchViewHolder(private val binding: InputSearchItemTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(title: String) {
            binding.txtCategoryTitle.text = title
        }
    }

    interface OnQueryClickListener {
        fun onItemClickListener(q: String)
    }

    interface OnBarCodeClickListener {
        fun onItemClickListener(q: String, code: String)
    }

    interface OnCategoryClickListener {
        fun onCategoryClickListener(names: List<String>, category: UniCategorySearchData)
    }

    /**
     * The value is what getItemViewType returns and what onCreateViewHolder compares against.
     */
    enum class Type(val value: Int) {
        TITLE(1),
        CONTENT(2)
    }
}
