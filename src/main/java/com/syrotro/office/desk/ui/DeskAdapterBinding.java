/*
 * Data-binding adapters that tie desk views to the home view models: they show the login name and
 * avatar, show or hide selection, title and action bars with a height-and-fade animation, and wire
 * the search box, filter, sort and file-type tabs, star icons and selection counts. Each adapter
 * draws the current view-model state once, then registers an Observable callback or LiveData
 * observer so that later changes redraw the same view. The show/hide adapters share one scheme. A
 * target pixel height is kept in the view tag R.id.tag_height, either a fixed dp value (mini
 * variants) or the first measured height (title and action bars), and a ValueAnimator moves the
 * layout height and alpha between zero and that height over ANIMATION_DURATION. Animation end
 * handlers read the flag again before changing visibility, so when the flag flips mid-animation
 * the later animation decides the final state.
 */
package com.syrotro.office.desk.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.BindingAdapter;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import com.syrotro.architecture.tools.DensityUtil;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.remote.bean.response.LoginResp;
import com.syrotro.io.tools.BlockUtil;
import com.syrotro.office.desk.R;
import com.syrotro.office.desk.adapter.FileListAdapter;
import com.syrotro.office.desk.ui.mine.MineInfoActivity;
import com.syrotro.office.home.ui.HomeBinding;
import com.syrotro.office.home.vm.DeskSearchActionBarViewModel;
import com.syrotro.office.home.vm.FileAllViewModel;
import com.syrotro.office.home.vm.FileListFilterViewModel;
import com.syrotro.office.home.vm.FileListSortViewModel;
import com.syrotro.office.home.vm.MainPadActionBarViewModel;
import com.syrotro.office.home.vm.MultipleFilesSelectViewModel;
import com.syrotro.office.home.vm.SortBy;
import com.syrotro.office.home.vm.SortTypeViewModel;
import com.syrotro.office.home.vm.TitleBarViewModel;

import java.util.Objects;

/**
 * Holds only static adapters; loadHeadImage is not declared here and is reached through the
 * HomeBinding superclass.
 */
public class DeskAdapterBinding extends HomeBinding {

    /**
     * Length in milliseconds of every height animation in this class. Alpha is computed from the
     * raw play time over this value, so at 150 ms a view is half faded whatever the height
     * interpolator is doing.
     */
    private static final int ANIMATION_DURATION = 300;

    /**
     * requireAll is false, so data can arrive null when the layout has not bound a login yet;
     * handling that case is left to loadHeadImage.
     */
    @BindingAdapter(value = "loadHead", requireAll = false)
    public static void loadHead(ImageView imageView, LoginResp data) {
        loadHeadImage(imageView, data);
    }

    /**
     * A logged-in user's name is shown bold. With no login, a fallback string is shown and bold is
     * switched off again explicitly, because the flag lives on the TextView's paint and would
     * otherwise remain from an earlier binding.
     */
    @BindingAdapter(value = "loadName", requireAll = false)
    public static void loadName(TextView textView, LoginResp data) {
        if (data != null) {
            textView.setText(data.getName());
            textView.getPaint().setFakeBoldText(true);
        } else {
            textView.setText(com.syrotro.office.home.ui.R.string.yozo_ui_mine_center);
            textView.getPaint().setFakeBoldText(false);
        }
    }

    /**
     * Same rule as loadName, but the logged-out case shows a login prompt instead of the center
     * title.
     */
    @BindingAdapter(value = "loadMineName", requireAll = false)
    public static void loadMineName(TextView textView, LoginResp data) {
        if (data != null) {
            textView.setText(data.getName());
            textView.getPaint().setFakeBoldText(true);
        } else {
            textView.setText(com.syrotro.office.home.ui.R.string.yozo_ui_login_to_use_more_function);
            textView.getPaint().setFakeBoldText(false);
        }
    }

