/*
 * Shows the R.string.next text in white, centred near the bottom of the view, in a typeface that
 * can be replaced at runtime. The text is cut with an ellipsis to fit 82% of the width, once when
 * built and again on each refreshText, which rereads the resource. Colour updates are ignored. A
 * typeface or text change invalidates only while attached.
 */
package app.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.lw.trendylauncher3.R;
import theme.ListRefreshable;

public final class NextLabelView extends RelativeLayout implements ListRefreshable
{
	public Typeface typeface;
	public TextPaint textPaint;
	public Path textPath;
	public String text = "";
	public int width, height;
	public boolean attached = false;
	
	public NextLabelView(final Context context, final int width, final int height, final Typeface typeface)
	{
		super(context);
		
		this.typeface = typeface;
		
		textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		textPath = new Path();
		
		// With both sizes zero the paint and path stay empty and no text is read.
		if(width == 0 && height == 0)
			return;
		
		this.width = width;
		this.height = height;
		
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setColor(Color.WHITE);
		textPaint.setTextAlign(Paint.Align.CENTER);
		// Text size is 35% of the height in whole pixels: height 100 gives 35.
		textPaint.setTextSize((height * 35) / 100);
		
		// The path runs straight along the bottom edge. With CENTER alignment and hOffset 0,
		// drawTextOnPath centres the text on the path's midpoint.
		textPath.moveTo(0, height);
		textPath.lineTo(width, height);
		
		final CharSequence tmpText = getResources().getString(R.string.next);
		// Width 200 leaves 200 - 36 = 164 pixels before the end of the text is replaced by an
		// ellipsis.
		text = (String) TextUtils.ellipsize(tmpText, textPaint, width - width * 18 / 100, TextUtils.TruncateAt.END);
	}
	
	@Override
	public final void updateTypeface(final Typeface typeface)
	{
		this.typeface = typeface;
		if(attached) invalidate();
	}
	
	@Override
	public final void refreshText()
	{
		final CharSequence tmpText = getResources().getString(R.string.next);
		text = (String) TextUtils.ellipsize(tmpText, textPaint, width - width * 18 / 100, TextUtils.TruncateAt.END);
		if(attached) invalidate();
	}
	
	@Override
	public final void updateColor(final String name) {}
	
	@Override
	public final void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		attached = true;
	}
	
	@Override
	public final void onDetachedFromWindow()
	{
		attached = false;
		super.onDetachedFromWindow();
	}
	
	@Override
	public final void onDraw(final Canvas canvas)
	{
		// The typeface field is applied to the paint on every draw. A vOffset of -height / 3 lifts
		// the baseline above the bottom edge, by 33.3 pixels at height 100.
		textPaint.setTypeface(typeface);
		canvas.drawTextOnPath(text, textPath, 0, -(height / 3.0f), textPaint);
	}
}
