/*
 * On click, passes Launcher.instance.secondaryLink through h0_2.d, parses the result as a URI and
 * starts an ACTION_VIEW activity from the stored context. Any exception, such as no app handling
 * the URI, is printed and swallowed.
 */
package app.clicks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.h0_2;

import com.lw.trendylauncher3.Launcher;

public final class OpenAltUrlClickListener implements View.OnClickListener {
    public final Context context;

    public OpenAltUrlClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        try {
            context.startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(
                            h0_2.d(Launcher.instance.secondaryLink)
                    )
            ));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
