package com.zd.videoformat.base;

import android.app.Activity;
import android.os.Bundle;

import butterknife.ButterKnife;

/**
 * Sets the subclass's layout, binds its views with ButterKnife, then lets it set up its views and
 * title bar.
 */
public abstract class RxBaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding needs the content view in place. initViews and initToolBar come after it,
        // because they use the bound and found views.
        ButterKnife.bind(this);
        initViews(savedInstanceState);
        // Last, because VideoRemarkActivity sets its title from titleTv and title, which initViews
        // fills.
        initToolBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    public abstract int getLayoutId();

    public abstract void initViews(Bundle savedInstanceState);

    public abstract void initToolBar();
}
