/*
 * Wraps the notification-list screen layout and exposes its FrameLayout container. The root must
 * be a LinearLayout. inflate inflates the layout without attaching it, adds it to a parent if
 * asked, and passes the root to bind. bind can also be called directly on a view that is already
 * inflated; it either returns a binding or throws.
 */
package com.seldedex.ma2.notification_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldedex.ma2.notification_ui.R;

public final class ActivityNautilusNotificationListViewBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final FrameLayout notificationListContainer;

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ActivityNautilusNotificationListViewBinding(LinearLayout linearLayout, FrameLayout frameLayout) {
        this.rootView = linearLayout;
        this.notificationListContainer = frameLayout;
    }

    public static ActivityNautilusNotificationListViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityNautilusNotificationListViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.activity_nautilus_notification_list_view, viewGroup, false);
        // A true attachToParent needs a non-null viewGroup. The one-argument overload passes null
        // with false, so it never adds.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ActivityNautilusNotificationListViewBinding bind(View view) {
        int viewId = R.id.notification_list_container;
        // The lookup searches the views below view, not view itself, so the root can never count
        // as the container.
        FrameLayout frameLayout = ViewBindings.findChildViewById(view, viewId);
        if (frameLayout != null) {
            // If the root is not a LinearLayout, the cast throws ClassCastException even though
            // the container was found.
            return new ActivityNautilusNotificationListViewBinding((LinearLayout) view, frameLayout);
        }
        // This is reached only when the container is absent. getResourceName turns the numeric id
        // into a readable name for the message.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