    /**
     * Plain show/hide with no animation, driven directly by selectStateFlag.
     */
    @BindingAdapter(value = "multiFileSelectViewModelLinearLayout")
    public static void multiFileSelectViewModelLinearLayout(View holderView, MultipleFilesSelectViewModel viewModel) {

        // Draws the current state first, because the callback below fires only on later changes.
        holderView.setVisibility(viewModel.selectStateFlag.get() ? View.VISIBLE : View.GONE);
        viewModel.selectStateFlag.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                holderView.setVisibility(viewModel.selectStateFlag.get() ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Animated selection bar whose open height is 50 dp.
     */
    @BindingAdapter(value = "miniMultiFileSelectViewModelLinearLayout50")
    public static void miniMultiFileSelectViewModelLinearLayout50(View holderView, MultipleFilesSelectViewModel viewModel) {
        miniMultiFileSelectViewModelLinearLayout(holderView, viewModel, 50);
    }

    /**
     * Same as the 50 dp variant, but the bar opens to 58 dp.
     */
    @BindingAdapter(value = "miniMultiFileSelectViewModelLinearLayout58")
    public static void miniMultiFileSelectViewModelLinearLayout58(View holderView, MultipleFilesSelectViewModel viewModel) {
        miniMultiFileSelectViewModelLinearLayout(holderView, viewModel, 58);
    }

    /**
     * Animated selection bar. The target height is fixed before any animation runs, so open and
     * close never find an empty tag. The flag to follow is chosen once here, so a view bound in
     * recycle-bin mode keeps watching selectBinStateFlag even if the mode changes later.
     */
    private static void miniMultiFileSelectViewModelLinearLayout(View holderView, MultipleFilesSelectViewModel viewModel, int height) {
        // Stores the pixel size produced from the dp value; open and close read it back as an
        // Integer, so the tag must stay an Integer.
        holderView.setTag(R.id.tag_height, DensityUtil.dp2px(holderView.getContext(), height));

        ObservableBoolean selectStateFlag;

        if (viewModel.isRecycleBinMode()) {
            selectStateFlag = viewModel.selectBinStateFlag;
        } else {
            selectStateFlag = viewModel.selectStateFlag;
        }

        // The initial state is set without animation; only later flag changes animate.
        holderView.setVisibility(selectStateFlag.get() ? View.VISIBLE : View.GONE);
        selectStateFlag.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                // get() returns a primitive that is boxed here, so this is the same as testing the
                // flag directly; true opens and false closes.
                if (Objects.equals(selectStateFlag.get(), true)) {
                    open();
                } else {
                    close();
                }
            }

            private void open() {
                // Grows the height from 0 to the stored height with a decelerating curve, while
                // alpha rises linearly with play time; for example, 100 ms into 300 ms gives alpha
                // about 0.33.
                ValueAnimator animator = ValueAnimator.ofInt(0, (Integer) holderView.getTag(R.id.tag_height));
                animator.setDuration(ANIMATION_DURATION);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.addUpdateListener(animation -> {
                    int tmpHeight = (int) animation.getAnimatedValue();
                    ViewGroup.LayoutParams layoutParams = holderView.getLayoutParams();
                    layoutParams.height = tmpHeight;
                    holderView.setLayoutParams(layoutParams);
                    // At play time 0 the alpha is set to 0, the same value the division would
                    // give, so the first frame starts fully transparent.
                    if (animation.getCurrentPlayTime() != 0) {
                        holderView.setAlpha(animation.getCurrentPlayTime() / (float) animation.getDuration());
                    } else {
                        holderView.setAlpha(0);
                    }
                });
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation, boolean isReverse) {
                        if (Objects.equals(selectStateFlag.get(), true)) {
                            holderView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        // The view may be GONE at this point, so it is made visible first;
                        // otherwise the growing height would not be drawn.
                        holderView.setVisibility(View.VISIBLE);
                        super.onAnimationStart(animation);
                    }
                });
                animator.start();
            }

