/*
 * Displays the R.string.today_quotes text, white and centred just above the bottom edge, with a
 * typeface that can be swapped later. The text is read through the stored context and ellipsized
 * to 82% of the width, both at construction and on refreshText. Colour changes are ignored.
 * Typeface and text updates request a redraw only while attached. With zero sizes the text stays
 * empty, so nothing visible is drawn.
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

public final class QuoteLabelView extends RelativeLayout implements ListRefreshable
{
	public Typeface typeface;
	public Context context;
	public TextPaint textPaint;
	public Path textPath;
	public String text = "";
	public int width, height;
	public boolean attached = false;
	
	public QuoteLabelView(final Context context, final int width, final int height, final Typeface typeface)
	{
		super(context);
		
		// The context is kept so that refreshText can read the string resource again later.
		this.context = context;
		this.typeface = typeface;
		
		textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		textPath = new Path();
		
		// Both sizes zero: the paint and path stay empty and no text is read.
		if(width == 0 && height == 0)
			return;
		
		this.width = width;
		this.height = height;
		
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setColor(Color.WHITE);
		textPaint.setTextAlign(Paint.Align.CENTER);
		// Text size is 35% of the height, truncated to whole pixels: height 60 gives 21.
		textPaint.setTextSize((height * 35) / 100);
		
		// The text path runs along the bottom edge. CENTER alignment with hOffset 0 places the
		// text's middle at width / 2.
		textPath.moveTo(0, height);
		textPath.lineTo(width, height);
		
		final CharSequence tmpText = this.context.getResources().getString(R.string.today_quotes);
		// The available width is 82% of the view, by integer math: width 250 gives 250 - 45 = 205
		// pixels.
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
		final CharSequence tmpText = this.context.getResources().getString(R.string.today_quotes);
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
		// The typeface is set on the paint on every draw. The baseline is raised by a third of the
		// height, 20 pixels at height 60.
		textPaint.setTypeface(typeface);
		canvas.drawTextOnPath(text, textPath, 0, -(height / 3.0f), textPaint);
	}
}
