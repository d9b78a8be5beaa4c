/*
 * List form of the menu screen. Each row shows the node name, with an offline suffix for nodes
 * that cannot open offline. A single special node, found by comparing its id to a fixed resource
 * id, gets transparent text and its own row background; every other row gets white text on a
 * transparent background.
 */
package hu.obratix.modules.menu.client;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import hu.obratix.android.http.ObratixHttpStatus;
import hu.obratix.android.view.list.ListAndFilterModel;
import hu.obratix.base.R;
import hu.obratix.menu.vo.MenuNodeVO;

public class MenuListFragment extends MenuFragment  {

    @Override
    public void onCreateImpl(final Bundle savedInstanceState) {
    	// Uses the list screen layout with the shared presenter and a new model instance.
    	afterOnCreate(R.layout.menu_list_and_filter_fragment, presenter, new ListAndFilterModel<MenuNodeVO, MenuFilter>());
    }

    @Override
    protected void setItemName(TextView itemName, final MenuNodeVO menu) {
        boolean offlineMode = ObratixHttpStatus.isOfflineMode(getActivity());
        if (!menu.getCanWorkOffline() && offlineMode) {
            itemName.setText(menu.getName() + " (offline)");
        } else {
            itemName.setText(menu.getName());
        }
        
        // The node id is compared with the string resource id; only a match gets transparent text
        // over the special background set in setItemBackground.
        if(menu.getId() == R.string.menu_aktualis_esemeny_fo){
            itemName.setTextColor(getResources().getColor(R.color.transparent));
        } else {
            itemName.setTextColor(getResources().getColor(R.color.white));
        }
    }
    
    @Override
    protected void setItemBackground(final LinearLayout menuItemLayout, final MenuNodeVO menu) {
    	if(menu.getId() == R.string.menu_aktualis_esemeny_fo){ 
    		 menuItemLayout.setBackgroundResource(R.drawable.spec_menu_bg);
    	} else {
    		 menuItemLayout.setBackgroundResource(R.drawable.transparent_bg);
    	}
    }
}
