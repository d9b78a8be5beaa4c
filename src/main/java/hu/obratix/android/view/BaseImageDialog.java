/*
 * Shows a drawable in a title-less dialog right at construction, placing it in the layout's image
 * view.
 */
package hu.obratix.android.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Window;
import android.widget.ImageView;

import hu.obratix.base.R;

public class BaseImageDialog extends Dialog {

    public BaseImageDialog(Context context, Drawable drawable) { 
    	super(context);
    	 
        // The title feature must be requested before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.base_image_dialog);
      
        final ImageView img = (ImageView) findViewById(R.id.rl_image);
        img.setImageDrawable(drawable);

        this.show();
    }
}
