/*
 * Draws two nested right-pointing chevrons in one stroke colour and can pulse them with a loaded
 * blink animation. The blinking flag decides whether the animation runs. setBlinking acts on it at
 * once only while attached, and onAttachedToWindow applies it again on every attach, so a change
 * made while detached takes effect then. The colour is hex text without '#' and is read on each
 * draw.
 */
package app.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.lw.trendylauncher3.R;
import blink.Blinkable;
import theme.ListRefreshable;

public final class BlinkChevronView extends RelativeLayout implements Blinkable, ListRefreshable
{
	public boolean blinking, attached = false;
	public int width, height, unit;
	public Animation blinkAnimation;
	public Paint paint;
	public Path path;
	public String text;
	
	public BlinkChevronView(final Context context, final int width, final int height, final String text, final boolean blinking)
	{
		super(context);
		
		this.blinking = blinking;
		this.blinkAnimation = AnimationUtils.loadAnimation(context, R.anim.smooth_blink);
		// The animation starts here, before any attach; onAttachedToWindow later keeps it or
		// clears it according to blinking.
		this.startAnimation(blinkAnimation);
		
		this.text = text;
		this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.path = new Path();
		
		// When both sizes are zero, the stroke setup is skipped and width, height and unit stay 0.
		if(width == 0 && height == 0) return;
		
		this.width = width;
		this.height = height;
		this.unit = width / 60;
		
		paint.setStrokeWidth(unit * 3);
		paint.setStyle(Paint.Style.STROKE);
	}
	
	@Override
	public final void updateTypeface(final Typeface typeface) {}
	
	@Override
	public final void refreshText() {}
	
	@Override
	public final void updateColor(final String text)
	{
		this.text = text;
		if(attached) invalidate();
	}
	
	@Override
	public final void setBlinking(final boolean blinking)
	{
		this.blinking = blinking;
		
		if(attached)
		{
			if(blinking)
			{
				if(blinkAnimation != null)
					this.startAnimation(blinkAnimation);
			}
			else
				this.clearAnimation();
		}
	}
	
	@Override
	public final void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		attached = true;
		
		if(blinking)
		{
			if(blinkAnimation != null)
				this.startAnimation(blinkAnimation);
		}
		else
			this.clearAnimation();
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
		super.onDraw(canvas);
		
		paint.setColor(Color.parseColor("#" + text));
		// Width and height 120 give unit 2 and a 6-pixel stroke. The outer chevron runs (30,8),
		// (118,60), (30,112); the inner one runs (40,46), (80,60), (40,74).
		path.reset();
		path.moveTo(width / 4, unit * 4);
		path.lineTo(width - unit, height / 2);
		path.lineTo(width / 4, height - unit * 4);
		
		canvas.drawPath(path, paint);
		
		path.reset();
		path.moveTo(width / 3, width / 3 + unit * 3);
		path.lineTo(width - (width / 3), height / 2);
		path.lineTo(width / 3, height - (width / 3) - unit * 3);
		
		canvas.drawPath(path, paint);
	}
}
