/*
 * Turns a view's raw touch stream into one of several gestures: a two-finger pan or pinch of the
 * whole document view, a scale or rotate of an object under the fingers, a multi-finger tap or
 * long press, or plain pass-through to a dispatch callback. onTouch runs a state machine that
 * stays undecided until the dispatch callback claims the stream, or until two fingers move past
 * the touch slop and getTransformType classifies their motion. While undecided, moves also check
 * the recorded finger positions against slop and time limits, and a delayed Handler message fires
 * the long press. A pinch zoom of the document hides the app view behind a ScaleOperateView
 * overlay until the gesture is confirmed. The public zoom-animator methods drive the same overlay
 * without fingers.
 */
package emo.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.syrotro.office.base.R;

import emo.touch.TouchConfig;
import emo.doc.content.ClipContent;
import emo.pg.view.SlideView;
import emo.ss.control.SheetTable;
import emo.wp.control.WordControl;

/**
 * Registered as a View.OnTouchListener whose onTouch returns true for every event, so it receives
 * the whole sequence; events the gesture logic does not keep are forwarded through
 * DispatchEventCallback.
 */
@SuppressLint("ClickableViewAccessibility")
public class MultiTouchGestureHelper implements Handler.Callback, View.OnTouchListener {

    /**
     * Transform kinds produced by getTransformType; TRANSFORM_NONE means no kind is decided yet,
     * or the fingers moved too little to tell.
     */
    public static final int TRANSFORM_NONE = 0;
    public static final int TRANSFORM_SCALE = 1;
    public static final int TRANSFORM_ROTATE = 2;
    public static final int TRANSFORM_TRANSLATE = 3;

    /**
     * States of one touch sequence: NONE while undecided, APP_TRANSFORM for panning or zooming the
     * document, OBJECT_TRANSFORM for editing a hit object, and DISPATCH once the dispatch callback
     * has claimed the stream; every ACTION_DOWN resets to NONE.
     */
    private static final int STATE_NONE = 0;
    private static final int STATE_APP_TRANSFORM = 1;
    private static final int STATE_OBJECT_TRANSFORM = 2;
    private static final int STATE_DISPATCH = 3;

    private int currentState = STATE_NONE;

    private static final float touchSlop = TouchConfig.TOUCH_SLOP; //前后离原点的位置距离
    /**
     * The limit counts from firstDownTime, so the last finger must lift within 200 ms of the first
     * down.
     */
    private static final int tapTimeout = 200; //点击事件的超时时间
    private static final int longPressTimeout = TouchConfig.LONG_PRESS_TIMEOUT;//长按事件的超时时间
    /**
     * Delay before the long-press message fires, and also the window in which extra fingers must
     * land to stay in the long press.
     */
    private static final int longPressDownTimeout = 300;

    /**
     * What-code of the delayed long-press message; only handleMessage consumes it.
     */
    private static final int MESSAGE_LONG_PRESS = 0x04d1;

    /**
     * Static, so each new helper overwrites the value shared by all instances; the 0.2 cm and 0.5
     * cm thresholds below are scaled from it.
     */
    private static float oneCm = 0.0f;

    private Activity activity;

    /**
     * Baseline taken when a second finger lands, or returns during an object transform; every
     * transform is measured against it, not against the previous move.
     */
    private SparseArray<PointF> pressedPoint = new SparseArray<>(); //记录按下的两个点
    /**
     * Rewritten on every two-finger move and used only while it holds the same pointer ids as
     * pressedPoint.
     */
    private SparseArray<PointF> currentPoint = new SparseArray<>(); //记录当前的两个点
    /**
     * Accumulates every finger since ACTION_DOWN and is not cleared on lifts; its values are what
     * the tap and long-press callbacks receive.
     */
    private SparseArray<PointF> touchPointList = new SparseArray<>();//记录所有按下的点

    /**
     * Only dispatchEventCallback is required; a null optional callback turns off what it serves,
     * except that the public zoom-animator methods use appTransformCallback directly.
     */
    private AppTransformCallback appTransformCallback;
    private ObjectTransformCallback objectTransformCallback;
    private DispatchEventCallback dispatchEventCallback;
    private MultiTouchTapCallback multiTouchTapCallback;
    private MultiTouchLongPressCallback multiTouchLongPressCallback;
    private DispatchTouchDownCallBack dispatchTouchDownCallBack;

    /**
     * Sampled from appTransformCallback at each ACTION_DOWN and held for the whole sequence.
     */
    private boolean canAppScale;
    private boolean canAppTranslate;
    /**
     * Set true in the constructor and not changed anywhere in this class.
     */
    private boolean canLongPress;
    /**
     * True while the sequence may still end as a multi-finger tap or long press; they are set only
     * at ACTION_DOWN, so once a check clears one it stays cleared for the sequence.
     */
    private boolean inMultiTouchTapRegion;
    private boolean inMultiTouchLongPressRegion;
    /**
     * Set by the first ACTION_POINTER_UP; a finger added after any lift cannot join a tap or long
     * press.
     */
    private boolean hasGotUpEvent;
    /**
     * Set once a third finger lands while undecided, which blocks transform detection for the rest
     * of the sequence.
     */
    private boolean hasGotMoreThan2Points;
    /**
     * Records whether the long-press callback accepted the press; once set, moves no longer start
     * transforms and no tap is reported.
     */
    private boolean hasGotLongPress;
    /**
     * Tracks whether MESSAGE_LONG_PRESS is queued, so it is removed only when pending.
     */
    private boolean hasLongPressMessage;

    /**
     * uptimeMillis of the ACTION_DOWN that started tap and long-press tracking; both time limits
     * count from it.
     */
    private long firstDownTime;

    /**
     * Stays TRANSFORM_NONE until a move can be classified, so classification is retried on each
     * update until it succeeds.
     */
    private int objectTransformType;
    private int appTransformType;

    private Handler handler;

    /**
     * Copies of the latest event of each action, made by saveEvent and recycled by freeEvent at
     * ACTION_UP; the translate callbacks receive them.
     */
    private MotionEvent downEvent;
    private MotionEvent pointerDownEvent;
    private MotionEvent moveEvent;
    private MotionEvent upEvent;

    /**
     * Overlay shown during an app zoom; created once and reused, detached from its old parent
     * before each use.
     */
    private ScaleOperateView scaleOperateView;
    /**
     * Offscreen buffer and its canvas for slide rendering, reused while the container size does
     * not change.
     */
    private Canvas scaleBufferCanvas;
    private Bitmap scaleBufferBitmap;
    /**
     * True only while the overlay from setupOperationView is attached for a finger-driven zoom;
     * confirmAppScale is called only when it is set.
     */
    private boolean hasSetupOperationView;

