/*
 * Grid form of the menu screen. Each node is drawn as an image from a local drawable plus a label.
 * The label marks nodes that cannot open offline and, when the resource provider asks for extra
 * color, gets a background from a repeating eight-color cycle based on the node's position in the
 * model's visible list.
 */
package hu.obratix.modules.menu.client;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import hu.obratix.android.http.ObratixHttpStatus;
import hu.obratix.android.http.ImageDownloader;
import hu.obratix.android.view.list.ListAndFilterModel;
import hu.obratix.base.R;
import hu.obratix.menu.vo.MenuNodeVO;

public class MenuGridFragment extends MenuFragment {

    public MenuGridFragment() {
        super(R.id.main_list, R.layout.menu_grid_item);
    }

    @Override
    public void onCreateImpl(final Bundle savedInstanceState) {
        setDisplayRowImage(true);
        // Uses the grid screen layout with the shared presenter and a new model instance.
        afterOnCreate(R.layout.menu_grid_and_filter_fragment, presenter, new ListAndFilterModel<MenuNodeVO, MenuFilter>());
    }

    @Override
    protected void setItemImage(final ImageView image, final MenuNodeVO item, final ImageDownloader imageDownloader) {
        // Images come from the node's drawable resource id; the downloader is not used.
        image.setImageDrawable(getResources().getDrawable(item.getImageResId()));
    }

    @Override
    protected void setItemName(final TextView itemName, final MenuNodeVO menu) {

        boolean offlineMode = ObratixHttpStatus.isOfflineMode(getActivity());
        if (!menu.getCanWorkOffline() && offlineMode) {
            // Same offline suffix as the list form: shown only for nodes that cannot work offline
            // while the app is offline.
            itemName.setText(menu.getName() + " (offline)");
        } else {
            itemName.setText(menu.getName());
        }

        if (resourceProvider.hasExtraColor()){

            // Position in the model's current sub list drives the color; indexOf returns -1 if the
            // node is absent, which yields case 0.
            int menuIndex = ((ListAndFilterModel) model).getSubList().indexOf(menu);

            int colorResource = R.color.dark_green;

            // Offline-blocked nodes get a grey background and hint-colored text instead of the
            // color cycle.
            if (!menu.getCanWorkOffline() && offlineMode){
                colorResource = R.color.grey;
                itemName.setTextColor(getResources().getColor(R.color.grey_hint_text));
            } else {
                // Colors repeat every eight items: index 0 gives (0+1)%8 = 1, blue; index 7 gives
                // 8%8 = 0, dark orange; index 8 is blue again.
                switch ((menuIndex + 1) % 8) {
                    case 0:
                        colorResource = R.color.dark_orange;
                        break;
                    case 1:
                        colorResource = R.color.blue;
                        break;
                    case 2:
                        colorResource = R.color.purple;
                        break;
                    case 3:
                        colorResource = R.color.green;
                        break;
                    case 4:
                        colorResource = R.color.orange;
                        break;
                    case 5:
                        colorResource = R.color.drak_blue;
                        break;
                    case 6:
                        colorResource = R.color.dark_purple;
                        break;
                    case 7:
                        colorResource = R.color.dark_green;
                        break;
                }
                itemName.setTextColor(getResources().getColor(R.color.menu_grid_text_color));
            }
             itemName.setBackgroundResource(colorResource);
        }
    }

    /**
     * Left empty so grid cells keep their layout background; the label carries the color.
     */
    @Override
    protected void setItemBackground(LinearLayout menuItemLayout, MenuNodeVO item) {

    }
}
