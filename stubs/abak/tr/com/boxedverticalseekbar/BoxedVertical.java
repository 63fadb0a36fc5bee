// Stand-in for abak.tr.com.boxedverticalseekbar's BoxedVertical (not served): a vertical seek bar
// that keeps a value from 0 to max, draws it as a fill from the bottom, and follows a drag.
package abak.tr.com.boxedverticalseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class BoxedVertical extends View {
    private final Paint paint = new Paint();
    private int max = 100;
    private int value;

    public BoxedVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMax(int max) {
        this.max = max;
        setValue(value);
    }

    public void setValue(int value) {
        this.value = Math.max(0, Math.min(max, value));
        invalidate();
    }

    public int getValue() {
        return value;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(0x66FFFFFF);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(0xFFFFFFFF);
        canvas.drawRect(0, getHeight() - getHeight() * (float) value / max, getWidth(), getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        setValue(Math.round(max * (getHeight() - event.getY()) / getHeight()));
        return true;
    }
}