    /**
     * Only activity and callback3 are checked for null; the others are optional. Handler(this)
     * binds to the constructing thread's looper, so long-press messages arrive on that thread,
     * which must have a looper.
     */
    public MultiTouchGestureHelper(Activity activity,
                                   AppTransformCallback callback1,
                                   ObjectTransformCallback callback2,
                                   DispatchEventCallback callback3,
                                   MultiTouchTapCallback callback4,
                                   MultiTouchLongPressCallback callback5,
                                   DispatchTouchDownCallBack callBack6) {
        if (activity == null || callback3 == null) {
            throw new NullPointerException("some params (activity and callback3) must not be null !");
        }
        this.activity = activity;
        this.appTransformCallback = callback1;
        this.objectTransformCallback = callback2;
        this.dispatchEventCallback = callback3;
        this.multiTouchTapCallback = callback4;
        this.multiTouchLongPressCallback = callback5;
        this.dispatchTouchDownCallBack = callBack6;

        Resources resources = activity.getResources();
        // Dividing a 10 cm dimension by 10 gives pixels per centimetre at the device density.
        oneCm = resources.getDimension(R.dimen.size_10_cm) / 10;

        canLongPress = true;
        handler = new Handler(this);
    }

    /**
     * Cases that break out of the switch, all from STATE_DISPATCH, fall through to the forward at
     * the end; every other case forwards or withholds the event itself.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Copied before the switch so that translate callbacks later in this call see the event
        // being handled, including the ACTION_UP that confirmAppTranslate passes on.
        saveEvent(event);

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                currentState = STATE_NONE;
                objectTransformType = TRANSFORM_NONE;
                // Capabilities and region flags are re-read for every new sequence; a null
                // optional callback leaves its flag false.
                canAppScale = appTransformCallback != null && appTransformCallback.canScale();
                canAppTranslate = appTransformCallback != null && appTransformCallback.canTranslate();
                inMultiTouchTapRegion = multiTouchTapCallback != null;
                inMultiTouchLongPressRegion = canLongPress && multiTouchLongPressCallback != null;
                touchPointList.clear();
                hasGotUpEvent = false;
                hasGotMoreThan2Points = false;
                hasGotLongPress = false;
                hasLongPressMessage = false;
                hasSetupOperationView = false;

                // The dispatch callback sees ACTION_DOWN first; if it claims it, the whole
                // sequence is forwarded and no gesture detection runs.
                if (dispatchEventCallback.processEvent(event)) {
                    currentState = STATE_DISPATCH;
                }

                // Tap and long-press tracking starts only when the stream was not claimed. The
                // long-press message is posted 300 ms ahead and fires only if no later check
                // clears the long-press region first.
                if (currentState == STATE_NONE && (inMultiTouchTapRegion || inMultiTouchLongPressRegion)) {
                    firstDownTime = SystemClock.uptimeMillis();
                    saveMultiTouchPoint(event, touchPointList, false);
                    if (inMultiTouchLongPressRegion) {
                        handler.sendEmptyMessageDelayed(MESSAGE_LONG_PRESS, longPressDownTimeout);
                        hasLongPressMessage = true;
                    }
                }
                // Called for every ACTION_DOWN, claimed or not.
                if (dispatchTouchDownCallBack != null) dispatchTouchDownCallBack.onTouchDown();
                return true;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                // A finger added while undecided is offered to the dispatch callback first, then
                // the two-finger baseline is taken, then the tap and long-press windows are
                // narrowed.
                if (currentState == STATE_NONE) {
                    if (dispatchEventCallback.processEvent(event)) {
                        currentState = STATE_DISPATCH;
                        inMultiTouchLongPressRegion = false;
                    }

                    if (currentState == STATE_NONE) {
                        // Exactly two fingers resets the transform baseline; a third finger
                        // instead rules out transforms for the sequence, while the two-finger
                        // baseline is kept.
                        if (event.getPointerCount() == 2) {
                            saveMultiTouchPoint(event, pressedPoint, true);
                        } else if (event.getPointerCount() > 2) {
                            hasGotMoreThan2Points = true;
                        }
                    }

                    // No new finger may join a tap or long press after a lift or after a long
                    // press has already fired.
                    if (hasGotUpEvent || hasGotLongPress) {
                        inMultiTouchTapRegion = false;
                        inMultiTouchLongPressRegion = false;
                    }
                    // All fingers must land within longPressDownTimeout of the first down; for
                    // example, a second finger at 350 ms ends the long press.
                    if (inMultiTouchLongPressRegion && !checkLongPressDownTime()) {
                        inMultiTouchLongPressRegion = false;
                    }

                    // Removing the queued message here keeps handleMessage from firing for a
                    // region that was just cleared.
                    if (!inMultiTouchLongPressRegion && hasLongPressMessage) {
                        handler.removeMessages(MESSAGE_LONG_PRESS);
                        hasLongPressMessage = false;
                    }

                    // Records the new finger and refreshes the positions of earlier ones, which
                    // become the reference for the slop check.
                    if (currentState == STATE_NONE && (inMultiTouchTapRegion || inMultiTouchLongPressRegion)) {
                        saveMultiTouchPoint(event, touchPointList, false);
                    }
                    return true;
                } else if (currentState == STATE_DISPATCH) {
                    break;
                } else if (currentState == STATE_APP_TRANSFORM) {

                } else if (currentState == STATE_OBJECT_TRANSFORM) {
                    // A finger returning to make two again restarts the object transform from a
                    // new baseline; the next move reclassifies the type.
                    if (objectTransformCallback != null && event.getPointerCount() == 2) {
                        saveMultiTouchPoint(event, pressedPoint, true);
                        objectTransformCallback.onTransformStart();
                        objectTransformType = TRANSFORM_NONE;
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                // Transform detection needs some transform enabled, exactly two fingers, no third
                // finger so far, and no fired long press.
                if (currentState == STATE_NONE && !hasGotLongPress) {
                    if ((objectTransformCallback != null || canAppScale || canAppTranslate) && event.getPointerCount() == 2 && !hasGotMoreThan2Points) {
                        saveMultiTouchPoint(event, currentPoint, true);

                        // Checks only that the same pointer ids are present; positions are not
                        // compared here.
                        if (checkPointsAreSame(pressedPoint, currentPoint)) {
                            PointF pressedPoint1 = pressedPoint.valueAt(0);
                            PointF pressedPoint2 = pressedPoint.valueAt(1);
                            PointF currentPoint1 = currentPoint.valueAt(0);
                            PointF currentPoint2 = currentPoint.valueAt(1);
                            // Nothing is decided until at least one finger leaves the touch slop
                            // around its baseline position.
                            if (checkPointsDistanceGT(currentPoint1, pressedPoint1, touchSlop)
                                    || checkPointsDistanceGT(currentPoint2, pressedPoint2, touchSlop)) {

                                // Classified with all three kinds allowed and a 0.2 cm travel
                                // threshold, so an object can claim a rotate or scale even when
                                // the app itself can only pan.
                                int transformType = getTransformType(pressedPoint.valueAt(0),
                                        pressedPoint.valueAt(1),
                                        currentPoint.valueAt(0),
                                        currentPoint.valueAt(1),
                                        0.2f * oneCm,
                                        true,
                                        true,
                                        true);
                                // A non-translate motion whose baseline points hit an object goes
                                // to the object; any other motion goes to the app if it can zoom
                                // or pan, and updateAppTransform then reclassifies it with the
                                // app's own limits. A translate never goes to the object.
                                if (transformType != TRANSFORM_NONE) {
                                    if (transformType != TRANSFORM_TRANSLATE
                                            && objectTransformCallback != null
                                            && objectTransformCallback.hitObjectBounds(
                                            pressedPoint1.x,
                                            pressedPoint1.y,
                                            pressedPoint2.x,
                                            pressedPoint2.y)) {
                                        currentState = STATE_OBJECT_TRANSFORM;
                                        objectTransformCallback.onTransformStart();

                                        objectTransformType = TRANSFORM_NONE;
                                        updateObjectTransform();
                                    } else if (canAppScale || canAppTranslate) {
                                        currentState = STATE_APP_TRANSFORM;
                                        appTransformType = TRANSFORM_NONE;
                                        updateAppTransform();
                                    }
                                }
                            }
                        }
                    }

                    // While still undecided the move goes to the dispatch callback; once a
                    // transform has started, a synthetic cancel tells the callback to drop
                    // whatever it began, and tap and long press end.
                    if (currentState == STATE_NONE) {
                        if (dispatchEventCallback.processEvent(event)) {
                            currentState = STATE_DISPATCH;
                            inMultiTouchLongPressRegion = false;
                        }
                    } else {
                        dispatchCancelEvent();
                        inMultiTouchTapRegion = false;
                        inMultiTouchLongPressRegion = false;
                    }

                    // Any finger beyond the slop from its recorded point ends both tap and long
                    // press; passing 200 ms since the first down ends only the tap.
                    if (currentState == STATE_NONE && (inMultiTouchTapRegion || inMultiTouchLongPressRegion)) {
                        boolean result = checkMultiTouchSlop(event, touchPointList, touchSlop);
                        if (!result || !checkMultiTouchTapTimeout()) {
                            inMultiTouchTapRegion = false;
                        }
                        if (!result) {
                            inMultiTouchLongPressRegion = false;
                        }
                    }

                    // Any step above that cleared the long-press region also withdraws the pending
                    // message.
                    if (!inMultiTouchLongPressRegion && hasLongPressMessage) {
                        handler.removeMessages(MESSAGE_LONG_PRESS);
                        hasLongPressMessage = false;
                    }
                    return true;
                } else if (currentState == STATE_APP_TRANSFORM && (canAppScale || canAppTranslate)) {
                    if (event.getPointerCount() == 2) {
                        saveMultiTouchPoint(event, currentPoint, true);
                        if (checkPointsAreSame(pressedPoint, currentPoint)) {
                            updateAppTransform();
                        }
                    }
                    return true;
                } else if (currentState == STATE_OBJECT_TRANSFORM && objectTransformCallback != null) {
                    if (event.getPointerCount() == 2) {
                        saveMultiTouchPoint(event, currentPoint, true);
                        if (checkPointsAreSame(pressedPoint, currentPoint)) {
                            updateObjectTransform();
                        }
                    }
                    return true;
                } else if (currentState == STATE_DISPATCH) {
                    break;
                }
                // Any other combination swallows the move.
                return true;
            }
            // Handles every action without its own case, ACTION_CANCEL among them; Java matches
            // all case labels before default whatever their order, so ACTION_POINTER_UP and
            // ACTION_UP below never reach here.
            default: {
                if (currentState == STATE_NONE) {
                    if (dispatchEventCallback.processEvent(event)) {
                        currentState = STATE_DISPATCH;
                    }
                    if (event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                        inMultiTouchLongPressRegion = false;
                        if (hasLongPressMessage) {
                            handler.removeMessages(MESSAGE_LONG_PRESS);
                            hasLongPressMessage = false;
                        }
                    }
                    return true;
                } else if (currentState == STATE_DISPATCH) {
                    break;
                } else if (event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                    if (currentState == STATE_APP_TRANSFORM && appTransformType == TRANSFORM_SCALE && hasSetupOperationView) {
                        confirmAppScale();
                        hasSetupOperationView = false;
                    } else if (currentState == STATE_OBJECT_TRANSFORM && objectTransformCallback != null
                            && objectTransformType != TRANSFORM_NONE) {
                        endObjectTransform();
                        objectTransformType = TRANSFORM_NONE;
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                // Set in every state, so later fingers cannot rejoin a tap or long press.
                hasGotUpEvent = true;
                if (currentState == STATE_NONE) {
                    if (dispatchEventCallback.processEvent(event)) {
                        currentState = STATE_DISPATCH;
                    }
                    // A lift keeps the tap alive only while undecided and without a long press;
                    // the long press ends on any lift.
                    if (currentState != STATE_NONE || hasGotLongPress) {
                        inMultiTouchTapRegion = false;
                    }
                    inMultiTouchLongPressRegion = false;
                    if (hasLongPressMessage) {
                        handler.removeMessages(MESSAGE_LONG_PRESS);
                        hasLongPressMessage = false;
                    }
                    return true;
                } else if (currentState == STATE_OBJECT_TRANSFORM) {
                    if (objectTransformCallback != null) {
                        // getPointerCount still includes the lifting finger, so 2 means two
                        // fingers become one; the transform is ended and waits for a second finger
                        // to return.
                        if (event.getPointerCount() == 2) {
                            if (objectTransformType != TRANSFORM_NONE) {
                                endObjectTransform();
                            }
                            objectTransformType = TRANSFORM_NONE;
                        }
                    }
                    return true;
                } else if (currentState == STATE_DISPATCH) {
                    break;
                }
                return true;
            }
            case MotionEvent.ACTION_UP: {
                // A tap is reported only if the sequence stayed undecided, no long press fired,
                // tracking survived every check, and the last finger lifts within 200 ms of the
                // first down.
                if (currentState == STATE_NONE) {
                    dispatchEventCallback.processEvent(event);
                    if (!hasGotLongPress && inMultiTouchTapRegion && checkMultiTouchTapTimeout()) {
                        inMultiTouchTapRegion = false;
                        notifyMultiTouchTap();
                    }
                    inMultiTouchLongPressRegion = false;
                    if (hasLongPressMessage) {
                        handler.removeMessages(MESSAGE_LONG_PRESS);
                        hasLongPressMessage = false;
                    }
                } else if (currentState == STATE_DISPATCH) {
                    dispatchEventCallback.processEvent(event);
                } else if (currentState == STATE_APP_TRANSFORM && (canAppScale || canAppTranslate)) {
                    // ACTION_UP carries only the last pointer, so this is where the app transform
                    // is confirmed.
                    if (event.getPointerCount() == 1) {
                        confirmAppTransform();
                        currentState = STATE_NONE;
                    }
                } else if (currentState == STATE_OBJECT_TRANSFORM) {

                }
                // Every ACTION_UP returns to STATE_NONE and recycles the saved events, after all
                // the callbacks above have used them.
                currentState = STATE_NONE;
                freeEvent();
                return true;
            }
        }
        // Reached only through a break from STATE_DISPATCH, forwarding the event unchanged.
        dispatchEventCallback.processEvent(event);
        return true;
    }

    /**
     * Classification passes false for translate, so only scale or rotate can be chosen and the
     * translate argument is null. It returns NONE while both fingers have moved under 0.2 cm, so
     * the next move retries. Once a kind is set, each move reports only that component, relative
     * to the baseline.
     */
    private void updateObjectTransform() {
        if (objectTransformType == TRANSFORM_NONE) {
            objectTransformType = getTransformType(
                    pressedPoint.valueAt(0),
                    pressedPoint.valueAt(1),
                    currentPoint.valueAt(0),
                    currentPoint.valueAt(1),
                    0.2f * oneCm,
                    false,
                    true,
                    true);
        }
        if (objectTransformType != TRANSFORM_NONE) {
            float[][] result = processObjectTransform();
            if (result != null && result.length >= 3) {
                objectTransformCallback.onTransformChange(
                        objectTransformType == TRANSFORM_SCALE ? result[0] : null,
                        objectTransformType == TRANSFORM_ROTATE ? result[1] : null,
                        objectTransformType == TRANSFORM_TRANSLATE ? result[2] : null
                );
            }
        }
    }

