/*
 * Binds a LinearLayout holding a LogHeaderView and a ViewPager2. bind finds header and then
 * viewPager, throwing a NullPointerException that names the first missing id. getHeader and the
 * public headerView field give the same view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.dorbenor.app.R;
import com.dorbenor.app.ui.log.common.header.LogHeaderView;

import androidx.viewbinding.ViewBindings;
import views.DataCallback;

public final class LogHeaderBinding implements DataCallback {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LogHeaderView headerView;

    @NonNull
    public final ViewPager2 viewPager;

    public LogHeaderBinding(@NonNull LinearLayout rootView, @NonNull LogHeaderView headerView,
        @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.viewPager = viewPager;
    }

    /** The header view under the name that the log hosts read. */
    @NonNull
    public LogHeaderView getHeader() {
        // Returns the same object as the headerView field.
        return headerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LogHeaderBinding bind(@NonNull View rootView) {
        // Each lookup first stores its id, so if viewPager is absent the message names viewPager,
        // not header.
        int id = R.id.header;
        LogHeaderView headerView = ViewBindings.findChildViewById(rootView, R.id.header);
        if (headerView != null) {
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
            if (viewPager != null) {
                // The cast requires the root passed to bind to be a LinearLayout.
                return new LogHeaderBinding((LinearLayout) rootView, headerView, viewPager);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
