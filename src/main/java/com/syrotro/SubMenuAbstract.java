/*
 * Provides the base fragment for a sub-menu panel. It inflates the panel layout once, wires its
 * menu widgets to one inner listener, and turns widget events into overridable hooks. State flows
 * the other way through setViewState. That method switches the listener off while a subclass's
 * setupState pushes values from viewController into the widgets through the setMenuItem helpers,
 * so those programmatic changes do not come back as user events. The listener also blocks
 * re-entrant events while a hook runs, and it drops clicks and drop-downs while BlockUtil reports
 * a block.
 */
package com.syrotro;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.CompoundButtonCompat;
import androidx.fragment.app.Fragment;

import com.syrotro.io.tools.BlockUtil;
import com.syrotro.ui.widget.TooltipCompatHandler;
import com.syrotro.utils.MenuUtils;
import com.syrotro.widget.CustomNumberPicker;
import com.syrotro.widget.DropDownContainer;
import com.syrotro.widget.MenuGroupItemRecyclerView;
import com.syrotro.widget.MenuItemListener;

public abstract class SubMenuAbstract extends Fragment {
    private static final String TAG = "SubMenuAbstract";
    /**
     * Never assigned in this class. It must be set before setupState, getActionValue or
     * performAction run, since they dereference it.
     */
    protected DeskViewControllerBase viewController;
    protected int mainMenuId;
    /**
     * Inflated once and then reused, so later onCreateView calls return the same view and
     * listener.
     */
    private View subMenuView;
    private Listener listener;

    /**
     * 辅助工具方法
     */

    private static boolean hasCompoundDrawables(Drawable[] drawables) {
        // Returns true only for a four-slot array with at least one non-null entry. For example,
        // {null, icon, null, null} gives true, while a null or empty array gives false.
        int nbDrawables = drawables != null ? drawables.length : 0;
        if (nbDrawables == 4) {
            for (int i = 0; i < nbDrawables; ++i) {
                if (drawables[i] != null) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 设置长按监听，显示tooltip
     */
    private void setShowContentDescription(View child){
        // Walks the view tree recursively. Only views that are both clickable and long-clickable
        // and have a non-empty content description get a tooltip.
        if(child.isClickable() && child.isLongClickable() && !TextUtils.isEmpty(child.getContentDescription())){
            TooltipCompatHandler.setTooltipText(child, child.getContentDescription());
        }
        if(child instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) child;
            int childCount = viewGroup.getChildCount();
            for (int i=0; i<childCount; i++){
                setShowContentDescription(viewGroup.getChildAt(i));
            }
        }
    }

    protected SubMenuAbstract() {
    }

    /**
     * The layout inflated into subMenuView on the first onCreateView.
     */
    protected abstract int getLayoutResId();

    /**
     * Called whenever the panel view is attached to a window, through the listener registered in
     * onCreateView.
     */
    protected void onAttached() {
        Log.d(TAG, "onAttached:"+getClass().getCanonicalName());
    }

    protected void onDetached() {
        Log.d(TAG, "onDetached:"+getClass().getCanonicalName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // View.inflate with a null parent means the layout root keeps no parent layout params.
        if (subMenuView == null) {
            subMenuView = View.inflate(getContext(), getLayoutResId(), null);
            // The listener must exist before setup so that widget events have a target.
            listener = new Listener();
            listener.setup(subMenuView);
            setShowContentDescription(subMenuView);
            subMenuView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    onAttached();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    onDetached();
                }
            });
        }
        return subMenuView;
    }

    /**
     * 根据要操作的子菜单项，改变相关状态，例如选中、使能等。
     */
    protected void setupState() {
        Log.d(TAG, "setupState:"+getClass().getCanonicalName());
    }

    /**
     * 使用了DropDownContainer的菜单会调用此方法
     */
    protected void onMenuItemDropDown(View view) {
    }

    /**
     * 所有菜单项的点击事件都会传递到此方法
     */
    protected void onMenuItemClicked(View view) {
    }

    /**
     * 所有单选按钮菜单项的状态改变事件都会传递到此方法
     */
    protected void onMenuItemCheckedChanged(View view, boolean isChecked) {
    }

    /**
     * 所有单选组菜单项的状态改变事件都会传递到此方法
     */
    protected void onMenuGroupCheckedChanged(View view, int itemId) {
    }

    /**
     * 所有数字输入菜单项的值发生变化后会传递到此方法
     */
    protected void onMenuItemValueChanged(View view, float value) {
    }

    /**
     * 所有单选组菜单项（菜单组新版）的选中事件都会传递到此方法
     */
    protected void onMenuGroupItemChecked(View view, int selectedIndex) {
    }