    /**
     * Scale is the ratio of finger spacings, angle is the change in direction of the line from
     * finger one to finger two in degrees, and translation is the shift of the midpoint. For
     * example, baseline (0,0),(200,0) and current (0,0),(0,300) give scale 1.5, angle 90 and
     * translation (-100,150). The angle is a raw difference of two atan2 results, so it lies
     * between -360 and 360.
     */
    private float[][] processObjectTransform() {
        PointF pressedPoint1 = pressedPoint.valueAt(0);
        PointF pressedPoint2 = pressedPoint.valueAt(1);
        PointF currentPoint1 = currentPoint.valueAt(0);
        PointF currentPoint2 = currentPoint.valueAt(1);
        float dx1 = pressedPoint2.x - pressedPoint1.x;
        float dy1 = pressedPoint2.y - pressedPoint1.y;
        float dx2 = currentPoint2.x - currentPoint1.x;
        float dy2 = currentPoint2.y - currentPoint1.y;
        float centerX1 = (pressedPoint1.x + pressedPoint2.x) / 2;
        float centerY1 = (pressedPoint1.y + pressedPoint2.y) / 2;
        float centerX2 = (currentPoint1.x + currentPoint2.x) / 2;
        float centerY2 = (currentPoint1.y + currentPoint2.y) / 2;

        float totalDis1 = PointF.length(dx1, dy1);
        float totalDis2 = PointF.length(dx2, dy2);
        float scale = totalDis2 / totalDis1;

        double radian1 = Math.atan2(dy1, dx1);
        double radian2 = Math.atan2(dy2, dx2);
        float angle = (float) Math.toDegrees((radian2 - radian1));
        float translateDx = centerX2 - centerX1;
        float translateDy = centerY2 - centerY1;

        return new float[][]{{scale}, {angle}, {translateDx, translateDy}};
    }

