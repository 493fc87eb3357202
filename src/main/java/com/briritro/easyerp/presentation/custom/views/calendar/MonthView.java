/*
 * Draws one calendar month as a square: a title header, an optional divider, a row of Monday-first
 * weekday names and up to six rows of day cells. Each marked day gets a circle or band behind bold
 * text. The constructor reads styled attributes first and then builds the paints from them.
 * onSizeChanged works out the grid geometry that every draw step uses. Days arrive through setDays
 * as a flat list that drawDays lays out seven to a row.
 */
package com.briritro.easyerp.presentation.custom.views.calendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;

public class MonthView extends View implements GestureDetector.OnGestureListener {

    private String monthTitle = "Title";
    /**
     * Monday comes first, so column indexes 5 and 6 are the weekend columns that highlightWeekends
     * recolours, in line with the Monday-based offset in CalendarMonth.
     */
    private ArrayList<String> weekDayNames =
            new ArrayList<>(Arrays.asList("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"));

    private int backgroundColor;
    private int titleColor;
    private int lineColor;
    private int weekdayColor;
    private int weekendColor;
    private int dayColor;
    private int selectedDayColor;

    private float titleTextSize;
    private float weekdayTextSize;
    private float dayTextSize;

    private boolean showDividerLine;
    private boolean highlightWeekends;

    private Paint backgroundPaint;
    private Paint linePaint;
    private Paint titlePaint;
    private Paint weekdayPaint;
    private Paint dayPaint;
    private Paint selectionPaint;

    private Typeface boldTypeface;
    private Typeface regularTypeface;
    private Rect textBounds;

    /**
     * Geometry in pixels: padding and headerHeight come from initPaints and the rest from
     * onSizeChanged. The grid has seven columns and seven rows, one row for weekday names and six
     * for days.
     */
    private float padding;
    private float headerHeight;
    private float rowHeight;
    private float halfRowHeight;
    private float columnWidth;
    private float halfColumnWidth;
    private float circleRadius;

    /**
     * Flat cell list with the blank leading cells first; it stays empty until setDays, so a fresh
     * view draws no days.
     */
    private ArrayList<CalendarDay> days = new ArrayList<>();

    private GestureDetector gestureDetector;

    public MonthView(Context context) {
        this(context, null);
    }

