/*
 * Opens URL spans in a TextView itself instead of leaving them to the default link handling. A tap
 * is handled in onTouchEvent. Enter is handled in handleMovementKey through customAction, which
 * only acts on a selection that covers exactly one clickable span. Anything not consumed is passed
 * to LinkMovementMethod, so ordinary scrolling and selection still work.
 */
package com.seldedex.ma2.view.browser

import android.net.Uri
import android.text.NoCopySpan
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.TextView
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost

/**
 * A MovementMethod for text with links.
 *
 * Tapped URL links, and a single selected URL link confirmed with the Enter key,
 * are opened through [NautilusWebHelper] with the given [URLBrowseType].
 */
class NautilusLinkMovementMethod(private val browseType: URLBrowseType) : LinkMovementMethod() {

    /**
     * Marker span read in customAction: when it is attached and nothing is selected, the selection
     * is treated as sitting at the end of the text.
     */
    private val FROM_BELOW = NoCopySpan.Concrete()
    /**
     * Called with the URL just before launch, only on the touch path; the Enter path does not call
     * it.
     */
    var onTextLinkClickListener: OnTextLinkClickListener? = null

    override fun handleMovementKey(
        widget: TextView?,
        buffer: Spannable?,
        keyCode: Int,
        movementMetaState: Int,
        event: KeyEvent?
    ): Boolean {
        when (keyCode) {
            // Only an unmodified Enter on its first ACTION_DOWN (repeatCount 0) tries to open a
            // link. If customAction returns false, the key falls through to the superclass.
            KeyEvent.KEYCODE_ENTER -> if (KeyEvent.metaStateHasNoModifiers(
                    movementMetaState
                )
            ) {
                if (event?.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0 && customAction(
                        widget,
                        buffer
                    )
                ) {
                    return true
                }
            }
        }
        return super.handleMovementKey(widget, buffer, keyCode, movementMetaState, event)
    }

    override fun onTouchEvent(widget: TextView?, buffer: Spannable?, event: MotionEvent?): Boolean {
        event ?: return super.onTouchEvent(widget, buffer, event)
        val action = event.action
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            // Converts view coordinates to layout coordinates by removing padding and adding
            // scroll. Example: x 120, left padding 16 and scrollX 0 give 104.
            var x = event.x.toInt()
            var y = event.y.toInt()
            x -= widget!!.totalPaddingLeft
            y -= widget.totalPaddingTop
            x += widget.scrollX
            y += widget.scrollY
            val layout = widget.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())
            // The spans at the single offset under the finger; only the first one is used.
            val links = buffer!!.getSpans(
                off,
                off,
                ClickableSpan::class.java
            )
            if (links.isNotEmpty()) {
                val link = links[0]
                // ACTION_DOWN and non-URL clickable spans are left to the superclass; only lifting
                // the finger over a URLSpan opens it and consumes the event.
                if (action == MotionEvent.ACTION_UP && link is URLSpan) {

                    onTextLinkClickListener?.onLinkClicked(
                        link.url
                    )
                    val context = widget.context
                    val uri = Uri.parse(link.url)
                    NautilusWebHelper.launchUrl(context, uri, browseType)
                    return true
                }
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }

    private fun customAction(widget: TextView?, buffer: Spannable?): Boolean {
        val layout = widget?.layout ?: return false
        // The visible area runs from scrollY down by the view height minus vertical padding. Its
        // top and bottom lines give the character range first..last.
        val padding = widget.totalPaddingTop + widget.totalPaddingBottom
        val areaTop = widget.scrollY
        val areaBot = areaTop + widget.height - padding
        val lineTop = layout.getLineForVertical(areaTop)
        val lineBot = layout.getLineForVertical(areaBot)
        val first = layout.getLineStart(lineTop)
        val last = layout.getLineEnd(lineBot)
        val candidates = buffer?.getSpans(first, last, ClickableSpan::class.java)
        if (buffer == null || candidates == null) return false

        val selectionStart = Selection.getSelectionStart(buffer)
        val selectionEnd = Selection.getSelectionEnd(buffer)
        var selStart = selectionStart.coerceAtMost(selectionEnd)
        var selEnd = selectionStart.coerceAtLeast(selectionEnd)
        if (selStart < 0 && buffer.getSpanStart(FROM_BELOW) >= 0) {
            selStart = buffer.length
            selEnd = buffer.length
        }
        // A selection entirely after or before the visible text collapses to equal ends, so the
        // method returns false.
        if (selStart > last) {
            selEnd = Int.MAX_VALUE
            selStart = selEnd
        }
        if (selEnd < first) {
            selStart = -1
            selEnd = -1
        }
        if (selStart != selEnd) {
            val actions = buffer.getSpans(
                selStart,
                selEnd,
                ClickableSpan::class.java
            )
            // Zero or several spans in the selection are ambiguous, so nothing is opened.
            if (actions.size != 1) return false
            val span = actions[0]

            return try {
                if (span is URLSpan) {
                    val context = widget.context
                    val uri = Uri.parse(span.url)
                    NautilusWebHelper.launchUrl(context, uri, browseType)
                    true
                } else {
                    false
                }
            } catch (th: Throwable) {
                false
            }
        }
        return false
    }

    interface OnTextLinkClickListener {
        fun onLinkClicked(url: String)
    }
}