    /**
     * Classified once with the app's own capabilities and no rotation; if scale is not allowed and
     * no translate matches, the type stays NONE and the next move retries. Starting a scale builds
     * the overlay before notifying; starting a translate notifies twice, once with the saved down
     * event and once with the saved pointer-down event.
     */
    private void updateAppTransform() {
        if (appTransformType == TRANSFORM_NONE) {
            appTransformType = getTransformType(
                    pressedPoint.valueAt(0),
                    pressedPoint.valueAt(1),
                    currentPoint.valueAt(0),
                    currentPoint.valueAt(1),
                    0.2f * oneCm,
                    canAppTranslate,
                    canAppScale,
                    false);
            if (appTransformType == TRANSFORM_SCALE) {
                setupOperationView();
                hasSetupOperationView = true;
                appTransformCallback.onScaleStarted();
            } else if (appTransformType == TRANSFORM_TRANSLATE) {
                // The start centre is the midpoint of the baseline fingers, while the later change
                // and finish calls use the current midpoint.
                PointF currentPoint1 = pressedPoint.valueAt(0);
                PointF currentPoint2 = pressedPoint.valueAt(1);
                float centerX2 = (currentPoint1.x + currentPoint2.x) / 2;
                float centerY2 = (currentPoint1.y + currentPoint2.y) / 2;

                // 修改downEvent中的坐标
                downEvent.setLocation(moveEvent.getX(), moveEvent.getY());
                // setLocation offsets every pointer of an event, so both saved events are shifted
                // until their first pointer sits where the latest move's first pointer is.
                pointerDownEvent.setLocation(moveEvent.getX(), moveEvent.getY());

                appTransformCallback.onTranslateStarted(centerX2, centerY2, downEvent);
                appTransformCallback.onTranslateStarted(centerX2, centerY2, pointerDownEvent);
            }
        }

        // Every update after a kind is chosen forwards the current positions; NONE forwards
        // nothing.
        if (appTransformType == TRANSFORM_TRANSLATE) {
            updateAppTranslate();
        } else if (appTransformType == TRANSFORM_SCALE) {
            updateAppScale();
        }
    }

