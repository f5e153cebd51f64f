package org.aurora.derive.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in of the outside framework's page fragment: a title bar over the content view, with the
 * content's loading views, an error view that reloads when tapped, a progress dialog and a stack
 * of pages over the host activity.
 */
public abstract class BaseFragment extends Fragment {
    protected TitleBar titleBar;
    private View contentView;
    private TextView errorView;
    private final Set<Integer> loadingIds = new LinkedHashSet<Integer>();
    private ProgressDialog progressDialog;

    /** A plain bar with the page name and the icons added to it; hidden until an icon is added. */
    public static class TitleBar extends LinearLayout {
        private final LinearLayout icons;

        TitleBar(Context context, String title) {
            super(context);
            setVisibility(GONE);
            setBackgroundColor(Color.rgb(255, 120, 40));
            TextView name = new TextView(context);
            name.setText(title);
            name.setTextColor(Color.WHITE);
            name.setTextSize(18);
            name.setGravity(Gravity.CENTER_VERTICAL);
            name.setPadding(24, 0, 0, 0);
            addView(name, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            icons = new LinearLayout(context);
            addView(icons, new LayoutParams(LayoutParams.WRAP_CONTENT, 120));
        }

        public ImageView addImageView(int index, int drawable) {
            ImageView icon = new ImageView(getContext());
            icon.setImageResource(drawable);
            icon.setPadding(16, 16, 16, 16);
            icons.addView(icon, Math.min(index, icons.getChildCount()), new LayoutParams(120, 120));
            setVisibility(VISIBLE);
            return icon;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setClickable(true);
        titleBar = new TitleBar(context, getPageName());
        root.addView(titleBar);
        FrameLayout frame = new FrameLayout(context);
        root.addView(frame, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        contentView = createContentView(inflater, frame, savedInstanceState);
        if (contentView != null) {
            frame.addView(contentView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            for (int id : loadingIds) {
                showLoading(id);
            }
        }
        errorView = new TextView(context);
        errorView.setGravity(Gravity.CENTER);
        errorView.setVisibility(View.GONE);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showContent();
                onReload(v.getContext());
            }
        });
        frame.addView(errorView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        return root;
    }

    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    protected String getPageName() {
        return "";
    }

    public View getContentView() {
        return contentView;
    }

    /** Shows the content's view with this id; remembered until the content view exists. */
    public void showLoading(int id) {
        loadingIds.add(id);
        View loading = contentView == null ? null : contentView.findViewById(id);
        if (loading != null) {
            loading.setVisibility(View.VISIBLE);
        }
    }

    public void showContent() {
        if (contentView == null) {
            return;
        }
        for (int id : loadingIds) {
            View loading = contentView.findViewById(id);
            if (loading != null) {
                loading.setVisibility(View.GONE);
            }
        }
        contentView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
    }

    public void showError(String msg) {
        showContent();
        contentView.setVisibility(View.GONE);
        errorView.setText((msg == null ? "" : msg + "\n") + "点击重新加载");
        errorView.setVisibility(View.VISIBLE);
    }

    protected void onReload(Context context) {
        loadData(context);
    }

    protected void loadData(Context context) {
    }

    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("加载中…");
        }
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void startFragment(Fragment fragment) {
        startFragment(fragment, null);
    }

    /** Pushes fragment over the host activity's content; back() or the back key returns. */
    public void startFragment(Fragment fragment, Bundle args) {
        if (args != null) {
            fragment.setArguments(args);
        }
        getActivity().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).addToBackStack(null).commitAllowingStateLoss();
    }

    public void back() {
        getFragmentManager().popBackStack();
    }

    public void onPageDestroy() {
    }

    @Override
    public void onDestroy() {
        onPageDestroy();
        dismissProgressDialog();
        super.onDestroy();
    }
}
