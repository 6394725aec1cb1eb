// Stand-in for it.sephiroth's RangeSeekBar (not served by any registry here): a working range slider
// with two thumbs over 0..max, written from its caller (uicomponents PriceRangeSelector).
package it.sephiroth.android.library.rangeseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {

    /** Told of every change of either thumb, and of the start and end of each drag. */
    public interface OnRangeSeekBarChangeListener {
        void onProgressChanged(RangeSeekBar bar, int minValue, int maxValue, boolean fromUser);

        void onStartTrackingTouch(RangeSeekBar bar);

        void onStopTrackingTouch(RangeSeekBar bar);
    }

    private static final int NONE = 0, START = 1, END = 2;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private int max = 100;
    private int progressStart = 0;
    private int progressEnd = 100;
    private int dragging = NONE;
    private OnRangeSeekBarChangeListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    /**
     * The library's own layout attributes, such as the start and end values and the least gap
     * between the thumbs, are not read here, so attrs reach only the View base class.
     */
    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 10 * density;
        TypedValue accent = new TypedValue();
        boolean themed = context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true)
                && accent.type >= TypedValue.TYPE_FIRST_COLOR_INT && accent.type <= TypedValue.TYPE_LAST_COLOR_INT;
        rangePaint.setColor(themed ? accent.data : Color.rgb(0xD3, 0x2F, 0x2F));
        rangePaint.setStrokeWidth(4 * density);
        rangePaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setColor(Color.LTGRAY);
        trackPaint.setStrokeWidth(4 * density);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        setFocusable(true);
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.listener = listener;
    }

    public int getMax() {
        return max;
    }

    /** A new maximum keeps both thumbs inside 0..max. */
    public void setMax(int max) {
        this.max = Math.max(0, max);
        setValues(progressStart, progressEnd, false);
    }

    /** Moves both thumbs; start is kept at or below end, both within 0..max. */
    public void setProgress(int start, int end) {
        setValues(start, end, false);
    }

    private void setValues(int start, int end, boolean fromUser) {
        int newEnd = clamp(end, 0, max);
        int newStart = clamp(start, 0, newEnd);
        boolean changed = newStart != progressStart || newEnd != progressEnd;
        progressStart = newStart;
        progressEnd = newEnd;
        invalidate();
        if (listener != null && (changed || !fromUser)) {
            listener.onProgressChanged(this, progressStart, progressEnd, fromUser);
        }
    }

    private static int clamp(int value, int low, int high) {
        return Math.max(low, Math.min(high, value));
    }

    private float left() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackWidth() {
        return Math.max(1f, getWidth() - getPaddingRight() - thumbRadius - left());
    }

    private float xOf(int value) {
        return max == 0 ? left() : left() + trackWidth() * value / max;
    }

    private int valueAt(float x) {
        return Math.round((x - left()) / trackWidth() * max);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) Math.ceil(thumbRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        canvas.drawLine(left(), y, left() + trackWidth(), y, trackPaint);
        float startX = xOf(progressStart), endX = xOf(progressEnd);
        canvas.drawLine(startX, y, endX, y, rangePaint);
        canvas.drawCircle(startX, y, thumbRadius, rangePaint);
        canvas.drawCircle(endX, y, thumbRadius, rangePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // The nearer thumb is taken; when both sit together, the side of the touch decides.
                float startDistance = Math.abs(event.getX() - xOf(progressStart));
                float endDistance = Math.abs(event.getX() - xOf(progressEnd));
                if (startDistance == endDistance) {
                    dragging = event.getX() < xOf(progressStart) ? START : END;
                } else {
                    dragging = startDistance < endDistance ? START : END;
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                setPressed(true);
                if (listener != null) listener.onStartTrackingTouch(this);
                moveThumb(event.getX());
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                if (dragging == NONE) return false;
                moveThumb(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging == NONE) return false;
                if (event.getActionMasked() == MotionEvent.ACTION_UP) moveThumb(event.getX());
                dragging = NONE;
                setPressed(false);
                if (listener != null) listener.onStopTrackingTouch(this);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** A dragged thumb stops at the other one rather than passing it. */
    private void moveThumb(float x) {
        int value = clamp(valueAt(x), 0, max);
        if (dragging == START) {
            setValues(Math.min(value, progressEnd), progressEnd, true);
        } else if (dragging == END) {
            setValues(progressStart, Math.max(value, progressStart), true);
        }
    }
}