    /**
     * Builds the zoom overlay from the current two fingers and places it over the app view, which
     * becomes INVISIBLE, keeping its layout, until confirmAppScale shows it again.
     */
    private void setupOperationView() {
        if (scaleOperateView == null) {
            scaleOperateView = new ScaleOperateView(activity);
        } else {
            ViewParent viewParent = scaleOperateView.getParent();
            ViewGroup parent = viewParent != null ? (ViewGroup) viewParent : null;
            if (parent != null) {
                parent.removeView(scaleOperateView);
            }
        }

        Number vl = (Number) MainApp.getInstance().getActionValue(13);
        // The starting zoom is read as a percentage, with 100 used when no value is set; for
        // example, 150 gives initScale 1.5.
        float initZoomValue = vl != null ? vl.floatValue() : 100.f;
        Resources resources = activity.getResources();
        
        ViewGroup vg = appTransformCallback.getViewContainer();
        View appView = appTransformCallback.getAppView();

        ScaleOperateView scaleOperateView = this.scaleOperateView;
        Bitmap scaleBuffer = null;
        int parentWidth = vg.getWidth();
        int parentHeight = vg.getHeight();
        // parentWidth and parentHeight size the slide buffer; for sheets the height is first
        // reduced by 1.1 times ClipContent.BOTTOM_OFFSET.
        if (appView instanceof SheetTable) {
            parentHeight = (int) (parentHeight - ClipContent.BOTTOM_OFFSET * 1.1);
        }

        PointF currentPoint1 = currentPoint.valueAt(0);
        PointF currentPoint2 = currentPoint.valueAt(1);
        // The overlay's centre starts at the middle of the container, not at the fingers.
        PointF pointCentre = new PointF(vg.getWidth() / 2f, vg.getHeight() / 2f);
        float initScale = initZoomValue / 100f;
        //初始化缩放大小框大小
        float minScaleFactor = 0.3f;
        // Zoom limits default to 0.3 to 4 times.
        float maxScaleFactor = 4f;
        if (appView instanceof WordControl) {
            // On phones the document's fit zoom raises the minimum when it is below the maximum:
            // fitZoom 50 gives 0.5, fitZoom 20 keeps 0.3, and fitZoom 450 is ignored.
            if (SystemConfig.PHONE) {
                int fitZoom = MainApp.getInstance().getWpFitZoom(true);
                if (fitZoom / 100f < maxScaleFactor) {
                    minScaleFactor = Math.max(minScaleFactor, fitZoom / 100f);
                }
            }
        } else if(appView instanceof SheetTable){
            scaleOperateView.setBackgroundResource(android.R.color.white);
        }else if (appView instanceof SlideView) {
            // The slide is rendered once into the buffer: filled with the background colour,
            // shifted by the view's scroll so the visible area lands at the origin, clipped to
            // that area and drawn; the canvas is restored before the getIsfKit() layer is drawn on
            // top without the shift.
            scaleBuffer = getScaleBufferBitmap(parentWidth, parentHeight);
            Canvas scaleBufferCanvas = getScaleBufferCanvas(scaleBuffer);
            int save = scaleBufferCanvas.save();
            float startX = appView.getScrollX();
            float startY = appView.getScrollY();
            scaleBufferCanvas.drawColor(0xfffafafa);
            scaleBufferCanvas.translate(-startX, -startY);
            scaleBufferCanvas.clipRect(startX, startY, startX + parentWidth, startY + parentHeight);
            ((SlideView) appView).onDraw(scaleBufferCanvas);
            scaleBufferCanvas.restoreToCount(save);
            MainApp.getInstance().getIsfKit().draw(scaleBufferCanvas, false);
            // For slides the minimum is the smaller of 0.3 and the callback's initial zoom.
            minScaleFactor = Math.min(0.3f, appTransformCallback.getInitZoomValue());
            scaleOperateView.setBackgroundColor(0xfffafafa);
        }
        // init receives a null buffer for every view type except slides.
        scaleOperateView.init(scaleBuffer, currentPoint1, currentPoint2, pointCentre, initScale, minScaleFactor, maxScaleFactor);

        ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        if (appView instanceof WordControl) {
            scaleOperateView.initForWP((WordControl) appView);
        }else if(appView instanceof SheetTable){
            scaleOperateView.initForSS((SheetTable)appView);
        }

        // Attached only after full initialisation; MATCH_PARENT makes the overlay cover the
        // container.
        vg.addView(scaleOperateView, params);
        appView.setVisibility(View.INVISIBLE);
    }
    
    /**
     * Builds the same overlay without fingers, for a zoom driven by updateZoomAnimator and ended
     * by stopZoomAnimator. It sets no zoom limits, uses the container's centre and reports
     * onScaleStarted itself. The three calls must come in that order, because the other two use
     * scaleOperateView directly.
     */
    public void startZoomAnimator() {
        if(scaleOperateView == null) {
            scaleOperateView = new ScaleOperateView(activity);
        } else {
            ViewParent viewParent = scaleOperateView.getParent();
            ViewGroup parent = viewParent != null ? (ViewGroup) viewParent : null;
            if (parent != null) {
                parent.removeView(scaleOperateView);
            }
        }
        
        ScaleOperateView scaleOperateView = this.scaleOperateView;
        Bitmap scaleBuffer = null;
        Number vl = (Number) MainApp.getInstance().getActionValue(13);
        float initZoomValue = vl != null ? vl.floatValue() : 100.f;
        Resources resources = activity.getResources();
        ViewGroup vg = appTransformCallback.getViewContainer();
        View appView = appTransformCallback.getAppView();
        
        int parentWidth = vg.getWidth();
        int parentHeight = vg.getHeight();
        if (appView instanceof SheetTable) {
            parentHeight = (int) (parentHeight - ClipContent.BOTTOM_OFFSET * 1.1);
        }
        
        PointF pointCentre = new PointF(vg.getWidth() / 2f, vg.getHeight() / 2f);
        float initScale = initZoomValue / 100f;
        // Word views get no special background or buffer; sheets get a white background and slides
        // the rendered buffer, as in setupOperationView.
        if (!(appView instanceof WordControl)) {
            if(appView instanceof SheetTable){
                scaleOperateView.setBackgroundResource(android.R.color.white);
            }else if (appView instanceof SlideView) {
                scaleBuffer = getScaleBufferBitmap(parentWidth, parentHeight);
                Canvas scaleBufferCanvas = getScaleBufferCanvas(scaleBuffer);
                int save = scaleBufferCanvas.save();
                float startX = appView.getScrollX();
                float startY = appView.getScrollY();
                scaleBufferCanvas.drawColor(0xfffafafa);
                scaleBufferCanvas.translate(-startX, -startY);
                scaleBufferCanvas.clipRect(startX, startY, startX + parentWidth, startY + parentHeight);
                ((SlideView) appView).onDraw(scaleBufferCanvas);
                scaleBufferCanvas.restoreToCount(save);
                MainApp.getInstance().getIsfKit().draw(scaleBufferCanvas, false);
                scaleOperateView.setBackgroundColor(0xfffafafa);
            }
        }
        scaleOperateView.init2(scaleBuffer, pointCentre, initScale);
        
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        if (appView instanceof WordControl) {
            scaleOperateView.initForWP((WordControl) appView);
        }else if(appView instanceof SheetTable){
            scaleOperateView.initForSS((SheetTable)appView);
        }
        
        vg.addView(scaleOperateView, params);
        appView.setVisibility(View.INVISIBLE);
        appTransformCallback.onScaleStarted();
    }
    
