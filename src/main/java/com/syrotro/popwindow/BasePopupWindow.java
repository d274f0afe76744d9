/*
 * Builds a reusable dropdown popup shell. The constructor inflates a fixed layout with a title
 * bar, divider, content container and bottom button row, and sets up focus, outside-touch
 * dismissal and soft-input resizing. Subclasses supply the content view and title text through
 * abstract and overridable hooks, and must call init() so initTitleBar and addContainer apply
 * them. showAsDropDown sizes the window from the measured content, capped to the space below the
 * anchor, then passes the real show to the view controller's hideSoftInputThen. Dismissal is
 * routed through onDismiss to a list of listeners, because the platform's single-listener setter
 * is blocked.
 */
package com.syrotro.popwindow;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.DeskViewControllerBase;
import com.syrotro.office.ui.desk.R;

import java.util.ArrayList;

/**
 * 弹窗基类
 */

public abstract class BasePopupWindow extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener {

    /**
     * mContext and app both hold the constructing activity; app is used for actions and for
     * reaching the view controller.
     */
    public Context mContext;
    /**
     * Set by the four-argument showAsDropDown before sizing, so it holds the most recent anchor.
     */
    protected View anchor;
    public AppFrameActivityAbstract app;
    public int appType;
    private View contentView;
    private FrameLayout container;
    private RelativeLayout titleBar;
    public ImageView back;
    private TextView title;
    private View divider;
    private TextView buttonLeft;
    private TextView buttonRight;
    private LinearLayout bottom;
    /**
     * Created lazily on the first add; null means no listener was ever registered.
     */
    private ArrayList<OnDismissListener> onDismissListeners;

    /**
     * 返回容纳具体内容的View
     *
     * @return View
     */
    protected abstract View getContainerView();

    /**
     * A null return leaves the inflated title text unchanged, because initTitleBar skips setText
     * in that case.
     */
    protected abstract String getTextString();

    protected boolean showTitleBar() {
        return true;
    }

    /**
     * 0 gives a compact left-aligned title bar and 1 a centered one; any other value leaves the
     * title layout as inflated.
     */
    protected int getTextStyle() {
        return 0;
    }

    protected boolean showBackButton() {
        return false;
    }

    public BasePopupWindow(AppFrameActivityAbstract context) {
        super(context);
        this.mContext = context;
        this.app = context;
        appType = context.getApplicationType();
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        setTouchable(true);
        setFocusable(true);
        setOutsideTouchable(true);
        // setAttachedInDecor only exists from API 22, so the call is guarded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            setAttachedInDecor(false);
        }
        // INPUT_METHOD_NEEDED together with ADJUST_RESIZE lets text fields in the content get the
        // keyboard, and the popup resizes to make room for it.
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        contentView = LayoutInflater.from(mContext).inflate(R.layout.yozo_ui_desk_menu_base_popupwindow, null);
        setContentView(contentView);

        container = contentView.findViewById(R.id.yozo_ui_base_popupwindow_container);
        titleBar = contentView.findViewById(R.id.yozo_ui_base_popupwindow_title_bar);
        back = contentView.findViewById(R.id.yozo_ui_base_popupwindow_title_bar_back);
        title = contentView.findViewById(R.id.yozo_ui_base_popupwindow_title_bar_text);
        divider = contentView.findViewById(R.id.yozo_ui_base_popupwindow_divider);
        buttonLeft = contentView.findViewById(R.id.yozo_ui_base_popup_left);
        buttonRight = contentView.findViewById(R.id.yozo_ui_base_popup_right);
        bottom = contentView.findViewById(R.id.yozo_ui_base_popup_bottom);

        // Only the back button is routed to onClick; subclasses override onClick to react to it.
        back.setOnClickListener(this);

        // This goes to super because this class's own setOnDismissListener throws; registering
        // itself is what lets onDismiss notify every added listener.
        super.setOnDismissListener(this);

