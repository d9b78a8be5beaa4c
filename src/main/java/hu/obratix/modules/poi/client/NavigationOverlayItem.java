/*
 * Map overlay item for the older Maps API that carries one extra flag saying whether a navigate
 * button should be offered for it; the constructor sets the flag through its setter.
 */
package hu.obratix.modules.poi.client;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.OverlayItem;

@Deprecated
public class NavigationOverlayItem extends OverlayItem {
    private boolean needNavigateButton;

    public NavigationOverlayItem(GeoPoint point, String title, String snippet,
            boolean needNavigateButton) {
        super(point, title, snippet);
        this.setNeedNavigateButton(needNavigateButton);
    }

    public boolean isNeedNavigateButton() {
        return needNavigateButton;
    }

    public void setNeedNavigateButton(boolean needNavigateButton) {
        this.needNavigateButton = needNavigateButton;
    }
}