    /**
     * Shows the app view, detaches and frees the overlay, then confirms the caller's zoom with the
     * overlay's current centre; it does not change hasSetupOperationView or currentState.
     */
    public void stopZoomAnimator(float zoom) {
        View appView = appTransformCallback.getAppView();
        ViewGroup vg = appTransformCallback.getViewContainer();
        appView.setVisibility(View.VISIBLE);
        vg.removeView(scaleOperateView);
        scaleOperateView.freeBuffer();
        PointF pointCenter = scaleOperateView.getPointCenter();
        appTransformCallback.onScaleConfirm(zoom, pointCenter);
    }
    
    /**
     * Moves the overlay to the given zoom and reports the same value as the change.
     */
    public void updateZoomAnimator(float zoom) {
        scaleOperateView.update2(zoom);
        appTransformCallback.onScaleChanged(zoom);
    }

    /**
     * Reports the current midpoint of the two fingers with the latest saved move event.
     */
    private void updateAppTranslate() {
        PointF currentPoint1 = currentPoint.valueAt(0);
        PointF currentPoint2 = currentPoint.valueAt(1);
        float centerX2 = (currentPoint1.x + currentPoint2.x) / 2;
        float centerY2 = (currentPoint1.y + currentPoint2.y) / 2;

        appTransformCallback.onTranslateChanged(centerX2, centerY2, moveEvent);
    }

    /**
     * The overlay turns the two current positions into a scale factor, which is passed on
     * unchanged.
     */
    private void updateAppScale() {
        float scaleFactor = scaleOperateView.updateScale(
                currentPoint.valueAt(0),
                currentPoint.valueAt(1));
        appTransformCallback.onScaleChanged(scaleFactor);
    }

    /** Reports the object transform's final values for its type to the callback. */
    private void endObjectTransform() {
        // Values come from the last two-finger move, because lifts and cancels do not update
        // currentPoint, so they match the final onTransformChange.
        float[][] result = processObjectTransform();
        if (result != null && result.length >= 3) {
            objectTransformCallback.onTransformEnd(
                    objectTransformType == TRANSFORM_SCALE ? result[0] : null,
                    objectTransformType == TRANSFORM_ROTATE ? result[1] : null,
                    objectTransformType == TRANSFORM_TRANSLATE ? result[2] : null
            );
        }
    }

    /**
     * A scale is confirmed only if its overlay was set up, a translate is finished at the last
     * recorded midpoint, and TRANSFORM_NONE ends with no callback.
     */
    private void confirmAppTransform() {
        if (appTransformType == TRANSFORM_SCALE && hasSetupOperationView) {
            confirmAppScale();
        } else if (appTransformType == TRANSFORM_TRANSLATE) {
            confirmAppTranslate();
        }
    }

    /**
     * The final scale comes from the last two finger positions; the app view is shown and the
     * overlay removed and freed before onScaleConfirm is called.
     */
    private void confirmAppScale() {
        float finalScale = scaleOperateView.confirmScale(currentPoint.valueAt(0), currentPoint.valueAt(1));
        PointF pointCentre = scaleOperateView.getPointCenter();

        View appView = appTransformCallback.getAppView();
        ViewGroup vg = appTransformCallback.getViewContainer();
        appView.setVisibility(View.VISIBLE);
        vg.removeView(scaleOperateView);
        scaleOperateView.freeBuffer();
        appTransformCallback.onScaleConfirm(finalScale, pointCentre);
    }

