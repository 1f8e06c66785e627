package android.support.v4.view;

import android.content.Context;
import android.support.v4.a.q;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Stand-in for the support library's ViewPager: it shows one page of its adapter at a time, and a
 * horizontal swipe across it moves to the next or previous page.
 */
public class ViewPager extends FrameLayout {

    private q adapter;
    private int current;
    private OnPageChangeListener listener;
    private float downX;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(q adapter) {
        this.adapter = adapter;
        current = 0;
        adapter.showPage(this, current);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    /** Shows page item and, when the page changed, tells the listener. */
    public void setCurrentItem(int item) {
        if (item == current || item < 0 || item >= adapter.b()) {
            return;
        }
        current = item;
        adapter.showPage(this, item);
        if (listener != null) {
            listener.a(item);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            if (Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledPagingTouchSlop()) {
                // A swipe is no click on the view under the finger.
                event.setAction(MotionEvent.ACTION_CANCEL);
                setCurrentItem(dx < 0 ? current + 1 : current - 1);
            }
        }
        super.dispatchTouchEvent(event);
        return true;
    }

    /** a: page selected; b: scroll state changed. */
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void a(int position);

        void b(int state);
    }
}
