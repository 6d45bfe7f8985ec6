/*
 * Binds the notification-list fragment layout, whose LinearLayout root holds a list-state view, a
 * RecyclerView, a SwipeRefreshLayout and a MaterialToolbar. Each child is found by id and kept in
 * a final public field. inflate inflates the layout without attaching it, adds it to the given
 * parent if asked, and hands the root to bind. bind also accepts a view that is already inflated.
 * All four children are required, so a binding is either complete or not created at all.
 */
package com.seldedex.ma2.notification_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.seldedex.ma2.notification_ui.R;
import com.seldedex.ma2.view.NautilusListStateView;

public final class FragmentNautilusNotificationListViewBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final NautilusListStateView listStateView;

    public final RecyclerView recycler;

    public final SwipeRefreshLayout swipeRefresh;

    public final MaterialToolbar toolbar;

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private FragmentNautilusNotificationListViewBinding(LinearLayout linearLayout, NautilusListStateView nautilusListStateView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, MaterialToolbar materialToolbar) {
        this.rootView = linearLayout;
        this.listStateView = nautilusListStateView;
        this.recycler = recyclerView;
        this.swipeRefresh = swipeRefreshLayout;
        this.toolbar = materialToolbar;
    }

    public static FragmentNautilusNotificationListViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentNautilusNotificationListViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.fragment_nautilus_notification_list_view, viewGroup, false);
        // A true attachToParent needs a non-null viewGroup. The one-argument inflate passes null and false.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static FragmentNautilusNotificationListViewBinding bind(View view) {
        // The children are checked in a fixed order: list state, recycler, swipe refresh, then
        // toolbar. viewId is updated before each lookup, so the exception names the first missing
        // child. For example, if the recycler is found but swipe_refresh is not, viewId ends as
        // R.id.swipe_refresh and the toolbar is never looked up.
        int viewId = R.id.list_state_view;
        NautilusListStateView nautilusListStateView = ViewBindings.findChildViewById(view, viewId);
        if (nautilusListStateView != null) {
            viewId = R.id.recycler;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, viewId);
            if (recyclerView != null) {
                viewId = R.id.swipe_refresh;
                SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(view, viewId);
                if (swipeRefreshLayout != null) {
                    viewId = R.id.toolbar;
                    MaterialToolbar materialToolbar = ViewBindings.findChildViewById(view, viewId);
                    if (materialToolbar != null) {
                        // All four children were found, so the only remaining failure is this
                        // cast. A root that is not a LinearLayout throws ClassCastException here
                        // rather than the missing-view error.
                        return new FragmentNautilusNotificationListViewBinding((LinearLayout) view, nautilusListStateView, recyclerView, swipeRefreshLayout, materialToolbar);
                    }
                }
            }
        }
        // viewId holds the id of the first child view that could not be found
        String resourceName = view.getResources().getResourceName(viewId);
        // Failure is reported as an exception rather than a null return, so callers never receive
        // a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
