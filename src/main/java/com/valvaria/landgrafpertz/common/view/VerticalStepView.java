/*
 * Builds a vertical step list inside a ScrollView: each row holds an icon with a connecting bar
 * under it and the step text beside it. The setters only store a field and call build. build
 * clears the inner LinearLayout and creates every row again from the stored texts, position,
 * colours and icons, so each setter in a chain rebuilds all rows once. A row's icon and colours
 * depend on how its step index compares with complectingPosition.
 */
package com.valvaria.landgrafpertz.common.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A vertical time line of steps: one row per text with an icon and a line to the next row.
 * Steps before the completing position are done, the step at it needs attention, later steps are
 * still open. With reverseDraw the last step is drawn first. Every setter returns the view, so
 * the settings can be chained; the rows are rebuilt after each one.
 */
public class VerticalStepView extends ScrollView {

    /**
     * The ScrollView's only child; build empties and refills it.
     */
    private final LinearLayout container;

    private List<String> texts = new ArrayList<>();
    /**
     * Defaults to 0, so until it is set no step counts as done and step 0 gets the attention icon.
     */
    private int complectingPosition;
    private boolean reverse;
    private int completedLineColor = Color.WHITE;
    private int unCompletedLineColor = Color.LTGRAY;
    private int complectedTextColor = Color.BLACK;
    private int unComplectedTextColor = Color.GRAY;
    private Drawable completeIcon;
    private Drawable defaultIcon;
    private Drawable attentionIcon;

    public VerticalStepView(Context context) {
        this(context, null);
    }

    public VerticalStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public VerticalStepView setStepsViewIndicatorComplectingPosition(int position) {
        complectingPosition = position;
        build();
        return this;
    }

    public VerticalStepView reverseDraw(boolean isReverSe) {
        reverse = isReverSe;
        build();
        return this;
    }

    public VerticalStepView setStepViewTexts(List<String> texts) {
        // A null list is replaced by an empty one so build can loop over it. A non-null list is
        // stored as given, so later changes to it only show at the next rebuild.
        this.texts = texts == null ? new ArrayList<String>() : texts;
        build();
        return this;
    }

    public VerticalStepView setStepsViewIndicatorCompletedLineColor(int color) {
        completedLineColor = color;
        build();
        return this;
    }

    public VerticalStepView setStepsViewIndicatorUnCompletedLineColor(int color) {
        unCompletedLineColor = color;
        build();
        return this;
    }

    public VerticalStepView setStepViewComplectedTextColor(int color) {
        complectedTextColor = color;
        build();
        return this;
    }

    public VerticalStepView setStepViewUnComplectedTextColor(int color) {
        unComplectedTextColor = color;
        build();
        return this;
    }

    public VerticalStepView setStepsViewIndicatorCompleteIcon(Drawable drawable) {
        completeIcon = drawable;
        build();
        return this;
    }

    public VerticalStepView setStepsViewIndicatorDefaultIcon(Drawable drawable) {
        defaultIcon = drawable;
        build();
        return this;
    }

    public VerticalStepView setStepsViewIndicatorAttentionIcon(Drawable drawable) {
        attentionIcon = drawable;
        build();
        return this;
    }

    private void build() {
        container.removeAllViews();
        // order maps row number to step index. Reversing it draws the last step at the top while
        // each step keeps its own state.
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < texts.size(); i++) {
            order.add(i);
        }
        if (reverse) {
            Collections.reverse(order);
        }
        for (int row = 0; row < order.size(); row++) {
            int step = order.get(row);
            // With 3 steps and position 1, step 0 is done (complete icon, done colours), step 1
            // gets the attention icon, and step 2 gets the default icon; steps 1 and 2 use the
            // open colours. A position of 3 or more marks every step done; a negative one marks
            // none and gives no attention icon.
            boolean completed = step < complectingPosition;
            Drawable icon = completed ? completeIcon : step == complectingPosition ? attentionIcon : defaultIcon;

            LinearLayout line = new LinearLayout(getContext());
            line.setOrientation(LinearLayout.HORIZONTAL);

            LinearLayout indicator = new LinearLayout(getContext());
            indicator.setOrientation(LinearLayout.VERTICAL);
            indicator.setGravity(Gravity.CENTER_HORIZONTAL);
            ImageView iconView = new ImageView(getContext());
            // A null icon leaves the image view empty but keeps its 18 dp space.
            iconView.setImageDrawable(icon);
            indicator.addView(iconView, new LinearLayout.LayoutParams(dp(18), dp(18)));
            // The last row drawn gets no bar. The bar under a row is coloured by that row's own
            // step, not by the step below it.
            if (row < order.size() - 1) {
                View link = new View(getContext());
                link.setBackgroundColor(completed ? completedLineColor : unCompletedLineColor);
                // MATCH_PARENT stretches the bar down the whole row, including the text's 20 dp
                // bottom padding, so it reaches the next row's icon.
                indicator.addView(link, new LinearLayout.LayoutParams(dp(2), LinearLayout.LayoutParams.MATCH_PARENT));
            }
            line.addView(indicator, new LinearLayout.LayoutParams(dp(24), LinearLayout.LayoutParams.MATCH_PARENT));

            TextView text = new TextView(getContext());
            text.setText(texts.get(step));
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            text.setTextColor(completed ? complectedTextColor : unComplectedTextColor);
            text.setPadding(dp(12), 0, 0, dp(20));
            // Zero width with weight 1 gives the text all the space beside the 24 dp indicator
            // column.
            line.addView(text, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

            container.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 18 dp at density 1.5 is 27, plus 0.5, truncated to 27.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
