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

/**
 * After bind every field is non-null. rootView and constraint refer to the same LinearLayout.
 */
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

    /**
     * The argument order must match the field order. The second argument becomes constraint, and
     * the fourth becomes textViewLayout.
     */
    private ViewNotificationListItemBinding(LinearLayout linearLayout, LinearLayout linearLayout2, ShapeableImageView shapeableImageView, LinearLayout linearLayout3, TextView textView, TextView textView2) {
        this.rootView = linearLayout;
        this.constraint = linearLayout2;
        this.imageViewContent = shapeableImageView;
        this.textViewLayout = linearLayout3;
        this.textViewMessage = textView;
        this.textViewSendDatetime = textView2;
    }

    public static ViewNotificationListItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ViewNotificationListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflates without attaching so bind gets the item's root, not viewGroup. A true z then
        // needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.view_notification_list_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ViewNotificationListItemBinding bind(View view) {
        // The root layout doubles as the "constraint" view
        LinearLayout linearLayout = (LinearLayout) view;
        // The lookup order is image, text layout, message, then send date-time. Only the first
        // missing id is reported, even if several are absent.
        int viewId = R.id.image_view_content;
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, viewId);
        if (shapeableImageView != null) {
            viewId = R.id.text_view_layout;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
            if (linearLayout2 != null) {
                viewId = R.id.text_view_message;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, viewId);
                if (textView != null) {
                    viewId = R.id.text_view_send_datetime;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, viewId);
                    if (textView2 != null) {
                        // The root is passed twice, as rootView and as constraint, so changes
                        // through either field affect the same view.
                        return new ViewNotificationListItemBinding(linearLayout, linearLayout, shapeableImageView, linearLayout2, textView, textView2);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        // The resource name is resolved only on failure. It turns the numeric id into a readable
        // name for the exception message.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