    /**
     * 所有选择组菜单项（菜单组新版）的状态改变事件都会传递到此方法
     */
    protected void onMenuGroupItemChecked(View view, int itemIndex, boolean isChecked) {
    }

    /**
     * Receives item clicks from a menu group list, with the index of the clicked item.
     */
    protected void onMenuGroupItemClicked(View view, int itemIndex) {
    }

    /**
     * 获取菜单项图标
     */
    protected final Drawable getMenuItemIcon(int menuItemId) {
        // Lookup goes through getMenuItemView, so a drop-down wrapper yields its wrapped view. The
        // order is: an ImageView's drawable, then a CompoundButton's button drawable, then the
        // first non-null compound drawable in left, top, right, bottom order. Any other case
        // returns null.
        View view = getMenuItemView(menuItemId);
        if (view instanceof ImageView) {
            return ((ImageView) view).getDrawable();
        } else if (view instanceof TextView) {
            if (view instanceof CompoundButton) {
                // 优先：如果有CompoundButton图标，就用这个
                Drawable d = CompoundButtonCompat.getButtonDrawable((CompoundButton) view);
                if (d != null) {
                    return d;
                }
            }
            // 其次：使用TextView的CompoundDrawable图标
            Drawable[] drawables = ((TextView) view).getCompoundDrawables();
            for (Drawable d : drawables) {
                if (d != null) {
                    return d;
                }
            }
        }
        return null;
    }

    /**
     * 获取菜单项文字内容
     */
    protected final String getMenuItemText(int menuItemId) {
        // Returns null for views that are not TextViews and for null text.
        View view = getMenuItemView(menuItemId);
        return (view instanceof TextView) ?
                (((TextView) view).getText() == null ? null : ((TextView) view).getText().toString()) :
                null;
    }

    /**
     * 设置菜单项可用状态
     */
    protected final void setMenuItemEnabled(int menuItemId, boolean isEnabled) {
        // Uses findViewById directly rather than getMenuItemView, so for a drop-down the container
        // itself is disabled and dimmed to half opacity. It requires onCreateView to have run
        // first.
        View view = subMenuView.findViewById(menuItemId);
        if (view != null) {
            view.setEnabled(isEnabled);
            view.setAlpha(isEnabled ? 1.0f : 0.5f);
        }
    }

    /**
     * Reads the current icon, tints it through MenuUtils using the given colour attribute, and
     * writes the result back into the same slots.
     */
    protected final void setMenuItemColorAttr(int menuItemId, Integer colorAttr) {
        Drawable d = getMenuItemIcon(menuItemId);
        Drawable cd = MenuUtils.makeColorIcon(getContext(), d, colorAttr);
        setMenuItemIcon(menuItemId, cd);
    }

    /**
     * 设置菜单项可见状态
     */
    protected final void setMenuItemVisible(int menuItemId, boolean isVisible) {
        // GONE rather than INVISIBLE, so a hidden item also gives up its layout space.
        View view = subMenuView.findViewById(menuItemId);
        if (view != null) {
            view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置菜单项图标
     */
    protected final void setMenuItemIcon(int menuItemId, Drawable iconDrawable) {
        // Replaces icons only in slots that already hold one. A CompoundButton's button drawable
        // is swapped only if it exists, and its compound drawables are then handled as for any
        // TextView.
        View view = getMenuItemView(menuItemId);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(iconDrawable);
        } else if (view instanceof TextView) {
            if (view instanceof CompoundButton) {
                CompoundButton button = (CompoundButton) view;
                if (CompoundButtonCompat.getButtonDrawable(button) != null) {
                    button.setButtonDrawable(iconDrawable);
                    // 优先：CompoundButton图标，如果有的话
                }
            }
            // 其次：TextView的CompoundDrawable图标
            TextView textView = (TextView) view;
            // For example, old drawables {icon, null, null, null} become {newIcon, null, null,
            // null}.
            Drawable[] oldImages = textView.getCompoundDrawables();
            if (hasCompoundDrawables(oldImages)) {
                textView.setCompoundDrawablesWithIntrinsicBounds(oldImages[0] != null ? iconDrawable : null,
                        oldImages[1] != null ? iconDrawable : null,
                        oldImages[2] != null ? iconDrawable : null,
                        oldImages[3] != null ? iconDrawable : null);
            }

            // The relative (start, top, end, bottom) slots are checked and updated separately from
            // the absolute ones.
            Drawable[] oldRelativeImages = textView.getCompoundDrawablesRelative();
            if (hasCompoundDrawables(oldRelativeImages)) {
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(oldRelativeImages[0] != null ? iconDrawable : null,
                        oldRelativeImages[1] != null ? iconDrawable : null,
                        oldRelativeImages[2] != null ? iconDrawable : null,
                        oldRelativeImages[3] != null ? iconDrawable : null);
            }
        }
    }

    /**
     * 设置菜单项选中状态
     */
    protected final void setMenuItemChecked(int menuItemId, boolean isChecked) {
        View view = getMenuItemView(menuItemId);
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(isChecked);
        }
    }

