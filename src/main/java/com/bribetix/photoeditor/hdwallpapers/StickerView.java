package com.bribetix.photoeditor.hdwallpapers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Sticker that can be placed on a screen: its content from getMainView, a flip control at the top
 * left and a scale control at the bottom right. Dragging the sticker moves it, dragging the scale
 * control resizes it and tapping the flip control mirrors the content.
 */
public abstract class StickerView extends FrameLayout implements View.OnTouchListener {
    private ImageView iv_flip;
    private ImageView iv_scale;
    private float lastX, lastY;

    public StickerView(Context context) {
        super(context);
        init(context);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        int size = (int) (30 * getResources().getDisplayMetrics().density);
        // The flip control exists before getMainView runs, so the content can hide it.
        iv_flip = new ImageView(context);
        iv_flip.setImageResource(R.drawable.sticker_flip);
        iv_flip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMainView().setScaleX(-getMainView().getScaleX());
            }
        });
        iv_scale = new ImageView(context);
        iv_scale.setImageResource(R.drawable.sticker_scale);
        iv_scale.setOnTouchListener(this);
        setOnTouchListener(this);

        addView(getMainView());
        addView(iv_flip, new LayoutParams(size, size, Gravity.TOP | Gravity.START));
        addView(iv_scale, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END));
    }

    public abstract View getMainView();

    public ImageView getImageViewFlip() {
        return iv_flip;
    }

    /**
     * Moves the sticker, or resizes it when the touch is on the scale control, by the finger's
     * travel since the last event.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        float dx = event.getRawX() - lastX;
        float dy = event.getRawY() - lastY;
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            if (view == iv_scale) {
                ViewGroup.LayoutParams params = getLayoutParams();
                params.width = getWidth() + (int) dx;
                params.height = getHeight() + (int) dy;
                setLayoutParams(params);
                onScaling(dx + dy > 0);
            } else {
                setX(getX() + dx);
                setY(getY() + dy);
            }
        }
        lastX = event.getRawX();
        lastY = event.getRawY();
        return true;
    }

    /**
     * Called while the scale control is dragged: scaleUp is true while the sticker grows.
     */
    protected void onScaling(boolean scaleUp) {
    }
}
