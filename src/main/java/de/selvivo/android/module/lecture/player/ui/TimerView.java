/*
 * Counts down whole seconds on the main thread and draws the remainder as a ring around a number.
 * start schedules the tick runnable, which lowers the count, redraws and reschedules itself each
 * second. When the count reaches zero it posts TimerFinishedEvent once. pause and stop cancel the
 * pending tick.
 */
package de.selvivo.android.module.lecture.player.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

/**
 * Countdown drawn as a shrinking ring around the remaining seconds. Posts TimerFinishedEvent when
 * it reaches zero.
 */
public class TimerView extends View {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int totalSeconds;
    private int remainingSeconds;
    private boolean isRunning;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // With start(0) the first tick still comes after one second, takes the count to -1 and
            // then posts the event.
            remainingSeconds--;
            invalidate();
            if (remainingSeconds <= 0) {
                isRunning = false;
                EventBus.getDefault().post(new TimerFinishedEvent());
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public TimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public boolean isRunning() {
        return isRunning;
    }

    /**
     * Starts the countdown from the given number of seconds.
     */
    public void start(int seconds) {
        // Removing a pending tick first keeps a restart from running two chains of ticks, which
        // would count at double speed.
        handler.removeCallbacks(tick);
        totalSeconds = seconds;
        remainingSeconds = seconds;
        isRunning = true;
        invalidate();
        handler.postDelayed(tick, 1000);
    }

    public void pause() {
        handler.removeCallbacks(tick);
        isRunning = false;
    }

    /**
     * stop keeps totalSeconds, so onDraw then shows an empty ring and 0.
     */
    public void stop() {
        pause();
        remainingSeconds = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn before the first start, which also avoids dividing by zero below.
        if (totalSeconds == 0) {
            return;
        }
        // For a 120 by 120 view the stroke is 10 px, the ring box runs from 10 to 110 and the text
        // size is 50 px. After start(10) and three ticks, the arc sweeps 360 * 7 / 10 = 252
        // degrees clockwise from the top.
        float strokeWidth = Math.min(getWidth(), getHeight()) / 12f;
        bounds.set(strokeWidth, strokeWidth, getWidth() - strokeWidth, getHeight() - strokeWidth);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawArc(bounds, -90, 360f * remainingSeconds / totalSeconds, false, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(bounds.height() / 2);
        // Subtracting half of descent plus ascent centres the digits vertically on the middle of
        // the ring.
        canvas.drawText(String.valueOf(remainingSeconds), bounds.centerX(),
                bounds.centerY() - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