        DeskViewControllerBase.prepareShowMenuPopup(this, context.getViewController());
    }
    /**
     * Height is capped to the space below the anchor. Example: screen height 1920, anchor top 400
     * and anchor height 120 leave 1400; content measuring 1600 gets 1400, and content measuring
     * 800 keeps 800.
     */
    private void setLayoutWidthAndHeight(View anchor) {
        int[] position = new int[2];
        anchor.getLocationOnScreen(position);
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();//屏幕尺寸
        wm.getDefaultDisplay().getSize(size);
        int height = size.y - position[1] - anchor.getHeight();
        // Zero specs are UNSPECIFIED, so the content reports its natural size, unconstrained by
        // any parent.
        contentView.measure(0,0);
        //获取测量后的宽度
        int tempWidth  = contentView.getMeasuredWidth();
        //获取测量后的高度
        int tempHeight = contentView.getMeasuredHeight();
        this.setWidth(tempWidth);
        this.setHeight( tempHeight >= height ? height : tempHeight);
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        if (showTitleBar()) {
            titleBar.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            String titleText = getTextString();
            if (titleText != null) {
                title.setText(titleText);
            }
            final boolean showBack = showBackButton();
            if (showBack) {
                back.setVisibility(View.VISIBLE);
            } else {
                back.setVisibility(View.GONE);
            }
            int style = getTextStyle();
            if (style == 0) {
                // The casts assume the inflated layout puts the title bar in a LinearLayout and
                // the title in a RelativeLayout.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
                layoutParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.yozo_ui_desk_popupwindow_text_align_left_height);
                titleBar.setLayoutParams(layoutParams);

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) title.getLayoutParams();
                // Removing CENTER_HORIZONTAL undoes what style 1 adds, so rules from an earlier
                // style do not stack.
                params.removeRule(RelativeLayout.CENTER_HORIZONTAL);
                if (showBack) {
                    params.addRule(RelativeLayout.RIGHT_OF, back.getId());
                } else {
                    params.addRule(RelativeLayout.ALIGN_START);
                }
                title.setLayoutParams(params);
            } else if (style == 1) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
                layoutParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.yozo_ui_desk_popupwindow_text_align_center_height);
                titleBar.setLayoutParams(layoutParams);

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) title.getLayoutParams();
                // Drops RIGHT_OF, which style 0 may have added, before centering.
                params.removeRule(RelativeLayout.RIGHT_OF);
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                title.setLayoutParams(params);
            }
        } else {
            titleBar.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }

    }


    /**
     * The single-argument form always marks the anchor selected while the popup is open.
     */
    @Override
    public void showAsDropDown(View anchor) {
        showAsDropDown(anchor, true);
    }

    public void showAsDropDown(View anchor, final boolean selectAnchor) {
        showAsDropDown(anchor, selectAnchor, 0, 0);
    }

    public void showAsDropDown(final View anchor, final boolean selectAnchor, final int xoff, final int yoff) {
        // The anchor is selected only if it was not already selected. The one-shot listener then
        // clears it on dismiss and removes itself, which is why onDismiss iterates a copy.
        if (selectAnchor && !anchor.isSelected()) {
            addOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    anchor.setSelected(false);
                    removeOnDismissListener(this);
                }
            });
            anchor.setSelected(true);
        }
        this.anchor = anchor;
        // The size must be set before the window is shown.
        setLayoutWidthAndHeight(anchor);
        app.getViewController().hideSoftInputThen(new Runnable() {
            @Override
            public void run() {
                // This resolves to the platform's three-argument showAsDropDown, which is not
                // overridden here, so there is no recursion.
                BasePopupWindow.this.showAsDropDown(anchor, xoff, yoff);
            }
        });
    }

    protected void closeSoftInput(final View anchor) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // 隐藏软键盘
        imm.hideSoftInputFromWindow(anchor.getWindowToken(), 0);
    }


    /**
     * Subclasses must call this once their content view exists, since it calls getContainerView
     * and the title hooks.
     */
    public void init() {
        initTitleBar();
        addContainer();
    }

    /**
     * Clears the container first, so calling this again swaps the content instead of stacking it.
     */
    public void addContainer() {
        View view = getContainerView();
        if (view == null)
            throw new UnsupportedOperationException("请返回有效的View！");
        container.removeAllViews();
        container.addView(view);
    }

    /**
     * 设置容器的宽高
     *
     * @param width  宽
     * @param height 高
     */
    public void setContainerWidthAndHeight(int width, int height) {
        // Values may also be LayoutParams constants such as MATCH_PARENT.
        LinearLayout.LayoutParams linearLp = (LinearLayout.LayoutParams) container.getLayoutParams();
        linearLp.width = width;
        linearLp.height = height;
        container.setLayoutParams(linearLp);
    }

    /**
     * Both action helpers delegate straight to the activity with the given resource id.
     */
    protected Object getActionValue(int resId) {
        return app.getActionValue(resId);
    }

    protected void performAction(int resId, Object data) {
        app.performAction(resId, data);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public final void setOnDismissListener(OnDismissListener onDismissListener) {
        throw new UnsupportedOperationException("此方法已被征用，请使用addOnDismissListener代替。");
    }

    /**
     * Null is ignored, and a listener already present, by equals, is not added twice.
     */
    public void addOnDismissListener(OnDismissListener listener) {
        if (listener != null) {
            if (onDismissListeners == null) {
                onDismissListeners = new ArrayList<>();
            }
            if (!onDismissListeners.contains(listener)) {
                onDismissListeners.add(listener);
            }
        }
    }

    public void removeOnDismissListener(OnDismissListener listener) {
        if (onDismissListeners != null && listener != null ) {
            onDismissListeners.remove(listener);
        }
    }

    @Override
    public void onDismiss() {
        // Listeners run in registration order.
        if (onDismissListeners != null && !onDismissListeners.isEmpty()) {
            // 遍历副本，监听器可能在回调中移除自身
            for (OnDismissListener onDismissListener : new ArrayList<>(onDismissListeners)) {
                onDismissListener.onDismiss();
            }
        }
    }

    /**
     * The same listener handles both buttons, so it has to tell them apart by the clicked view.
     */
    public void setButton(int gravity, String leftText, String rightText, View.OnClickListener listener) {
        bottom.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bottom.getLayoutParams();
        layoutParams.gravity = gravity;
        buttonLeft.setText(leftText);
        buttonRight.setText(rightText);
        buttonRight.setOnClickListener(listener);
        buttonLeft.setOnClickListener(listener);
    }

    /**
     * Passing -1 for either color leaves that button's color unchanged.
     */
    public void setButtonTextColor(int leftColor, int rightColor){
        if (leftColor != -1)
            buttonLeft.setTextColor(leftColor);
        if (rightColor != -1)
            buttonRight.setTextColor(rightColor);

    }
}
