/*
 * Renders the R.string.previous text as white, centred text just above the bottom edge, in a
 * typeface that can be changed later. When built, and again on refreshText, the resource is reread
 * and shortened with an ellipsis to 82% of the width. updateColor does nothing. updateTypeface and
 * refreshText redraw at once only while the view is attached.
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

public final class PreviousLabelView extends RelativeLayout implements ListRefreshable
{
	public Typeface typeface;
	public TextPaint textPaint;
	public Path textPath;
	public String text = "";
	public int width, height;
	public boolean attached = false;
	
	public PreviousLabelView(final Context context, final int width, final int height, final Typeface typeface)
	{
		super(context);
		
		this.typeface = typeface;
		
		textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		textPath = new Path();
		
		// With both sizes zero the paint and path stay empty and the text unset.
		if(width == 0 && height == 0)
			return;
		
		this.width = width;
		this.height = height;
		
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setColor(Color.WHITE);
		textPaint.setTextAlign(Paint.Align.CENTER);
		// The integer size is 35% of the height, for example 28 at height 80.
		textPaint.setTextSize((height * 35) / 100);
		
		// With CENTER alignment this bottom-edge line makes drawTextOnPath centre the text at half
		// the width.
		textPath.moveTo(0, height);
		textPath.lineTo(width, height);
		final CharSequence tmpText = getResources().getString(R.string.previous);
		// For width 300 the limit is 300 - 54 = 246 pixels, measured with textPaint as it stands
		// at this call.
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
		final CharSequence tmpText = getResources().getString(R.string.previous);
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
		// The typeface is reapplied on each draw. The -height / 3 vOffset moves the text up from
		// the path, 26.7 pixels at height 80.
		textPaint.setTypeface(typeface);
		canvas.drawTextOnPath(text, textPath, 0, -(height / 3.0f), textPaint);
	}
}
