/*
 * Inflates a tab view showing a label, with an optional background and icon; passing -1 as
 * tab_color or icon leaves that part out.
 */
package hu.obratix.android.view.tab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import hu.obratix.base.R;

public class TabUtil {

    public static View createDesignedTabView(final Context context, final String text, final int icon, final int tab_color) {
        View view = LayoutInflater.from(context).inflate(R.layout.tabs_bg, null);

        // With -1 the layout keeps its own background.
        if (tab_color != -1) {
            LinearLayout tabsLayout = view.findViewById(R.id.tabsLayout);
            tabsLayout.setBackgroundResource(tab_color);
        }

        TextView tv = view.findViewById(R.id.tabsText);
        tv.setText(text);
        ImageView iv = view.findViewById(R.id.tab_image);
        // Show the icon only if one is given
        if (icon != -1) {
            iv.setImageResource(icon);
            iv.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so no space is held for a missing icon.
            iv.setVisibility(View.GONE);
        }
        return view;
    }

}