    public MonthView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MonthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestureDetector = new GestureDetector(context, this);
        // Attributes are read before the paints are built, because initPaints uses the colours and
        // sizes read here.
        readAttributes(attrs);
        initPaints();
    }

    private void initPaints() {
        float density = getContext().getResources().getDisplayMetrics().density;

        padding = 16 * density;

        textBounds = new Rect();

        boldTypeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
        regularTypeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.FILL);

        // The copy keeps the fill style and anti-aliasing; drawDayMarker sets its colour for each
        // cell.
        selectionPaint = new Paint(backgroundPaint);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(lineColor);

        titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        titlePaint.setColor(titleColor);
        titlePaint.setStyle(Paint.Style.FILL);
        titlePaint.setStrokeWidth(1 * density);
        titlePaint.setTextSize(titleTextSize);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setTypeface(this.boldTypeface);
        titlePaint.getTextBounds(monthTitle, 0, monthTitle.length(), textBounds);
        // Measured once from the title held at this point, so a later setMonthTitle does not
        // change the header height; the title text sits between two paddings.
        headerHeight = 2 * padding + textBounds.height();

        // Copies of titlePaint keep centred alignment, so the x given to drawText is a cell's
        // centre.
        weekdayPaint = new Paint(titlePaint);
        weekdayPaint.setColor(weekdayColor);
        weekdayPaint.setTextSize(weekdayTextSize);
        weekdayPaint.setTypeface(this.boldTypeface);

        dayPaint = new Paint(titlePaint);
        dayPaint.setColor(dayColor);
        dayPaint.setTextSize(dayTextSize);
        dayPaint.setTypeface(this.regularTypeface);
    }

    private void drawBackground(Canvas canvas) {
        int baseWidth = getWidth();
        // A width-by-width square, matching the height that onMeasure forces.
        canvas.drawRect(0, 0, baseWidth, baseWidth, backgroundPaint);
    }

    private void drawDayMarker(Canvas canvas, float cx, float cy, int type, int color) {
        // color is a colour resource (StatusColorProvider's, set by fillDays) on marked days.
        selectionPaint.setColor(type == CalendarAdapter.TYPE_NONE ? color : ContextCompat.getColor(getContext(), color));
        // TYPE_NONE has no case, so it draws nothing. In a run built by fillDays, START is the
        // first day, MIDDLE each inner day and END the last, so the shapes join into one band.
        switch (type) {
            case CalendarAdapter.TYPE_SINGLE:
                canvas.drawCircle(cx, cy, circleRadius, selectionPaint);
                break;
            // The circle diameter and the rectangle height are both 2 * circleRadius. START's
            // rectangle reaches the right cell edge, where the next cell's MIDDLE or END rectangle
            // begins, so the pieces meet without gaps.
            case CalendarAdapter.TYPE_START:
                canvas.drawCircle(cx, cy, circleRadius, selectionPaint);
                canvas.drawRect(cx, cy - circleRadius, cx + halfColumnWidth, cy + circleRadius, selectionPaint);
                break;
            case CalendarAdapter.TYPE_MIDDLE:
                canvas.drawRect(cx - halfColumnWidth, cy - circleRadius, cx + halfColumnWidth, cy + circleRadius, selectionPaint);
                break;
            case CalendarAdapter.TYPE_END:
                canvas.drawCircle(cx, cy, circleRadius, selectionPaint);
                canvas.drawRect(cx - halfColumnWidth, cy - circleRadius, cx, cy + circleRadius, selectionPaint);
                break;
        }
    }

    private void readAttributes(AttributeSet attrs) {
        float scaledDensity = getContext().getResources().getDisplayMetrics().scaledDensity;
        // Values are read by index, so indexes 0 to 11 must follow the attribute order of the
        // MonthView styleable. Text sizes fall back to 20, 16 and 14 scaled pixels.
        TypedArray arr = getContext().obtainStyledAttributes(attrs, com.briritro.easyerp.R.styleable.MonthView, 0, 0);
        try {
            backgroundColor = arr.getColor(0, Color.BLACK);
            titleColor = arr.getColor(1, Color.BLACK);
            lineColor = arr.getColor(2, Color.BLACK);
            weekdayColor = arr.getColor(3, Color.BLACK);
            dayColor = arr.getColor(5, Color.BLACK);
            weekendColor = arr.getColor(4, Color.BLACK);

            selectedDayColor = arr.getColor(6, Color.WHITE);
            titleTextSize = arr.getDimension(7, 20 * scaledDensity);
            weekdayTextSize = arr.getDimension(8, 16 * scaledDensity);
            dayTextSize = arr.getDimension(9, 14 * scaledDensity);

            showDividerLine = arr.getBoolean(10, false);
            highlightWeekends = arr.getBoolean(11, false);
        } finally {
            arr.recycle();
        }
    }

    private void drawTitle(Canvas canvas) {
        titlePaint.getTextBounds(monthTitle, 0, monthTitle.length(), textBounds);
        // The baseline at headerHeight - padding leaves one padding of space under the title.
        canvas.drawText(monthTitle, getWidth() / 2, headerHeight - padding, titlePaint);
    }

    private void drawHeaderDivider(Canvas canvas) {
        canvas.drawLine(0, headerHeight, getWidth(), headerHeight, linePaint);
    }

    private void drawWeekDays(Canvas canvas) {
        for (int i = 0; i < weekDayNames.size(); i++) {
            String weekDay = weekDayNames.get(i);
            weekdayPaint.getTextBounds(weekDay, 0, weekDay.length(), textBounds);
            // Set on every pass because the paint is shared by all names; indexes 5 and 6 are Sat
            // and Sun.
            weekdayPaint.setColor(highlightWeekends && i > 4 ? weekendColor : weekdayColor);
            // x is the centre of column i, and y is the centre of grid row 0 plus half the text
            // height, so each name is centred vertically.
            canvas.drawText(
                    weekDay,
                    padding + halfColumnWidth + i * columnWidth,
                    headerHeight + halfRowHeight + textBounds.height() / 2,
                    weekdayPaint
            );
        }
    }

    private void drawDays(Canvas canvas) {
        // col and row follow i % 7 and i / 7. With 37 cells (offset 6 plus 31 days), the last one
        // sits at col 1, row 5.
        int col = 0, row = 0;
        int c = days.size();
        for (int i = 0; i < c; i++) {
            CalendarDay day = days.get(i);
            float cx = padding + halfColumnWidth + col * columnWidth;
            // row + 1 skips the weekday-name row.
            float cy = headerHeight + halfRowHeight + (row + 1) * rowHeight;

            // The marker is drawn first so the number appears on top of it.
            drawDayMarker(canvas, cx, cy, day.getType(), day.getColor());

            String dayText = day.getText();
            dayPaint.getTextBounds(dayText, 0, dayText.length(), textBounds);
            // Marked days use selectedDayColor in bold. Otherwise the Saturday and Sunday columns
            // get weekendColor when highlightWeekends is on, and every other day gets dayColor.
            // Blank cells have empty text.
            dayPaint.setColor(day.getType() != CalendarAdapter.TYPE_NONE ? selectedDayColor : highlightWeekends && col > 4 ? weekendColor : dayColor);
            dayPaint.setFakeBoldText(day.getType() != CalendarAdapter.TYPE_NONE);
            canvas.drawText(dayText, cx, cy + textBounds.height() / 2, dayPaint);

            col++;
            if (col == 7) {
                row++;
                col = 0;
            }
        }
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true here lets onTouchEvent report the down event as consumed, so the view
        // goes on receiving the rest of the gesture.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawBackground(canvas);
        drawTitle(canvas);
        if (showDividerLine) {
            drawHeaderDivider(canvas);
        }
        drawWeekDays(canvas);
        drawDays(canvas);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is forced to the measured width so the view is always square, and onSizeChanged
        // relies on h equalling w.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example at w = h = 700 with padding 16: columnWidth = 668 / 7 ≈ 95.4, halfColumnWidth ≈
        // 47.7 and circleRadius ≈ 35.8, so markers fill 75% of a cell's width. rowHeight splits
        // the space below the header into seven rows: one weekday row plus six day rows, enough
        // for 37 cells.
        this.columnWidth = (w - 2 * padding) / 7;
        this.rowHeight = (h - headerHeight - padding) / 7;
        this.halfColumnWidth = columnWidth / 2;
        this.halfRowHeight = rowHeight / 2;
        this.circleRadius = columnWidth / 2 * 0.75f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the detector, and its result decides whether the view counts the
        // event as consumed.
        return gestureDetector.onTouchEvent(event);
    }

    public void setDays(ArrayList<CalendarDay> days) {
        // Keeps the caller's list itself, so changes to the type and colour of those CalendarDay
        // objects show on the next draw.
        this.days = days;
    }

    public void setMonthTitle(String monthTitle) {
        this.monthTitle = monthTitle;
    }
}
