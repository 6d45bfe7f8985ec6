/*
 * Binds one row of the notification list: an image, plus a message text and a send-time text
 * inside an inner text layout, all under a LinearLayout root. inflate creates the row without
 * attaching it, optionally adds it to a parent, and passes the row to bind. bind finds the four
 * child views by id in a fixed order and builds the binding, or throws an exception naming the
 * first id it could not find. The root is stored twice, as rootView for getRoot and as the public
 * constraint field.
 */
package com.seldedex.ma2.notification_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.seldedex.ma2.notification_ui.R;

public final class ViewNotificationListItemBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final LinearLayout constraint;

    public final ShapeableImageView imageViewContent;

    public final LinearLayout textViewLayout;

    public final TextView textViewMessage;

    public final TextView textViewSendDatetime;

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ViewNotificationListItemBinding(LinearLayout rootView, LinearLayout constraint, ShapeableImageView imageViewContent, LinearLayout textViewLayout, TextView textViewMessage, TextView textViewSendDatetime) {
        this.rootView = rootView;
        this.constraint = constraint;
        this.imageViewContent = imageViewContent;
        this.textViewLayout = textViewLayout;
        this.textViewMessage = textViewMessage;
        this.textViewSendDatetime = textViewSendDatetime;
    }

    public static ViewNotificationListItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ViewNotificationListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching so bind gets the item's root, not viewGroup. A true
        // attachToParent then needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.view_notification_list_item, viewGroup, false);
        // The row is added to viewGroup before binding, but the returned binding still refers to
        // the row's own views.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ViewNotificationListItemBinding bind(View view) {
        // The root layout doubles as the "constraint" view
        LinearLayout constraint = (LinearLayout) view;
        int viewId = R.id.image_view_content;
        // The lookup order is image, text layout, message, then send time, and viewId always holds
        // the id currently being sought. For example, if text_view_message is absent, the search
        // stops after the text layout and the exception names text_view_message.
        ShapeableImageView imageViewContent = ViewBindings.findChildViewById(view, viewId);
        if (imageViewContent != null) {
            viewId = R.id.text_view_layout;
            LinearLayout textViewLayout = ViewBindings.findChildViewById(view, viewId);
            if (textViewLayout != null) {
                viewId = R.id.text_view_message;
                TextView textViewMessage = ViewBindings.findChildViewById(view, viewId);
                if (textViewMessage != null) {
                    viewId = R.id.text_view_send_datetime;
                    TextView textViewSendDatetime = ViewBindings.findChildViewById(view, viewId);
                    if (textViewSendDatetime != null) {
                        // The root is passed twice, so rootView and constraint refer to the same
                        // LinearLayout.
                        return new ViewNotificationListItemBinding(constraint, constraint, imageViewContent, textViewLayout, textViewMessage, textViewSendDatetime);
                    }
                }
            }
        }
        // This is reached only when a child view is missing. getResourceName builds the readable
        // id name for the message, and throws Resources.NotFoundException itself if the id has no
        // resource entry.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
