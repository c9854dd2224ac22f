/*
 * A sticker whose content is a single line of auto-resizing text. StickerView gets that content
 * through getMainView, which builds the text view once and caches it; the setters act only after
 * that. setText_size takes a font index, not a size: it picks a bundled font file, stores the
 * typeface in type and applies it, and setText_style reapplies that stored typeface. pixelsToSp
 * converts a pixel length to sp using the display's scaled density.
 */
package com.bribetix.photoeditor.hdwallpapers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.bribetix.photoeditor.hdwallpapers.util.AutoResizeTextView;

public class StickerTextView extends StickerView {
    /**
     * The last typeface chosen by setText_size. It stays null until then, and setText_style reuses
     * it.
     */
    Typeface type;

    public StickerTextView(Context context) {
        super(context);
    }

    public StickerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Created lazily by getMainView. Until it exists, the setters do nothing and getText returns
     * null.
     */
    private AutoResizeTextView tv_main;

    @Override
    public View getMainView() {
        // Later calls return the same view, so these settings are applied only once.
        if (tv_main != null) {
            return tv_main;
        }
        tv_main = new AutoResizeTextView(getContext());
        tv_main.setTextColor(Color.WHITE);
        tv_main.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        // Starts at size 500 on one line, with the view filling its parent.
        tv_main.setTextSize(500);
        tv_main.setShadowLayer(4f, 0f, 0f, Color.BLACK);
        tv_main.setMaxLines(1);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        tv_main.setLayoutParams(params);

        // Hides StickerView's flip control for text stickers when that control exists.
        if (getImageViewFlip() != null) {
            getImageViewFlip().setVisibility(View.GONE);
        }

        return tv_main;
    }

    public void setText(String text) {
        if (tv_main != null) {
            tv_main.setText(text);
        }
    }

    public void setText_color(int color) {
        if (tv_main != null) {
            tv_main.setTextColor(color);
        }
    }
    /**
     * Precondition: getMainView must have run, because tv_main is used unchecked from the next
     * lines on. The argument is first set as the text size and then overwritten by 500. It is then
     * used as a font index; for example, 2 loads Eutemia.ttf from the assets. Indices outside 0 to
     * 12 leave type as it was, and that value is applied.
     */
    public void setText_size(int font) {
        if (tv_main != null) {
            tv_main.setTextSize(font);
        }
        tv_main.setTextSize(500);

        if(font==0){
            type = Typeface.createFromAsset(getResources().getAssets(),"akaDora.ttf");
        }else if(font==1){
            type = Typeface.createFromAsset(getResources().getAssets(),"Arial.ttf");
        }else if(font==2){
            type = Typeface.createFromAsset(getResources().getAssets(),"Eutemia.ttf");
        }else if(font==3){
            type = Typeface.createFromAsset(getResources().getAssets(),"GREENPIL.ttf");
        }else if(font==4){
            type = Typeface.createFromAsset(getResources().getAssets(),"Grinched.ttf");
        }else if(font==5){
            type = Typeface.createFromAsset(getResources().getAssets(),"Helvetica.ttf");
        }else if(font==6){
            type = Typeface.createFromAsset(getResources().getAssets(),"Libertango.ttf");
        }else if(font==7){
            type = Typeface.createFromAsset(getResources().getAssets(),"MetalMacabre.ttf");
        }else if(font==8){
            type = Typeface.createFromAsset(getResources().getAssets(),"ParryHotter.ttf");
        }else if(font==9){
            type = Typeface.createFromAsset(getResources().getAssets(),"RomanticBeach.ttf");
        }else if(font==10){
            type = Typeface.createFromAsset(getResources().getAssets(),"SCRIPTIN.ttf");
        }else if(font==11){
            type = Typeface.createFromAsset(getResources().getAssets(),"TheGodfather_v2.ttf");
        }else if(font==12){
            type = Typeface.createFromAsset(getResources().getAssets(),"waltograph42.ttf");
        }
        tv_main.setTypeface(type);
    }

    /**
     * The style argument is not read; this only reapplies the typeface last picked by
     * setText_size.
     */
    public void setText_style (int style) {
        if (tv_main != null) {
            tv_main.setTypeface(type);
        }
    }

    /**
     * Returns null until getMainView has created the text view.
     */
    public String getText() {
        if (tv_main != null) {
            return tv_main.getText().toString();
        }
        return null;
    }

    /**
     * Divides pixels by the scaled density, which includes the user's font scale. For example, 30
     * px at a scaled density of 3 gives 10 sp.
     */
    public static float pixelsToSp(Context context, float px) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return px / scaledDensity;
    }

    /**
     * Only delegates to StickerView.
     */
    @Override
    protected void onScaling(boolean scaleUp) {
        super.onScaling(scaleUp);
    }

}