    protected final void setMenuGroupChecked(int menuId, int itemId) {
        // RadioGroup.check fires the group's change listener. That is why state pushes run inside
        // setViewState, where the listener is off.
        View view = getMenuItemView(menuId);
        if (view instanceof RadioGroup) {
            ((RadioGroup) view).check(itemId);
        }
    }

    /**
     * 设置菜单组件的选中状态
     */
    protected final void setMenuGroupItemChecked(int menuId, int itemIndex) {
        // Sets the single checked index of a menu group list. Other view types are ignored.
        View view = getMenuItemView(menuId);
        if (view instanceof MenuGroupItemRecyclerView) {
            ((MenuGroupItemRecyclerView) view).setCheckedItem(itemIndex);
        }
    }

    /**
     * 设置菜单组件中某一项的选中状态
     */
    protected final void setMenuGroupItemChecked(int menuId, int itemIndex, boolean isChecked) {
        // Changes the checked state of one item without touching the others.
        View view = getMenuItemView(menuId);
        if (view instanceof MenuGroupItemRecyclerView) {
            ((MenuGroupItemRecyclerView) view).setItemChecked(itemIndex, isChecked);
        }
    }

    /**
     * 设置一个菜单组件的数据提供器
     */
    protected final void setGroupMenuItemData(int menuId, MenuGroupItemRecyclerView.GetDataCallback dataCallback) {
        // The callback supplies the items shown by the menu group list.
        View view = getMenuItemView(menuId);
        if (view instanceof MenuGroupItemRecyclerView) {
            ((MenuGroupItemRecyclerView) view).setData(dataCallback);
        }
    }

    /**
     * 设置数字选择器的值和显示的单位。
     * <p>
     * 如果参数value是Number.Nan则不设置值。
     * <p>
     * 如果参数unit为null则不设置单位。
     */
    protected final void setMenuItemNumber(int menuItemId, float value, String unit) {
        // Nothing changes while the picker reports itself dirty. Passing NaN keeps the current
        // value, and a null unit keeps the current unit.
        View view = getMenuItemView(menuItemId);
        if (view instanceof CustomNumberPicker) {
            CustomNumberPicker picker = (CustomNumberPicker) view;
            if (!picker.isDirty()) {
                if (!Float.isNaN(value)) {
                    ((CustomNumberPicker) view).setValue(value);
                }
                if (unit != null) {
                    ((CustomNumberPicker) view).setUnit(unit);
                }
            }
        }
    }