            private void close() {
                // Reverse of open: the height shrinks from the stored value to 0 with an
                // accelerate-decelerate curve, and alpha falls as 1 minus the time fraction, for
                // example 0.75 at 75 ms.
                ValueAnimator animator = ValueAnimator.ofInt((Integer) holderView.getTag(R.id.tag_height), 0);
                animator.setDuration(ANIMATION_DURATION);
                animator.setInterpolator(new AccelerateDecelerateInterpolator());

                animator.addUpdateListener(animation -> {
                    int tmpHeight = (int) animation.getAnimatedValue();
                    ViewGroup.LayoutParams layoutParams = holderView.getLayoutParams();
                    layoutParams.height = tmpHeight;
                    // At the first frame the alpha is pinned to fully opaque before the fade
                    // starts.
                    if (animation.getCurrentPlayTime() != 0) {
                        holderView.setAlpha(1 - animation.getCurrentPlayTime() / (float) animation.getDuration());
                    } else {
                        holderView.setAlpha(1);
                    }
                    // Height and alpha are applied together in this frame; the layout params are
                    // written back last.
                    holderView.setLayoutParams(layoutParams);
                });
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Hides the view only if the flag is still false at the end, so a quick
                        // reopen is not undone. The height is left at 0, which the next open
                        // starts from anyway.
                        if (Objects.equals(selectStateFlag.get(), false)) {
                            holderView.setVisibility(View.GONE);
                        }
                        super.onAnimationEnd(animation);
                    }
                });

                animator.start();
            }
        });
    }


    /**
     * Title bar show/hide. The open height is not fixed; it is taken from the view's first real
     * layout. A null view model leaves the view untouched.
     */
    @BindingAdapter(value = "titleBarViewModelHolder")
    public static void titleBarViewModelHolder(View holderView, TitleBarViewModel viewModel) {
        if (viewModel == null) {
            return;
        }
        // Records the height once, at the first layout taller than 1 px, so collapsed or
        // zero-height passes are ignored. After that the tag is never rewritten, so later size
        // changes of the bar do not change the animation target.
        holderView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (holderView.getTag(R.id.tag_height) == null) {
                if (holderView.getHeight() > 1) {
                    holderView.setTag(R.id.tag_height, holderView.getHeight());
                }
            }
        });

        // Initial visibility follows toggleShowHide without animation.
        holderView.setVisibility(Objects.equals(viewModel.toggleShowHide.get(), true) ? View.VISIBLE : View.GONE);
        viewModel.toggleShowHide.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                if (Objects.equals(viewModel.toggleShowHide.get(), true)) {
                    open();
                } else {
                    close();
                }
            }

            private void open() {
                // Until a layout has stored a height there is nothing to animate to, so the view is
                // shown at once and the layout listener then records its height.
                if (holderView.getTag(R.id.tag_height) == null) {
                    holderView.setVisibility(View.VISIBLE);
                    return;
                }
                // The height comes from the layout listener, so this always animates back to the
                // size first measured.
                ValueAnimator animator = ValueAnimator.ofInt(0, (Integer) holderView.getTag(R.id.tag_height));
                animator.setDuration(ANIMATION_DURATION);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.addUpdateListener(animation -> {
                    int tmpHeight = (int) animation.getAnimatedValue();
                    ViewGroup.LayoutParams layoutParams = holderView.getLayoutParams();
                    layoutParams.height = tmpHeight;
                    holderView.setLayoutParams(layoutParams);
                    if (animation.getCurrentPlayTime() != 0) {
                        holderView.setAlpha(animation.getCurrentPlayTime() / (float) animation.getDuration());
                    } else {
                        holderView.setAlpha(0);
                    }
                });
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation, boolean isReverse) {
                        // Leaves the view visible only if the toggle still asks for it when the
                        // grow finishes.
                        if (Objects.equals(viewModel.toggleShowHide.get(), true)) {
                            holderView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        // Visible from the first frame, so the growth from height 0 can be seen.
                        holderView.setVisibility(View.VISIBLE);
                        super.onAnimationStart(animation);
                    }
                });
                animator.start();
            }

            private void close() {
                // Casts the stored tag directly, so a height must have been stored before it closes.
                ValueAnimator animator = ValueAnimator.ofInt((Integer) holderView.getTag(R.id.tag_height), 0);
                animator.setDuration(ANIMATION_DURATION);
                animator.setInterpolator(new AccelerateDecelerateInterpolator());

                // Unlike the mini close, this close writes the layout params before setting alpha;
                // the visual result per frame is the same.
                animator.addUpdateListener(animation -> {
                    int tmpHeight = (int) animation.getAnimatedValue();
                    ViewGroup.LayoutParams layoutParams = holderView.getLayoutParams();
                    layoutParams.height = tmpHeight;
                    holderView.setLayoutParams(layoutParams);
                    if (animation.getCurrentPlayTime() != 0) {
                        holderView.setAlpha(1 - animation.getCurrentPlayTime() / (float) animation.getDuration());
                    } else {
                        holderView.setAlpha(1);
                    }
                });
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Hides only if the toggle is still false, so a reopen during the shrink
                        // keeps the bar shown.
                        if (Objects.equals(viewModel.toggleShowHide.get(), false)) {
                            holderView.setVisibility(View.GONE);
                        }
                        super.onAnimationEnd(animation);
                    }
                });

                animator.start();
            }
        });
    }

    /**
     * Mini title bar with a fixed 50 dp open height. Its meaning is inverted relative to
     * titleBarViewModelHolder.
     */
    @BindingAdapter(value = "miniTitleBarViewModelLinearLayout50")
    public static void miniTitleBarViewModelLinearLayout50(View holderView, TitleBarViewModel viewModel) {
        miniTitleBarViewModelLinearLayout50(holderView, viewModel, 50);
    }

    // Shown while toggleShowHide is false, hidden while it is true
    private static void miniTitleBarViewModelLinearLayout50(View holderView, TitleBarViewModel viewModel, int height) {
        // The fixed height is stored up front, so open and close never meet a missing tag.
        holderView.setTag(R.id.tag_height, DensityUtil.dp2px(holderView.getContext(), height));
        // Initial state is inverted: the view is visible when toggleShowHide is false.
        holderView.setVisibility(Objects.equals(viewModel.toggleShowHide.get(), false) ? View.VISIBLE : View.GONE);
        viewModel.toggleShowHide.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                // A false toggle opens this view and a true toggle closes it, the opposite of the
                // other title-bar adapter. Both branches log a fixed message before animating.
                if (Objects.equals(viewModel.toggleShowHide.get(), false)) {
                    Loger.i("\u6253\u5f00");
                    open();
                } else {
                    Loger.i("\u5173\u95ed");
                    close();
                }
            }

            private void open() {
                // Logs the current measured height and the stored target before the grow starts.
                Loger.w("holderView:" + holderView.getHeight());
                Loger.w("holderView:" + holderView.getTag(R.id.tag_height));
                ValueAnimator animator = ValueAnimator.ofInt(0, (Integer) holderView.getTag(R.id.tag_height));
                animator.setDuration(ANIMATION_DURATION);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.addUpdateListener(animation -> {
                    int tmpHeight = (int) animation.getAnimatedValue();
                    ViewGroup.LayoutParams layoutParams = holderView.getLayoutParams();
                    layoutParams.height = tmpHeight;
                    holderView.setLayoutParams(layoutParams);
                    if (animation.getCurrentPlayTime() != 0) {
                        holderView.setAlpha(animation.getCurrentPlayTime() / (float) animation.getDuration());
                    } else {
                        holderView.setAlpha(0);
                    }
                });
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation, boolean isReverse) {
                        // The open is kept only while the toggle is still false, matching the
                        // inverted meaning.
                        if (Objects.equals(viewModel.toggleShowHide.get(), false)) {
                            holderView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        holderView.setVisibility(View.VISIBLE);
                        super.onAnimationStart(animation);
                    }
                });
                animator.start();
            }

            private void close() {
                ValueAnimator animator = ValueAnimator.ofInt((Integer) holderView.getTag(R.id.tag_height), 0);
                animator.setDuration(ANIMATION_DURATION);
                animator.setInterpolator(new AccelerateDecelerateInterpolator());

                animator.addUpdateListener(animation -> {
                    int tmpHeight = (int) animation.getAnimatedValue();
                    ViewGroup.LayoutParams layoutParams = holderView.getLayoutParams();
                    layoutParams.height = tmpHeight;
                    if (animation.getCurrentPlayTime() != 0) {
                        holderView.setAlpha(1 - animation.getCurrentPlayTime() / (float) animation.getDuration());
                    } else {
                        holderView.setAlpha(1);
                    }
                    holderView.setLayoutParams(layoutParams);
                });
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Inverted check: the view is hidden only if the toggle is still true when
                        // the shrink ends.
                        if (Objects.equals(viewModel.toggleShowHide.get(), true)) {
                            holderView.setVisibility(View.GONE);
                        }
                        super.onAnimationEnd(animation);
                    }
                });

                animator.start();
            }
        });
    }

    /**
     * Freestanding grow animation for callers that already know the target height; no tag or view
     * model is read. Visibility is set only at start, and the view stays at the given height when
     * the animation finishes.
     */
    public static void openValueAnimator(View holderView, int height) {
        ValueAnimator animator = ValueAnimator.ofInt(0, height);
        animator.setDuration(ANIMATION_DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        // The same height-and-alpha frame logic as the bound opens: height follows the decelerate
        // curve, and alpha is play time over duration.
        animator.addUpdateListener(animation -> {
            int tmpHeight = (int) animation.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = holderView.getLayoutParams();
            layoutParams.height = tmpHeight;
            holderView.setLayoutParams(layoutParams);
            if (animation.getCurrentPlayTime() != 0) {
                holderView.setAlpha(animation.getCurrentPlayTime() / (float) animation.getDuration());
            } else {
                holderView.setAlpha(0);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                holderView.setVisibility(View.VISIBLE);
                super.onAnimationStart(animation);
            }
        });
        animator.start();
    }

    /**
     * Freestanding shrink from the given height to 0. Unlike the bound closes, it uses a
     * decelerating curve and hides the view at the end without checking any state.
     */
    public static void closeValueAnimator(View holderView, int height) {
        ValueAnimator animator = ValueAnimator.ofInt(height, 0);
        animator.setDuration(ANIMATION_DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            int tmpHeight = (int) animation.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = holderView.getLayoutParams();
            layoutParams.height = tmpHeight;
            // Alpha falls linearly from 1, for example to 0.5 at 150 ms, and the frame's height is
            // written back afterward.
            if (animation.getCurrentPlayTime() != 0) {
                holderView.setAlpha(1 - animation.getCurrentPlayTime() / (float) animation.getDuration());
            } else {
                holderView.setAlpha(1);
            }
            holderView.setLayoutParams(layoutParams);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                // Hides unconditionally once the shrink ends; a caller that reopens during the
                // shrink must allow for this.
                holderView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                // Made visible at start so the shrink is drawn even if the view was hidden when
                // the call came.
                holderView.setVisibility(View.VISIBLE);
                super.onAnimationStart(animation);
            }
        });
        animator.start();
    }


    /**
     * Action bar show/hide using the same measured-height scheme as titleBarViewModelHolder. Here
     * both open and close return without doing anything until a height has been recorded.
     */
    @BindingAdapter(value = "actionBarViewModelHolder")
    public static void actionBarViewModelHolder(View holderView, MainPadActionBarViewModel viewModel) {
        if (viewModel == null) {
            return;
        }
        // Same one-time capture as the title bar: the first layout taller than 1 px fixes the
        // target height in the tag.
        holderView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (holderView.getTag(R.id.tag_height) == null) {
                if (holderView.getHeight() > 1) {
                    holderView.setTag(R.id.tag_height, holderView.getHeight());
                }
            }
        });

        holderView.setVisibility(Objects.equals(viewModel.toggleShowHide.get(), true) ? View.VISIBLE : View.GONE);
        viewModel.toggleShowHide.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {

            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                if (Objects.equals(viewModel.toggleShowHide.get(), true)) {
                    open();
                } else {
                    close();
                }
            }

            private void open() {
                // With no stored height the toggle is ignored, so the view keeps whatever
                // visibility it already had.
                if (holderView.getTag(R.id.tag_height) == null) {
                    return;
                }
                ValueAnimator animator = ValueAnimator.ofInt(0, (Integer) holderView.getTag(R.id.tag_height));
                animator.setDuration(ANIMATION_DURATION);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.addUpdateListener(animation -> {
                    int tmpHeight = (int) animation.getAnimatedValue();
                    ViewGroup.LayoutParams layoutParams = holderView.getLayoutParams();
                    layoutParams.height = tmpHeight;
                    holderView.setLayoutParams(layoutParams);
                    if (animation.getCurrentPlayTime() != 0) {
                        holderView.setAlpha(animation.getCurrentPlayTime() / (float) animation.getDuration());
                    } else {
                        holderView.setAlpha(0);
                    }
                });
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation, boolean isReverse) {
                        // Keeps the bar visible only if the toggle is still true at the end.
                        if (Objects.equals(viewModel.toggleShowHide.get(), true)) {
                            holderView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        holderView.setVisibility(View.VISIBLE);
                        super.onAnimationStart(animation);
                    }
                });
                animator.start();
            }

            private void close() {
                // The same guard for closing: before the first measured layout, a toggle to false
                // changes nothing.
                if (holderView.getTag(R.id.tag_height) == null) {
                    return;
                }
                ValueAnimator animator = ValueAnimator.ofInt((Integer) holderView.getTag(R.id.tag_height), 0);
                animator.setDuration(ANIMATION_DURATION);
                animator.setInterpolator(new AccelerateDecelerateInterpolator());

                animator.addUpdateListener(animation -> {
                    int tmpHeight = (int) animation.getAnimatedValue();
                    ViewGroup.LayoutParams layoutParams = holderView.getLayoutParams();
                    layoutParams.height = tmpHeight;
                    holderView.setLayoutParams(layoutParams);
                    if (animation.getCurrentPlayTime() != 0) {
                        holderView.setAlpha(1 - animation.getCurrentPlayTime() / (float) animation.getDuration());
                    } else {
                        holderView.setAlpha(1);
                    }
                });
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Hides only if the toggle is still false when the shrink finishes.
                        if (Objects.equals(viewModel.toggleShowHide.get(), false)) {
                            holderView.setVisibility(View.GONE);
                        }
                        super.onAnimationEnd(animation);
                    }
                });

                animator.start();
            }
        });
    }

    /**
     * Connects a SearchView to the search view model. Typed text is pushed into searchContent on
     * each change, and submit calls onSearch with no argument, so the text reaches the search only
     * through searchContent.
     */
    @BindingAdapter(value = "searchBarViewModel")
    public static void bindSearchBarViewModelOnSearchView(SearchView searchView, DeskSearchActionBarViewModel viewModel) {

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // Last submitted query, kept per listener. It is used only to detect the moment the
            // field is cleared after a search.
            String lastQuery = "";

            @Override
            public boolean onQueryTextSubmit(String query) {
                lastQuery = query;
                viewModel.onSearch();
                // Returning true marks the submit as handled, so SearchView does not run its own
                // default search action.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                viewModel.searchContent.set(newText);
                // Clearing the query after a search runs the search again with an empty query
                if (TextUtils.isEmpty(newText) && !TextUtils.isEmpty(lastQuery)) {
                    // Submitting an empty string also resets lastQuery, so later empty changes do
                    // not search again. For example, submit "abc", clear the field, and one extra
                    // search runs with the empty query; nothing more follows.
                    onQueryTextSubmit("");
                }
                return true;
            }
        });

        // Expands the field as soon as it is bound.
        searchView.setIconified(false);

        // Each change notification on searchBgOnClick expands the field again, whatever value was
        // set.
        viewModel.searchBgOnClick.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                searchView.setIconified(false);
            }
        });
    }

    /**
     * Filter option row. Its check marker follows fileFilterViewModel.isSelected(field), and a tap
     * calls check(field); the redraw then comes through the field callback, not from the click
     * handler.
     */
    @BindingAdapter({"field", "fileFilterViewModel"})
    public static void bindOnFilterView(TextView view,
                                        int field, FileListFilterViewModel fileFilterViewModel) {

        fileFilterViewModel.field.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                renderFilterViewTap(view, field, fileFilterViewModel);
            }
        });
        // First draw, before any change to the filter.
        renderFilterViewTap(view, field, fileFilterViewModel);
        view.setOnClickListener(l -> fileFilterViewModel.check(field));
    }


    /**
     * Sort option row. It shows the pick marker while selectIndex equals this row's SortBy.
     */
    @BindingAdapter(value = {"tapIndex", "sortTypeViewModel"}, requireAll = true)
    public static void bindOnSortView(TextView view,
                                      SortBy tapIndex, SortTypeViewModel sortTypeViewModel) {

        sortTypeViewModel.selectIndex.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                renderSortViewTap(view, tapIndex, sortTypeViewModel);
            }
        });
        renderSortViewTap(view, tapIndex, sortTypeViewModel);
        view.setOnClickListener(l -> {
            // Sets the index only when it differs, so tapping the row that is already chosen does
            // nothing.
            if (!Objects.equals(sortTypeViewModel.selectIndex.get(), tapIndex)) {
                sortTypeViewModel.selectIndex.set(tapIndex);
            }
        });
    }

    /**
     * Compact sort row. It redraws whenever the sort LiveData emits, and a tap calls
     * press(sortBy), leaving what press does with the direction to the view model.
     */
    @BindingAdapter(value = {"sortBy", "fileListSortViewModel"}, requireAll = true)
    public static void bindOnSortViewMini(TextView view,
                                          SortBy sortBy, FileListSortViewModel fileListSortViewModel) {
        // The emitted value is ignored; the redraw reads getCurrentSortParam again.
        fileListSortViewModel.data.observeForever(sortParam -> renderSortViewTapMini(view, sortBy, fileListSortViewModel));
        renderSortViewTapMini(view, sortBy, fileListSortViewModel);
        view.setOnClickListener(l -> fileListSortViewModel.press(sortBy));
    }

    /**
     * The selected option gets the pick drawable at its end (right) position; every other option
     * has all compound drawables cleared.
     */
    private static void renderFilterViewTap(TextView view, int field, FileListFilterViewModel fileFilterViewModel) {
        if (fileFilterViewModel.isSelected(field)) {
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, view.getResources().getDrawable(R.drawable.desk_yozo_ic_select_pick), null);
        } else {
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    /**
     * Same marker rule as the filter row, matched on the SortBy held in selectIndex.
     */
    private static void renderSortViewTap(TextView view, SortBy tapIndex, SortTypeViewModel sortTypeViewModel) {
        if (Objects.equals(sortTypeViewModel.selectIndex.get(), tapIndex)) {
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, view.getResources().getDrawable(R.drawable.desk_yozo_ic_select_pick), null);
        } else {
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    private static void renderSortViewTapMini(TextView view, SortBy sortBy, FileListSortViewModel viewModel) {
        // Only the active SortBy gets an arrow, chosen by the asc flag; equals is called on the
        // current parameter's sortBy, so that value must not be null.
        if (viewModel.getCurrentSortParam().sortBy.equals(sortBy)) {
            view.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    viewModel.getCurrentSortParam().asc ? view.getResources().getDrawable(R.drawable.ic_home_file_sort_asc) : view.getResources().getDrawable(R.drawable.ic_home_file_sort_desc)
                    , null);
        } else {
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    /**
     * Avatar on the profile screen. The click action is chosen once, from data at bind time: a
     * logged-in user opens the head-image dialog, and no login goes to the login view.
     */
    @BindingAdapter({"mineHead", "navigation"})
    public static void mineHeadNavigation(ImageView imageView, LoginResp data, MineInfoActivity.Navigation navigation) {
        loadHeadImage(imageView, data);
        imageView.setOnClickListener(data != null ? v -> navigation.showModifyHeadImageDialog() : v -> navigation.gotoLoginView());
    }

    /**
     * File-type tab built from a LinearLayout that holds tabText and tabDivider children. It is
     * redrawn whenever selectType changes, and a tap selects this tab's type.
     */
    @BindingAdapter({"multiFileSelectViewModel", "fileAllViewModel", "fileType"})
    public static void bindFileTab(LinearLayout view, MultipleFilesSelectViewModel multipleFilesSelectViewModel,
                                   FileAllViewModel viewModel, int type) {
        TextView textView = view.findViewById(R.id.tabText);
        View divider = view.findViewById(R.id.tabDivider);
        // Sets the label and selected style at once, before any callback is registered.
        renderFileTap(textView, divider, viewModel, type);

        Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                DeskAdapterBinding.renderFileTap(textView, divider, viewModel, type);
            }
        };
        viewModel.selectType.addOnPropertyChangedCallback(callback);
        // The view model outlives a recreated view, so the callback is held only while the tab is
        // attached (adding it again is ignored).
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                viewModel.selectType.addOnPropertyChangedCallback(callback);
                // Redraws on reattach, because selectType may have changed while the callback was
                // removed.
                renderFileTap(textView, divider, viewModel, type);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                viewModel.selectType.removeOnPropertyChangedCallback(callback);
            }
        });
        int filetype = type;
        view.setOnClickListener(view1 -> {
            // Taps are dropped while BlockUtil reports the view blocked or while a load is in
            // progress. Otherwise the selection mode is left before the type changes, so no
            // selection carries over to another type.
            if (BlockUtil.isBlocked(view1) || viewModel.uiLoadingFlag.get()) {
                return;
            }
            multipleFilesSelectViewModel.quitSelectState();
            viewModel.selectType.set(filetype);
        });

    }

    /**
     * Sets the tab label from its type code and styles it by whether it is the selected type.
     * Codes 1 to 6 get the doc, xls, ppt, all, pdf and txt labels; any other code keeps the
     * current text.
     */
    private static void renderFileTap(TextView textView, View divider, FileAllViewModel allViewModel, int type) {
        switch (type) {

            case 1:
                textView.setText(com.syrotro.office.home.ui.R.string.yozo_ui_filetype_doc);
                break;
            case 2:
                textView.setText(com.syrotro.office.home.ui.R.string.yozo_ui_filetype_xls);
                break;
            case 3:
                textView.setText(com.syrotro.office.home.ui.R.string.yozo_ui_filetype_ppt);
                break;
            case 4:
                textView.setText(com.syrotro.office.home.ui.R.string.yozo_ui_filetype_all);
                break;
            case 5:
                textView.setText(com.syrotro.office.home.ui.R.string.yozo_ui_filetype_pdf);
                break;
            case 6:
                textView.setText(com.syrotro.office.home.ui.R.string.yozo_ui_filetype_txt);
                break;
            default:
                break;
        }
        // The selected tab gets the check colour, bold text and a visible divider; the others get
        // the file-info colour, normal weight and no divider. Both use 14 sp.
        if (allViewModel.selectType.get() == type) {
            textView.setTextColor(textView.getResources().getColor(com.syrotro.office.home.ui.R.color.yozo_ui_file_check_tab_text));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.getPaint().setFakeBoldText(true);
            divider.setVisibility(View.VISIBLE);
        } else {
            textView.setTextColor(textView.getResources().getColor(com.syrotro.office.home.ui.R.color.yozo_ui_filelist_item_fileinfo_color));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.getPaint().setFakeBoldText(false);
            divider.setVisibility(View.GONE);

        }
    }

    /**
     * Bold marks the descending option while the current sort is descending. Initially it is only
     * made bold, never cleared, and a click calls descSort.
     */
    @BindingAdapter(value = "descSort")
    public static void descSort(TextView textView, SortTypeViewModel viewModel) {
        if (viewModel.data.getValue() != null && !viewModel.data.getValue().asc) {
            textView.getPaint().setFakeBoldText(true);
        }
        // observeForever also delivers the latest value at once if one has been set; the lambda
        // reads sortParam.asc without a null check.
        viewModel.data.observeForever(sortParam -> textView.getPaint().setFakeBoldText(!sortParam.asc));
        textView.setOnClickListener(view -> viewModel.descSort());
    }

    /**
     * Mirror of descSort: bold while the sort is ascending, and a click calls ascSort.
     */
    @BindingAdapter(value = "ascSort")
    public static void ascSort(TextView textView, SortTypeViewModel viewModel) {
        if (viewModel.data.getValue() != null && viewModel.data.getValue().asc) {
            textView.getPaint().setFakeBoldText(true);
        }
        viewModel.data.observeForever(sortParam -> textView.getPaint().setFakeBoldText(sortParam.asc));
        textView.setOnClickListener(view -> viewModel.ascSort());
    }

    /**
     * The left drawable shows the star on or off according to isIsstar. No other drawable is kept,
     * since the three other slots are passed as 0.
     */
    @BindingAdapter(value = "starImage")
    public static void bindStarImage(TextView textView, FileModel fileModel) {
        textView.setCompoundDrawablesWithIntrinsicBounds(
                fileModel.isIsstar() ? R.drawable.desk_yozo_ic_star_on : R.drawable.desk_yozo_ic_star_off, 0, 0, 0
        );
    }

    /**
     * Shows the number of selected files between two fixed strings. A null or empty list counts as
     * 0, so three selected files give the prefix, then 3, then the suffix.
     */
    @BindingAdapter(value = "selectText", requireAll = false)
    public static void selectText(TextView textView, MultipleFilesSelectViewModel viewModel) {
        viewModel.selectFileList.observeForever(fileList -> {

            int size = 0;

            if (null != fileList && !fileList.isEmpty()) {
                size = fileList.size();
            }
            // The text is built by joining the two resource strings around the number, so the
            // wording depends on those strings fitting together.
            textView.setText(textView.getContext().getString(com.syrotro.appres.R.string.yozo_ui_has_check) + size + textView.getContext().getString(com.syrotro.appres.R.string.yozo_ui_ge_file));
        });
    }

    /**
     * Toggle between select all and cancel. The text and click handler change only when
     * selectAllFlag changes, so until the first change the view keeps what the layout gave it.
     */
    @BindingAdapter(value = {"multiFileSelectViewModel", "fileListAdapter"})
    public static void textSelectAll(TextView textView, MultipleFilesSelectViewModel multiFileSelectViewModel, FileListAdapter adapter) {
        multiFileSelectViewModel.selectAllFlag.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                if (Objects.equals(multiFileSelectViewModel.selectAllFlag.get(), true)) {
                    textView.setText(com.syrotro.office.home.ui.R.string.yozo_ui_select_all_cancle);
                    // When everything is selected, a click cancels. In recycle-bin mode, binCancel
                    // runs on the view model before the adapter clears its selection.
                    textView.setOnClickListener(v -> {
                        if (multiFileSelectViewModel.isRecycleBinMode()) {
                            multiFileSelectViewModel.binCancel();
                        }
                        adapter.cancelAllSelect();

                    });

                } else {
                    textView.setText(com.syrotro.office.home.ui.R.string.yozo_ui_select_all);
                    // Each flag change replaces the click listener, so only the handler that
                    // matches the current flag is active.
                    textView.setOnClickListener(v -> adapter.performAllSelect());
                }
            }
        });
    }

    /**
     * Hands the view to the view model's searchViewOnClick; this adapter sets nothing on the view
     * itself.
     */
    @BindingAdapter(value = "searchViewMainPadActionBarViewModelHolder")
    public static void searchViewMainPadActionBarViewModelHolder(View view, MainPadActionBarViewModel viewModel) {
        viewModel.searchViewOnClick(view);
    }

}
