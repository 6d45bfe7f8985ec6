/*
 * Loads one content by id and type, then fills the view and sends a view log. After that, two more
 * requests start. The category list names the category and feeds the analytics events. The
 * favorite list sets the favorite checkbox and only then lets the user change it. If the content
 * cannot be loaded, including when the answer is empty, an error dialog finishes the activity.
 */
package com.seldedex.ma2.content.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import coil.load
import com.seldedex.ma2.R
import com.seldedex.ma2.analytics.NautilusAnalytics
import com.seldedex.ma2.analytics.NautilusBasicAnalyticsEvent
import com.seldedex.ma2.content.Content
import com.seldedex.ma2.content.ContentApiError
import com.seldedex.ma2.content.ContentCategory
import com.seldedex.ma2.content.ContentLog
import com.seldedex.ma2.content.ContentLogType
import com.seldedex.ma2.content.ContentType
import com.seldedex.ma2.content.NautilusContent
import com.seldedex.ma2.content.databinding.FragmentContentDetailBinding
import com.seldedex.ma2.core.datetime.DatetimeUtil
import com.seldedex.ma2.core.datetime.NautilusZonedDateTime
import com.seldedex.ma2.utils.DialogUtils
import com.seldedex.ma2.view.browser.NautilusWebHelper
import com.seldedex.ma2.view.browser.URLBrowseType

/**
 * One content: category, publish date, title, first image, text, the favorite mark and, when the
 * content has a link, the button that opens it. Showing it sends a view log.
 */
class ContentDetailFragment : Fragment() {
    companion object {
        private const val ARG_CONTENT_ID = "content_id"
        private const val ARG_CONTENT_TYPE = "content_type"

        fun newInstance(contentId: Int, contentType: ContentType) = ContentDetailFragment().apply {
            arguments = bundleOf(ARG_CONTENT_ID to contentId, ARG_CONTENT_TYPE to contentType.name)
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; late callbacks check it and stop when it
     * is null.
     */
    private var binding: FragmentContentDetailBinding? = null
    /**
     * Null until the category list answers. The favorite and link-tap events send null category
     * names before then.
     */
    private var categories: List<ContentCategory>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentContentDetailBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            toolbar.title = getString(R.string.content_detail_title)
            toolbar.setNavigationIcon(R.drawable.ic_ph_back)
            toolbar.setNavigationOnClickListener { activity?.finish() }
            loadingView.isVisible = true
            footer.isVisible = false
            // The favorite mark can be changed once it is known.
            checkboxFavorite.isEnabled = false
        }
        val contentType = ContentType.valueOf(requireArguments().getString(ARG_CONTENT_TYPE)!!)
        NautilusContent.getContentList(contentType, listOf(requireArguments().getInt(ARG_CONTENT_ID)), object : NautilusContent.ContentListResponseListener {
            override fun onSuccess(result: List<Content>) {
                // An empty list is treated as a failure, so the user sees the error dialog instead
                // of an endless loading view.
                result.firstOrNull()?.let(::show) ?: onFailure(Exception())
            }

            // The API error message goes into the exception, but the dialog shows a fixed message.
            override fun onApiProcessFailure(error: ContentApiError) = onFailure(Exception(error.errorMessage))

            override fun onFailure(e: Exception) {
                // Without an activity the fragment is detached, so neither the dialog nor
                // finishing is possible.
                val activity = activity ?: return
                binding?.loadingView?.isVisible = false
                // Closing the dialog finishes the activity, since there is nothing to show.
                DialogUtils.showExceptionDialog(activity, null, getString(R.string.content_detail_error_message)) { activity.finish() }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun show(content: Content) {
        val binding = binding ?: return
        // The view log is sent each time this runs, stamped with the current time.
        NautilusContent.sendContentLog(ContentLog(content, NautilusZonedDateTime(DatetimeUtil.now()), ContentLogType.VIEW))
        binding.apply {
            loadingView.isVisible = false
            footer.isVisible = true
            textViewTitle.text = content.contentTitle
            textViewContentText.text = content.contentText
            // A date that changeFormat cannot read leaves the field empty instead of throwing.
            textViewPublishStartDatetime.text = content.publishStartDateTime?.let {
                runCatching { DatetimeUtil.changeFormat(it.dateTimeString, "yyyy/MM/dd") }.getOrNull()
            }
            val image = content.contentImages?.firstOrNull()
            // Only the first image is shown. With no image the view is hidden, and a failed load
            // shows the no-image drawable.
            imageViewContent.isVisible = image != null
            imageViewContent.load(image?.imageUrl) { error(R.drawable.ma_contents_list_cell_no_image) }
            buttonAction.isVisible = content.linkUrl != null
            // The listener is set on every show, but a hidden button takes no clicks, so it runs
            // only when there is a link.
            buttonAction.setOnClickListener {
                NautilusAnalytics.sendEvent(NautilusBasicAnalyticsEvent.TapContentsWeb(content.contentId, content.contentTitle,
                    content.categoryNames(categories), content.analyticsType, content.linkUrl))
                NautilusWebHelper.launchUrl(it.context, Uri.parse(content.linkUrl), URLBrowseType.WEB_VIEW)
            }
        }
        // The show event goes once the category names are known, or without them when they cannot be read.
        val sendShown = { known: List<ContentCategory>? ->
            NautilusAnalytics.sendEvent(NautilusBasicAnalyticsEvent.ShowContentsDetail(content.contentId, content.contentTitle,
                content.categoryNames(known), content.analyticsType))
        }
        // Fetched on each show; the fragment keeps the result for later events.
        NautilusContent.getContentCategoryList(object : NautilusContent.CategoryListResponseListener {
            override fun onSuccess(result: List<ContentCategory>) {
                categories = result
                // Names only the first of the content's categories. No match, or no ids, leaves
                // the field null.
                this@ContentDetailFragment.binding?.textViewCategory?.text =
                    result.find { it.categoryId == content.categoryIds?.firstOrNull() }?.categoryName
                sendShown(result)
            }

            override fun onApiProcessFailure(error: ContentApiError) = sendShown(null)
            override fun onFailure(e: Exception) = sendShown(null)
        })
        NautilusContent.getFavoriteContentList(object : NautilusContent.ContentListResponseListener {
            override fun onSuccess(result: List<Content>) {
                val checkbox = this@ContentDetailFragment.binding?.checkboxFavorite ?: return
                // A content counts as a favorite only when both id and type match.
                checkbox.isChecked = result.any { it.contentId == content.contentId && it.contentType == content.contentType }
                // Enabled only now, so no change can be sent before the current mark is known.
                checkbox.isEnabled = true
                checkbox.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                    override fun onCheckedChanged(box: CompoundButton, isChecked: Boolean) {
                        // The box changes at once. If the server rejects the change, the box is
                        // set back with its listener detached, so the revert does not send a
                        // second request, and then the listener is put back.
                        setFavorite(content, isChecked, categories) {
                            box.setOnCheckedChangeListener(null)
                            box.isChecked = !isChecked
                            box.setOnCheckedChangeListener(this)
                        }
                    }
                })
            }

            // If the favorite list fails, the box stays disabled.
            override fun onApiProcessFailure(error: ContentApiError) {}
            override fun onFailure(e: Exception) {}
        })
    }
}
