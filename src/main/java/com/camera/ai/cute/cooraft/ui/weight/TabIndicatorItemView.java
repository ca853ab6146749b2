/*
 * A tab item made of an icon above a text label, inflated from a shared layout into this vertical
 * LinearLayout. The icon and text come either from constructor arguments or from styled XML
 * attributes; the constructor that takes only a context leaves the layout's defaults. Selection
 * state drives the label color, yellow when selected and light white otherwise. This relies on
 * indicatorTextView having been found, which all three constructors do.
 */
package com.camera.ai.cute.cooraft.ui.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.camera.ai.cute.cooraft.R;

public class TabIndicatorItemView extends LinearLayout {
    private TextView indicatorTextView;
    private boolean isUseCircleUnReadView = true;

    public TabIndicatorItemView(Context context) {
        super(context);
        initView(null);
    }

    /**
     * Repeats initView's inflation instead of calling it, so a change to the layout or view ids
     * must be made in both places.
     */
    public TabIndicatorItemView(Context context, String title, Drawable res) {
        super(context);

        setOrientation(LinearLayout.VERTICAL);
        View.inflate(getContext(), R.layout.rce_tab_indicator_item, this);
        ImageView indicatorImageView = (ImageView) findViewById(R.id.iv_tab_indicator);
        indicatorTextView = (TextView) findViewById(R.id.tv_tab_indicator);
        indicatorImageView.setImageDrawable(res);
        indicatorTextView.setText(title);
    }

    public TabIndicatorItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        setOrientation(LinearLayout.VERTICAL);
        View.inflate(getContext(), R.layout.rce_tab_indicator_item, this);
        ImageView indicatorImageView = (ImageView) findViewById(R.id.iv_tab_indicator);
        indicatorTextView = (TextView) findViewById(R.id.tv_tab_indicator);
        // attrs is null only from the one-argument constructor; then the icon and text stay as the
        // layout defines them.
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.rce_tab_indicator);
            // If an attribute is missing, the drawable or text is null, which clears whatever the
            // layout had set.
            Drawable drawableID = typedArray.getDrawable(R.styleable.rce_tab_indicator_tab_indicator_image_src);
            indicatorImageView.setImageDrawable(drawableID);
            CharSequence resTitle = typedArray.getText(R.styleable.rce_tab_indicator_tab_indicator_text_string);
            indicatorTextView.setText(resTitle);
            // The TypedArray must be recycled after use and must not be read after this line.
            typedArray.recycle();
        }
    }

    @Override
    public void setSelected(boolean isSelected) {
        super.setSelected(isSelected);
        if (isSelected) {
            indicatorTextView.setTextColor(getResources().getColor(R.color.color_yellow));
        } else {
            indicatorTextView.setTextColor(getResources().getColor(R.color.light_white));
        }
    }

    public void setUseCircleUnReadView(boolean useCircleUnReadView) {
        isUseCircleUnReadView = useCircleUnReadView;
    }
}
