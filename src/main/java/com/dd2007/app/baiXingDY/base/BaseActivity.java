/*
 * Base of the MVP screens. onCreate sets the shared frame layout, then creates the presenter and
 * attaches it. A subclass then calls setView, which inflates its layout into fl_content, binds
 * ButterKnife fields, and runs initViews then initEvents. Helpers fill the top bar, and BaseView
 * is implemented with toasts and the pb_loading bar. onDestroy unbinds the views and detaches the
 * presenter, so the presenter sees this screen only from onCreate to onDestroy.
 */
package com.dd2007.app.baiXingDY.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dd2007.app.baiXingDY.R;

/**
 * A screen with its own top bar (status bar spacer, left button that closes the screen, title,
 * right button) over the layout that setView puts under it.
 */
public abstract class BaseActivity<V extends BaseView, P extends BasePresenter<V>> extends AppCompatActivity implements BaseView {
    /**
     * The runtime subclass's simple name, such as "ScanActivity"; ScanActivity passes it to its
     * presenter.
     */
    protected String ClassName = getClass().getSimpleName();
    protected P mPresenter;
    private Unbinder unbinder;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window reaches under the status bar; setStatusbar sizes the spacer that keeps the
        // top bar below it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_base);
        mPresenter = createPresenter();
        // The unchecked cast holds only if the subclass implements its own V. createPresenter runs
        // before setView, so the subclass's own views don't exist yet.
        mPresenter.attachView((V) this);
    }

    protected abstract P createPresenter();

    protected abstract void initViews();

    protected abstract void initEvents();

    protected void setView(int layoutResID) {
        // With fl_content as the root, the inflated layout is attached to it. ButterKnife.bind
        // must come after this to find the new views, and initViews comes after the binding.
        getLayoutInflater().inflate(layoutResID, findViewById(R.id.fl_content));
        unbinder = ButterKnife.bind(this);
        initViews();
        initEvents();
    }

    public void setStatusbar(Activity activity) {
        View statusBar = findViewById(R.id.v_status_bar);
        // Changing the existing params has no effect until requestLayout. With no such system
        // dimen, the spacer gets height 0.
        statusBar.getLayoutParams().height = getStatusHeight(activity);
        statusBar.requestLayout();
    }

    public int getStatusHeight(Activity activity) {
        // Looks up the platform dimen by name at runtime; an id of 0 means no such resource.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    public void setTopTitle(String title) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
    }

    public void setLeftButtonImage(int imageRes) {
        ImageView left = findViewById(R.id.iv_left);
        left.setImageResource(imageRes);
        left.setVisibility(View.VISIBLE);
        // The left button always finishes the screen; callers choose only its image.
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void setRightButtonImage(int imageRes) {
        ImageView right = findViewById(R.id.iv_right);
        right.setImageResource(imageRes);
        right.setVisibility(View.VISIBLE);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards to onRightButtonClick, which subclasses override; the default does
                // nothing.
                onRightButtonClick(v);
            }
        });
    }

    public void onRightButtonClick(View view) {
    }

    public void hideTopBar(boolean hide) {
        // GONE removes the whole top bar from layout, so the content moves up into its space.
        findViewById(R.id.ll_top_bar).setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(this, cls).putExtras(bundle));
    }

    public Context getContext() {
        return this;
    }

    @Override
    public void showMsg(String msg) {
        // showMsg and showErrorMsg look the same here: both are short toasts.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressBar() {
        findViewById(R.id.pb_loading).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        findViewById(R.id.pb_loading).setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder stays null if setView never ran, and then there is nothing to unbind.
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Detaching nulls the presenter's view, so callbacks that check for null skip this
        // destroyed screen.
        mPresenter.detachView();
    }
}