    /**
     * The synthetic cancel has one pointer at (0,0) and the current time; it is recycled right
     * after the call, so the callback must not keep it.
     */
    private void dispatchCancelEvent() {
        long now = SystemClock.uptimeMillis();
        MotionEvent cancelEvent = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0);
        dispatchEventCallback.processEvent(cancelEvent);
        cancelEvent.recycle();
    }

    /**
     * Finishes with the midpoint of the last two-finger move and the copy of the ACTION_UP being
     * handled.
     */
    private void confirmAppTranslate() {
        PointF currentPoint1 = currentPoint.valueAt(0);
        PointF currentPoint2 = currentPoint.valueAt(1);
        float centerX2 = (currentPoint1.x + currentPoint2.x) / 2;
        float centerY2 = (currentPoint1.y + currentPoint2.y) / 2;
        appTransformCallback.onTranslateFinished(centerX2, centerY2, upEvent);
    }

    /**
     * Reuses the cached bitmap while the requested size matches; a size change recycles it and
     * allocates a new ARGB_8888 bitmap.
     */
    private Bitmap getScaleBufferBitmap(int width, int height) {
        if (scaleBufferBitmap != null) {
            if (scaleBufferBitmap.getWidth() != width || scaleBufferBitmap.getHeight() != height) {
                scaleBufferBitmap.recycle();
                scaleBufferBitmap = null;
            }
        }
        if (scaleBufferBitmap == null) {
            scaleBufferBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        return scaleBufferBitmap;
    }

    /**
     * One canvas is kept and pointed at whatever bitmap is passed in.
     */
    private Canvas getScaleBufferCanvas(Bitmap scaleBufferBitmap) {
        if (scaleBufferCanvas == null) {
            scaleBufferCanvas = new Canvas(scaleBufferBitmap);
        } else {
            scaleBufferCanvas.setBitmap(scaleBufferBitmap);
        }
        return scaleBufferCanvas;
    }

    /**
     * True only if every current pointer was recorded before and none moved farther than the given
     * value, which is compared as a plain distance; an unrecorded pointer counts as moved.
     */
    private static boolean checkMultiTouchSlop(MotionEvent e, SparseArray<PointF> pointsFrame, float touchSlopSquare) {
        PointF point = new PointF();
        int pointerCount = e.getPointerCount();
        for (int i = 0; i < pointerCount; i++) {
            int id = e.getPointerId(i);
            float x = e.getX(i);
            float y = e.getY(i);
            PointF oldPoint = pointsFrame.get(id);

            if (oldPoint == null) {
                return false;
            }
            point.set(x, y);
            if (checkPointsDistanceGT(point, oldPoint, touchSlopSquare)) {
                return false;
            }
        }
        return true;
    }

    /**
     * True while less than 200 ms have passed since firstDownTime.
     */
    private boolean checkMultiTouchTapTimeout() {
        return SystemClock.uptimeMillis() < firstDownTime + tapTimeout;
    }

    /**
     * Offers the number of recorded fingers to the callback; only if it accepts are the recorded
     * points handed over in pointer-id order, and only then does this return true.
     */
    private boolean notifyMultiTouchLongPress() {
        boolean gotLongPress = false;
        int count = touchPointList.size();
        if (multiTouchLongPressCallback.acceptMultiTouchLongPress(count)) {
            gotLongPress = true;
            PointF[] points = new PointF[count];
            for (int i = 0; i < count; i++) {
                points[i] = touchPointList.valueAt(i);
            }
            multiTouchLongPressCallback.onMultiTouchLongPress(points);
        }
        return gotLongPress;
    }

    /**
     * Passes the recorded positions of every finger seen in the sequence, in pointer-id order,
     * including fingers that have lifted.
     */
    private void notifyMultiTouchTap() {
        int count = touchPointList.size();
        PointF[] points = new PointF[count];
        for (int i = 0; i < count; i++) {
            points[i] = touchPointList.valueAt(i);
        }
        multiTouchTapCallback.onMultiTouchTap(points);
    }

    /**
     * Requires the same count and the same id at each index; because SparseArray keeps its keys
     * sorted, this means the same set of fingers.
     */
    private static boolean checkPointsAreSame(SparseArray<PointF> pressedPoint, SparseArray<PointF> currentPoint) {
        if (pressedPoint.size() != currentPoint.size()) {
            return false;
        }
        int size = pressedPoint.size();
        for (int i = 0; i < size; i++) {
            if (pressedPoint.keyAt(i) != currentPoint.keyAt(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Arguments are the two baseline fingers, then the same two fingers now. Translate needs the
     * spacing to stay within 0.5 cm, both fingers moving by lengths within 0.5 cm of each other,
     * the line between them turning under 30 degrees, and their travels pointing the same way.
     * Rotate needs the farther-moving finger (finger two on a tie) to travel within 45 degrees of
     * perpendicular to that line. Translate wins over rotate; anything else is scale if allowed.
     */
    private static int getTransformType(PointF fingerPoint1, PointF fingerPoint2, PointF fingerPoint3, PointF fingerPoint4, float threshold, boolean needTranslate, boolean needScale, boolean needRotate) {
        float pressedDx1 = fingerPoint3.x - fingerPoint1.x;
        float pressedDy1 = fingerPoint3.y - fingerPoint1.y;
        float currentDx2 = fingerPoint4.x - fingerPoint2.x;
        float currentDy2 = fingerPoint4.y - fingerPoint2.y;
        float pressedDis = PointF.length(pressedDx1, pressedDy1);
        float currentDis = PointF.length(currentDx2, currentDy2);

        // With 100 px per cm the threshold is 20 px; travels of 10 and 15 px give NONE, so the
        // caller retries on the next move.
        if (threshold > 0) {
            if (pressedDis < threshold && currentDis < threshold) {
                return TRANSFORM_NONE;
            }
        }

        // 指掌方向
        float directionDx = fingerPoint2.x - fingerPoint1.x;
        float directionDy = fingerPoint2.y - fingerPoint1.y;
        // directionAngle is the reversed line from finger one to finger two; only its ±90 degree
        // perpendiculars are used, and these are the same lines as those of directionAngle2.
        float directionAngle = (float) Math.toDegrees(Math.atan2(-directionDy, -directionDx));
        float directionAngle2 = (float) Math.toDegrees(Math.atan2(directionDy, directionDx));

        float currentDirectionDx = fingerPoint4.x - fingerPoint3.x;
        float currentDirectionDy = fingerPoint4.y - fingerPoint3.y;
        float currentDirectionAngle = (float) Math.toDegrees(Math.atan2(currentDirectionDy, currentDirectionDx));

        float pressedDirectionDis = PointF.length(directionDx, directionDy);
        float currentDirectionDis = PointF.length(currentDirectionDx, currentDirectionDy);


        float pressedFingerAngle = (float) Math.toDegrees(Math.atan2(pressedDy1, pressedDx1));
        float currentFingerAngle = (float) Math.toDegrees(Math.atan2(currentDy2, currentDx2));

        boolean isTranslate = false;
        boolean isRotate = false;

        if (needTranslate) {
            // 指掌两点紧贴
            float stickThreshold = 0.5f * oneCm;
            // At 100 px per cm a spacing change from 200 to 240 px is within 50 px and counts as
            // stuck; 200 to 300 does not.
            boolean isStickedFinger = Math.abs(currentDirectionDis - pressedDirectionDis) <= stickThreshold;

            // Finger平移
            boolean isFingerTranslate = pressedDis > 0
                    && currentDis > 0
                    && Math.abs(currentDis - pressedDis) <= stickThreshold
                    && (checkDegrees(directionAngle2, 30, currentDirectionAngle)
                    && (pressedDx1 * currentDx2 > 0 && pressedDy1 * currentDy2 > 0
                    || checkDegrees(pressedFingerAngle, 30, currentFingerAngle)));

            // "Same way" means both x and y travels share sign, or the two travel angles differ by
            // under 30 degrees.
            isTranslate = isStickedFinger && isFingerTranslate;
        }

        // Example: baseline (0,0),(200,0) with finger two moving to (200,60) while finger one
        // stays. Finger two moved farther, and its 90 degree travel matches a perpendicular of the
        // 0 degree line, so this is a rotate. Spreading the fingers apart along the line matches
        // neither translate nor rotate, so it scales.
        if (needRotate) {
            // 手指拨动
            boolean isFingerTransform = pressedDis > currentDis
                    ? !checkDegrees(directionAngle + 90, 45, pressedFingerAngle)
                    && !checkDegrees(directionAngle - 90, 45, pressedFingerAngle)
                    : !checkDegrees(directionAngle2 + 90, 45, currentFingerAngle)
                    && !checkDegrees(directionAngle2 - 90, 45, currentFingerAngle);

            isRotate = !isFingerTransform;

        }

        if (isTranslate && needTranslate) {
            return TRANSFORM_TRANSLATE;
        } else if (isRotate && needRotate) {
            return TRANSFORM_ROTATE;
        } else {
            return needScale ? TRANSFORM_SCALE : TRANSFORM_NONE;
        }
    }

    /**
     * Wraps an angle into [0, 360) by whole turns; for example, -90 becomes 270 and 450 becomes
     * 90.
     */
    private static float fixDegrees360(float degrees) {
        while (degrees < 0) {
            degrees += 360;
        }
        while (degrees >= 360) {
            degrees -= 360;
        }

        return degrees;
    }

    /**
     * True when the two angles are strictly closer than the tolerance around the circle; 350 and
     * 10 differ by -340, and -340 + 360 = 20, which is within 30.
     */
    private static boolean checkDegrees(float degrees0, float expectErrorDegrees, float degrees1) {
        degrees0 = fixDegrees360(degrees0);
        degrees1 = fixDegrees360(degrees1);

        float deltaValue = degrees1 - degrees0;
        expectErrorDegrees = Math.abs(expectErrorDegrees);
        if ((deltaValue < expectErrorDegrees && deltaValue > -expectErrorDegrees)
                || (deltaValue + 360 < expectErrorDegrees && deltaValue + 360 > -expectErrorDegrees)
                || (deltaValue - 360 < expectErrorDegrees && deltaValue - 360 > -expectErrorDegrees)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The comparison is strict, so a move of exactly the distance does not count.
     */
    private static boolean checkPointsDistanceGT(PointF point1, PointF point2, float distance) {
        float deltaX = point2.x - point1.x;
        float deltaY = point2.y - point1.y;
        return PointF.length(deltaX, deltaY) > distance;
    }

    /**
     * Keeps one copy per action kind and recycles the previous copy; the framework may reuse the
     * incoming event after onTouch returns, hence the copy. ACTION_POINTER_UP, ACTION_CANCEL and
     * other actions are not saved.
     */
    private void saveEvent(MotionEvent motionEvent) {
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                if (downEvent != null) {
                    downEvent.recycle();
                    downEvent = null;
                }
                downEvent = MotionEvent.obtain(motionEvent);
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                if (pointerDownEvent != null) {
                    pointerDownEvent.recycle();
                    pointerDownEvent = null;
                }
                pointerDownEvent = MotionEvent.obtain(motionEvent);
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                if (moveEvent != null) {
                    moveEvent.recycle();
                    moveEvent = null;
                }
                moveEvent = MotionEvent.obtain(motionEvent);
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (upEvent != null) {
                    upEvent.recycle();
                    upEvent = null;
                }
                upEvent = MotionEvent.obtain(motionEvent);
                break;
            }
            default:
                break;
        }
    }

    private void freeEvent() {
        if (downEvent != null) {
            downEvent.recycle();
            downEvent = null;
        }
        if (pointerDownEvent != null) {
            pointerDownEvent.recycle();
            pointerDownEvent = null;
        }
        if (moveEvent != null) {
            moveEvent.recycle();
            moveEvent = null;
        }
        if (upEvent != null) {
            upEvent.recycle();
            upEvent = null;
        }
    }

    /**
     * With cover the map is emptied first, so it holds exactly the current pointers; without it,
     * earlier pointers stay and are refreshed only while still down. Existing PointF objects are
     * updated in place.
     */
    private static void saveMultiTouchPoint(MotionEvent e, SparseArray<PointF> pointsFrame, boolean cover) {
        if (cover) {
            pointsFrame.clear();
        }
        int pointerCount = e.getPointerCount();

        for (int i = 0; i < pointerCount; i++) {
            int id = e.getPointerId(i);
            float x = e.getX(i);
            float y = e.getY(i);
            PointF point = pointsFrame.get(id);
            if (point == null) {
                point = new PointF();
                pointsFrame.append(id, point);
            }
            point.set(x, y);
        }
    }

    /**
     * True while fewer than 300 ms have passed since firstDownTime.
     */
    private boolean checkLongPressDownTime() {
        return SystemClock.uptimeMillis() < firstDownTime + longPressDownTimeout;
    }

    /**
     * Runs on the handler's thread after longPressDownTimeout. If the press is still eligible it
     * asks the callback, and an accepted press stops later moves from starting transforms and
     * suppresses the tap.
     */
    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case MESSAGE_LONG_PRESS: {
                if (inMultiTouchLongPressRegion) {
                    hasGotLongPress = notifyMultiTouchLongPress();
                }
                hasLongPressMessage = false;
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Scale reports run onScaleStarted, onScaleChanged repeatedly, then onScaleConfirm; translate
     * reports run onTranslateStarted twice, onTranslateChanged repeatedly, then
     * onTranslateFinished. getAppView and getViewContainer must return non-null views whenever the
     * zoom overlay is used.
     */
    public interface AppTransformCallback {
        boolean canScale();

        boolean canTranslate();

        void onScaleStarted();

        void onScaleChanged(float scale);

        void onScaleConfirm(float finalScale, PointF pointCenter);

        void onTranslateStarted(float centreX, float centreY, MotionEvent downEvent);

        void onTranslateChanged(float centreX, float centreY, MotionEvent moveEvent);

        void onTranslateFinished(float centreX, float centreY, MotionEvent upEvent);

        View getAppView();

        ViewGroup getViewContainer();

        /**
         * Used only for slides, as a candidate lower zoom limit.
         */
        float getInitZoomValue();
    }

    /**
     * Returning true claims the sequence, so later events are forwarded without gesture detection
     * until ACTION_UP; it also receives the synthetic cancel events.
     */
    public interface DispatchEventCallback {
        boolean processEvent(MotionEvent motionEvent);
    }

    /**
     * hitObjectBounds receives the two baseline finger positions and decides whether the object or
     * the app gets a non-translate gesture; start, change and end bracket one transform.
     */
    public interface ObjectTransformCallback {

        void onTransformStart();

        void onTransformChange(float[] scaleResult, float[] rotateResult, float[] translateResult);

        void onTransformEnd(float[] scaleResult, float[] rotateResult, float[] translateResult);

        boolean hitObjectBounds(float x1, float y1, float x2, float y2);
    }

    public interface MultiTouchTapCallback {
        void onMultiTouchTap(PointF[] touchPoints);
    }

    /**
     * acceptMultiTouchLongPress receives the number of recorded fingers and decides whether
     * onMultiTouchLongPress runs.
     */
    public interface MultiTouchLongPressCallback {
        boolean acceptMultiTouchLongPress(int touchCount);

        void onMultiTouchLongPress(PointF[] touchPoints);
    }

    /**
     * Notified on every ACTION_DOWN, after the dispatch callback has seen it.
     */
    public interface DispatchTouchDownCallBack {
        void onTouchDown();
    }
}
