/*
 * Draws a seven-day check-in strip from an inflated layout of day images, day labels and grey
 * overlays, with coloured line segments joining the days across two rows. The constructor that
 * takes a day count and a flag marks the first count days as checked in. When today is not yet
 * done and a day remains, it makes the next label the only clickable one. Tapping that label marks
 * the day, raises the count, redraws the strip and notifies the listener. onDraw uses the current
 * count to choose a paint for each of seven segments: grey for those up to the count, the primary
 * colour for the rest.
 */
package com.garralix.gogosuandroid.ui.setting.attendance;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garralix.gogosuandroid.R;

import java.util.ArrayList;
import java.util.List;

public class CustomAttendaceView extends ConstraintLayout {

    /**
     * Vertical centres of the top and bottom rows, taken from the first and seventh labels and
     * recomputed on each draw.
     */
    float heightLine1;
    float heightLine2;
    /**
     * Count of checked-in days, from 0 to 7. The constructor uses it as an index into the
     * seven-entry lists, and onDraw picks its case from it. The default is replaced by the
     * constructor argument.
     */
    int days = 6;
    boolean hasAttendanced = false;

    ImageView ivDay1;
    ImageView ivDay2;
    ImageView ivDay3;
    ImageView ivDay4;
    ImageView ivDay5;
    ImageView ivDay6;
    ImageView ivDay7;

    TextView tvDay1Text;
    TextView tvDay2Text;
    TextView tvDay3Text;
    TextView tvDay4Text;
    TextView tvDay5Text;
    TextView tvDay6Text;
    TextView tvDay7Text;

    ImageView greyDay1;
    ImageView greyDay2;
    ImageView greyDay3;
    ImageView greyDay4;
    ImageView greyDay5;
    ImageView greyDay6;
    ImageView greyDay7;

    /**
     * imageViews holds the grey overlays, not the day images. Index i of each list is day i+1, and
     * the marking loop relies on that order.
     */
    List<ImageView> imageViews;
    List<TextView> textViews;

    /**
     * Width of the first label and first image. The line geometry applies these to every label and
     * image.
     */
    float mTextWidth;
    float mImageWidth;

    /**
     * onDraw gives mPaint1 the primary colour and mPaint2 the grey one.
     */
    Paint mPaint1;
    Paint mPaint2;

    /**
     * One path per segment. Each drawPath method adds its lines to its own path.
     */
    Path mPath1;
    Path mPath2;
    Path mPath3;
    Path mPath4;
    Path mPath5;
    Path mPath6;
    Path mPath7;

    /**
     * Listener called after a tap has already marked the next day.
     */
    onAttendaceClicked onAttendaceClicked;

    public CustomAttendaceView(Context context) {
        super(context);
    }