    /**
     * 设置菜单项文字内容
     */
    protected final void setMenuItemText(int menuItemId, String text) {
        View view = getMenuItemView(menuItemId);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    /**
     * 获取菜单项视图。如果菜单项视图被DropDownContainer包装起来了，则获取被包装视图。
     */
    protected final View getMenuItemView(int menuItemId) {
        // Returns null when the id is absent. A DropDownContainer is replaced by the view it
        // wraps.
        View view = subMenuView.findViewById(menuItemId);
        if (view instanceof DropDownContainer) {
            view = ((DropDownContainer) view).getWrappedView();
        }
        return view;
    }

    /**
     * Two flags gate each callback. on is false while setViewState refreshes the widgets.
     * broadcasting is true while a hook runs, so widget changes made by that hook are not
     * delivered again.
     */
    private class Listener extends MenuItemListener implements DropDownContainer.Callback {
        /**
         * 为false时忽略所有事件回调（刷新视图状态期间）
         */
        private boolean on = true;
        /**
         * 当触发Click、Checked等事件时会设置本变量为true，在处理完毕后会重新设置为false。
         */
        private boolean broadcasting = false;

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            Log.d(TAG, "onCheckedChanged:"+buttonView+"|"+isChecked);
            // Exceptions from the hook are printed and swallowed, and finally always clears
            // broadcasting so later events are not blocked.
            if (on && !broadcasting) {
                try {
                    broadcasting = true;
                    onMenuItemCheckedChanged(getContainerIfDropDown(buttonView), isChecked);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    broadcasting = false;
                }
            }
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            Log.d(TAG, "onCheckedChanged:"+group+"|"+checkedId);
            if (on && !broadcasting) {
                try {
                    broadcasting = true;
                    onMenuGroupCheckedChanged(getContainerIfDropDown(group), checkedId);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    broadcasting = false;
                }
            }
        }

        @Override
        public void onClick(View v) {
            Log.d(TAG, "onClick:"+v);
            if (on && !broadcasting) {
                try {
                    broadcasting = true;
                    // While BlockUtil reports a block, the click is consumed without reaching the
                    // hook.
                    if (!BlockUtil.isBlocked()) {
                        onMenuItemClicked(getContainerIfDropDown(v));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    broadcasting = false;
                }
            }
        }

        /**
         * Hooks receive the DropDownContainer when the widget sits directly inside one, so
         * subclasses should match on the container's id.
         */
        private View getContainerIfDropDown(View v) {
            View p;
            // 如果v的父组件是DropDownContainer，则发送父组件。
            if ((p = (View) v.getParent()) instanceof DropDownContainer) {
                return p;
            }
            // 否则直接发送v。
            return v;
        }

        @Override
        public void onDropDown(DropDownContainer container) {
            Log.d(TAG, "onDropDown:"+container);
            if (on && !broadcasting) {
                try {
                    broadcasting = true;
                    if (!BlockUtil.isBlocked()) {
                        // The container is passed as is, with no unwrapping.
                        onMenuItemDropDown(container);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    broadcasting = false;
                }
            }
        }


        @Override
        public void onItemChecked(MenuGroupItemRecyclerView parent, View view, int position) {
            Log.d(TAG, "onItemChecked:"+parent+"|"+view+"|"+position);
            if (on && !broadcasting) {
                try {
                    broadcasting = true;
                    onMenuGroupItemChecked(getContainerIfDropDown(parent), position);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    broadcasting = false;
                }
            }
        }

        @Override
        public void onItemCheckedChanged(MenuGroupItemRecyclerView parent, View view, int position, boolean checked) {
            Log.d(TAG, "onItemCheckedChanged:"+parent+"|"+view+"|"+position+"|"+checked);
            if (on && !broadcasting) {
                try {
                    broadcasting = true;
                    onMenuGroupItemChecked(getContainerIfDropDown(parent), position, checked);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    broadcasting = false;
                }
            }
        }

        @Override
        public void onItemClicked(MenuGroupItemRecyclerView parent, View view, int position) {
            Log.d(TAG, "onItemClicked:"+parent+"|"+view+"|"+position);
            if (on && !broadcasting) {
                try {
                    broadcasting = true;
                    onMenuGroupItemClicked(getContainerIfDropDown(parent), position);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    broadcasting = false;
                }
            }
        }

        @Override
        public void onValueChanged(CustomNumberPicker picker, float value) {
            Log.d(TAG, "onValueChanged:"+picker+"|"+value);
            if (on && !broadcasting) {
                try {
                    broadcasting = true;
                    onMenuItemValueChanged(getContainerIfDropDown(picker), value);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    broadcasting = false;
                }
            }
        }

        @Override
        public void setup(View view) {
            if (view instanceof DropDownContainer) {
                DropDownContainer ddc = (DropDownContainer) view;
                // A drop-down container gets this listener both as its drop-down callback and as
                // its widget listener. Other views go through the base setup.
                ddc.setCallback(this);
                ddc.setListener(this);
            } else {
                super.setup(view);
            }
        }
    }

    /**
     * 设置并获取上下文数据
     */
    protected Object getActionValue(int action) {
        // The value's type depends on the action code. Callers cast it, so an unexpected type
        // throws in the caller.
        return viewController.getActionValue(action);
    }

    protected void performAction(int action, Object o) {
        viewController.performAction(action, o);
    }

    protected int getSelectMainType() {
        // Reads context data key 1 with -1 as the fallback. getSelectSubType uses key 2 the same
        // way.
        return (int) viewController.getContextData(1, -1);
    }

    protected int getSelectSubType() {
        return (int) viewController.getContextData(2, -1);
    }

    /**
     * 当菜单项状态变更时，刷新菜单项界面视图状态。
     */
    public final void setViewState() {
        Log.d(TAG, "setViewState:"+getClass().getCanonicalName());
        // Does nothing before the view and listener exist. on is switched off only around
        // setupState, so its widget changes raise no hooks.
        if (subMenuView != null && listener != null) {
            listener.on = false;
            setupState();
            listener.on = true;
        }
    }

    @Override
    public void onResume() {
        Log.d(TAG, "onResume:"+getClass().getCanonicalName());
        super.onResume();
        // The menu state is refreshed from the controller every time the fragment resumes.
        setViewState();
    }

}