    public CustomAttendaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomAttendaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only this constructor inflates the layout and looks up the child views. The other three
     * leave every view, list, paint and path field null, and onDraw reads them.
     */
    public CustomAttendaceView(Context context, int day, boolean attendanced) {
        super(context);

        days = day;
        hasAttendanced = attendanced;
        // Inflating with this as the root attaches the children here, so the findViewById calls
        // below search them.
        inflate(context, R.layout.layour_attendance, this);
        ivDay1 = (ImageView) findViewById(R.id.iv_day1);
        ivDay2 = (ImageView) findViewById(R.id.iv_day2);
        ivDay3 = (ImageView) findViewById(R.id.iv_day3);
        ivDay4 = (ImageView) findViewById(R.id.iv_day4);
        ivDay5 = (ImageView) findViewById(R.id.iv_day5);
        ivDay6 = (ImageView) findViewById(R.id.iv_day6);
        ivDay7 = (ImageView) findViewById(R.id.iv_day7);

        tvDay1Text = (TextView) findViewById(R.id.tv_day1_text);
        tvDay2Text = (TextView) findViewById(R.id.tv_day2_text);
        tvDay3Text = (TextView) findViewById(R.id.tv_day3_text);
        tvDay4Text = (TextView) findViewById(R.id.tv_day4_text);
        tvDay5Text = (TextView) findViewById(R.id.tv_day5_text);
        tvDay6Text = (TextView) findViewById(R.id.tv_day6_text);
        tvDay7Text = (TextView) findViewById(R.id.tv_day7_text);

        greyDay1= (ImageView) findViewById(R.id.iv_day1_grey);
        greyDay2= (ImageView) findViewById(R.id.iv_day2_grey);
        greyDay3= (ImageView) findViewById(R.id.iv_day3_grey);
        greyDay4= (ImageView) findViewById(R.id.iv_day4_grey);
        greyDay5= (ImageView) findViewById(R.id.iv_day5_grey);
        greyDay6= (ImageView) findViewById(R.id.iv_day6_grey);
        greyDay7= (ImageView) findViewById(R.id.iv_day7_grey);

        imageViews = new ArrayList<>();
        textViews = new ArrayList<>();

        mPaint1 = new Paint();
        mPaint2 = new Paint();

        mPath1 = new Path();
        mPath2 = new Path();
        mPath3 = new Path();
        mPath4 = new Path();
        mPath5 = new Path();
        mPath6 = new Path();
        mPath7 = new Path();

        textViews.add(tvDay1Text);
        textViews.add(tvDay2Text);
        textViews.add(tvDay3Text);
        textViews.add(tvDay4Text);
        textViews.add(tvDay5Text);
        textViews.add(tvDay6Text);
        textViews.add(tvDay7Text);

        imageViews.add(greyDay1);
        imageViews.add(greyDay2);
        imageViews.add(greyDay3);
        imageViews.add(greyDay4);
        imageViews.add(greyDay5);
        imageViews.add(greyDay6);
        imageViews.add(greyDay7);

        // onDraw draws the connecting lines, so drawing must stay enabled for this layout
        setWillNotDraw(false);

        // Example: days = 3 disables labels one to three, sets their checked-in text and shows
        // their grey overlays. Day four keeps its state from the layout. days must be at most 7,
        // the size of each list.
        for (int i = 0; i < days; i++) {
            textViews.get(i).setEnabled(false);
            textViews.get(i).setText("已签到");
            imageViews.get(i).setVisibility(VISIBLE);
        }

        // Every label starts unclickable; only the next day below is made clickable again.
        for (TextView textView : textViews) {
            textView.setClickable(false);
        }

        // Index days is the first day not yet checked in; for example, days = 3 selects the fourth
        // label. With days = 7, or with today already done, no label becomes clickable.
        if (!hasAttendanced && days <= 6) {
            textViews.get(days).setEnabled(true);
            textViews.get(days).setClickable(true);
            if(days <=6) {
                textViews.get(days).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The handler reads the field days at click time, which is still the index
                        // chosen above. Disabling the label stops later taps from reaching this
                        // listener, because a disabled view ignores clicks.
                        textViews.get(days).setEnabled(false);
                        textViews.get(days).setText("已签到");
                        imageViews.get(days).setVisibility(VISIBLE);
                        // Raising the count makes the next onDraw grey one more segment.
                        days += 1;
                        CustomAttendaceView.this.invalidate();

                        if (onAttendaceClicked !=null) {
                            onAttendaceClicked.onAttendaceClicked();
                        }
                    }
                });
            }

        }
    }

    public void setOnAttendaceClicked(CustomAttendaceView.onAttendaceClicked onAttendaceClicked) {
        this.onAttendaceClicked = onAttendaceClicked;
    }

    /**
     * Widths and row heights are read here, not in the constructor, because the children have no
     * size or position until layout has run.
     */
    @Override
    protected void onDraw(Canvas canvas) {

        initPaintWithLightColor(mPaint1);
        initPaitWithGreyColor(mPaint2);

        mTextWidth = tvDay1Text.getWidth();
        mImageWidth = ivDay1.getWidth();

        // getY plus half the measured height gives the label's vertical centre. The halving is
        // integer division, so a label at y 40 with height 31 puts the line at 55.
        heightLine1 = tvDay1Text.getY()+tvDay1Text.getMeasuredHeight()/2;
        heightLine2 = tvDay7Text.getY()+tvDay7Text.getMeasuredHeight()/2;

        // For days = k, segments 1 to k use the grey mPaint2 and the rest use mPaint1. A count
        // outside 0 to 7 matches no case and draws no lines.
        switch (days) {
            case 0:
                drawPath1(mPaint1,canvas);
                drawPath2(mPaint1,canvas);
                drawPath3(mPaint1,canvas);
                drawPath4(mPaint1,canvas);
                drawPath5(mPaint1,canvas);
                drawPath6(mPaint1,canvas);
                drawPath7(mPaint1,canvas);
                break;
            case 1:
                drawPath1(mPaint2,canvas);
                drawPath2(mPaint1,canvas);
                drawPath3(mPaint1,canvas);
                drawPath4(mPaint1,canvas);
                drawPath5(mPaint1,canvas);
                drawPath6(mPaint1,canvas);
                drawPath7(mPaint1,canvas);
                break;
            case 2:
                drawPath1(mPaint2,canvas);
                drawPath2(mPaint2,canvas);
                drawPath3(mPaint1,canvas);
                drawPath4(mPaint1,canvas);
                drawPath5(mPaint1,canvas);
                drawPath6(mPaint1,canvas);
                drawPath7(mPaint1,canvas);
                break;
            case 3:
                drawPath1(mPaint2,canvas);
                drawPath2(mPaint2,canvas);
                drawPath3(mPaint2,canvas);
                drawPath4(mPaint1,canvas);
                drawPath5(mPaint1,canvas);
                drawPath6(mPaint1,canvas);
                drawPath7(mPaint1,canvas);
                break;
            case 4:                drawPath1(mPaint2,canvas);
                drawPath2(mPaint2,canvas);
                drawPath3(mPaint2,canvas);
                drawPath4(mPaint2,canvas);
                drawPath5(mPaint1,canvas);
                drawPath6(mPaint1,canvas);
                drawPath7(mPaint1,canvas);
                break;
            case 5:                drawPath1(mPaint2,canvas);
                drawPath2(mPaint2,canvas);
                drawPath3(mPaint2,canvas);
                drawPath4(mPaint2,canvas);
                drawPath5(mPaint2,canvas);
                drawPath6(mPaint1,canvas);
                drawPath7(mPaint1,canvas);
                break;
            case 6:
                drawPath1(mPaint2,canvas);
                drawPath2(mPaint2,canvas);
                drawPath3(mPaint2,canvas);
                drawPath4(mPaint2,canvas);
                drawPath5(mPaint2,canvas);
                drawPath6(mPaint2,canvas);
                drawPath7(mPaint1,canvas);
                break;
            case 7:
                drawPath1(mPaint2,canvas);
                drawPath2(mPaint2,canvas);
                drawPath3(mPaint2,canvas);
                drawPath4(mPaint2,canvas);
                drawPath5(mPaint2,canvas);
                drawPath6(mPaint2,canvas);
                drawPath7(mPaint2,canvas);
                break;
        }

        // Children are drawn after onDraw, so the images and labels end up on top of these lines.
        super.onDraw(canvas);
    }

    /**
     * Top row, from the left edge of the first day image to the left edge of the second label.
     */
    public void drawPath1(Paint paint, Canvas canvas) {
        mPath1.moveTo(ivDay1.getX(), heightLine1);
        mPath1.lineTo(tvDay2Text.getX(),heightLine1);
        canvas.drawPath(mPath1, paint);
    }

    /**
     * Top row, from the right edge of label two, using the shared label width, to the left edge of
     * label three.
     */
    public void drawPath2(Paint paint, Canvas canvas) {
        mPath2.moveTo(tvDay2Text.getX() + mTextWidth,heightLine1);
        mPath2.lineTo(tvDay3Text.getX(),heightLine1);
        canvas.drawPath(mPath2, paint);
    }

    public void drawPath3(Paint paint, Canvas canvas) {
        mPath3.moveTo(tvDay3Text.getX() + mTextWidth,heightLine1);
        mPath3.lineTo(tvDay4Text.getX(),heightLine1);
        canvas.drawPath(mPath3, paint);
    }

    /**
     * Turns the corner between the rows: along the top from label four to the right edge of image
     * four, down that edge to the bottom row, then along to the right edge of label five. Each
     * moveTo starts the next leg where the last one ended.
     */
    public void drawPath4(Paint paint, Canvas canvas) {
        mPath4.moveTo(tvDay4Text.getX() + mTextWidth, heightLine1);
        mPath4.lineTo(ivDay4.getX() + mImageWidth, heightLine1);
        mPath4.moveTo(ivDay4.getX() + mImageWidth, heightLine1);
        mPath4.lineTo(ivDay4.getX() + mImageWidth, heightLine2);
        mPath4.moveTo(ivDay4.getX() + mImageWidth, heightLine2);
        mPath4.lineTo(tvDay5Text.getX() + mTextWidth, heightLine2);
        canvas.drawPath(mPath4, paint);
    }

    public void drawPath5(Paint paint, Canvas canvas) {

        // Bottom row, from the left edge of label five to the right edge of label six.
        mPath5.moveTo(tvDay5Text.getX(), heightLine2);
        mPath5.lineTo(tvDay6Text.getX() + mTextWidth,heightLine2);
        canvas.drawPath(mPath5, paint);
    }

    public void drawPath6(Paint paint, Canvas canvas) {
        // Bottom row, from the right edge of label six to the right edge of label seven.
        mPath6.moveTo(tvDay6Text.getX() + mTextWidth,heightLine2);
        mPath6.lineTo(tvDay7Text.getX() + mTextWidth, heightLine2);
        canvas.drawPath(mPath6, paint);
    }

    public void drawPath7(Paint paint, Canvas canvas) {
        // Bottom row, from the left edge of label seven to the left edge of the seventh image.
        mPath7.moveTo(tvDay7Text.getX(), heightLine2);
        mPath7.lineTo(ivDay7.getX(), heightLine2);

        canvas.drawPath(mPath7, paint);

    }


    /**
     * The two paint setups differ only in colour. The 15-pixel stroke has square caps, which
     * extend each segment half the stroke width past its ends, so neighbouring segments overlap at
     * their joins.
     */
    public void initPaintWithLightColor(Paint mPaint) {
        mPaint.setColor(getResources().getColor(R.color.primary));
        mPaint.setStrokeWidth(15f);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setStrokeCap(Paint.Cap.SQUARE);
        mPaint.setStrokeJoin(Paint.Join.MITER);
    }

    public void initPaitWithGreyColor(Paint mPaint) {
        // Grey comes from the secondary text colour resource. This paint marks segments up to the
        // current count.
        mPaint.setColor(getResources().getColor(R.color.secondary_text));
        mPaint.setStrokeWidth(15f);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setStrokeCap(Paint.Cap.SQUARE);
        mPaint.setStrokeJoin(Paint.Join.MITER);
    }

    /**
     * These overrides only call the superclass, so measuring and placing the children is left to
     * ConstraintLayout.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Set by the activity to send the check-in request. It is called after the strip has already
     * updated itself.
     */
    public interface onAttendaceClicked {
        void onAttendaceClicked();
    }
}
